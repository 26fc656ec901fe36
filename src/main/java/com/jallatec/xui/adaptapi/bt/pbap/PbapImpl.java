/*
 * Adapts the UiCommand remote interface to IPbap in both directions. Each request is logged and
 * forwarded to the held command, falling back to -1, null or false when no command is held or the
 * remote call throws RemoteException. Events flow back through a UiCallbackPbap stub built in the
 * constructor, which relays download, state and service-ready events to a single app callback and
 * converts each NfPbapContact into a PbapContact. registerPbapCallback(IPbapCallback) stores the
 * app callback and then registers the stub with the command, and setCmd swaps in a new non-null
 * command.
 */
package com.jallatec.xui.adaptapi.bt.pbap;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.NfPbapContact;
import com.nforetek.bt.aidl.UiCallbackPbap;
import com.nforetek.bt.aidl.UiCommand;

public class PbapImpl implements IPbap {

    private static final String TAG = "PbapImpl";
    /**
     * May be null if the constructor received null; every request checks it and returns its
     * fallback without calling out.
     */
    private UiCommand mCmd;
    /**
     * The same stub instance is passed to both the register and unregister calls on mCmd.
     */
    private UiCallbackPbap mUiCb;
    /**
     * Holds one app callback only: a second registration replaces the first, and unregistering
     * clears it whatever argument is passed.
     */
    private IPbapCallback mAppCb;

    public PbapImpl(UiCommand cmd) {
        // Each relay method reads mAppCb when the event arrives, so events received before
        // registration or after unregistering are logged and then dropped.
        mUiCb = new UiCallbackPbap.Stub() {

            @Override
            public void onPbapDownloadNotify(String address, int storage, int totalContacts, int downloadedContacts) {
                BtImpl.log(TAG, "mUiCb --> onPbapDownloadNotify(), address = " + address + ", storage = " + storage
                        + ", totalContacts = " + totalContacts + ", downloadedContacts = " + downloadedContacts);
                if (mAppCb != null) {
                    mAppCb.onPbapDownloadNotify(address, storage, totalContacts, downloadedContacts);
                }
            }

            @Override
            public void onPbapServiceReady() {
                BtImpl.log(TAG, "mUiCb --> onPbapServiceReady()");
                if (mAppCb != null) {
                    mAppCb.onPbapServiceReady();
                }
            }

            @Override
            public void onPbapStateChanged(String address, int prevState, int newState, int reason, int counts) {
                BtImpl.log(TAG, "mUiCb --> onPbapStateChanged(), address = " + address + ", prevState = " + prevState
                        + ", newState = " + newState + ", reason = " + reason + ", counts = " + counts);
                if (mAppCb != null) {
                    mAppCb.onPbapStateChanged(address, prevState, newState, reason, counts);
                }
            }

            @Override
            public void retPbapDownloadedContact(NfPbapContact contact) {
                BtImpl.log(TAG, "mUiCb --> retPbapDownloadedContact(), contact = " + contact);
                if (mAppCb != null) {
                    // Builds an adapter-side PbapContact from the remote contact's fields in
                    // constructor order: address, storage, three name parts, phone types and
                    // numbers, photo, emails, and address types and values; this conversion is
                    // skipped when no app callback is set.
                    PbapContact pbapContact = new PbapContact(contact.getRemoteAddress(),
                            contact.getStorageType(), contact.getFirstName(), contact.getMiddleName(),
                            contact.getLastName(), contact.getPhoneTypeArray(), contact.getNumberArray(),
                            contact.getPhotoType(), contact.getPhotoByteArray(), contact.getEmailTypeArray(),
                            contact.getEmailArray(), contact.getAddressType(), contact.getAddressArray());
                    mAppCb.retPbapDownloadedContact(pbapContact);
                }
            }

            @Override
            public void retPbapDownloadedCallLog(String address, String firstName, String midName,
                                                 String lastName, String number, int typeFlag, String date) {
                BtImpl.log(TAG, "mUiCb --> retPbapDownloadedCallLog(), address = " + address + ", firstName = "
                        + firstName + ", middleName = " + midName + ", lastName = " + lastName + ", number = "
                        + number + ", type = " + typeFlag + ", timestamp = " + date);
                if (mAppCb != null) {
                    mAppCb.retPbapDownloadedCallLog(address, firstName, midName, lastName, number, typeFlag, date);
                }
            }

            @Override
            public void retPbapCleanDatabaseCompleted(boolean isSuccess) throws RemoteException {

            }

            @Override
            public void retPbapDeleteDatabaseByAddressCompleted(String address, boolean isSuccess) throws RemoteException {

            }

            @Override
            public void retPbapDatabaseAvailable(String address) throws RemoteException {

            }

            @Override
            public void retPbapDatabaseQueryNameByNumber(String address, String target, String name, boolean isSuccess) throws RemoteException {

            }

            @Override
            public void retPbapDatabaseQueryNameByPartialNumber(String address, String target, String[] names, String[] numbers, boolean isSuccess) throws RemoteException {

            }
        };
        // Unlike setCmd, this assignment has no null check, so a null argument leaves every
        // request returning its fallback until setCmd supplies a command.
        mCmd = cmd;
    }

    @Override
    public int getPbapConnectionState() {
        BtImpl.log(TAG, "getPbapConnectionState()");
        try {
            if (mCmd != null) {
                return mCmd.getPbapConnectionState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The same -1 results when no command is held and when the remote call throws, so callers
        // cannot tell the two apart.
        return -1;
    }

    @Override
    public String getPbapDownloadingAddress() {
        BtImpl.log(TAG, "getPbapDownloadingAddress()");
        try {
            if (mCmd != null) {
                return mCmd.getPbapDownloadingAddress();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A null result likewise covers a missing command, a failed call, or whatever the service
        // itself returns.
        return null;
    }

    @Override
    public boolean isPbapDownloading() {
        BtImpl.log(TAG, "isPbapDownloading()");
        try {
            if (mCmd != null) {
                return mCmd.isPbapDownloading();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False here means either not downloading or the state could not be read.
        return false;
    }

    @Override
    public boolean isPbapServiceReady() {
        BtImpl.log(TAG, "isPbapServiceReady()");
        if (mCmd == null) {
            return false;
        }
        try {
            return mCmd.isPbapServiceReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Registers only the stub and leaves mAppCb alone; it does nothing when mCmd is null. Because
     * it is public, it can be called again after setCmd installs a new command.
     */
    public void registerPbapCallback() {
       try {
           Log.d(TAG, "registerPbapCallback(), mCmd = " + mCmd);
           if (mCmd != null) {
               mCmd.registerPbapCallback(mUiCb);
           }
       } catch (RemoteException e) {
           e.printStackTrace();
       }
    }

    @Override
    public boolean registerPbapCallback(IPbapCallback cb) {
        BtImpl.log(TAG, "registerPbapCallback(), cb = " + cb);
        // The app callback is stored before the stub is registered, so it is already in place for
        // the first relayed event.
        mAppCb = cb;
        registerPbapCallback();
        // Returns true even when mCmd is null or registration threw, so true does not show that
        // the stub is registered.
        return true;
    }

    @Override
    public boolean reqPbapDownload(String address, int storage, int property) {
        BtImpl.log(TAG, "reqPbapDownload(), address = " + address + ", storage = " + storage
                + ", property = " + property);
        try {
            if (mCmd != null) {
                return mCmd.reqPbapDownload(address, storage, property);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean reqPbapDownloadInterrupt(String address) {
        BtImpl.log(TAG, "reqPbapDownloadInterrupt(), address = " + address);
        try {
            if (mCmd != null) {
                return mCmd.reqPbapDownloadInterrupt(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean reqPbapDownloadRange(String address, int storage, int property, int startPos, int offset) {
        BtImpl.log(TAG, "reqPbapDownloadRange(), address = " + address + ", storage = " + storage
                + ", property = " + property + ", startPos = " + startPos
                + ", offset = " + offset);
        try {
            if (mCmd != null) {
                // startPos and offset pass through unchecked, so the service alone decides how
                // negative or out-of-range values are handled.
                return mCmd.reqPbapDownloadRange(address, storage, property, startPos, offset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Each non-null command replaces the one held, so a restarted service's command takes over. A
     * registration attempted while mCmd was null was skipped, so it must be repeated through
     * registerPbapCallback().
     */
    public void setCmd(UiCommand cmd) {
        // Because null is ignored, setCmd cannot detach the adapter from the service; the previous
        // command stays in use.
        if (cmd != null) {
            mCmd = cmd;
        }
    }

    @Override
    public boolean setPbapDownloadNotify(int frequency) {
        BtImpl.log(TAG, "setPbapDownloadNotify(), frequency = " + frequency);
        try {
            if (mCmd != null) {
                // frequency is forwarded as given, with no range check on this side.
                return mCmd.setPbapDownloadNotify(frequency);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean unregisterPbapCallback(IPbapCallback cb) {
        BtImpl.log(TAG, "unregisterPbapCallback(), cb = " + cb);
        boolean result = false;
        try {
            // Cleared before the remote call, so relaying stops even when mCmd is null or
            // unregistration throws; in those cases result stays false. For example, with no
            // command held, events are still dropped but the method returns false.
            mAppCb = null;
            if (mCmd != null) {
                result = mCmd.unregisterPbapCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
}

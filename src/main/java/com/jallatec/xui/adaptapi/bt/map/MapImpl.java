/*
 * Gives an app-side interface over a remote UiCommand binder for Bluetooth message operations:
 * downloading, sending, deleting and marking messages, notification registration, and a message
 * database. Each request method forwards its arguments to the UiCommand held in mCmd and returns
 * the service's answer, or a fallback (-1 or false) when no command is held or the remote call
 * throws RemoteException. Events flow the other way through the binder stub mUiCb, which logs each
 * call and relays it unchanged to the app's IMapCallback in mAppCb if one is set.
 * registerMapCallback(cb) stores the app callback and then registers the stub. After setCmd swaps
 * in a new command, the no-argument registerMapCallback() registers the same stub with it.
 */
package com.jallatec.xui.adaptapi.bt.map;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackMap;
import com.nforetek.bt.aidl.UiCommand;

public class MapImpl implements IMap {

    private static final String TAG = "MapImpl";
    /**
     * Remote command object that every request goes through; it may be null if the constructor got
     * null, so every use checks it first.
     */
    private UiCommand mCmd;
    /**
     * App listener that receives the relayed events; it is null until registerMapCallback(cb) and
     * is reset to null by unregisterMapCallback, and while null, events are only logged.
     */
    private IMapCallback mAppCb;

    /**
     * Stores the command as given, even null, in which case every request returns its fallback
     * until setCmd supplies a non-null one.
     */
    public MapImpl(UiCommand cmd) {
        mCmd = cmd;
    }

    /**
     * Each non-null command replaces the one held, so a restarted service's command takes over.
     */
    public void setCmd(UiCommand cmd){
        // A null argument is ignored so it cannot erase a working command; the stub is not
        // registered with the new command here, which is done by registerMapCallback().
        if(cmd != null){
            mCmd = cmd;
        }
    }

    /**
     * One stub instance lives as long as this object, so the same binder is handed to
     * registerMapCallback and unregisterMapCallback on the service; every method follows the same
     * pattern of log, null-check, relay with the arguments in their original order.
     */
    private UiCallbackMap mUiCb = new UiCallbackMap.Stub() {
        @Override
        public void onMapDownloadNotify(String address, int folder, int totalMessages, int currentMessages) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapDownloadNotify(), address = " + address + ", folder = " + folder
                    + ", totalMessages = " + totalMessages + ", currentMessages = " + currentMessages);

            // Events that arrive before an app callback is registered or after it is cleared are
            // logged and then dropped, not queued.
            if (mAppCb != null) {
                mAppCb.onMapDownloadNotify(address, folder, totalMessages, currentMessages);
            }
        }

        @Override
        public void onMapMemoryAvailableEvent(String address, int structure, boolean available) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapMemoryAvailableEvent(), address = " + address + ", structure = " + structure
                    + ", available = " + available);

            if (mAppCb != null) {
                mAppCb.onMapMemoryAvailableEvent(address, structure, available);
            }
        }

        @Override
        public void onMapMessageDeletedEvent(String address, String handle, int type, int folder) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapMessageDeletedEvent(), address = " + address + ", handle = " + handle
                    + ", type = " + type + ", folder = " + folder);

            if (mAppCb != null) {
                mAppCb.onMapMessageDeletedEvent(address, handle, type, folder);
            }
        }

        @Override
        public void onMapMessageDeliverStatusEvent(String address, String handle, boolean isSuccess) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapMessageDeliverStatusEvent(), address = " + address + ", handle = " + handle
                    + ", isSuccess = " + isSuccess);

            if (mAppCb != null) {
                mAppCb.onMapMessageDeliverStatusEvent(address, handle, isSuccess);
            }
        }

        @Override
        public void onMapMessageSendingStatusEvent(String address, String handle, boolean isSuccess) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapMessageSendingStatusEvent(), address = " + address + ", handle = " + handle
                    + ", isSuccess = " + isSuccess);

            if (mAppCb != null) {
                mAppCb.onMapMessageSendingStatusEvent(address, handle, isSuccess);
            }
        }

        @Override
        public void onMapMessageShiftedEvent(String address, String handle, int type, int newFolder, int oldFolder) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapMessageShiftedEvent(), address = " + address + ", handle = " + handle
                    + ", type = " + type + ", newFolder = " + newFolder + ", oldFolder = " + oldFolder);

            if (mAppCb != null) {
                mAppCb.onMapMessageShiftedEvent(address, handle, type, newFolder, oldFolder);
            }
        }

        @Override
        public void onMapNewMessageReceivedEvent(String address, String handle, String sender, String message) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapNewMessageReceivedEvent(), address = " + address + ", handle = " + handle
                    + ", sender = " + sender + ", message = " + message);

            if (mAppCb != null) {
                // Sender and message text are relayed as received, with no filtering or decoding
                // in this layer.
                mAppCb.onMapNewMessageReceivedEvent(address, handle, sender, message);
            }
        }

        @Override
        public void onMapServiceReady() throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapServiceReady()");

            if (mAppCb != null) {
                // Relays the ready signal; isMapServiceReady() offers a polling alternative to
                // this event.
                mAppCb.onMapServiceReady();
            }
        }

        @Override
        public void onMapStateChanged(String address, int prevState, int newState, int reason) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onMapStateChanged(), address = " + address + ", prevState = " + prevState
                    + ", newState = " + newState + ", reason = " + reason);

            if (mAppCb != null) {
                mAppCb.onMapStateChanged(address, prevState, newState, reason);
            }
        }

        @Override
        public void retMapChangeReadStatusCompleted(String address, String handle, int reason) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapChangeReadStatusCompleted(), address = " + address + ", handle = " + handle
                    + ", reason = " + reason);

            if (mAppCb != null) {
                mAppCb.retMapChangeReadStatusCompleted(address, handle, reason);
            }
        }

        @Override
        public void retMapCleanDatabaseCompleted(boolean isSuccess) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapCleanDatabaseCompleted(), isSuccess = " + isSuccess);

            if (mAppCb != null) {
                mAppCb.retMapCleanDatabaseCompleted(isSuccess);
            }
        }

        @Override
        public void retMapDatabaseAvailable() throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapDatabaseAvailable()");

            if (mAppCb != null) {
                mAppCb.retMapDatabaseAvailable();
            }
        }

        @Override
        public void retMapDeleteDatabaseByAddressCompleted(String address, boolean isSuccess) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapDeleteDatabaseByAddressCompleted(), address = " + address
                    + ", isSuccess = " + isSuccess);

            if (mAppCb != null) {
                mAppCb.retMapDeleteDatabaseByAddressCompleted(address, isSuccess);
            }
        }

        @Override
        public void retMapDeleteMessageCompleted(String address, String handle, int reason) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapDeleteMessageCompleted(), address = " + address + ", handle = " + handle
                    + ", reason = " + reason);

            if (mAppCb != null) {
                mAppCb.retMapDeleteMessageCompleted(address, handle, reason);
            }
        }

        // The eleven message fields are passed through one-for-one, so any change to the
        // UiCallbackMap signature must be mirrored in IMapCallback.
        @Override
        public void retMapDownloadedMessage(String address, String handle, String senderName, String senderNumber,
                                            String recipientNumber, String date, int type, int folder,
                                            boolean isReadStatus, String subject, String message) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapDownloadedMessage(), address = " + address + ", handle = " + handle
                    + ", senderName = " + senderName + ", senderNumber = " + senderNumber
                    + ", recipientNumber = " + recipientNumber + ", date = " + date
                    + ", type = " + type + ", folder = " + folder
                    + ", isReadStatus = " + isReadStatus + ", subject = " + subject
                    + ", message = " + message);

            if (mAppCb != null) {
                mAppCb.retMapDownloadedMessage(address, handle, senderName, senderNumber,
                        recipientNumber, date, type, folder, isReadStatus, subject, message);
            }
        }

        @Override
        public void retMapSendMessageCompleted(String address, String target, int state) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retMapSendMessageCompleted(), address = " + address + ", target = " + target
                    + ", state = " + state);

            if (mAppCb != null) {
                mAppCb.retMapSendMessageCompleted(address, target, state);
            }
        }
    };

    @Override
    public int getMapCurrentState(String address) {
        BtImpl.log(TAG, "getMapCurrentState(), address = " + address);

        // -1 is returned both when no command is held and when the remote call throws, so callers
        // cannot distinguish those two cases from the result alone.
        int state = -1;

        try {
            if (mCmd != null) {
                state = mCmd.getMapCurrentState(address);
            }
        } catch (RemoteException e) {
            // The exception is printed and swallowed; the method then returns the -1 fallback
            // instead of propagating the failure.
            e.printStackTrace();
        }

        return state;
    }

    @Override
    public int getMapRegisterState(String address) {
        BtImpl.log(TAG, "getMapRegisterState(), address = " + address);

        // Same fallback rule as getMapCurrentState: -1 when there is no command or the remote call
        // fails.
        int state = -1;

        try {
            if (mCmd != null) {
                state = mCmd.getMapRegisterState(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return state;
    }

    @Override
    public boolean isMapNotificationRegistered(String address) {
        BtImpl.log(TAG, "isMapNotificationRegistered(), address = " + address);

        // false here covers three cases: not registered, no command held, or a failed remote call.
        boolean isMapNotificationRegistered = false;

        try {
            if (mCmd != null) {
                isMapNotificationRegistered = mCmd.isMapNotificationRegistered(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isMapNotificationRegistered;
    }

    @Override
    public boolean isMapServiceReady() {
        BtImpl.log(TAG, "isMapServiceReady()");

        boolean isMapServiceReady = false;

        // Returns early rather than guarding inside the try; the result is the same false fallback
        // the other methods use.
        if (mCmd == null) return isMapServiceReady;

        try {
            isMapServiceReady = mCmd.isMapServiceReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isMapServiceReady;
    }

    /**
     * Not part of IMap (no override); it registers the stub with whatever command is currently
     * held, which is how a command installed by setCmd starts delivering events.
     */
    public void registerMapCallback() {
        try {
            // Logs through Log.d directly rather than BtImpl.log, unlike the other methods.
            Log.d(TAG, "registerMapCallback(), mCmd = " + mCmd);
            if (mCmd != null) {
                mCmd.registerMapCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerMapCallback(IMapCallback cb) {
        BtImpl.log(TAG, "registerMapCallback(), cb = " + cb);
        // The app callback is stored before the stub is registered, so any event delivered right
        // after registration already finds a listener to relay to.
        mAppCb = cb;
        registerMapCallback();
        // true is returned unconditionally, even if mCmd was null or the remote registration
        // threw, so the result does not confirm that the stub reached the service.
        return true;
    }

    @Override
    public boolean reqMapChangeReadStatus(String address, int folder, String handle, boolean isReadStatus) {
        BtImpl.log(TAG, "reqMapChangeReadStatus(), address = " + address + ", folder = " + folder
                + ", handle = " + handle + ", isReadStatus = " + isReadStatus);

        // false is the fallback for both a missing command and a RemoteException, and is also
        // whatever the service itself returns on refusal.
        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                isSuccess = mCmd.reqMapChangeReadStatus(address, folder, handle, isReadStatus);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public void reqMapCleanDatabase() {
        BtImpl.log(TAG, "reqMapCleanDatabase()");

        // A void request: a missing command or a failed remote call leaves no trace for the caller
        // beyond the printed stack trace.
        try {
            if (mCmd != null) {
                mCmd.reqMapCleanDatabase();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reqMapDatabaseAvailable() {
        BtImpl.log(TAG, "reqMapDatabaseAvailable()");

        // Like reqMapCleanDatabase, nothing is returned; the stub's retMapDatabaseAvailable is the
        // event path that reaches the app.
        try {
            if (mCmd != null) {
                mCmd.reqMapDatabaseAvailable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reqMapDeleteDatabaseByAddress(String address) {
        BtImpl.log(TAG, "reqMapDeleteDatabaseByAddress(), address = " + address);

        // The address is passed unchecked; a null or empty value goes to the service as is.
        try {
            if (mCmd != null) {
                mCmd.reqMapDeleteDatabaseByAddress(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean reqMapDeleteMessage(String address, int folder, String handle) {
        BtImpl.log(TAG, "reqMapDeleteMessage(), address = " + address + ", folder = " + folder
                + ", handle = " + handle);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // The service's answer is returned directly; false also covers a missing command
                // or a failed call.
                isSuccess = mCmd.reqMapDeleteMessage(address, folder, handle);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapDownloadAllMessages(String address, int folder, boolean isContentDownload) {
        BtImpl.log(TAG, "reqMapDownloadAllMessages(), address = " + address + ", folder = " + folder
                + ", isContentDownload = " + isContentDownload);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // Uses the general reqMapDownloadMessage with fixed values for the extra
                // parameters; this call and reqMapDownloadAllMessagesToDatabase differ only in the
                // sixth argument, 0 here versus 1 there.
                isSuccess = mCmd.reqMapDownloadMessage(address, folder, isContentDownload, -1, 0, 0, null, null, null, null, 0, 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapDownloadAllMessagesToDatabase(String address, int folder, boolean isContentDownload) {
        BtImpl.log(TAG, "reqMapDownloadAllMessagesToDatabase(), address = " + address + ", folder = " + folder
                + ", isContentDownload = " + isContentDownload);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // Identical to reqMapDownloadAllMessages except that the sixth argument is 1
                // instead of 0; the trailing nulls and zeros are the same in both.
                isSuccess = mCmd.reqMapDownloadMessage(address, folder, isContentDownload, -1, 0, 1, null, null, null, null, 0, 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapDownloadInterrupt(String address) {
        BtImpl.log(TAG, "reqMapDownloadInterrupt(), address = " + address);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // Forwards the interrupt for one device address; the boolean is the service's
                // answer or false on fallback.
                isSuccess = mCmd.reqMapDownloadInterrupt(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapDownloadSingleMessage(String address, int folder, String handle) {
        BtImpl.log(TAG, "reqMapDownloadSingleMessage(), address = " + address + ", folder = " + folder
                + ", handle = " + handle);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // The fourth argument is 0 here and 1 in reqMapDownloadSingleMessageToDatabase,
                // the only difference between the two methods.
                isSuccess = mCmd.reqMapDownloadSingleMessage(address, folder, handle, 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapDownloadSingleMessageToDatabase(String address, int folder, String handle) {
        BtImpl.log(TAG, "reqMapDownloadSingleMessageToDatabase(), address = " + address + ", folder = " + folder
                + ", handle = " + handle);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // Same call as reqMapDownloadSingleMessage with the fourth argument set to 1
                // instead of 0.
                isSuccess = mCmd.reqMapDownloadSingleMessage(address, folder, handle, 1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapRegisterNotification(String address, boolean downloadNewMessage) {
        BtImpl.log(TAG, "reqMapRegisterNotification(), address = " + address
                + ", downloadNewMessage = " + downloadNewMessage);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // downloadNewMessage is passed through unchanged; this layer keeps no record of
                // which addresses are registered, so isMapNotificationRegistered asks the service
                // each time.
                isSuccess = mCmd.reqMapRegisterNotification(address, downloadNewMessage);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean reqMapSendMessage(String address, String target, String message) {
        BtImpl.log(TAG, "reqMapSendMessage(), address = " + address + ", target = " + target
                + ", message = " + message);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // Target and message are forwarded unvalidated; the send outcome reported later
                // arrives through the stub's retMapSendMessageCompleted and sending-status events.
                isSuccess = mCmd.reqMapSendMessage(address, target, message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public void reqMapUnregisterNotification(String address) {
        BtImpl.log(TAG, "reqMapUnregisterNotification(), address = " + address);

        try {
            if (mCmd != null) {
                // Unlike reqMapRegisterNotification this returns nothing, so a failed unregister
                // is visible only in the printed stack trace.
                mCmd.reqMapUnregisterNotification(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean setMapDownloadNotify(int frequency) {
        BtImpl.log(TAG, "setMapDownloadNotify(), frequency = " + frequency);

        boolean isSuccess = false;

        try {
            if (mCmd != null) {
                // frequency is sent without any range check; the service decides how to interpret
                // and accept it.
                isSuccess = mCmd.setMapDownloadNotify(frequency);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public boolean unregisterMapCallback(IMapCallback cb) {
        BtImpl.log(TAG, "unregisterMapCallback(), cb = " + cb);

        boolean isSuccess = false;

        try {
            // The app callback is cleared first and regardless of which cb was passed, since cb is
            // only logged; relaying stops even if the remote unregister then fails or no command
            // is held.
            mAppCb = null;
            if (mCmd != null) {
                // The same stub instance registered earlier is passed so the service can match it;
                // the returned boolean is the service's answer, or false when no command is held.
                isSuccess = mCmd.unregisterMapCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

}

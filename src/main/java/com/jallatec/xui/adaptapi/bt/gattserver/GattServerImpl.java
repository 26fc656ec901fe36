/*
 * Adapts the IGattServer calls onto a remote UiCommand binder and relays GATT server events back
 * to the application. Each request method logs its arguments, returns a failure value when no
 * command is held, and otherwise forwards to the command, turning a RemoteException into that same
 * failure value. Events take the opposite path: the service calls the stub mUiCb, which logs each
 * event and passes it on to the one application callback in mAppCb if one is set. setCmd only
 * swaps the command, so registering the stub with a new command takes a separate call to
 * registerGattServerCallback().
 */
package com.jallatec.xui.adaptapi.bt.gattserver;

import android.os.ParcelUuid;
import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackGattServer;
import com.nforetek.bt.aidl.UiCommand;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one application callback at a time, so a second registration replaces the first rather
 * than adding to it.
 */
public class GattServerImpl implements IGattServer {

    private static final String TAG = "GattServerImpl";

    /**
     * Null until registerGattServerCallback(cb) runs and set back to null by
     * unregisterGattServerCallback. Each relay checks it, so an event that arrives while it is
     * null is logged and then dropped.
     */
    private IGattServerCallback mAppCb;
    /**
     * A single stub instance lives as long as this object, so the same binder is handed to both
     * registerGattServerCallback and unregisterGattServerCallback on the command.
     */
    private UiCallbackGattServer mUiCb = new UiCallbackGattServer.Stub() {
        @Override
        public void onGattServerCharacteristicReadRequest(String address, int requestId, int offset, boolean isLong,
                int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid) throws RemoteException {
            // Logging comes before the null check, so events show in the log even when no
            // application callback is registered.
            BtImpl.log(TAG, "mUiCb --> onGattServerCharacteristicReadRequest(), address = " + address
                    + ", requestId = " + requestId + ", offset = " + offset + ", isLong = " + isLong
                    + ", srvcType = " + srvcType + ", srvcUuid = " + srvcUuid + ", charUuid = " + charUuid);
            if (mAppCb != null) {
                mAppCb.onGattServerCharacteristicReadRequest(address, requestId, offset, isLong, srvcType, srvcUuid, charUuid);
            }
        }

        @Override
        public void onGattServerCharacteristicWriteRequest(String address, int requestId, int offset, boolean preparedWrite,
                boolean responseNeeded, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, byte[] value) throws RemoteException {
            // Arrays.toString prints the bytes of the written value and prints "null" for a null
            // array, so logging never throws here.
            BtImpl.log(TAG, "mUiCb --> onGattServerCharacteristicWriteRequest(), address = " + address
                    + ", requestId = " + requestId + ", offset = " + offset + ", preparedWrite = " + preparedWrite
                    + ", responseNeeded = " + responseNeeded + ", srvcType = " + srvcType + ", srvcUuid = " + srvcUuid
                    + ", charUuid = " + charUuid + ", value = " + Arrays.toString(value));
            if (mAppCb != null) {
                mAppCb.onGattServerCharacteristicWriteRequest(address, requestId, offset, preparedWrite, responseNeeded,
                        srvcType, srvcUuid, charUuid, value);
            }
        }

        @Override
        public void onGattServerDescriptorReadRequest(String address, int requestId, int offset, boolean isLong,
                int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, ParcelUuid descrUuid) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServerDescriptorReadRequest(), address = " + address
                    + ", requestId = " + requestId + ", offset = " + offset + ", isLong = " + isLong
                    + ", srvcType = " + srvcType + ", srvcUuid = " + srvcUuid + ", charUuid = " + charUuid + ", descrUuid = " + descrUuid);
            if (mAppCb != null) {
                mAppCb.onGattServerDescriptorReadRequest(address, requestId, offset, isLong, srvcType,
                        srvcUuid, charUuid, descrUuid);
            }
        }

        // isPrep and responseNeeded are passed through unchanged. Answering a write that needs a
        // response is left to the application, through reqGattServerSendResponse with the same
        // requestId.
        @Override
        public void onGattServerDescriptorWriteRequest(String address, int requestId, int offset, boolean isPrep,
                boolean responseNeeded, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, ParcelUuid descrUuid, byte[] value)
                throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServerDescriptorWriteRequest(), address = " + address
                    + ", requestId = " + requestId + ", offset = " + offset + ", isPrep = " + isPrep
                    + ", responseNeeded = " + responseNeeded + ", srvcType = " + srvcType + ", srvcUuid = " + srvcUuid
                    + ", charUuid = " + charUuid + ", descrUuid = " + descrUuid + ", value = " + Arrays.toString(value));
            if (mAppCb != null) {
                mAppCb.onGattServerDescriptorWriteRequest(address, requestId, offset, isPrep, responseNeeded, srvcType,
                        srvcUuid, charUuid, descrUuid, value);
            }

        }

        // Passes on the execute flag for pending prepared writes that earlier write requests
        // delivered with preparedWrite or isPrep set.
        @Override
        public void onGattServerExecuteWrite(String address, int requestId, boolean execute) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServerExecuteWrite(), address = " + address + ", requestId = " + requestId
                    + ", execute = " + execute);
            if (mAppCb != null) {
                mAppCb.onGattServerExecuteWrite(address, requestId, execute);
            }
        }

        // The status, service type and UUID come straight from the service. This class does not
        // check the status, so a failed add still reaches the application as an event.
        @Override
        public void onGattServerServiceAdded(int status, int srvcType, ParcelUuid srvcUuid) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServerServiceAdded(), status = " + status + ", srvcType = " + srvcType
                    + ", srvcUuid = " + srvcUuid);
            if (mAppCb != null) {
                mAppCb.onGattServerServiceAdded(status, srvcType, srvcUuid);
            }

        }

        @Override
        public void onGattServerServiceDeleted(int status, int srvcType, ParcelUuid srvcUuid) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServerServiceDeleted(), status = " + status + ", srvcType = " + srvcType
                    + ", srvcUuid = " + srvcUuid);
            if (mAppCb != null) {
                mAppCb.onGattServerServiceDeleted(status, srvcType, srvcUuid);
            }
        }

        @Override
        public void onGattServerStateChanged(String address, int state) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServerStateChanged(), address = " + address + ", state = " + state);
            if (mAppCb != null) {
                mAppCb.onGattServerStateChanged(address, state);
            }
        }

        @Override
        public void onGattServiceReady() throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onGattServiceReady()");
            if (mAppCb != null) {
                mAppCb.onGattServiceReady();
            }
        }
    };

    /**
     * May be null. The constructor sets it, and setCmd only replaces it with a non-null value, so
     * once a command is held this field never goes back to null.
     */
    private UiCommand mCmd;

    /**
     * Initialing the GATT server implementation source instance from upper layer
     *
     * @param cmd one of an UiCommand which is initialized by system service source after setup Bluetooth basic
     *            environment
     * @see UiCommand
     */
    public GattServerImpl(UiCommand cmd) {
        // A null cmd is accepted. Every request then returns its failure value (null, -1 or false)
        // until setCmd supplies a command.
        mCmd = cmd;
    }

    @Override
    public List<ParcelUuid> getGattAddedGattCharacteristicUuidList(ParcelUuid srvcUuid) {
        BtImpl.log(TAG, "getGattAddedGattCharacteristicUuidList(), srvcUuid = " + srvcUuid);
        try {
            // Here null covers both "no command" and a remote failure, so a caller cannot tell
            // those apart from a null list returned by the service.
            if (mCmd == null)
                return null;
            return mCmd.getGattAddedGattCharacteristicUuidList(srvcUuid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<ParcelUuid> getGattAddedGattDescriptorUuidList(ParcelUuid srvcUuid, ParcelUuid chrUuid) {
        BtImpl.log(TAG, "getGattAddedGattDescriptorUuidList(), srvcUuid = " + srvcUuid + ", charUuid = " + chrUuid);
        try {
            if (mCmd == null)
                return null;
            return mCmd.getGattAddedGattDescriptorUuidList(srvcUuid, chrUuid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<ParcelUuid> getGattAddedGattServiceUuidList() {
        BtImpl.log(TAG, "getGattAddedGattServiceUuidList()");
        try {
            if (mCmd == null)
                return null;
            return mCmd.getGattAddedGattServiceUuidList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getGattServerConnectionState() {
        BtImpl.log(TAG, "getGattServerConnectionState()");
        try {
            // -1 stands for both a missing command and a RemoteException. Any other value is the
            // state reported by the service.
            if (mCmd == null)
                return -1;
            return mCmd.getGattServerConnectionState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public boolean isGattServerServiceReady() {
        BtImpl.log(TAG, "isGattServerServiceReady()");
        // Starts as false so that the missing-command path and the exception path both report the
        // service as not ready.
        boolean result = false;
        if (mCmd != null) {
            try {
                result = mCmd.isGattServiceReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Register the internal AIDL callback at the GATT server service, if the command interface is available
     */
    public void registerGattServerCallback() {
        // This overload is public so it can be called again after setCmd installs a new command.
        // Without that call, events would not be delivered through the new command.
        try {
            Log.d(TAG, "registerGattServerCallback(), mCmd = " + mCmd);
            if (mCmd != null) {
                mCmd.registerGattServerCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerGattServerCallback(IGattServerCallback cb) {
        BtImpl.log(TAG, "registerGattServerCallback(), cb = " + cb);
        // The application callback is stored before the stub is registered, so an event that
        // arrives right after registration finds it in place. The method returns true whatever the
        // registration does, even with no command held or after a RemoteException.
        mAppCb = cb;
        registerGattServerCallback();
        return true;

    }

    /**
     * Applies to the service opened by reqGattServerBeginServiceDeclaration. The expected order
     * is: begin, then each characteristic followed by its descriptors, then
     * reqGattServerEndServiceDeclaration.
     */
    @Override
    public boolean reqGattServerAddCharacteristic(ParcelUuid charUuid, int properties, int permissions) {
        BtImpl.log(TAG, "reqGattServerAddCharacteristic(), charUuid = " + charUuid + ", properties = " + properties
                + ", permissions = " + permissions);
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerAddCharacteristic(charUuid, properties, permissions);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Attaches to the characteristic most recently declared, so it belongs after the matching
     * reqGattServerAddCharacteristic call and before the declaration ends.
     */
    @Override
    public boolean reqGattServerAddDescriptor(ParcelUuid descUuid, int permissions) {
        BtImpl.log(TAG, "reqGattServerAddDescriptor(), descUuid = " + descUuid + ", permissions = " + permissions);
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerAddDescriptor(descUuid, permissions);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the declaration that later add-characteristic and add-descriptor calls build on.
     * srvcType and srvcUuid are passed through unchecked.
     */
    @Override
    public boolean reqGattServerBeginServiceDeclaration(int srvcType, ParcelUuid srvcUuid) {
        BtImpl.log(TAG, "reqGattServerBeginServiceDeclaration(), srvcType = " + srvcType + ", srvcUuid = " + srvcUuid);
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerBeginServiceDeclaration(srvcType, srvcUuid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean reqGattServerClearServices() {
        BtImpl.log(TAG, "reqGattServerClearServices()");
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerClearServices();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean reqGattServerDisconnect(String address) {
        BtImpl.log(TAG, "reqGattServerDisconnect(), address = " + address);
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerDisconnect(address);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean reqGattServerEndServiceDeclaration() {
        BtImpl.log(TAG, "reqGattServerEndServiceDeclaration()");
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerEndServiceDeclaration();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The same call both starts and stops listening. true starts it and false stops it.
     */
    @Override
    public boolean reqGattServerListen(boolean start) {
        BtImpl.log(TAG, "reqGattServerListen(), listen = " + start);
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerListen(start);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean reqGattServerRemoveService(int srvcType, ParcelUuid srvcUuid) {
        BtImpl.log(TAG, "reqGattServerRemoveService(), srvcType = " + srvcType + ", srvcUuid = " + srvcUuid);
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerRemoveService(srvcType, srvcUuid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * confirm is passed through unchanged; it says whether the remote device must confirm the
     * notification. value is logged in full before it is sent.
     */
    @Override
    public boolean reqGattServerSendNotification(String address, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid,
            boolean confirm, byte[] value) {
        BtImpl.log(TAG, "reqGattServerSendNotification(), address = " + address + ", srvcType = " + srvcType
                + ", srvcUuid = " + srvcUuid + ", charUuid = " + charUuid + ", confirm = " + confirm
                + ", value = " + Arrays.toString(value));
        try {
            if (mCmd == null)
                return false;
            return mCmd.reqGattServerSendNotification(address, srvcType, srvcUuid, charUuid, confirm, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The null check is inverted compared with the other requests, but the outcome is the same:
     * false with no command or after a RemoteException, and otherwise whatever the service
     * returns. requestId should be the transaction ID from the read or write request event being
     * answered.
     */
    @Override
    public boolean reqGattServerSendResponse(String address, int requestId, int status, int offset, byte[] value) {
        BtImpl.log(TAG, "reqGattServerSendResponse(), address = " + address + ", requestId = " + requestId
                + ", status = " + status + ", offset = " + offset + ", value = " + Arrays.toString(value));
        try {
            if (mCmd != null)
                return mCmd.reqGattServerSendResponse(address, requestId, status, offset, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Setting AIDL from upper layer; a non-null one replaces the one held
     *
     * @param cmd one of an UiCommand which is initialized by system service source after setup Bluetooth basic
     *            environment
     */
    public void setCmd(UiCommand cmd) {
        // A restarted service's command replaces the old one; null is ignored.
        if (cmd != null) {
            // Guards against replacing a working command with null. A repeated call with the same
            // command is harmless.
            this.mCmd = cmd;
        }
    }

    @Override
    public boolean unregisterGattServerCallback(IGattServerCallback cb) {
        BtImpl.log(TAG, "unregisterGattServerCallback(), cb = " + cb);
        boolean result = false;
        try {
            // The callback is cleared before the remote call, so events stop reaching the
            // application even if the command is missing or throws. cb is not compared with the
            // held callback, so any argument clears it.
            mAppCb = null;
            if (mCmd != null) {
                result = mCmd.unregisterGattServerCallback(this.mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // false means either that no command was held, that the remote call threw, or that the
        // service itself reported failure.
        return result;
    }

}

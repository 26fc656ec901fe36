/*
 * Exposes a remote Bluetooth command object (UiCommand) and its callback stub to apps through
 * IBtSettings. Each outgoing method forwards to mCmd and turns a null command or a RemoteException
 * into a local default: false, -1 or null. Incoming service events arrive on the stub mUiCb, which
 * reaches the service only through registerBtCallback. Each handled event is logged, rebuilt into
 * a BtDevice or plain values, and passed to the single listener in mAppCb; when no listener is
 * set, the event is dropped. The stub also keeps the last paired-device list for the deprecated
 * synchronous query, so that query returns data only after an asynchronous request has been
 * answered while a listener was set.
 */
package com.jallatec.xui.adaptapi.bt.settings;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.jallatec.xui.adaptapi.bt.common.BtDef;
import com.jallatec.xui.adaptapi.bt.common.BtDevice;
import com.nforetek.bt.aidl.UiCallbackBluetooth;
import com.nforetek.bt.aidl.UiCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BtSettingsImpl implements IBtSettings {
    private static final String TAG = "BtSettingsImpl";

    /**
     * Auto-connect bit flags for setBtAutoConnect. Disable is 0, and the three triggers are the
     * bits 1, 2 and 4, so they can be ORed together.
     */
    private final int AUTO_CONNECT_DISABLE = 0;
    private final int AUTO_CONNECT_WHEN_BT_ON = 0x01;
    private final int AUTO_CONNECT_WHEN_PAIRED = (0x01 << 1);
    private final int AUTO_CONNECT_WHEN_OOR = (0x01 << 2);

    /**
     * Remote command proxy, set by the constructor or setCmd. Every forwarding method checks it
     * for null and returns its default instead of calling it.
     */
    private UiCommand mCmd;

    /**
     * The only app listener. Registering another one replaces it, and unregistering sets it to
     * null, after which the stub drops events instead of forwarding them.
     */
    private IBtSettingsCallback mAppCb;

    /**
     * Holds the list last built by retPairedDevices while a listener was set. It stays empty until
     * then, and reqBtPairedDevices returns it as is.
     */
    private List<BtDevice> mPairedDevices = new ArrayList<>();

    /**
     * Callback stub given to the service. Each handled event is forwarded only while mAppCb is
     * non-null, and the A2DP, AVRCP, HFP, ACL-disconnect and auto-connect events are ignored.
     */
    private UiCallbackBluetooth mUiCb = new UiCallbackBluetooth.Stub() {
        @Override
        public void onBluetoothServiceReady() throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onBluetoothServiceReady()");
            if (mAppCb != null) {
                mAppCb.onBluetoothServiceReady();
            }
        }

        @Override
        public void onA2dpStateChanged(String address, int prev_state, int new_state)
                throws RemoteException {}

        @Override
        public void onAvrcpStateChanged(String address, int prev_state, int new_state)
                throws RemoteException {}

        @Override
        public void onHfpStateChanged(String address, int prev_state, int new_state)
                throws RemoteException {}

        @Override
        public void onDeviceAclDisconnected(String address) throws RemoteException {}

        @Override
        public void onLocalAdapterNameChanged(String name) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onLocalAdapterNameChanged(), name = " + name);
            if (mAppCb != null) {
                mAppCb.onLocalAdapterNameChanged(name);
            }
        }

        @Override
        public void onAdapterDiscoverableModeChanged(int prev_mode, int mode)
                throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onAdapterDiscoverableModeChanged(), prevState = "
                    + prev_mode + ", newState = " + mode);
            if (mAppCb != null) {
                mAppCb.onAdapterDiscoverableModeChanged(prev_mode, mode);
            }
        }

        @Override
        public void onAdapterStateChanged(int prev_state, int new_state) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onAdapterStateChanged(), prevState = " + prev_state
                    + ", newState = " + new_state);
            if (mAppCb != null) {
                mAppCb.onAdapterStateChanged(prev_state, new_state);
            }
        }

        @Override
        public void onAdapterDiscoveryStarted() throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onAdapterDiscoveryStarted()");
            // Discovery start and finish are both sent through onDeviceFoundChanged with a null
            // device, so the app follows scan state and found devices on one channel.
            if (mAppCb != null) {
                mAppCb.onDeviceFoundChanged(BtDef.BT_SCAN_START, null);
            }
        }

        @Override
        public void onAdapterDiscoveryFinished() throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onAdapterDiscoveryFinished()");
            if (mAppCb != null) {
                mAppCb.onDeviceFoundChanged(BtDef.BT_SCAN_FINISH, null);
            }
        }

        @Override
        public void onDeviceFound(String address, String name, byte category)
                throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onDeviceFound(), address = " + address + ", name = " + name
                    + ", category = " + category);
            // A new BtDevice is built for each found event with address, name and category, and is
            // reported as BT_SCAN_SCANNING. Found devices are not kept in this class.
            if (mAppCb != null) {
                BtDevice dev = new BtDevice(address);
                dev.setName(name);
                dev.setCategory(category);
                mAppCb.onDeviceFoundChanged(BtDef.BT_SCAN_SCANNING, dev);
            }
        }

        @Override
        public void onDeviceOutOfRange(String address) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onDeviceOutOfRange(), address = " + address);
            if (mAppCb != null) {
                mAppCb.onDeviceOutOfRange(address);
            }
        }

        @Override
        public void onDeviceBondStateChanged(String address, String name, int prev_state,
                int new_state) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onDeviceBondStateChanged(), address = " + address
                    + ", name = " + name + ", prevState = " + prev_state + ", newState = "
                    + new_state);
            // Only the address and name are known here, so the profile and category of this
            // BtDevice stay unset.
            if (mAppCb != null) {
                BtDevice dev = new BtDevice(address);
                dev.setName(name);
                mAppCb.onDeviceBondStateChanged(dev, prev_state, new_state);
            }
        }

        @Override
        public void retPairedDevices(int elements, String[] address, String[] name,
                int[] supportProfile, byte[] category) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> retPairedDevices(), elements = " + elements + ", address = "
                    + Arrays.toString(address) + ", name = " + Arrays.toString(name)
                    + ", supportProfile = " + Arrays.toString(supportProfile) + ", category = "
                    + Arrays.toString(category));
            // The four arrays are read in parallel by index from 0 to elements - 1, so each must
            // hold at least elements entries. For example, elements = 2 builds two devices from
            // address[0], name[0] and address[1], name[1].
            if (mAppCb != null) {
                ArrayList<BtDevice> devices = new ArrayList<>(elements);
                for (int i = 0; i < elements; i++) {
                    BtDevice dev = new BtDevice(address[i]);
                    dev.setName(name[i]);
                    dev.setSupportProfile(supportProfile[i]);
                    dev.setCategory(category[i]);
                    devices.add(dev);
                }
                mAppCb.onPairedDevicesChanged(devices);
                // The cache is replaced only after the listener returns, and only while a listener
                // is set. With no listener, the earlier list stays cached.
                mPairedDevices = devices;
            }
        }

        @Override
        public void onDeviceUuidsUpdated(String address, String name, int supportProfile)
                throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onDeviceUuidsUpdated(), address = " + address + ", name = "
                    + name + ", supportProfile = " + supportProfile);
            if (mAppCb != null) {
                BtDevice dev = new BtDevice(address);
                dev.setName(name);
                dev.setSupportProfile(supportProfile);
                mAppCb.onDeviceUuidsUpdated(dev);
            }
        }

        @Override
        public void onBtAutoConnectStateChanged(String address, int prev_state, int new_state)
                throws RemoteException {}

        @Override
        public void onBtRoleModeChanged(int mode) throws RemoteException {
            BtImpl.log(TAG, "mUiCb --> onBtRoleModeChanged(), mode = " + mode);
            if (mAppCb != null) {
                mAppCb.onBtRoleModeChanged(mode);
            }
        }
    };

    /**
     * Only stores the command. Service events are not received until registerBtCallback runs.
     */
    public BtSettingsImpl(UiCommand cmd) {
        mCmd = cmd;
    }

    @Override
    public boolean startBtDiscovery() {
        BtImpl.log(TAG, "startBtDiscovery()");
        boolean ret = false;
        // A false result covers three cases: the service refused, there is no command, or the
        // remote call failed. The caller cannot tell these apart.
        if (mCmd != null) {
            try {
                ret = mCmd.startBtDiscovery();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean cancelBtDiscovery() {
        BtImpl.log(TAG, "cancelBtDiscovery()");
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.cancelBtDiscovery();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean setBtEnable(boolean enable) {
        BtImpl.log(TAG, "setBtEnable(), enable = " + enable);
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.setBtEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean setBtDiscoverableTimeout(int seconds) {
        BtImpl.log(TAG, "setBtDiscoverableTimeout(), timeout = " + seconds);
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.setBtDiscoverableTimeout(seconds);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean reqBtPairedDevicesAsync() {
        BtImpl.log(TAG, "reqBtPairedDevicesAsync()");
        boolean ret = false;
        // The return value only says whether the request was accepted. The devices arrive later
        // through retPairedDevices, which calls onPairedDevicesChanged and refreshes
        // mPairedDevices.
        if (mCmd != null) {
            try {
                ret = mCmd.reqBtPairedDevices();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Deprecated
    @Override
    public List<BtDevice> reqBtPairedDevices() {
        // Returns the cached list, not a fresh query, and it is the same list object already
        // passed to the listener. To refresh it, call reqBtPairedDevicesAsync and wait for
        // onPairedDevicesChanged.
        return mPairedDevices;
    }

    @Override
    public boolean reqBtPair(String address) {
        BtImpl.log(TAG, "reqBtPair(), address = " + address);
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.reqBtPair(address);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean reqBtUnpair(String address) {
        BtImpl.log(TAG, "reqBtUnpair(), address = " + address);
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.reqBtUnpair(address);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int reqBtDisconnectAll() {
        // -1 is the local result for a missing command or a failed remote call. Any other value
        // comes from the service.
        int ret = -1;
        if (mCmd != null) {
            try {
                ret = mCmd.reqBtDisconnectAll();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int reqBtConnectHfpA2dp(String address) {
        // Here too, -1 means no command or a failed call, not a service status.
        int ret = -1;
        if (mCmd != null) {
            try {
                ret = mCmd.reqBtConnectHfpA2dp(address);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean setBtLocalName(String name) {
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.setBtLocalName(name);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public String getBtLocalName() {
        // A null name means there is no command or the remote call failed.
        String ret = null;
        if (mCmd != null) {
            try {
                ret = mCmd.getBtLocalName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public String getBtLocalAddress() {
        String ret = null;
        if (mCmd != null) {
            try {
                ret = mCmd.getBtLocalAddress();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean isBtDiscoverable() {
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.isBtDiscoverable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean isBtDiscovering() {
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.isBtDiscovering();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean isBluetoothServiceReady() {
        // Returns false while mCmd is null, so callers cannot tell a missing command from a
        // service that is not ready.
        BtImpl.log(TAG, "isBluetoothServiceReady()");
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.isBluetoothServiceReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public void setBtAutoConnectMode(boolean enable) {
        if (mCmd != null) {
            try {
                // Enabling sets all three triggers, 1 | 2 | 4 = 7, and disabling sends 0. The
                // second argument is always 0. Failures are only printed, because the method
                // returns nothing.
                if (enable) {
                    mCmd.setBtAutoConnect(AUTO_CONNECT_WHEN_BT_ON | AUTO_CONNECT_WHEN_PAIRED
                            | AUTO_CONNECT_WHEN_OOR, 0);
                } else {
                    mCmd.setBtAutoConnect(AUTO_CONNECT_DISABLE, 0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isBtAutoConnectEnable() {
        boolean ret = false;
        if (mCmd != null) {
            try {
                // Reads the state from the service rather than from anything stored here, so it
                // reflects only what the service accepted.
                ret = mCmd.isBtAutoConnectEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean switchBtRoleMode(int mode) {
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.switchBtRoleMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int getBtRoleMode() {
        // -1 stands for no command or a failed call, not a role mode reported by the service.
        int ret = -1;
        if (mCmd != null) {
            try {
                ret = mCmd.getBtRoleMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public String getBtRemoteDeviceName(String address) {
        String ret = null;
        if (mCmd != null) {
            try {
                ret = mCmd.getBtRemoteDeviceName(address);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int getBtRemoteUuids(String address) {
        // -1 stands for no command or a failed call, not a profile value from the service.
        int ret = -1;
        if (mCmd != null) {
            try {
                ret = mCmd.getBtRemoteUuids(address);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean isBtEnabled() {
        boolean ret = false;
        if (mCmd != null) {
            try {
                ret = mCmd.isBtEnabled();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int getBtState() {
        // -1 stands for no command or a failed call.
        int ret = -1;
        if (mCmd != null) {
            try {
                ret = mCmd.getBtState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public List<BtDevice> reqBtFoundDevices() {
        // Always returns null; found devices are reported only through onDeviceFoundChanged with
        // BtDef.BT_SCAN_SCANNING.
        return null;
    }

    @Override
    public String getServiceVersionName() {
        BtImpl.log(TAG, "getServiceVersionName()");
        String ret = null;
        if (mCmd != null) {
            try {
                // The version is fetched from the service through getUiServiceVersionName, not
                // from this library.
                ret = mCmd.getUiServiceVersionName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Registers mUiCb with the current command. It is public so the stub can be registered again
     * without replacing the app listener. With a null command it only logs.
     */
    public void registerBtCallback() {
        try {
            Log.d(TAG, "registerBtCallback(), mCmd = " + mCmd);
            if (mCmd != null) {
                mCmd.registerBtCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerBtCallback(IBtSettingsCallback cb) {
        BtImpl.log(TAG, "registerBtCallback(), cb = " + cb);
        // The listener is stored before the stub is registered, so events sent right after
        // registration can be forwarded. The method returns true even when mCmd is null or
        // registration fails.
        mAppCb = cb;
        registerBtCallback();
        return true;
    }

    @Override
    public boolean unregisterBtCallback(IBtSettingsCallback cb) {
        // The cb argument is only logged, never compared with mAppCb, so any call clears the
        // current listener.
        BtImpl.log(TAG, "unregisterBtCallback(), cb = " + cb);
        boolean ret = false;
        if (mCmd != null) {
            try {
                // The listener is cleared before the remote unregister, so events already in
                // flight are dropped. If mCmd is null, the listener stays set and false is
                // returned.
                mAppCb = null;
                ret = mCmd.unregisterBtCallback(mUiCb);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Each non-null command replaces the one held, so a restarted service's command takes over. It
     * does not register the stub.
     */
    public void setCmd(UiCommand cmd) {
        if (cmd != null) {
            mCmd = cmd;
        }
    }
}

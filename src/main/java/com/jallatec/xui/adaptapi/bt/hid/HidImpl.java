/*
 * Adapts IHid onto a remote UiCommand, forwarding each query and request over the binder, and
 * turning a missing command or a RemoteException into a fallback value of null, -1 or false.
 * Service events arrive on one binder stub, mUiCb, which relays them to the IHidCallback the app
 * last registered. Registering stores the app callback first and then hooks the stub onto the
 * current command. setCmd swaps the command without hooking the stub onto it, so the no-argument
 * registerHidCallback() is what attaches the stub to a new command.
 */
package com.jallatec.xui.adaptapi.bt.hid;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackHid;
import com.nforetek.bt.aidl.UiCommand;

public class HidImpl implements IHid {
    private static final String TAG = "HidImpl";
    private UiCommand mCmd;
    /**
     * Holds one app callback at a time, so a later registration replaces an earlier one; while it
     * is null, events reaching mUiCb are dropped.
     */
    private IHidCallback mAppCb;

    public HidImpl(UiCommand cmd) {
        this.mCmd = cmd;
    }

    @Override
    public String getHidConnectedAddress() {
        BtImpl.log(TAG, "getHidConnectedAddress()");
        try {
            if (mCmd != null) {
                return mCmd.getHidConnectedAddress();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int getHidConnectionState() {
        BtImpl.log(TAG, "getHidConnectionState()");
        try {
            if (mCmd != null) {
                return mCmd.getHidConnectionState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 is the value for no command or a failed remote call.
        return -1;
    }

    @Override
    public boolean isHidConnected() {
        BtImpl.log(TAG, "isHidConnected()");
        try {
            if (mCmd != null) {
                return mCmd.isHidConnected();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isHidServiceReady() {
        BtImpl.log(TAG, "isHidServiceReady()");
        boolean ready = false;
        if (mCmd != null) {
            try {
                ready = mCmd.isHidServiceReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ready;
    }

    /**
     * Hooks mUiCb onto the current mCmd without touching mAppCb, so it can re-attach the stub
     * after setCmd while keeping the app callback.
     */
    public void registerHidCallback() {
        try {
            Log.d(TAG, "registerHidCallback(), mCmd = " + mCmd);
            if (mCmd != null) {
                mCmd.registerHidCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerHidCallback(IHidCallback cb) {
        BtImpl.log(TAG, "registerHidCallback(), cb = " + cb);
        // Stored before the stub is hooked on, so events the service sends right after
        // registration already reach the new callback.
        mAppCb = cb;

        registerHidCallback();

        // True comes back even when mCmd is null or the remote call threw, so this result does not
        // confirm the stub was attached.
        return true;
    }

    @Override
    public boolean reqHidConnect(String address) {
        BtImpl.log(TAG, "reqHidConnect(), address = " + address);

        try {
            if (mCmd != null) {
                return mCmd.reqHidConnect(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean reqHidDisconnect(String address) {
        BtImpl.log(TAG, "reqHidDisconnect(), address = " + address);

        try {
            if (mCmd != null) {
                return mCmd.reqHidDisconnect(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean reqSendHidMouseCommand(int button, int offset_x, int offset_y, int wheel) {
        BtImpl.log(TAG, "reqSendHidMouseCommand(), button = " + button + ", offset_x = "
                + offset_x + ", offset_y = " + offset_y + ", wheel = " + wheel);

        try {
            if (mCmd != null) {
                return mCmd.reqSendHidMouseCommand(button, offset_x, offset_y, wheel);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean reqSendHidVirtualKeyCommand(int key_1, int key_2) {
        BtImpl.log(TAG, "reqSendHidVirtualKeyCommand(), key_1 = " + key_1 + ", key_2 = " + key_2);

        try {
            if (mCmd != null) {
                return mCmd.reqSendHidVirtualKeyCommand(key_1, key_2);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Each non-null command replaces the one held, so a restarted service's command takes over.
     */
    public void setCmd(UiCommand cmd) {
        // A null argument leaves the held command unchanged.
        if (cmd != null) {
            mCmd = cmd;
        }
    }

    @Override
    public boolean unregisterHidCallback(IHidCallback cb) {
        BtImpl.log(TAG, "unregisterHidCallback(), cb = " + cb);

        try {
            // Cleared before the remote call, so the app stops getting events even if
            // unregistering then fails; the cb argument is only logged and is never compared with
            // the callback held.
            mAppCb = null;
            if (mCmd != null) {
                // The shared stub, not the app callback, is what the service knows about, so that
                // is what gets unregistered here.
                return mCmd.unregisterHidCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Manager callback to receive Hid callback function.
     */
    private UiCallbackHid mUiCb = new UiCallbackHid.Stub() {

        @Override
        public void onHidServiceReady() {
            BtImpl.log(TAG, "mUiCb --> onHidServiceReady()");

            // Checked on each event because the app callback can be cleared or replaced between
            // events.
            if (mAppCb != null) {
                mAppCb.onHidServiceReady();
            }
        }

        @Override
        public void onHidStateChanged(String address, int prevState, int newState, int reason) {
            BtImpl.log(TAG, "mUiCb --> onHidStateChanged(), address = " + address
                    + ", prevState = " + prevState + ", newState = " + newState + ", reason = "
                    + reason);

            if (mAppCb != null) {
                mAppCb.onHidStateChanged(address, prevState, newState, reason);
            }
        }
    };
}

/*
 * Adapts the service's A2DP commands to IA2dp and relays the service's A2DP events to one
 * application callback. Each query or request forwards to mCmd when it is set. When mCmd is null
 * or the remote call throws RemoteException, the method returns a default (false, null or -1) or
 * does nothing. Events arrive on mUiCb and reach mAppCb only if one is set. BtImpl calls setCmd
 * and then the no-argument registerA2dpCallback when the service becomes ready, so an app callback
 * stored earlier starts receiving events from then on.
 */
package com.jallatec.xui.adaptapi.bt.a2dp;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackA2dp;
import com.nforetek.bt.aidl.UiCommand;

public class A2dpImpl implements IA2dp {
    private static final String TAG = "A2dpImpl";

    /**
     * Null until the service is ready; setCmd then fills it in, and replaces it when a restarted
     * service reports ready with a new command.
     */
    private UiCommand mCmd;
    /**
     * Holds a single application callback; registering another replaces it.
     */
    private IA2dpCallback mAppCb;

    public A2dpImpl(UiCommand cmd) {
        mCmd = cmd;
    }

    /**
     * The one stub registered with the service for this profile; events that arrive while mAppCb
     * is null are dropped.
     */
    private UiCallbackA2dp mUiCb = new UiCallbackA2dp.Stub() {

        @Override
        public void onA2dpStateChanged(String address, int prevState, int newState) {
            BtImpl.log(TAG, "mUiCb --> onA2dpStateChanged(), address = " + address
                    + ", prevState = " + prevState + ", newState = " + newState);
            if (mAppCb != null) {
                mAppCb.onA2dpStateChanged(address, prevState, newState);
            }
        }

        @Override
        public void onA2dpServiceReady() {
            BtImpl.log(TAG, "mUiCb --> onA2dpServiceReady()");
            if (mAppCb != null) {
                mAppCb.onA2dpServiceReady();
            }
        }
    };

    @Override
    public boolean unregisterA2dpCallback(IA2dpCallback cb) {
        BtImpl.log(TAG, "unregisterA2dpCallback() cb = " + cb);
        boolean result = false;
        try {
            // The held app callback is cleared whatever argument is passed, so events stop
            // reaching the app even if mCmd is null or the remote call fails; the result is true
            // only when the service reports success.
            mAppCb = null;
            if (null != mCmd) {
                result = mCmd.unregisterA2dpCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isA2dpConnected() {
        BtImpl.log(TAG, "isA2dpConnected()");
        boolean result = false;
        try {
            if (null != mCmd) {
                result = mCmd.isA2dpConnected();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isA2dpServiceReady() {
        BtImpl.log(TAG, "isA2dpServiceReady()");
        boolean result = false;
        try {
            if (null != mCmd) {
                result = mCmd.isA2dpServiceReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getA2dpConnectedAddress() {
        BtImpl.log(TAG, "getA2dpConnectedAddress()");
        String result = null;
        try {
            if (null != mCmd) {
                result = mCmd.getA2dpConnectedAddress();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getA2dpConnectionState() {
        BtImpl.log(TAG, "getA2dpConnectionState()");
        // -1 means no answer from the service; the BluetoothProfile states it can otherwise return
        // are 0 to 3.
        int result = -1;
        try {
            if (null != mCmd) {
                result = mCmd.getA2dpConnectionState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean setA2dpLocalVolume(float volume) {
        BtImpl.log(TAG, "setA2dpLocalVolume(), vol = " + volume);
        boolean result = false;
        try {
            if (null != mCmd) {
                // The volume is passed to the service unchanged; no range check is made here.
                result = mCmd.setA2dpLocalVolume(volume);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean reqA2dpConnect(String address) {
        BtImpl.log(TAG, "reqA2dpConnect(), address = " + address);
        boolean result = false;
        try {
            if (null != mCmd) {
                result = mCmd.reqA2dpConnect(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean reqA2dpDisconnect(String address) {
        BtImpl.log(TAG, "reqA2dpDisconnect(), address = " + address);
        boolean result = false;
        try {
            if (null != mCmd) {
                result = mCmd.reqA2dpDisconnect(address);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void startA2dpRender() {
        BtImpl.log(TAG, "startA2dpRender()");
        try {
            if (null != mCmd) {
                // Fire and forget: a missing command or a remote failure is not reported to the
                // caller.
                mCmd.startA2dpRender();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseA2dpRender() {
        BtImpl.log(TAG, "pauseA2dpRender()");
        try {
            if (null != mCmd) {
                mCmd.pauseA2dpRender();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerA2dpCallback(IA2dpCallback cb) {
        BtImpl.log(TAG, "registerA2dpCallback() cb = " + cb);
        // Always returns true, even if nothing reached the service. Example: with mCmd null the
        // app callback is stored, the service registration is skipped, and it happens later when
        // BtImpl calls setCmd and then registerA2dpCallback().
        mAppCb = cb;
        registerA2dpCallback();
        return true;
    }

    /**
     * Each non-null command replaces the one held, so a restarted service's command takes over.
     * A null command is ignored.
     */
    public void setCmd(UiCommand cmd) {
        if (null != cmd) {
            mCmd = cmd;
        }
    }

    /**
     * Registers mUiCb whether or not an app callback is set. Called from registerA2dpCallback(cb)
     * and by BtImpl each time the service reports ready.
     */
    public void registerA2dpCallback() {
        try {
            Log.d(TAG, "registerA2dpCallback(), mCmd = " + mCmd);
            if (mCmd != null) {
                mCmd.registerA2dpCallback(mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}

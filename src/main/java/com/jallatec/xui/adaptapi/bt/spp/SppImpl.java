/*
 * Adapts the SPP operations onto a UiCommand binder. Each request checks that a command object is
 * present and forwards the call; a missing command or a RemoteException becomes false or a silent
 * no-op after the stack trace is printed. Events travel the other way through mUiCb, a stub handed
 * to the service that logs each event and relays it to the single application callback in mAppCb.
 * Receiving events therefore needs both a callback and a command at registration time.
 */
package com.jallatec.xui.adaptapi.bt.spp;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackSpp;
import com.nforetek.bt.aidl.UiCommand;

import java.util.Arrays;

public class SppImpl implements ISpp {

    private static final String TAG = "SppImpl";
    /**
     * The only application callback that mUiCb forwards to; registering another one replaces it,
     * and while it is null incoming events are only logged.
     */
    private ISppCallback mAppCb;
    /**
     * Used by every request; while null, requests return false or do nothing.
     */
    private UiCommand mCmd;
    /**
     * Created once per SppImpl and registered with the service as the receiving end of all SPP
     * events; each method logs its arguments, then passes them on unchanged when mAppCb is set.
     */
    private UiCallbackSpp mUiCb = new UiCallbackSpp.Stub() {
        public void onSppAppleIapAuthenticationRequest(String address) {
            BtImpl.log(TAG, "mUiCb --> onSppAppleIapAuthenticationRequest(), address = " + address);
            if (mAppCb != null) {
                mAppCb.onSppAppleIapAuthenticationRequest(address);
            }
        }

        public void onSppDataReceived(String address, byte[] receivedData) {
            BtImpl.log(TAG, "mUiCb --> onSppDataReceived(), address = " + address + ", receivedData = " + Arrays.toString(receivedData));
            if (mAppCb != null) {
                mAppCb.onSppDataReceived(address, receivedData);
            }
        }

        public void onSppErrorResponse(String address, int errorCode) {
            BtImpl.log(TAG, "mUiCb --> onSppErrorResponse(), address = " + address + ", errorCode = " + errorCode);
            if (mAppCb != null) {
                mAppCb.onSppErrorResponse(address, errorCode);
            }
        }

        public void onSppSendData(String address, int length) {
            BtImpl.log(TAG, "mUiCb --> onSppSendData(), address = " + address + ", length = " + length);
            if (mAppCb != null) {
                mAppCb.onSppSendData(address, length);
            }
        }

        public void onSppServiceReady() {
            BtImpl.log(TAG, "mUiCb --> onSppServiceReady()");
            if (mAppCb != null) {
                mAppCb.onSppServiceReady();
            }
        }

        public void onSppStateChanged(String address, String deviceName, int prevState, int newState) {
            BtImpl.log(TAG, "mUiCb --> onSppStateChanged(), address = " + address + ", deviceName = " + deviceName + ", prevState = " + prevState + ", newState = " + newState);
            if (mAppCb != null) {
                mAppCb.onSppStateChanged(address, deviceName, prevState, newState);
            }
        }

        public void retSppConnectedDeviceAddressList(int totalNum, String[] addressList, String[] nameList) {
            BtImpl.log(TAG, "mUiCb --> retSppConnectedDeviceAddressList(), totalNum = " + totalNum + ", addressList = " + Arrays.toString(addressList) + ", nameList = " + Arrays.toString(nameList));
            if (mAppCb != null) {
                mAppCb.retSppConnectedDeviceAddressList(totalNum, addressList, nameList);
            }
        }
    };

    /**
     * The command may be null here and supplied later through setCmd; if a callback was registered
     * meanwhile, registerSppCallback() must be called again so the stub reaches the service.
     */
    public SppImpl(UiCommand c) {
        this.mCmd = c;
    }

    /**
     * False covers no command and a failed remote call as well as not connected.
     */
    @Override
    public boolean isSppConnected(String adr) {
        boolean ret = false;
        BtImpl.log(TAG, "isSppConnected(), address = " + adr);
        try {
            if (this.mCmd != null) {
                ret = this.mCmd.isSppConnected(adr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean isSppServiceReady() {
        boolean flag = false;
        BtImpl.log(TAG, "isSppServiceReady()");
        if (this.mCmd != null) {
            try {
                flag = this.mCmd.isSppServiceReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Registers the stub with the current command without touching mAppCb, so it can be repeated
     * after setCmd when an earlier registration found no command.
     */
    public void registerSppCallback() {
        try {
            Log.d(TAG, "registerSppCallback(), mCmd = " + this.mCmd);
            if (this.mCmd != null) {
                this.mCmd.registerSppCallback(this.mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true, even when there is no command or the remote registration throws. mAppCb
     * is set first so events that arrive as soon as the stub is registered already find it.
     */
    @Override
    public boolean registerSppCallback(ISppCallback c) {
        BtImpl.log(TAG, "registerSppCallback(), cb = " + c);
        this.mAppCb = c;
        registerSppCallback();
        return true;
    }

    @Override
    public boolean reqSppConnect(String adr) {
        boolean ret = false;
        BtImpl.log(TAG, "reqSppConnect(), address = " + adr);
        try {
            if (this.mCmd != null) {
                ret = this.mCmd.reqSppConnect(adr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The list is not returned here; it arrives later through retSppConnectedDeviceAddressList on
     * mUiCb, and never arrives when there is no command.
     */
    @Override
    public void reqSppConnectedDeviceAddressList() {
        BtImpl.log(TAG, "reqSppConnectedDeviceAddressList()");
        try {
            if (this.mCmd != null) {
                this.mCmd.reqSppConnectedDeviceAddressList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean reqSppDisconnect(String adr) {
        boolean ret = false;
        BtImpl.log(TAG, "reqSppDisconnect(), address = " + adr);
        try {
            if (this.mCmd != null) {
                ret = this.mCmd.reqSppDisconnect(adr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Completion is reported later through onSppSendData on mUiCb; a missing command or
     * RemoteException is only printed, so the caller gets no signal.
     */
    @Override
    public void reqSppSendData(String adr, byte[] data) {
        BtImpl.log(TAG, "reqSppSendData(), address = " + adr + ", sppData = " + Arrays.toString(data));
        try {
            if (this.mCmd != null) {
                this.mCmd.reqSppSendData(adr, data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored, so the command can be replaced but never cleared here.
     */
    public void setCmd(UiCommand c) {
        if (c != null) {
            this.mCmd = c;
        }
    }

    /**
     * The argument is only logged: mAppCb is cleared whichever callback is passed, and before the
     * remote call, so events stop reaching the app even if unregistering the stub fails and false
     * is returned.
     */
    @Override
    public boolean unregisterSppCallback(ISppCallback cb) {
        BtImpl.log(TAG, "unregisterSppCallback(), cb = " + cb);
        boolean flag = false;
        try {
            this.mAppCb = null;
            if (this.mCmd != null) {
                flag = this.mCmd.unregisterSppCallback(this.mUiCb);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
}

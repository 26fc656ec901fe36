package com.jallatec.xui.adaptapi.bt.spp;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.BtImpl;
import com.nforetek.bt.aidl.UiCallbackSpp;
import com.nforetek.bt.aidl.UiCommand;

import java.util.Arrays;

public class SppImpl implements ISpp {

    private static final String TAG = "SppImpl";
    private ISppCallback mAppCb;
    private UiCommand mCmd;
    private UiCallbackSpp mUiCb = new UiCallbackSpp.Stub() {
        public void onSppAppleIapAuthenticationRequest(String str) {
            BtImpl.log("SppImpl", "mUiCb --> onSppAppleIapAuthenticationRequest(), address = " + str);
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.onSppAppleIapAuthenticationRequest(str);
            }
        }

        public void onSppDataReceived(String str, byte[] bArr) {
            BtImpl.log("SppImpl", "mUiCb --> onSppDataReceived(), address = " + str + ", receivedData = " + Arrays.toString(bArr));
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.onSppDataReceived(str, bArr);
            }
        }

        public void onSppErrorResponse(String str, int i) {
            BtImpl.log("SppImpl", "mUiCb --> onSppErrorResponse(), address = " + str + ", errorCode = " + i);
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.onSppErrorResponse(str, i);
            }
        }

        public void onSppSendData(String str, int i) {
            BtImpl.log("SppImpl", "mUiCb --> onSppSendData(), address = " + str + ", length = " + i);
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.onSppSendData(str, i);
            }
        }

        public void onSppServiceReady() {
            BtImpl.log("SppImpl", "mUiCb --> onSppServiceReady()");
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.onSppServiceReady();
            }
        }

        public void onSppStateChanged(String str, String str2, int i, int i2) {
            BtImpl.log("SppImpl", "mUiCb --> onSppStateChanged(), address = " + str + ", deviceName = " + str2 + ", prevState = " + i + ", newState = " + i2);
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.onSppStateChanged(str, str2, i, i2);
            }
        }

        public void retSppConnectedDeviceAddressList(int i, String[] strArr, String[] strArr2) {
            BtImpl.log("SppImpl", "mUiCb --> retSppConnectedDeviceAddressList(), totalNum = " + i + ", addressList = " + Arrays.toString(strArr) + ", nameList = " + Arrays.toString(strArr2));
            if (SppImpl.this.mAppCb != null) {
                SppImpl.this.mAppCb.retSppConnectedDeviceAddressList(i, strArr, strArr2);
            }
        }
    };

    public SppImpl(UiCommand c) {
        this.mCmd = c;
    }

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

    public void setCmd(UiCommand c) {
        if (c != null) {
            this.mCmd = c;
        }
    }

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

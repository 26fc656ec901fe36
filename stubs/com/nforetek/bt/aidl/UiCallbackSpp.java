// Stand-in for the Bluetooth UI service's SPP callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackSpp extends IInterface {
    void onSppServiceReady() throws RemoteException;

    void onSppStateChanged(String address, String deviceName, int prevState, int newState) throws RemoteException;

    void onSppErrorResponse(String address, int errorCode) throws RemoteException;

    void retSppConnectedDeviceAddressList(int totalNum, String[] addressList, String[] nameList) throws RemoteException;

    void onSppDataReceived(String address, byte[] receivedData) throws RemoteException;

    void onSppSendData(String address, int length) throws RemoteException;

    void onSppAppleIapAuthenticationRequest(String address) throws RemoteException;

    abstract class Stub extends Binder implements UiCallbackSpp {
        public static final String DESCRIPTOR = UiCallbackSpp.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UiCallbackSpp asInterface(IBinder binder) {
            // A binder from another process gives null here, where generated AIDL code returns a
            // proxy for it.
            return binder == null ? null : (UiCallbackSpp) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the Bluetooth UI service's A2DP callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackA2dp extends IInterface {
    void onA2dpServiceReady() throws RemoteException;

    void onA2dpStateChanged(String address, int prevState, int newState) throws RemoteException;

    abstract class Stub extends Binder implements UiCallbackA2dp {
        public static final String DESCRIPTOR = UiCallbackA2dp.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; an AIDL Stub would wrap it in a proxy.
         */
        public static UiCallbackA2dp asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackA2dp) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the Bluetooth UI service's HID callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackHid extends IInterface {
    void onHidServiceReady() throws RemoteException;

    void onHidStateChanged(String address, int prevState, int newState, int reason) throws RemoteException;

    abstract class Stub extends Binder implements UiCallbackHid {
        public static final String DESCRIPTOR = UiCallbackHid.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; an AIDL Stub would wrap it in a proxy.
         */
        public static UiCallbackHid asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackHid) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

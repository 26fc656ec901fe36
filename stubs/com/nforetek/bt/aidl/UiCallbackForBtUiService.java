// Stand-in for the Bluetooth UI service's readiness callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackForBtUiService extends IInterface {
    void onServiceConnected() throws RemoteException;

    void onServiceDisconnected() throws RemoteException;

    abstract class Stub extends Binder implements UiCallbackForBtUiService {
        public static final String DESCRIPTOR = UiCallbackForBtUiService.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; an AIDL Stub would wrap it in a proxy.
         */
        public static UiCallbackForBtUiService asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackForBtUiService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

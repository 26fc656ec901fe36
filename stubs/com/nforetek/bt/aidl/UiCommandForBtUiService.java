// Stand-in for the Bluetooth UI service's bind interface (AIDL shape): a client registers to be told when the service is ready.
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCommandForBtUiService extends IInterface {
    void registerBtServiceCallback(UiCallbackForBtUiService callback) throws RemoteException;

    void unregisterBtServiceCallback(UiCallbackForBtUiService callback) throws RemoteException;

    abstract class Stub extends Binder implements UiCommandForBtUiService {
        public static final String DESCRIPTOR = UiCommandForBtUiService.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UiCommandForBtUiService asInterface(IBinder binder) {
            // A binder from another process gives null here, not a proxy as in generated AIDL
            // code.
            return binder == null ? null : (UiCommandForBtUiService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

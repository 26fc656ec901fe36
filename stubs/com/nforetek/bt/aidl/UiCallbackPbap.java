// Stand-in for the Bluetooth UI service's phone book callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackPbap extends IInterface {
    void onPbapServiceReady() throws RemoteException;

    void onPbapStateChanged(String address, int prevState, int newState, int reason, int counts) throws RemoteException;

    void retPbapDownloadedContact(NfPbapContact contact) throws RemoteException;

    void retPbapDownloadedCallLog(String address, String firstName, String middleName, String lastName, String number, int type, String timestamp) throws RemoteException;

    void onPbapDownloadNotify(String address, int storage, int totalContacts, int downloadedContacts) throws RemoteException;

    void retPbapDatabaseQueryNameByNumber(String address, String target, String name, boolean isSuccess) throws RemoteException;

    void retPbapDatabaseQueryNameByPartialNumber(String address, String target, String[] names, String[] numbers, boolean isSuccess) throws RemoteException;

    void retPbapDatabaseAvailable(String address) throws RemoteException;

    void retPbapDeleteDatabaseByAddressCompleted(String address, boolean isSuccess) throws RemoteException;

    void retPbapCleanDatabaseCompleted(boolean isSuccess) throws RemoteException;

    abstract class Stub extends Binder implements UiCallbackPbap {
        public static final String DESCRIPTOR = UiCallbackPbap.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UiCallbackPbap asInterface(IBinder binder) {
            // A binder from another process gives null in this stub, unlike generated AIDL code,
            // which wraps it in a proxy.
            return binder == null ? null : (UiCallbackPbap) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the Bluetooth UI service's GATT server callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelUuid;
import android.os.RemoteException;

public interface UiCallbackGattServer extends IInterface {
    void onGattServiceReady() throws RemoteException;

    void onGattServerStateChanged(String address, int state) throws RemoteException;

    void onGattServerServiceAdded(int status, int srvcType, ParcelUuid srvcUuid) throws RemoteException;

    void onGattServerServiceDeleted(int status, int srvcType, ParcelUuid srvcUuid) throws RemoteException;

    void onGattServerCharacteristicReadRequest(String address, int requestId, int offset, boolean isLong, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid) throws RemoteException;

    void onGattServerCharacteristicWriteRequest(String address, int requestId, int offset, boolean preparedWrite, boolean responseNeeded, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, byte[] value) throws RemoteException;

    void onGattServerDescriptorReadRequest(String address, int requestId, int offset, boolean isLong, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, ParcelUuid descrUuid) throws RemoteException;

    void onGattServerDescriptorWriteRequest(String address, int requestId, int offset, boolean isPrep, boolean responseNeeded, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, ParcelUuid descrUuid, byte[] value) throws RemoteException;

    void onGattServerExecuteWrite(String address, int requestId, boolean execute) throws RemoteException;

    /**
     * No onTransact here, so remote calls never reach these methods, unlike an AIDL Stub.
     */
    abstract class Stub extends Binder implements UiCallbackGattServer {
        public static final String DESCRIPTOR = UiCallbackGattServer.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here, where an AIDL Stub returns a forwarding proxy.
         */
        public static UiCallbackGattServer asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackGattServer) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the Bluetooth UI service's adapter callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackBluetooth extends IInterface {
    void onBluetoothServiceReady() throws RemoteException;

    void onAdapterStateChanged(int prevState, int newState) throws RemoteException;

    void onAdapterDiscoverableModeChanged(int prevMode, int newMode) throws RemoteException;

    void onAdapterDiscoveryStarted() throws RemoteException;

    void onAdapterDiscoveryFinished() throws RemoteException;

    void onLocalAdapterNameChanged(String name) throws RemoteException;

    void onDeviceFound(String address, String name, byte category) throws RemoteException;

    void onDeviceOutOfRange(String address) throws RemoteException;

    void onDeviceAclDisconnected(String address) throws RemoteException;

    void onDeviceBondStateChanged(String address, String name, int prevState, int newState) throws RemoteException;

    void retPairedDevices(int elements, String[] address, String[] name, int[] supportProfile, byte[] category) throws RemoteException;

    void onDeviceUuidsUpdated(String address, String name, int supportProfile) throws RemoteException;

    void onHfpStateChanged(String address, int prevState, int newState) throws RemoteException;

    void onA2dpStateChanged(String address, int prevState, int newState) throws RemoteException;

    void onAvrcpStateChanged(String address, int prevState, int newState) throws RemoteException;

    void onBtAutoConnectStateChanged(String address, int prevState, int newState) throws RemoteException;

    void onBtRoleModeChanged(int mode) throws RemoteException;

    /**
     * No onTransact here, so remote calls never reach these methods, unlike an AIDL Stub.
     */
    abstract class Stub extends Binder implements UiCallbackBluetooth {
        public static final String DESCRIPTOR = UiCallbackBluetooth.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; an AIDL Stub would wrap it in a proxy.
         */
        public static UiCallbackBluetooth asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackBluetooth) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

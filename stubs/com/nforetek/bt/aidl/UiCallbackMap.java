// Stand-in for the Bluetooth UI service's message access callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackMap extends IInterface {
    void onMapServiceReady() throws RemoteException;

    void onMapStateChanged(String address, int prevState, int newState, int reason) throws RemoteException;

    void retMapDownloadedMessage(String address, String handle, String senderName, String senderNumber, String recipientNumber, String date, int type, int folder, boolean isReadStatus, String subject, String message) throws RemoteException;

    void onMapDownloadNotify(String address, int folder, int totalMessages, int currentMessages) throws RemoteException;

    void retMapDatabaseAvailable() throws RemoteException;

    void retMapDeleteDatabaseByAddressCompleted(String address, boolean isSuccess) throws RemoteException;

    void retMapCleanDatabaseCompleted(boolean isSuccess) throws RemoteException;

    void retMapSendMessageCompleted(String address, String target, int state) throws RemoteException;

    void retMapDeleteMessageCompleted(String address, String handle, int reason) throws RemoteException;

    void retMapChangeReadStatusCompleted(String address, String handle, int reason) throws RemoteException;

    void onMapMemoryAvailableEvent(String address, int structure, boolean available) throws RemoteException;

    void onMapMessageSendingStatusEvent(String address, String handle, boolean isSuccess) throws RemoteException;

    void onMapMessageDeliverStatusEvent(String address, String handle, boolean isSuccess) throws RemoteException;

    void onMapMessageShiftedEvent(String address, String handle, int type, int newFolder, int oldFolder) throws RemoteException;

    void onMapMessageDeletedEvent(String address, String handle, int type, int folder) throws RemoteException;

    void onMapNewMessageReceivedEvent(String address, String handle, String sender, String message) throws RemoteException;

    /**
     * This stub has no onTransact, so calls arriving over binder never reach these methods, unlike
     * an AIDL Stub, which dispatches them.
     */
    abstract class Stub extends Binder implements UiCallbackMap {
        public static final String DESCRIPTOR = UiCallbackMap.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Only a same-process binder yields an object; a remote one gives null, where an AIDL Stub
         * returns a forwarding proxy.
         */
        public static UiCallbackMap asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackMap) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

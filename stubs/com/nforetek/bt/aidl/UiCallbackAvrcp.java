// Stand-in for the Bluetooth UI service's AVRCP callback (AIDL shape).
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UiCallbackAvrcp extends IInterface {
    void onAvrcpServiceReady() throws RemoteException;

    void onAvrcpStateChanged(String address, int prevState, int newState) throws RemoteException;

    void retAvrcp13CapabilitiesSupportEvent(byte[] eventIds) throws RemoteException;

    void retAvrcp13PlayerSettingAttributesList(byte[] attributeIds) throws RemoteException;

    void retAvrcp13PlayerSettingValuesList(byte attributeId, byte[] valueIds) throws RemoteException;

    void retAvrcp13PlayerSettingCurrentValues(byte[] attributeIds, byte[] valueIds) throws RemoteException;

    void retAvrcp13SetPlayerSettingValueSuccess() throws RemoteException;

    void retAvrcp13ElementAttributesPlaying(int[] metadataAttributeIds, String[] texts) throws RemoteException;

    void retAvrcp13PlayStatus(long songLen, long songPos, byte statusId) throws RemoteException;

    void onAvrcp13RegisterEventWatcherSuccess(byte eventId) throws RemoteException;

    void onAvrcp13RegisterEventWatcherFail(byte eventId) throws RemoteException;

    void onAvrcp13EventPlaybackStatusChanged(byte statusId) throws RemoteException;

    void onAvrcp13EventTrackChanged(long elementId) throws RemoteException;

    void onAvrcp13EventTrackReachedEnd() throws RemoteException;

    void onAvrcp13EventTrackReachedStart() throws RemoteException;

    void onAvrcp13EventPlaybackPosChanged(long songPos) throws RemoteException;

    void onAvrcp13EventBatteryStatusChanged(byte statusId) throws RemoteException;

    void onAvrcp13EventSystemStatusChanged(byte statusId) throws RemoteException;

    void onAvrcp13EventPlayerSettingChanged(byte[] attributeIds, byte[] valueIds) throws RemoteException;

    void onAvrcp14EventNowPlayingContentChanged() throws RemoteException;

    void onAvrcp14EventAvailablePlayerChanged() throws RemoteException;

    void onAvrcp14EventAddressedPlayerChanged(int playerId, int uidCounter) throws RemoteException;

    void onAvrcp14EventUidsChanged(int uidCounter) throws RemoteException;

    void onAvrcp14EventVolumeChanged(byte volume) throws RemoteException;

    void retAvrcp14SetAddressedPlayerSuccess() throws RemoteException;

    void retAvrcp14SetBrowsedPlayerSuccess(String[] path, int uidCounter, long itemCount) throws RemoteException;

    void retAvrcp14FolderItems(int uidCounter, long itemCount) throws RemoteException;

    void retAvrcp14MediaItems(int uidCounter, long itemCount) throws RemoteException;

    void retAvrcp14ChangePathSuccess(long itemCount) throws RemoteException;

    void retAvrcp14ItemAttributes(int[] metadataAttributeIds, String[] texts) throws RemoteException;

    void retAvrcp14PlaySelectedItemSuccess() throws RemoteException;

    void retAvrcp14SearchResult(int uidCounter, long itemCount) throws RemoteException;

    void retAvrcp14AddToNowPlayingSuccess() throws RemoteException;

    void retAvrcp14SetAbsoluteVolumeSuccess(byte volume) throws RemoteException;

    void onAvrcpErrorResponse(int opId, int reason, byte eventId) throws RemoteException;

    void retAvrcpUpdateSongStatus(String title, String artist, String album) throws RemoteException;

    /**
     * This stub has no onTransact, so calls arriving over binder never reach these methods; an
     * AIDL Stub unpacks each transaction code and dispatches it to the matching method.
     */
    abstract class Stub extends Binder implements UiCallbackAvrcp {
        public static final String DESCRIPTOR = UiCallbackAvrcp.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Only a binder in the same process yields an object here; for a remote binder
         * queryLocalInterface gives null, where an AIDL Stub returns a proxy that forwards each
         * call.
         */
        public static UiCallbackAvrcp asInterface(IBinder binder) {
            return binder == null ? null : (UiCallbackAvrcp) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

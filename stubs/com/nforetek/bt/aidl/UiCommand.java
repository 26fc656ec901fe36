// Stand-in for the Bluetooth UI service's command interface (AIDL shape), registered as "jallatec_btuiservice". BtUiService does the work.
package com.nforetek.bt.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelUuid;
import android.os.RemoteException;

import java.util.List;

public interface UiCommand extends IInterface {
    boolean registerBtCallback(UiCallbackBluetooth callback) throws RemoteException;

    boolean unregisterBtCallback(UiCallbackBluetooth callback) throws RemoteException;

    String getUiServiceVersionName() throws RemoteException;

    boolean isBluetoothServiceReady() throws RemoteException;

    boolean setBtEnable(boolean enable) throws RemoteException;

    boolean isBtEnabled() throws RemoteException;

    int getBtState() throws RemoteException;

    boolean setBtDiscoverableTimeout(int timeout) throws RemoteException;

    boolean isBtDiscoverable() throws RemoteException;

    boolean startBtDiscovery() throws RemoteException;

    boolean cancelBtDiscovery() throws RemoteException;

    boolean isBtDiscovering() throws RemoteException;

    boolean setBtLocalName(String name) throws RemoteException;

    String getBtLocalName() throws RemoteException;

    String getBtLocalAddress() throws RemoteException;

    boolean reqBtPair(String address) throws RemoteException;

    boolean reqBtUnpair(String address) throws RemoteException;

    boolean reqBtPairedDevices() throws RemoteException;

    String getBtRemoteDeviceName(String address) throws RemoteException;

    int getBtRemoteUuids(String address) throws RemoteException;

    int reqBtConnectHfpA2dp(String address) throws RemoteException;

    int reqBtDisconnectAll() throws RemoteException;

    boolean setBtAutoConnect(int condition, int period) throws RemoteException;

    boolean isBtAutoConnectEnable() throws RemoteException;

    boolean switchBtRoleMode(int mode) throws RemoteException;

    int getBtRoleMode() throws RemoteException;

    boolean registerA2dpCallback(UiCallbackA2dp callback) throws RemoteException;

    boolean unregisterA2dpCallback(UiCallbackA2dp callback) throws RemoteException;

    boolean isA2dpServiceReady() throws RemoteException;

    boolean isA2dpConnected() throws RemoteException;

    int getA2dpConnectionState() throws RemoteException;

    String getA2dpConnectedAddress() throws RemoteException;

    boolean reqA2dpConnect(String address) throws RemoteException;

    boolean reqA2dpDisconnect(String address) throws RemoteException;

    boolean setA2dpLocalVolume(float volume) throws RemoteException;

    void startA2dpRender() throws RemoteException;

    void pauseA2dpRender() throws RemoteException;

    boolean registerHidCallback(UiCallbackHid callback) throws RemoteException;

    boolean unregisterHidCallback(UiCallbackHid callback) throws RemoteException;

    boolean isHidServiceReady() throws RemoteException;

    boolean isHidConnected() throws RemoteException;

    int getHidConnectionState() throws RemoteException;

    String getHidConnectedAddress() throws RemoteException;

    boolean reqHidConnect(String address) throws RemoteException;

    boolean reqHidDisconnect(String address) throws RemoteException;

    boolean reqSendHidMouseCommand(int button, int offsetX, int offsetY, int wheel) throws RemoteException;

    boolean reqSendHidVirtualKeyCommand(int key1, int key2) throws RemoteException;

    boolean registerSppCallback(UiCallbackSpp callback) throws RemoteException;

    boolean unregisterSppCallback(UiCallbackSpp callback) throws RemoteException;

    boolean isSppServiceReady() throws RemoteException;

    boolean isSppConnected(String address) throws RemoteException;

    boolean reqSppConnect(String address) throws RemoteException;

    boolean reqSppDisconnect(String address) throws RemoteException;

    void reqSppConnectedDeviceAddressList() throws RemoteException;

    void reqSppSendData(String address, byte[] data) throws RemoteException;

    boolean registerPbapCallback(UiCallbackPbap callback) throws RemoteException;

    boolean unregisterPbapCallback(UiCallbackPbap callback) throws RemoteException;

    boolean isPbapServiceReady() throws RemoteException;

    int getPbapConnectionState() throws RemoteException;

    boolean isPbapDownloading() throws RemoteException;

    String getPbapDownloadingAddress() throws RemoteException;

    boolean reqPbapDownload(String address, int storage, int property) throws RemoteException;

    boolean reqPbapDownloadRange(String address, int storage, int property, int startPos, int offset) throws RemoteException;

    boolean reqPbapDownloadInterrupt(String address) throws RemoteException;

    boolean setPbapDownloadNotify(int frequency) throws RemoteException;

    boolean registerAvrcpCallback(UiCallbackAvrcp callback) throws RemoteException;

    boolean unregisterAvrcpCallback(UiCallbackAvrcp callback) throws RemoteException;

    boolean isAvrcpServiceReady() throws RemoteException;

    boolean isAvrcpConnected() throws RemoteException;

    int getAvrcpConnectionState() throws RemoteException;

    String getAvrcpConnectedAddress() throws RemoteException;

    boolean reqAvrcpConnect(String address) throws RemoteException;

    boolean reqAvrcpDisconnect(String address) throws RemoteException;

    boolean reqAvrcpQueryVersion(String address) throws RemoteException;

    boolean isAvrcp13Supported(String address) throws RemoteException;

    boolean isAvrcp14Supported(String address) throws RemoteException;

    boolean isAvrcp14BrowsingChannelEstablished() throws RemoteException;

    boolean reqAvrcpPlay() throws RemoteException;

    boolean reqAvrcpPause() throws RemoteException;

    boolean reqAvrcpStop() throws RemoteException;

    boolean reqAvrcpForward() throws RemoteException;

    boolean reqAvrcpBackward() throws RemoteException;

    boolean reqAvrcpStartFastForward() throws RemoteException;

    boolean reqAvrcpStopFastForward() throws RemoteException;

    boolean reqAvrcpStartRewind() throws RemoteException;

    boolean reqAvrcpStopRewind() throws RemoteException;

    boolean reqAvrcpVolumeUp() throws RemoteException;

    boolean reqAvrcpVolumeDown() throws RemoteException;

    boolean reqAvrcp13NextGroup() throws RemoteException;

    boolean reqAvrcp13PreviousGroup() throws RemoteException;

    boolean reqAvrcp13GetCapabilitiesSupportEvent() throws RemoteException;

    boolean reqAvrcp13GetElementAttributesPlaying() throws RemoteException;

    boolean reqAvrcp13GetPlayStatus() throws RemoteException;

    boolean reqAvrcp13GetPlayerSettingAttributesList() throws RemoteException;

    boolean reqAvrcp13GetPlayerSettingValuesList(byte attributeId) throws RemoteException;

    boolean reqAvrcp13GetPlayerSettingCurrentValues() throws RemoteException;

    boolean reqAvrcp13SetPlayerSettingValue(byte attributeId, byte valueId) throws RemoteException;

    boolean reqAvrcpRegisterEventWatcher(byte eventId, long interval) throws RemoteException;

    boolean reqAvrcpUnregisterEventWatcher(byte eventId) throws RemoteException;

    boolean reqAvrcp14SetAddressedPlayer(int playerId) throws RemoteException;

    boolean reqAvrcp14SetBrowsedPlayer(int playerId) throws RemoteException;

    boolean reqAvrcp14GetFolderItems(byte scopeId) throws RemoteException;

    boolean reqAvrcp14ChangePath(int uidCounter, long uid, byte direction) throws RemoteException;

    boolean reqAvrcp14GetItemAttributes(byte scopeId, int uidCounter, long uid) throws RemoteException;

    boolean reqAvrcp14PlaySelectedItem(byte scopeId, int uidCounter, long uid) throws RemoteException;

    boolean reqAvrcp14Search(String text) throws RemoteException;

    boolean reqAvrcp14AddToNowPlaying(byte scopeId, int uidCounter, long uid) throws RemoteException;

    boolean reqAvrcp14SetAbsoluteVolume(byte volume) throws RemoteException;

    boolean registerGattServerCallback(UiCallbackGattServer callback) throws RemoteException;

    boolean unregisterGattServerCallback(UiCallbackGattServer callback) throws RemoteException;

    boolean isGattServiceReady() throws RemoteException;

    int getGattServerConnectionState() throws RemoteException;

    boolean reqGattServerListen(boolean start) throws RemoteException;

    boolean reqGattServerDisconnect(String address) throws RemoteException;

    boolean reqGattServerBeginServiceDeclaration(int srvcType, ParcelUuid srvcUuid) throws RemoteException;

    boolean reqGattServerAddCharacteristic(ParcelUuid charUuid, int properties, int permissions) throws RemoteException;

    boolean reqGattServerAddDescriptor(ParcelUuid descUuid, int permissions) throws RemoteException;

    boolean reqGattServerEndServiceDeclaration() throws RemoteException;

    boolean reqGattServerRemoveService(int srvcType, ParcelUuid srvcUuid) throws RemoteException;

    boolean reqGattServerClearServices() throws RemoteException;

    boolean reqGattServerSendResponse(String address, int requestId, int status, int offset, byte[] value) throws RemoteException;

    boolean reqGattServerSendNotification(String address, int srvcType, ParcelUuid srvcUuid, ParcelUuid charUuid, boolean confirm, byte[] value) throws RemoteException;

    List<ParcelUuid> getGattAddedGattServiceUuidList() throws RemoteException;

    List<ParcelUuid> getGattAddedGattCharacteristicUuidList(ParcelUuid srvcUuid) throws RemoteException;

    List<ParcelUuid> getGattAddedGattDescriptorUuidList(ParcelUuid srvcUuid, ParcelUuid charUuid) throws RemoteException;

    boolean registerMapCallback(UiCallbackMap callback) throws RemoteException;

    boolean unregisterMapCallback(UiCallbackMap callback) throws RemoteException;

    boolean isMapServiceReady() throws RemoteException;

    int getMapCurrentState(String address) throws RemoteException;

    int getMapRegisterState(String address) throws RemoteException;

    boolean reqMapDownloadSingleMessage(String address, int folder, String handle, int storage) throws RemoteException;

    boolean reqMapDownloadMessage(String address, int folder, boolean isContentDownload, int count, int startPos, int storage, String periodBegin, String periodEnd, String sender, String recipient, int readStatus, int typeFilter) throws RemoteException;

    boolean reqMapRegisterNotification(String address, boolean downloadNewMessage) throws RemoteException;

    void reqMapUnregisterNotification(String address) throws RemoteException;

    boolean isMapNotificationRegistered(String address) throws RemoteException;

    boolean reqMapDownloadInterrupt(String address) throws RemoteException;

    void reqMapDatabaseAvailable() throws RemoteException;

    void reqMapDeleteDatabaseByAddress(String address) throws RemoteException;

    void reqMapCleanDatabase() throws RemoteException;

    boolean reqMapSendMessage(String address, String target, String message) throws RemoteException;

    boolean reqMapDeleteMessage(String address, int folder, String handle) throws RemoteException;

    boolean reqMapChangeReadStatus(String address, int folder, String handle, boolean isReadStatus) throws RemoteException;

    boolean setMapDownloadNotify(int frequency) throws RemoteException;

    /**
     * Unlike a generated AIDL stub, this one does not override onTransact, so calls arriving from
     * another process are not unpacked into the methods above.
     */
    abstract class Stub extends Binder implements UiCommand {
        public static final String DESCRIPTOR = UiCommand.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UiCommand asInterface(IBinder binder) {
            // Only a binder living in this process yields an interface here; generated AIDL code
            // would wrap any other binder in a proxy, where this stub returns null.
            return binder == null ? null : (UiCommand) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

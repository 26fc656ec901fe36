package com.jallatec.xui.adaptapi.bt.gattserver;

import android.os.ParcelUuid;

import java.util.List;

/**
 * Declaring a service follows a fixed order: begin the declaration, add a characteristic, add
 * descriptors to that characteristic, repeat for further characteristics, then end the
 * declaration. onGattServerServiceAdded reports the result with a status.
 */
public interface IGattServer {

    /**
     * Get GATT server connection state.
     *
     * @return GATT server's connection state.
     */
    int getGattServerConnectionState();

    /**
     * Check if the GATT server service ready, to get correct state after calling
     * {@link IGattServer #getGattServerConnectionState()} method.
     *
     * @return [boolean] if GATT server service ready
     */
    boolean isGattServerServiceReady();

    /**
     * Register GATT server callback if the user want to get the GATT server state for
     * user reaction.
     *
     * @param cb register callback which implements IGattServerCallback
     * @return state of success [boolean] if register success.
     */
    boolean registerGattServerCallback(IGattServerCallback cb);

    /**
     * Add a characteristic to the service being declared in the GATT server.
     *
     * @param charUuid the UUID of the characteristic.
     * @return boolean if the characteristic can be added successfully.
     */
    boolean reqGattServerAddCharacteristic(ParcelUuid charUuid, int properties, int permissions);

    /**
     * Add a descriptor to the characteristic being declared in the GATT server.
     *
     * @param descUuid the UUID of the descriptor.
     * @return boolean if the descriptor can be added successfully.
     */
    boolean reqGattServerAddDescriptor(ParcelUuid descUuid, int permissions);

    /**
     * Begin the declaration of a service in the GATT server.
     *
     * @param serviceUuid the UUID of the service.
     * @return boolean if the operation OK.
     */
    boolean reqGattServerBeginServiceDeclaration(int serviceType, ParcelUuid serviceUuid);

    /**
     * Clear all services in the GATT server.
     *
     * @return boolean if the operation OK.
     */
    boolean reqGattServerClearServices();

    /**
     * Disconnect GATT server of host platform of speicific remote address
     *
     * @param rmtDev the GATT server client address of speicific remote address
     * @return [boolean] if the operation OK.
     */
    boolean reqGattServerDisconnect(String rmtDev);

    /**
     * End the declaration of the current service in the GATT server.
     *
     * @return boolean if the operation OK.
     */
    boolean reqGattServerEndServiceDeclaration();

    /**
     * Start GATT server listening
     *
     * @param start the listen command, if it is true, will start GATT server listening,
     *              oherwise, will make GATT server stop listen.
     * @return [boolean] if the operation OK.
     */
    boolean reqGattServerListen(boolean start);

    /**
     * Remove a service from the GATT server.
     *
     * @param serviceType the type of the service.
     * @param serviceUuid the UUID of the service.
     * @return boolean if the operation OK.
     */
    boolean reqGattServerRemoveService(int serviceType, ParcelUuid serviceUuid);

    /**
     * Send a characteristic notification to a remote device.
     *
     * @param bConfirm indicate whether the remote device must confirm the notification.
     * @param realData the characteristic value to send.
     */
    boolean reqGattServerSendNotification(String address, int serviceType, ParcelUuid serviceUuid,
                                          ParcelUuid charUuid, boolean bConfirm, byte[] realData);

    /**
     * Answers a read or write request delivered to IGattServerCallback. requestId must be the id
     * that came with that request, and offset and value refer to that request's data.
     */
    boolean reqGattServerSendResponse(String address, int requestId, int status, int offset, byte[] value);

    /**
     * Deregister GATT server callback.
     *
     * @param cb callback which implements IGattServerCallback
     * @return state of success [boolean] if unregister success.
     */
    boolean unregisterGattServerCallback(IGattServerCallback cb);

    /**
     * Lists the UUIDs added so far. The GattServerImpl implementation returns null when the
     * service is unavailable.
     */
    List<ParcelUuid> getGattAddedGattServiceUuidList();

    /**
     * Characteristics are looked up within the given service.
     */
    List<ParcelUuid> getGattAddedGattCharacteristicUuidList(ParcelUuid serviceUuid);

    /**
     * Both the service UUID and the characteristic UUID are needed, because the same
     * characteristic UUID can appear under different services.
     */
    List<ParcelUuid> getGattAddedGattDescriptorUuidList(ParcelUuid serviceUuid, ParcelUuid characteristicUuid);

}

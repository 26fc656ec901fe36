package com.jallatec.xui.adaptapi.bt.gattserver;

import android.os.ParcelUuid;

/**
 * Receiver of GATT server events, registered through IGattServer.registerGattServerCallback. A
 * read request, or a write request with needRsp true, must be answered through
 * IGattServer.reqGattServerSendResponse with the same requestId. Otherwise the remote client waits
 * until its ATT transaction times out. Writes with isPrep true are queued by the client and
 * settled by onGattServerExecuteWrite: execute true applies them, false discards them. When the
 * service runs in another process, these calls arrive on a binder thread, not on the main thread.
 */
public interface IGattServerCallback {

    /**
     * Callback indicating GATT server state changed.
     *
     * @param address  the remote device.
     * @param state    the new GATT server state
     */
    void onGattServerStateChanged(String address, int state);

    /**
     * Callback indicating GATT server corresponding to a certain Bluetooth device has received read
     * request.
     *
     * @param address     BLE address
     * @param requestId   the requesting transaction ID
     * @param offset      the requested read offset
     * @param isLong      the long data read request which need to apply offet.
     * @param charUuid    the request characteristic UUID
     */
    void onGattServerCharacteristicReadRequest(String address, int requestId, int offset, boolean isLong, int srvcType, ParcelUuid serviceUuid,
                                               ParcelUuid charUuid);

    /**
     * Callback indicating GATT server corresponding to a certain Bluetooth device has received write
     * request.
     *
     * @param address    BLE address
     * @param requestId  the requesting transaction ID
     * @param offset     the requested write offset
     * @param isPrep     the long data write request which need to apply offet.
     * @param needRsp    Need a response or not.
     * @param charUuid   the request characteristic UUID
     * @param realData   the writing data content
     */
    void onGattServerCharacteristicWriteRequest(String address, int requestId, int offset, boolean isPrep,
                                                boolean needRsp, int srvcType, ParcelUuid serviceUuid, ParcelUuid charUuid, byte[] realData);

    /**
     * Callback indicating GATT server corresponding to a certain Bluetooth device has received read
     * request.
     *
     * @param address     BLE address
     * @param requestId   the requesting transaction ID
     * @param offset      the requested read offset
     * @param isLong      the long data read request which need to apply offet.
     * @param descUuid    the request descriptor UUID
     */
    void onGattServerDescriptorReadRequest(String address, int requestId, int offset, boolean isLong, int srvcType, ParcelUuid serviceUuid,
                                           ParcelUuid charUuid, ParcelUuid descUuid);

    /**
     * Callback indicating GATT server corresponding to a certain Bluetooth device has received write
     * request.
     *
     * @param address    BLE address
     * @param requestId  the requesting transaction ID
     * @param offset     the requested write offset
     * @param isPrep     the long data write request which need to apply offet.
     * @param needRsp    Need a response or not.
     * @param descUuid   the request descriptor UUID
     * @param realData   the writing data content
     */
    void onGattServerDescriptorWriteRequest(String address, int requestId, int offset, boolean isPrep,
                                            boolean needRsp, int srvcType, ParcelUuid serviceUuid, ParcelUuid charUuid, ParcelUuid descUuid, byte[] realData);

    /**
     * Callback indicating GATT server corresponding to a certain Bluetooth device has received an
     * execute write request.
     *
     * @param address   the connected remote device
     * @param requestId the requesting transaction ID
     * @param execute   whether the pending writes should be executed
     */
    void onGattServerExecuteWrite(String address, int requestId, boolean execute);

    /**
     * Callback indicating a service has been added to the GATT server.
     *
     * @param status the result status
     */
    void onGattServerServiceAdded(int status, int serviceType, ParcelUuid serviceUuid);

    /**
     * Callback indicating a service has been removed from the GATT server.
     *
     * @param status the result status
     */
    void onGattServerServiceDeleted(int status, int serviceType, ParcelUuid serviceUuid);

    /**
     * Callback indicating the GATT service is ready.
     */
    void onGattServiceReady();

}

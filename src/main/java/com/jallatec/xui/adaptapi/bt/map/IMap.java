package com.jallatec.xui.adaptapi.bt.map;

public interface IMap {

    /**
     * Register Map callback IMapCallback
     *
     * @param cb Map callback interface.
     *
     * @return boolean
     *         Return true if register successfully, otherwise return false.
     */
    public boolean registerMapCallback(IMapCallback cb);

    /**
     * Unregister Map callback IMapCallback
     *
     * @param cb Map callback interface.
     *
     * @return boolean
     *         Return true if unregister successfully, otherwise return false.
     */
    public boolean unregisterMapCallback(IMapCallback cb);

    /**
     * To set the Map download notify mode.
     *
     * @param value
     *            Download notify mode.
     * @return boolean
     *         return true if setup successfully otherwise return false.
     */
    public boolean setMapDownloadNotify(int value);

    /**
     * To get the Map service ready status.
     *
     * @return boolean
     *         Return true if the Map is ready to use, otherwise return false.
     */
    public boolean isMapServiceReady();

    /**
     * To get current Map register process status by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     *
     * @return int
     *         Return current Map register process status.
     */
    public int getMapRegisterState(String address);

    /**
     * To get current Map state by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     *
     * @return int
     *         Return current Map state.
     */
    public int getMapCurrentState(String address);

    /**
     * To register or unregister message event by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     * @param register Register this function or not. If true, register function.
     *                 If false, unregister function.
     *
     * @return boolean
     *         Return true if register or unregister message event successfully,
     *         otherwise return false.
     */
    public boolean reqMapRegisterNotification(String address, boolean register);

    /**
     * To delete database by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     */
    public void reqMapDeleteDatabaseByAddress(String address);

    /**
     * To check if there is any database available.
     */
    public void reqMapDatabaseAvailable();

    /**
     * To check register message event or not by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     *
     * @return boolean
     *         Return true if register message event successfully, otherwise return false.
     */
    public boolean isMapNotificationRegistered(String address);

    /**
     * To unregister message event by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     */
    public void reqMapUnregisterNotification(String address);

    /**
     * To clean all database which store on bluetooth device.
     */
    public void reqMapCleanDatabase();

    /**
     * To send message.
     *
     * @param address Bluetooth device address.
     * @param telNum Send to this phone number.
     * @param message Message you want to send.
     *
     * @return boolean
     *         Return true if send message successfully, otherwise return false.
     */
    public boolean reqMapSendMessage(String address, String telNum, String message);

    /**
     * To download all message by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     * @param folderType Get this folder messages List.
     * @param listType Message list type.
     *
     * @return boolean
     *         Return true if send download message request successfully, otherwise return false.
     */
    public boolean reqMapDownloadAllMessages(String address, int folderType, boolean listType);

    /**
     * To change message read status.
     *
     * @param address Bluetooth device address.
     * @param folderType Change this folder messages read status.
     * @param handle Message handle in database.
     * @param read Change to read or un-read status.
     *
     * @return boolean
     *         Return true if send change message request successfully, otherwise return false.
     */
    public boolean reqMapChangeReadStatus(String address, int folderType, String handle,
            boolean read);

    /**
     * To delete message.
     *
     * @param address Bluetooth device address.
     * @param folderType Delete message with this folder.
     * @param handle Message handle in database.
     *
     * @return boolean
     *         Return true if send delete message request successfully, otherwise return false.
     */
    public boolean reqMapDeleteMessage(String address, int folderType, String handle);

    /**
     * To download all message to database by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     * @param folderType Get this folder messages List.
     * @param listType Message list type.
     *
     * @return boolean
     *         Return true if send download message request successfully, otherwise return false.
     */
    public boolean reqMapDownloadAllMessagesToDatabase(String address, int folderType, boolean listType);

    /**
     * To download one message by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     * @param folderType Get this folder messages List.
     * @param handle Message handle in database.
     *
     * @return boolean
     *         Return true if send download message request successfully, otherwise return false.
     */
    public boolean reqMapDownloadSingleMessage(String address, int folderType, String handle);

    /**
     * To download one message to database by given Bluetooth address.
     *
     * @param address Bluetooth device address.
     * @param folderType Get this folder messages List.
     * @param handle Message handle in database.
     *
     * @return boolean
     *         Return true if send download message request successfully, otherwise return false.
     */
    public boolean reqMapDownloadSingleMessageToDatabase(String address, int folderType, String handle);

    /**
     * To interrupt downloading message operation.
     *
     * @param address Bluetooth device address.
     *
     * @return boolean
     *         Return true if send interrupt downloading message request successfully, otherwise
     *         return false.
     */
    public boolean reqMapDownloadInterrupt(String address);
}

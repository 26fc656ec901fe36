package com.jallatec.xui.adaptapi.bt.hid;

/**
 * Bluetooth HID operations. HidImpl returns null, -1 or false instead of throwing when no command
 * object is set or a remote call fails, so those values can mean either "none" or "unavailable".
 * The req* results say whether the request was accepted. Connection changes are reported through
 * IHidCallback.onHidStateChanged, and HidImpl keeps only the latest registered callback.
 */
public interface IHid {

    /**
     * Register Hid callback IHidCallback
     *
     * @param cb Hid callback interface.
     *
     * @return boolean
     *         Return true if the callback has been successfully registered, otherwise return false.
     */
    public boolean registerHidCallback(IHidCallback cb);

    /**
     * Unregister Hid callback IHidCallback
     *
     * @param cb Hid callback interface.
     *
     * @return boolean
     *         Return true if the callback has been successfully unregistered, otherwise return
     *         false.
     */
    public boolean unregisterHidCallback(IHidCallback cb);

    /**
     * To get the Hid connected Bluetooth address.
     *
     * @return String
     *         Hid connected address.
     */
    public String getHidConnectedAddress();

    /**
     * To get current Hid connection state.
     *
     * @return int
     *         Return current Hid connection state.
     */
    public int getHidConnectionState();

    /**
     * To check if there is a Hid connected device.
     *
     * @return boolean
     *         Hid device connection status.
     */
    public boolean isHidConnected();

    /**
     * To check if Hid service is ready.
     *
     * @return boolean
     *         Hid service is ready or not.
     */
    public boolean isHidServiceReady();

    /**
     * To request Hid device to connect specific address.
     *
     * @param address
     *            Bluetooth device address.
     *
     * @return boolean
     *         Return true if request connect successfully, otherwise return false.
     */
    public boolean reqHidConnect(String address);

    /**
     * To request Hid device to disconnect specific address.
     *
     * @param address
     *            Bluetooth device address.
     *
     * @return boolean
     *         Return true if request disconnect successfully, otherwise return false.
     */
    public boolean reqHidDisconnect(String address);

    /**
     * To send Hid mouse commands.
     *
     * @param button
     *            Mouse button command.
     * @param offset_x
     *            Move to x-axis.
     * @param offset_y
     *            Move to y-axis.
     * @param wheel
     *            Scroll.
     *
     * @return boolean
     *         Successfully send Mouse command or not.
     */
    public boolean reqSendHidMouseCommand(int button, int offset_x, int offset_y, int wheel);

    /**
     * To send Hid virtual key commands.
     *
     * @param key_1
     *            Key command one.
     * @param key_2
     *            Key command two.
     *
     * @return boolean
     *         Successfully send Key command or not.
     */
    public boolean reqSendHidVirtualKeyCommand(int key_1, int key_2);
}

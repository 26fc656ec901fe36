package com.jallatec.xui.adaptapi.bt.a2dp;

/**
 * A2DP sink controls. Boolean results only report whether a command reached the stack; actual
 * connection changes arrive later through IA2dpCallback#onA2dpStateChanged. getA2dpConnectionState
 * returns one of the BluetoothProfile STATE_* values. An app should register its callback before
 * sending requests, or it will miss the resulting state changes.
 */
public interface IA2dp {
    /**
     * set local volume.
     *
     * @param volume average value of all audio channels. Media will be considered as 100
     *               in case not set.
     * @return true if command successfully sent to stack. Otherwise false.
     */
    boolean setA2dpLocalVolume(float volume);

    /**
     * send connect request. If A2DP currently not ready, function will do nothing.
     * Connection change will inform in {@link IA2dpCallback#onA2dpStateChanged(String, int, int)}.
     * <p>
     * Parameters:<br>
     * [in] address string to specify which device want to connect.
     *
     * @return true if command successfully sent to stack. Otherwise false.
     */
    boolean reqA2dpConnect(String address);

    /**
     * send disconnect request. If A2DP currently not ready, function will do nothing.
     * Disconnection change will inform in {@link IA2dpCallback#onA2dpStateChanged(String, int, int)}.
     * <p>
     * Parameters:<br>
     * [in] address string to specify which device want to disconnect.
     *
     * @return true if command successfully sent to stack. Otherwise false.
     */
    boolean reqA2dpDisconnect(String address);

    /**
     * command to start play.
     */
    void startA2dpRender();

    /**
     * command to pause play.
     */
    void pauseA2dpRender();

    /**
     * get A2dpConnected state.
     *
     * @return true if A2DP is connected. Otherwise false.
     */
    boolean isA2dpConnected();

    /**
     * get A2DP ready(registered) state.
     *
     * @return true if A2DP is ready. Otherwise false.
     */
    boolean isA2dpServiceReady();

    /**
     * get address of A2DP connected.
     *
     * @return device address if A2DP is connected. Otherwise null.
     */
    String getA2dpConnectedAddress();

    /**
     * get A2DP profile connection state.
     * <p>
     * returns:<br>
     * {@link android.bluetooth.BluetoothProfile#STATE_CONNECTING}<br>
     * {@link android.bluetooth.BluetoothProfile#STATE_CONNECTED}<br>
     * {@link android.bluetooth.BluetoothProfile#STATE_DISCONNECTING}<br>
     * {@link android.bluetooth.BluetoothProfile#STATE_DISCONNECTED}<br>
     */
    int getA2dpConnectionState();

    /**
     * register an IA2dpCallback
     *
     * @param callBack IA2dpCallBack instance
     * @return true if register callback successfully. Otherwise false.
     */
    boolean registerA2dpCallback(IA2dpCallback callBack);

    /**
     * unregister an IA2dpCallback
     *
     * @param callBack IA2dpCallBack instance
     * @return true if unregister callback successfully. Otherwise false.
     */
    boolean unregisterA2dpCallback(IA2dpCallback callBack);
}

package com.jallatec.xui.adaptapi.bt.avrcp;

/**
 * Requests to the AVRCP profile on a remote device. A true result means the request was accepted,
 * not that the device acted on it. Outcomes and state changes arrive later through IAvrcpCallback,
 * so register a callback before sending requests whose answers are needed. Only connect,
 * disconnect, the support checks and the version query take an address.
 */
public interface IAvrcp {
    /**
     * Connect the Bluetooth AVRCP service with remote device of specified address
     *
     * @param address
     * @return true : if operation success , or false
     * @note State changes are reported through "onAvrcpStateChanged(String, int , int)"
     */
    boolean reqAvrcpConnect(String address);

    /**
     * Disconnect the Bluetooth AVRCP service with remote device of specified address
     *
     * @param address
     * @return true : if operation success , or false
     * @note State changes are reported through "onAvrcpStateChanged(String, int , int)"
     */
    boolean reqAvrcpDisconnect(String address);

    /**
     * Register receiving callback of event message from Bluetooth AVRCP service
     *
     * @param cb IAvrcpCallback
     * @return true : if operation success , or false
     * @see IAvrcpCallback
     */
    boolean registerAvrcpCallback(IAvrcpCallback cb);

    /**
     * Unregister receiving callback of event message from Bluetooth AVRCP service
     *
     * @param cb IAvrcpCallback
     * @return true : if operation success , or false
     * @see IAvrcpCallback
     */
    boolean unregisterAvrcpCallback(IAvrcpCallback cb);

    /**
     * Send pause command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     */
    boolean reqAvrcpPause();

    /**
     * Send play command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     */
    boolean reqAvrcpPlay();

    /**
     * Send stop command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     */
    boolean reqAvrcpStop();

    /**
     * Send forward command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     * @see reqAvrcpStartFastForward
     */
    boolean reqAvrcpForward();

    /**
     * Send backward command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     * @see reqAvrcpStartRewind
     */
    boolean reqAvrcpBackward();

    /**
     * Send volume up command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     */
    boolean reqAvrcpVolumeUp();

    /**
     * Send volume down command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     */
    boolean reqAvrcpVolumeDown();

    /**
     * Send press fast forward command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     * @see reqAvrcpStopFastForward
     */
    boolean reqAvrcpStartFastForward();

    /**
     * Send release fast forward command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     * @see reqAvrcpStartFastForward
     */
    boolean reqAvrcpStopFastForward();

    /**
     * Send press fast backward command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     * @see reqAvrcpStopRewind
     */
    boolean reqAvrcpStartRewind();

    /**
     * Send release fast backward command to Bluetooth A2DP device
     *
     * @return true : if operation success , or false
     * @see reqAvrcpStartRewind
     */
    boolean reqAvrcpStopRewind();

    /**
     * Register event notification of AVRCP
     *
     * @param eventId  The event type of AVRCP event
     * @param interval The time interval between sending two events
     * @return true : if operation success , or false
     * @see IAvrcpCallback onAvrcp13RegisterEventWatcherSuccess
     * @see IAvrcpCallback onAvrcp13RegisterEventWatcherFail
     */
    boolean reqAvrcpRegisterEventWatcher(byte eventId, long interval);

    /**
     * Unregister event notification of AVRCP
     *
     * @param eventId  The event type of AVRCP event
     * @return true : if operation success , or false
     */
    boolean reqAvrcpUnregisterEventWatcher(byte eventId);

    /**
     * Check if the device support AVRCP 1.3
     *
     * @param address The remote device
     * @return true : if the device is supported , or false
     */
    boolean isAvrcp13Supported(String address);

    /**
     * Check if the device support AVRCP 1.4
     *
     * @param address The remote device
     * @return true : if the device is supported , or false
     */
    boolean isAvrcp14Supported(String address);

    /**
     * Get the play status from the device supported AVRCP 1.3
     *
     * @return true : if request sent successfully , or false
     * @see IAvrcpCallback retAvrcp13PlayStatus
     */
    boolean reqAvrcp13GetPlayStatus();

    /**
     * Asks for the metadata of the playing item. The answer arrives as matched id and value arrays
     * in IAvrcpCallback retAvrcp13ElementAttributesPlaying.
     */
    boolean reqAvrcp13GetElementAttributesPlaying();

    /**
     * Set player setting attribute to Bluetooth A2DP device
     *
     * @param attributeId   attribute to set
     * @param valueId       value id to set for the attribute
     * @return true : if operation success , or false
     */
    boolean reqAvrcp13SetPlayerSettingValue(byte attributeId, byte valueId);

    /**
     * The event ids the device supports arrive in IAvrcpCallback
     * retAvrcp13CapabilitiesSupportEvent.
     */
    boolean reqAvrcp13GetCapabilitiesSupportEvent();

    /**
     * Get the player setting attributes from the device supported AVRCP 1.3
     *
     * @return true : if request sent successfully , or false
     */
    boolean reqAvrcp13GetPlayerSettingAttributesList();

    /**
     * Get the player setting values from the device supported AVRCP 1.3
     *
     * @return true : if request sent successfully , or false
     */
    boolean reqAvrcp13GetPlayerSettingValuesList(byte attributeId);

    /**
     * Get the player setting current values from the device supported AVRCP 1.3
     *
     * @return true : if request sent successfully , or false
     */
    boolean reqAvrcp13GetPlayerSettingCurrentValues();

    /**
     * Control A2DP remote device to move forward to next group Bluetooth audio group
     *
     * @return true : if request sent successfully , or false
     */
    boolean reqAvrcp13NextGroup();

    /**
     * Control A2DP remote device to move backward to previous group Bluetooth audio group
     *
     * @return true : if request sent successfully , or false
     */
    boolean reqAvrcp13PreviousGroup();

    /**
     * Query the AVRCP version of the remote device
     *
     * @param address Bluetooth A2DP remote device
     * @return true : if request sent successfully , or false
     */
    boolean reqAvrcpQueryVersion(String address);

    /**
     * Get the current AVRCP connection state
     *
     * @return the connection state
     */
    int getAvrcpConnectionState();

    /**
     * Get the current connected device address show of AVRCP
     *
     * @return the connected device
     */
    String getAvrcpConnectedAddress();

    /**
     * Yes or no view of the link. getAvrcpConnectionState gives the full state and
     * getAvrcpConnectedAddress gives the device.
     */
    boolean isAvrcpConnected();

    /**
     * Check if the AVRCP service is ready
     *
     * @return true : if service is ready , or false
     */
    boolean isAvrcpServiceReady();

    /**
     * Check if the AVRCP 1.4 browsing channel is established
     *
     * @return true : if the browsing channel is established , or false
     */
    boolean isAvrcp14BrowsingChannelEstablished();

    /**
     * Change the browsed folder path on the device supported AVRCP 1.4
     *
     * @return boolean
     */
    boolean reqAvrcp14ChangePath(int uidCounter, long uid, byte direction);

    /**
     * The AVRCP 1.4 browsing requests from here on depend on the remote side. isAvrcp14Supported
     * and isAvrcp14BrowsingChannelEstablished report whether it offers them.
     */
    boolean reqAvrcp14GetFolderItems(byte scope);

    /**
     * scope, uidCounter and uid name one item in the same way as in reqAvrcp14PlaySelectedItem and
     * reqAvrcp14AddToNowPlaying. The answer arrives in retAvrcp14ItemAttributes.
     */
    boolean reqAvrcp14GetItemAttributes(byte scope, int uidCounter, long uid);

    /**
     * The number of matches arrives in retAvrcp14SearchResult.
     */
    boolean reqAvrcp14Search(String searchStr);

    /**
     * Confirmed by retAvrcp14SetAbsoluteVolumeSuccess. Volume changes made on the device arrive in
     * onAvrcp14EventVolumeChanged.
     */
    boolean reqAvrcp14SetAbsoluteVolume(byte volume);

    /**
     * Confirmed by retAvrcp14SetAddressedPlayerSuccess.
     */
    boolean reqAvrcp14SetAddressedPlayer(int mediaPlayerId);

    /**
     * Confirmed by retAvrcp14SetBrowsedPlayerSuccess, which also carries the folder path, the UID
     * counter and the item count.
     */
    boolean reqAvrcp14SetBrowsedPlayer(int playerId);

    /**
     * Confirmed by retAvrcp14PlaySelectedItemSuccess.
     */
    boolean reqAvrcp14PlaySelectedItem(byte scope, int uidCounter, long uid);

    /**
     * Confirmed by retAvrcp14AddToNowPlayingSuccess.
     */
    boolean reqAvrcp14AddToNowPlaying(byte scope, int uidCounter, long uid);
}

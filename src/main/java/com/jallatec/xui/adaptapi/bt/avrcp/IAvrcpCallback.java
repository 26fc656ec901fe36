package com.jallatec.xui.adaptapi.bt.avrcp;

/**
 * Receiver of AVRCP events, registered through IAvrcp.registerAvrcpCallback. Methods starting with
 * "on" report changes the device pushes. Methods starting with "ret" carry the reply to an earlier
 * IAvrcp request. In AVRCP, notification events are sent for the ids registered with
 * reqAvrcpRegisterEventWatcher, and onAvrcp13RegisterEventWatcherSuccess or
 * onAvrcp13RegisterEventWatcherFail reports the outcome per id. Every byte parameter is a signed
 * Java byte, so ids and values above 127 arrive negative. For example, (byte) 0x81 is -127, and
 * -127 & 0xFF gives back 129, which is the form to compare against protocol values. Arrays
 * delivered in pairs, such as attributeIds with valueIds or attributeIds with values, are matched
 * by index: entry i of one belongs to entry i of the other, so both must have the same length.
 */
public interface IAvrcpCallback {
    /**
     * Receiving the Bluetooth AVRCP service status changed event
     *
     * @param address      the Bluetooth remote device of this event changed
     * @param preState     previous state of this Bluetooth AVRCP service for specified Bluetooth
     *                     remote device
     * @param currentState current state of this Bluetooth AVRCP service for specified Bluetooth
     *                     remote device
     */
    void onAvrcpStateChanged(String address, int preState, int currentState);

    /**
     * Receiving the Bluetooth AVRCP service ready event
     */
    void onAvrcpServiceReady();

    /**
     * Receiving the Bluetooth AVRCP remote response command error message
     *
     * @param command   command fired
     * @param statusFun correct state of command fired
     * @param state     current state of A2DP device
     */
    void onAvrcpErrorResponse(int command, int statusFun, byte state);

    /**
     * Receiving the Bluetooth AVRCP remote device registered event message error
     *
     * @param event_id  error AVRCP event
     */
    void onAvrcp13RegisterEventWatcherFail(byte event_id);

    /**
     * Receiving the Bluetooth AVRCP remote device has registered event message successfully
     *
     * @param event_id AVRCP event which is successfully registered
     */
    void onAvrcp13RegisterEventWatcherSuccess(byte event_id);

    /**
     * Receives the track changed event from the device supported AVRCP 1.3
     *
     * @param trackId         id of now playing song
     */
    void onAvrcp13EventTrackChanged(long trackId);

    /**
     * Receives the playback position changed event from the device supported AVRCP 1.3
     *
     * @param posInSecond
     */
    void onAvrcp13EventPlaybackPosChanged(long posInSecond);

    /**
     * Receives the playback status changed event from the device supported AVRCP 1.3
     *
     * @param status
     */
    void onAvrcp13EventPlaybackStatusChanged(byte status);

    /**
     * Receives the track reached end event from the device supported AVRCP 1.3
     */
    void onAvrcp13EventTrackReachedEnd();

    /**
     * Receives the track reached start event from the device supported AVRCP 1.3
     */
    void onAvrcp13EventTrackReachedStart();

    /**
     * Receiving the Bluetooth AVRCP play status
     *
     * @param songLen    total time length of now playing song
     * @param songPos    played time length offset of now playing song
     * @param playStatus current AVRCP play state of A2DP device
     */
    void retAvrcp13PlayStatus(long songLen, long songPos, byte playStatus);

    /**
     * Receives the player setting attributes from the device supported AVRCP 1.3
     *
     * @param attributeIds The player setting attribute capabilities
     */
    void retAvrcp13PlayerSettingAttributesList(byte[] attributeIds);

    /**
     * Receives the player setting values of an attribute from the device supported AVRCP 1.3
     *
     * @param attributeId
     * @param valueIds
     */
    void retAvrcp13PlayerSettingValuesList(byte attributeId, byte[] valueIds);

    /**
     * Receives the player setting current values from the device supported AVRCP 1.3
     *
     * @param attributeIds
     * @param valueIds
     */
    void retAvrcp13PlayerSettingCurrentValues(byte[] attributeIds, byte[] valueIds);

    /**
     * Receives the successful result of setting a player setting value on the device supported AVRCP 1.3
     */
    void retAvrcp13SetPlayerSettingValueSuccess();

    /**
     * Receives the system status changed event from the device supported AVRCP 1.3
     *
     * @param systemStatus
     */
    void onAvrcp13EventSystemStatusChanged(byte systemStatus);

    /**
     * Receives the battery status changed event from the device supported AVRCP 1.3
     *
     * @param batteryStatus
     */
    void onAvrcp13EventBatteryStatusChanged(byte batteryStatus);

    /**
     * Receives the player setting changed event from the device supported AVRCP 1.3
     *
     * @param playerAttributes
     * @param logicPlayerAttributes
     */
    void onAvrcp13EventPlayerSettingChanged(byte[] playerAttributes, byte[] logicPlayerAttributes);

    /**
     * Receives the element attributes of the playing item from the device supported AVRCP 1.3
     *
     * @param attributeIds
     * @param values
     */
    void retAvrcp13ElementAttributesPlaying(int[] attributeIds, String[] values);

    /**
     * Receives return of the "supported" event from the device supported AVRCP 1.3
     *
     * @param eventId
     */
    void retAvrcp13CapabilitiesSupportEvent(byte[] eventId);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param playerId      The current addressed media player
     * @param uidCounter    The current UID counter
     */
    void onAvrcp14EventAddressedPlayerChanged(int playerId, int uidCounter);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void onAvrcp14EventAvailablePlayerChanged();

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void onAvrcp14EventUidsChanged(int uidCounter);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void onAvrcp14EventNowPlayingContentChanged();

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void onAvrcp14EventVolumeChanged(byte volume);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void retAvrcp14SetAddressedPlayerSuccess();

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void retAvrcp14SetBrowsedPlayerSuccess(String[] path, int uidCounter, long itemCount);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param itemCount The number of items in the new folder
     */
    void retAvrcp14ChangePathSuccess(long itemCount);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param uidCounter    The current UID counter
     * @param itemCount     The total number of items
     */
    void retAvrcp14FolderItems(int uidCounter, long itemCount);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param uidCounter The current UID counter
     * @param itemCount  The total number of tracks
     */
    void retAvrcp14MediaItems(int uidCounter, long itemCount);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param attrIds The item attributes
     */
    void retAvrcp14ItemAttributes(int[] attrIds, String[] values);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param uidCounter The current UID counter
     * @param itemCount  The amount of items in the result list
     */
    void retAvrcp14SearchResult(int uidCounter, long itemCount);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     *
     * @param volume The absolute volume value
     */
    void retAvrcp14SetAbsoluteVolumeSuccess(byte volume);

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void retAvrcp14PlaySelectedItemSuccess();

    /**
     * Receiving the Bluetooth AVRCP 1.4 info
     */
    void retAvrcp14AddToNowPlayingSuccess();
}

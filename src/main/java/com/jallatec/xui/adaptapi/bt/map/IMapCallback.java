/*
 * Callback set for message access. It carries a readiness event, connection state changes,
 * downloaded messages with download progress, and completion results for database, send, delete
 * and read-status operations, plus events for memory, sending, delivery, moved, deleted and newly
 * received messages. Most methods take the remote address first, so events from several devices
 * can be told apart.
 */
package com.jallatec.xui.adaptapi.bt.map;

/**
 * Message access events and results, as MapImpl forwards them from the service.
 */
public interface IMapCallback {
    void onMapServiceReady();

    void onMapStateChanged(String address, int prevState, int newState, int reason);

    /**
     * Delivers one message per call, with every field passed separately; type and folder are ints
     * and isReadStatus gives the read flag.
     */
    void retMapDownloadedMessage(String address, String handle, String senderName, String senderNumber,
            String recipientNumber, String date, int type, int folder, boolean isReadStatus, String subject,
            String message);

    /**
     * The two counts allow progress to be shown, e.g. currentMessages 25 of totalMessages 100 is a
     * quarter done.
     */
    void onMapDownloadNotify(String address, int folder, int totalMessages, int currentMessages);

    void retMapDatabaseAvailable();

    /**
     * Reports the result of deleting one device's stored messages, while
     * retMapCleanDatabaseCompleted reports the result of clearing all of them.
     */
    void retMapDeleteDatabaseByAddressCompleted(String address, boolean isSuccess);

    void retMapCleanDatabaseCompleted(boolean isSuccess);

    void retMapSendMessageCompleted(String address, String target, int state);

    void retMapDeleteMessageCompleted(String address, String handle, int reason);

    void retMapChangeReadStatusCompleted(String address, String handle, int reason);

    void onMapMemoryAvailableEvent(String address, int structure, boolean available);

    void onMapMessageSendingStatusEvent(String address, String handle, boolean isSuccess);

    void onMapMessageDeliverStatusEvent(String address, String handle, boolean isSuccess);

    void onMapMessageShiftedEvent(String address, String handle, int type, int newFolder, int oldFolder);

    void onMapMessageDeletedEvent(String address, String handle, int type, int folder);

    void onMapNewMessageReceivedEvent(String address, String handle, String sender, String message);
}

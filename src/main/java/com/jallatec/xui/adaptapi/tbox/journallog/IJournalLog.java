package com.jallatec.xui.adaptapi.tbox.journallog;

/**
 * Callbacks receive the new on or off state each time the T-Box reports a journal log change.
 * setJournalLogServiceOn reports only that the request was sent, not the resulting state.
 */
public interface IJournalLog {
    /**
     * JournelLogStatusCallback setting up function
     *
     * @param callback callback to register
     */
    void setJournalLogStatusCallback(JournalLogStatusCallback callback);

    /**
     * JournelLogStatusCallback Unsetting up function
     *
     * @param callback callback to unregister
     */
    void unsetJournalLogStatusCallback(JournalLogStatusCallback callback);

    /**
     * set the JournalLog system service up or down
     *
     * @param on true to turn the service on
     * @return whether the request was issued
     */
    boolean setJournalLogServiceOn(boolean on);

    /**
     * Whether the JournalLog system service is up
     *
     * @return true if the service is on
     */
    boolean isJournalLogServiceOn();

    /**
     * JournalLog callback function
     */
    interface JournalLogStatusCallback {
        /**
         * JournalLog service up or down callback
         *
         * @param on true if the service is on
         */
        void onJournalLogServiceOnOff(boolean on);
    }
}

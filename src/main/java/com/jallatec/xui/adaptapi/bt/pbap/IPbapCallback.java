package com.jallatec.xui.adaptapi.bt.pbap;

public interface IPbapCallback {

    void onPbapDownloadNotify(String address, int storage, int totalContacts, int downloadedContacts);

    void onPbapServiceReady();

    /**
     * @param address   device address
     * @param prevState prev state
     * @param newState  new state
     * @param reason    reason
     * @param counts    counts
     */
    void onPbapStateChanged(String address, int prevState, int newState, int reason, int counts);

    void retPbapDownloadedContact(PbapContact contact);

    /**
     * Each call log entry arrives as flat fields, with the date passed as a string.
     */
    void retPbapDownloadedCallLog(String address, String firstName, String midName, String lastName,
                                  String number, int typeFlag, String date);
}

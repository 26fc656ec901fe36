/*
 * Declares PBAP operations: service readiness, full or ranged downloads by device address,
 * interrupting or querying a download, connection state, and IPbapCallback registration; PbapImpl
 * forwards each to a remote command.
 */
package com.jallatec.xui.adaptapi.bt.pbap;

public interface IPbap {
    boolean isPbapServiceReady();

    boolean setPbapDownloadNotify(int frequency);

    boolean reqPbapDownload(String address, int storage, int property);

    boolean reqPbapDownloadRange(String address, int storage, int property, int startPos, int offset);

    boolean reqPbapDownloadInterrupt(String address);

    boolean isPbapDownloading();

    String getPbapDownloadingAddress();

    int getPbapConnectionState();

    boolean registerPbapCallback(IPbapCallback cb);

    boolean unregisterPbapCallback(IPbapCallback cb);
}

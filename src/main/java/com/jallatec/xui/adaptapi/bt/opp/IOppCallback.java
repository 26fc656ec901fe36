package com.jallatec.xui.adaptapi.bt.opp;

public interface IOppCallback {
    /**
     * The reason comes before the two states here, while the PBAP state callback takes reason
     * after them.
     */
    void onOppStateChanged(String address, int reason, int prevState, int state);

    /**
     *
     * @param address the address of device
     * @param count number about file to be received
     * @param firstFileName first file name
     * @param firstFileType first file type
     */
    void onOppReceiveFileInfo(String address, int count, String firstFileName, String firstFileType);

    void onOppServiceReady();

    /**
     *
     * @param percent receive progress
     */
    void onOppReceiveProgress(int percent);
}

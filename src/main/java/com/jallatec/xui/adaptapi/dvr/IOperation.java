/*
 * Drives the recorder. Playback, on-screen navigation, mode changes, maintenance, capture,
 * deletion, locking, moving videos to the emergency partition, photo rotation and page browsing
 * are each one command that returns a boolean. State can be polled through the int getters or
 * followed through the single IOperationCallback set with setCallback. Its methods carry a status
 * for each kind of command, plus browsing, playback and capture events.
 */
package com.jallatec.xui.adaptapi.dvr;

import java.util.List;

/**
 * 行车记录仪操作。Each command returns whether the recorder accepted it; its outcome arrives
 * through IOperationCallback.
 */
public interface IOperation {
    void setCallback(IOperationCallback callback);

    boolean pause();

    boolean play();

    boolean play(IDvrFile file);

    boolean playNext();

    boolean playPrevious();

    boolean replay();

    boolean exitPlay();

    boolean naviUp();

    boolean naviDown();

    boolean naviLeft();

    boolean naviRight();

    boolean changeMode(int dvrMode);

    boolean factoryReset();

    boolean formatSdcard();

    boolean backToHome();

    boolean capture();

    /**
     * Three delete scopes exist: a given list, every file, or every file of one type; deleteFiles
     * and deleteAllFiles each have their own status method in the callback.
     */
    boolean deleteFiles(List<IDvrFile> files);

    boolean deleteAllFiles();

    boolean deleteAllFilesWithType(int type);

    /**
     * Takes only video files, so photos cannot be passed here.
     */
    boolean moveVideosToEmergencyVideoPartition(List<IDvrVideoFile> files);

    boolean lockFile(IDvrFile file);

    boolean unlockFile(IDvrFile file);

    /**
     * @param rotation 1 clockwise, anything else anticlockwise
     */
    boolean rotatePhoto(int rotation);

    boolean rotatePhoto(IDvrPhotoFile file, int rotation);

    /**
     * Jumps to a given page, while the first, last, next and previous variants need no number;
     * page changes arrive in onBrowsingPageChanged with the current page and the page count.
     */
    boolean browsePage(int page);

    boolean browseFirstPage();

    boolean browseLastPage();

    boolean browseNextPage();

    boolean browsePreviousPage();

    int getPageCount();

    /**
     * @return 1 playing, 2 paused, 0 otherwise
     */
    int getPlayingStatus();

    int getCurrentMode();

    int getSdcardStatus();

    interface IOperationCallback {
        void onMode(int mode);

        void onChangeModeStatus(int status);

        void onSdcardStatus(int status);

        void onSdcardFormattingStatus(int status);

        void onFactoryResetStatus(int status);

        void onBackToHomeStatus(int status);

        void onSwitchPageStatus(int status);

        void onBrowsingPageChanged(int currentPage, int pageCount);

        void onBrowsingFiles(List<IDvrFile> files);

        void onPlayStatus(IDvrFile file, int status);

        /**
         * A capture's status arrives together with the photo it produced.
         */
        void onCaptureStatus(int status, IDvrPhotoFile photo);

        void onDeleteFilesStatus(int status);

        void onDeleteAllFilesStatus(int status);

        void onMoveVideosToEmergencyVideoPartitionStatus(int status);
    }
}

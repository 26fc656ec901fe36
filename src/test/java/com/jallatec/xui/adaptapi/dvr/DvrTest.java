/*
 * Exercises the DVR adapter against DVRManager, which is reset before each test. setUp builds Dvr
 * and registers a callback that turns every operation event into a short string in mEvents, and
 * keeps the last browsed file page in mFiles. Tests then call IOperation, ISettings and the OTA
 * interface, or push data into the recorder with setAttr and setFiles, and check both return
 * values and the events that come back. mFiles is filled only through onBrowsingFiles, so any step
 * that picks a file needs a listing to have been delivered first.
 */
package com.jallatec.xui.adaptapi.dvr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.Tribool;
import com.jallatec.xui.adaptapi.dvr.ota.IOtaCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jallatec.app.DVRManager;

@RunWith(RobolectricTestRunner.class)
public class DvrTest {
    /**
     * Holds callback events as strings such as "mode 64" or "page 2/3"; some tests compare them in
     * order, others only check membership.
     */
    private final List<String> mEvents = new ArrayList<>();
    /**
     * Holds the files from the latest onBrowsingFiles event; each delivery replaces the list
     * rather than adding to it.
     */
    private final List<IDvrFile> mFiles = new ArrayList<>();
    private Dvr mDvr;
    private IOperation mOperation;
    private DVRManager mRecorder;

    @Before
    public void setUp() {
        mRecorder = DVRManager.get(RuntimeEnvironment.getApplication());
        // The recorder is obtained through a static get, so it is reset before Dvr is built,
        // letting attributes and files from an earlier test not carry over.
        mRecorder.reset();
        mDvr = Dvr.create(RuntimeEnvironment.getApplication());
        mOperation = mDvr.getOperation();
        mOperation.setCallback(new IOperation.IOperationCallback() {
            @Override
            public void onMode(int mode) {
                mEvents.add("mode " + mode);
            }

            @Override
            public void onChangeModeStatus(int status) {
                mEvents.add("changeMode " + status);
            }

            @Override
            public void onSdcardStatus(int status) {
                mEvents.add("sdcard " + status);
            }

            @Override
            public void onSdcardFormattingStatus(int status) {
                mEvents.add("format " + status);
            }

            @Override
            public void onFactoryResetStatus(int status) {
                mEvents.add("factoryReset " + status);
            }

            @Override
            public void onBackToHomeStatus(int status) {
                mEvents.add("home " + status);
            }

            @Override
            public void onSwitchPageStatus(int status) {
                mEvents.add("switchPage " + status);
            }

            @Override
            public void onBrowsingPageChanged(int currentPage, int pageCount) {
                mEvents.add("page " + currentPage + "/" + pageCount);
            }

            @Override
            public void onBrowsingFiles(List<IDvrFile> files) {
                mFiles.clear();
                mFiles.addAll(files);
                mEvents.add("files " + files.size());
            }

            @Override
            public void onPlayStatus(IDvrFile file, int status) {
                mEvents.add("play " + status);
            }

            @Override
            public void onCaptureStatus(int status, IDvrPhotoFile photo) {
                mEvents.add("capture " + status);
            }

            @Override
            public void onDeleteFilesStatus(int status) {
                mEvents.add("delete " + status);
            }

            @Override
            public void onDeleteAllFilesStatus(int status) {
                mEvents.add("deleteAll " + status);
            }

            @Override
            public void onMoveVideosToEmergencyVideoPartitionStatus(int status) {
                mEvents.add("move " + status);
            }
        });
    }

    @Test
    public void changeModeAndReadItBack() {
        // A mode change reports the new mode first and the change status 1 second, and
        // getCurrentMode reflects it at once.
        assertTrue(mOperation.changeMode(64));
        assertEquals(64, mOperation.getCurrentMode());
        assertEquals(List.of("mode 64", "changeMode 1"), mEvents);
        mOperation.changeMode(512);
        assertEquals(512, mOperation.getCurrentMode());
    }

    @Test
    public void playback() {
        mOperation.changeMode(64);
        // Setting files while in mode 64 delivers a listing through onBrowsingFiles, which is how
        // mFiles gets the entries played below.
        mRecorder.setFiles(3);
        assertEquals(IDvrFile.FILE_TYPE_NORMAL_VIDEO, mFiles.get(0).getType());
        mEvents.clear();
        assertTrue(mOperation.play(mFiles.get(1)));
        assertEquals(1, mOperation.getPlayingStatus());
        assertTrue(mOperation.pause());
        assertEquals(2, mOperation.getPlayingStatus());
        // While paused, the current mode reads 2048; after exitPlay it returns to 64 and the
        // playing status to 0.
        assertEquals(2048, mOperation.getCurrentMode());
        assertTrue(mOperation.playNext());
        assertTrue(mOperation.playPrevious());
        assertTrue(mOperation.replay());
        assertEquals(1, mOperation.getPlayingStatus());
        assertTrue(mOperation.exitPlay());
        assertEquals(0, mOperation.getPlayingStatus());
        assertEquals(64, mOperation.getCurrentMode());
        // The six playback calls yield exactly five play events, each with status 1; after
        // exitPlay, a further pause is refused.
        assertEquals(List.of("play 1", "play 1", "play 1", "play 1", "play 1"),
                mEvents.stream().filter(e -> e.startsWith("play")).collect(java.util.stream.Collectors.toList()));
        assertFalse(mOperation.pause());
    }

    @Test
    public void browsingPages() {
        mRecorder.setFiles(14);
        // Pages hold six files: 14 files split into 6, 6 and 2, giving a count of 3, and the last
        // page listing has 2 entries.
        assertEquals(3, mOperation.getPageCount());
        mEvents.clear();
        assertTrue(mOperation.browseNextPage());
        // Paging reports the new page and count before the switch status.
        assertEquals(List.of("page 2/3", "switchPage 1"), mEvents);
        assertTrue(mOperation.browseLastPage());
        assertEquals(2, mFiles.size());
        // Moving past the last page fails, and so does asking for page 4 of 3; the failed request
        // leaves the first page's six files in place.
        assertFalse(mOperation.browseNextPage());
        assertTrue(mOperation.browsePreviousPage());
        assertTrue(mOperation.browsePage(1));
        assertTrue(mOperation.browseFirstPage());
        assertFalse(mOperation.browsePage(4));
        assertEquals(6, mFiles.size());
    }

    @Test
    public void filesDeleteMoveCaptureRotate() {
        mOperation.changeMode(64);
        mRecorder.setFiles(5);
        // File 0 appears twice, yet the listing drops from 5 to 3, so a duplicate in the list is
        // deleted only once.
        List<IDvrFile> chosen = List.of(mFiles.get(0), mFiles.get(2), mFiles.get(0));
        assertTrue(mOperation.deleteFiles(chosen));
        assertEquals(3, mFiles.size());
        // The middle remaining entry is cast to a video; moving it to the emergency partition
        // leaves 2 files listed.
        List<IDvrVideoFile> videos = List.of((IDvrVideoFile) mFiles.get(1));
        assertTrue(mOperation.moveVideosToEmergencyVideoPartition(videos));
        assertEquals(2, mFiles.size());
        assertTrue(mOperation.deleteAllFiles());
        assertEquals(0, mFiles.size());
        // Rotation fails while the listing is empty in mode 64, and succeeds once mode 512 and a
        // capture put a photo at the head of the listing.
        assertFalse(mOperation.rotatePhoto(1));
        mOperation.changeMode(512);
        assertTrue(mOperation.capture());
        assertEquals(IDvrFile.FILE_TYPE_PHOTO, mFiles.get(0).getType());
        assertTrue(mOperation.rotatePhoto(1));
        assertTrue(mOperation.rotatePhoto(2));
        for (String status : new String[] {"delete 1", "move 1", "deleteAll 1", "capture 1"}) {
            assertTrue(status, mEvents.contains(status));
        }
    }

    @Test
    public void sdcardFactoryResetHomeAndKeys() {
        // The stored status and the reported one differ: attribute 2 reads back as 3, and after
        // formatting the status reads 1.
        mRecorder.setAttr(DVRManager.ATTR_SDCARD, 2);
        assertEquals(3, mOperation.getSdcardStatus());
        assertTrue(mOperation.formatSdcard());
        assertEquals(1, mOperation.getSdcardStatus());
        mDvr.getSettings().setRecordingDuration(5);
        // Factory reset puts the recording duration back to 3 from the 5 set just before.
        assertTrue(mOperation.factoryReset());
        assertEquals(3, mDvr.getSettings().getRecordingDuration());
        mOperation.changeMode(64);
        assertTrue(mOperation.backToHome());
        // backToHome moves the mode from 64 to 1.
        assertEquals(1, mOperation.getCurrentMode());
        assertTrue(mOperation.naviUp() && mOperation.naviDown() && mOperation.naviLeft() && mOperation.naviRight());
        for (String status : new String[] {"sdcard 3", "format 1", "sdcard 1", "factoryReset 1", "home 1"}) {
            assertTrue(status, mEvents.contains(status));
        }
    }

    @Test
    public void settings() {
        ISettings settings = mDvr.getSettings();
        List<Boolean> audio = new ArrayList<>();
        settings.setCallback(audio::add);
        // Only these three durations are offered; each is set and read back in turn.
        assertArrayEquals(new int[] {1, 3, 5}, settings.getSupportedRecordingDuration());
        for (int minutes : new int[] {1, 5, 3}) {
            settings.setRecordingDuration(minutes);
            assertEquals(minutes, settings.getRecordingDuration());
        }
        settings.setAudioRecordingCfg(false);
        assertEquals(Tribool.no, settings.ifRecordAudio());
        settings.setAudioRecordingCfg(true);
        assertEquals(Tribool.yes, settings.ifRecordAudio());
        // The settings callback receives each audio-recording change in the order it was made.
        assertEquals(List.of(false, true), audio);
        settings.setResolutionType(1);
        assertEquals(1, settings.getResolutionType());
        settings.setResolutionType(2);
        assertEquals(2, settings.getResolutionType());
    }

    @Test
    public void recorderOta() {
        // Attributes 2001 and 6001 feed the OTA version code and name that are read back below.
        mRecorder.setAttr(2001, 12);
        mRecorder.setAttr(6001, "DVR_01.12");
        assertEquals(12, mDvr.getOta().getOtaBaseSoftwareVersionCode());
        assertEquals("DVR_01.12", mDvr.getOta().getOtaBaseSoftwareVersionName());
        assertFalse(mDvr.getOta().supportOtaFromIhu());

        List<String> results = new ArrayList<>();
        mDvr.getOta().requestOta(new IOtaCallback() {
            @Override
            public void onRebootingAfterOta() {
                results.add("rebooting");
            }

            @Override
            public void onSucceeded() {
                results.add("succeeded");
            }

            @Override
            public void onFailed(int reason) {
                results.add("failed " + reason);
            }

            @Override
            public void onShouldBeginInstall() {
                results.add("begin");
            }
        });
        // Each result written is passed to the OTA callback: 3 arrives as failed 3, 99 as failed 6
        // and 1 as succeeded, while nothing further is recorded for 7.
        for (int result : new int[] {3, 99, 1, 7}) {
            mRecorder.setAttr(DVRManager.ATTR_OTA_RESULT, result);
        }
        assertEquals(List.of("failed 3", "failed 6", "succeeded"), results);
    }
}

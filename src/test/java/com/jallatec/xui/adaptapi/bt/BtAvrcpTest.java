/*
 * Robolectric tests of the AVRCP controller against a simulated phone. setUp builds a phone with
 * two folders of tracks, repeat and shuffle settings, a set of supported events and two players.
 * It then boots Bluetooth with that phone through BtTest, pairs it, and registers a recording
 * callback. Each test connects, drives IAvrcp requests, and checks both the phone player's state
 * and the ordered callback log. The numbers in the expected strings are raw BtDef codes.
 */
package com.jallatec.xui.adaptapi.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.Events;
import com.jallatec.xui.adaptapi.bt.avrcp.IAvrcp;
import com.jallatec.xui.adaptapi.bt.avrcp.IAvrcpCallback;
import com.jallatec.xui.adaptapi.bt.common.BtDef;
import com.nforetek.bt.aidl.AvrcpPlayer;
import com.nforetek.bt.aidl.BtRemoteDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BtAvrcpTest {
    /**
     * Reuses BtTest's address, so requests and expected log strings name the phone that
     * BtTest.boot brings up.
     */
    private static final String PHONE = BtTest.PHONE;
    private final Events mEvents = new Events();
    private AvrcpPlayer mPlayer;
    private IAvrcp mAvrcp;

    @Before
    public void setUp() {
        BtRemoteDevice phone = new BtRemoteDevice(PHONE, "Phone", BtDef.CAT_PHONE, BtTest.ALL_PROFILES);
        mPlayer = phone.getPlayer();
        // Folders 10 "Rock" and 20 "Jazz" sit under root 0. Tracks 11 and 12 belong to folder 10
        // and track 21 to folder 20, with lengths in milliseconds.
        mPlayer.addFolder(10, 0, "Rock");
        mPlayer.addFolder(20, 0, "Jazz");
        mPlayer.addTrack(11, 10, "Highway", "The Band", "Roads", 200000);
        mPlayer.addTrack(12, 10, "Thunder", "The Band", "Roads", 180000);
        mPlayer.addTrack(21, 20, "Blue Night", "Quartet", "Late", 300000);
        // Each setting takes an attribute, its current value, then the values it allows. Repeat
        // starts off and allows off, single and all; shuffle starts off and allows only off and
        // all.
        mPlayer.addSetting(BtDef.AVRCP_SETTING_ATTRIBUTE_ID_REPEAT_MODE, BtDef.AVRCP_SETTING_VALUE_ID_REPEAT_OFF,
                BtDef.AVRCP_SETTING_VALUE_ID_REPEAT_OFF, BtDef.AVRCP_SETTING_VALUE_ID_REPEAT_SINGLE, BtDef.AVRCP_SETTING_VALUE_ID_REPEAT_ALL);
        mPlayer.addSetting(BtDef.AVRCP_SETTING_ATTRIBUTE_ID_SHUFFLE, BtDef.AVRCP_SETTING_VALUE_ID_SHUFFLE_OFF,
                BtDef.AVRCP_SETTING_VALUE_ID_SHUFFLE_OFF, BtDef.AVRCP_SETTING_VALUE_ID_SHUFFLE_ALL);
        // Battery status is left out of the six supported events, and eventWatchers depends on
        // that for its failure callback.
        mPlayer.supportEvents(BtDef.AVRCP_EVENT_ID_PLAYBACK_STATUS_CHANGED, BtDef.AVRCP_EVENT_ID_TRACK_CHANGED,
                BtDef.AVRCP_EVENT_ID_PLAYBACK_POS_CHANGED, BtDef.AVRCP_EVENT_ID_PLAYER_APPLICATION_SETTING_CHANGED,
                BtDef.AVRCP_EVENT_ID_ADDRESSED_PLAYER_CHANGED, BtDef.AVRCP_EVENT_ID_VOLUME_CHANGED);
        // Only player ids 1 and 2 exist, so addressing player 9 later draws an error response.
        mPlayer.addPlayer(1, "Music");
        mPlayer.addPlayer(2, "Podcasts");
        // Pairs before registering the callback, and the clear that follows drops anything setup
        // logged, so each test's log starts empty.
        Bt bt = BtTest.boot(phone);
        bt.getBtSettings().reqBtPair(PHONE);
        mAvrcp = bt.getAvrcp();
        mAvrcp.registerAvrcpCallback(mEvents.listen(IAvrcpCallback.class));
        mEvents.clear();
    }

    /**
     * Connects and then clears the log, so tests see only the calls made after the connection.
     */
    private void connect() {
        assertTrue(mAvrcp.reqAvrcpConnect(PHONE));
        mEvents.clear();
    }

    @Test
    public void connectionAndVersions() {
        assertFalse(mAvrcp.isAvrcpConnected());
        // Play is refused while AVRCP is not connected.
        assertFalse(mAvrcp.reqAvrcpPlay());
        connect();
        assertTrue(mAvrcp.isAvrcpConnected());
        assertEquals(PHONE, mAvrcp.getAvrcpConnectedAddress());
        assertTrue(mAvrcp.isAvrcp13Supported(PHONE));
        assertTrue(mAvrcp.isAvrcp14Supported(PHONE));
        // Because the phone supports version 1.4, the browsing channel comes up with the
        // connection and the state reads STATE_BROWSING.
        assertTrue(mAvrcp.isAvrcp14BrowsingChannelEstablished());
        assertEquals(BtDef.STATE_BROWSING, mAvrcp.getAvrcpConnectionState());
        assertTrue(mAvrcp.reqAvrcpDisconnect(PHONE));
        // Disconnecting tears down the browsing channel; its single state change is the only
        // logged call, since connect() cleared the changes made while connecting.
        assertFalse(mAvrcp.isAvrcp14BrowsingChannelEstablished());
        assertEquals(List.of("onAvrcpStateChanged(" + PHONE + ", 140, 110)"), mEvents.log());
    }

    @Test
    public void transportControlsThePhonesPlayer() {
        connect();
        assertTrue(mAvrcp.reqAvrcpPlay());
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_PLAYING, mPlayer.getStatus());
        mAvrcp.reqAvrcpPause();
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_PAUSED, mPlayer.getStatus());
        mAvrcp.reqAvrcpForward();
        // Forward and backward step within folder 10's tracks: from 11 to 12 and back.
        assertEquals(12, mPlayer.getCurrentTrack());
        mAvrcp.reqAvrcpBackward();
        assertEquals(11, mPlayer.getCurrentTrack());
        // Group commands jump between folders: from Rock's track 11 to Jazz's track 21, and back
        // to 11.
        mAvrcp.reqAvrcp13NextGroup();
        assertEquals(21, mPlayer.getCurrentTrack());
        mAvrcp.reqAvrcp13PreviousGroup();
        assertEquals(11, mPlayer.getCurrentTrack());
        mAvrcp.reqAvrcpStartFastForward();
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_FWD_SEEK, mPlayer.getStatus());
        mAvrcp.reqAvrcpStopFastForward();
        mAvrcp.reqAvrcpStartRewind();
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_REW_SEEK, mPlayer.getStatus());
        // Stopping a seek resumes playing even though playback was paused before the fast forward
        // began.
        mAvrcp.reqAvrcpStopRewind();
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_PLAYING, mPlayer.getStatus());
        mAvrcp.reqAvrcpVolumeUp();
        // Volume starts at 64 and moves in steps of 8: one up gives 72, and two downs give 56.
        assertEquals(72, mPlayer.getVolume());
        mAvrcp.reqAvrcpVolumeDown();
        mAvrcp.reqAvrcpVolumeDown();
        assertEquals(56, mPlayer.getVolume());
        mPlayer.setPosition(5000);
        mAvrcp.reqAvrcpStop();
        // Stop resets the 5000 ms position, so the play status reports the 200000 ms length with
        // position 0.
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_STOPPED, mPlayer.getStatus());
        mAvrcp.reqAvrcp13GetPlayStatus();
        assertEquals(List.of("retAvrcp13PlayStatus(200000, 0, 0)"), mEvents.of("retAvrcp13PlayStatus"));
    }

    @Test
    public void nowPlayingPlayStatusAndCapabilities() {
        connect();
        mAvrcp.reqAvrcpPlay();
        mPlayer.setPosition(42000);
        assertTrue(mAvrcp.reqAvrcp13GetElementAttributesPlaying());
        assertTrue(mAvrcp.reqAvrcp13GetPlayStatus());
        assertTrue(mAvrcp.reqAvrcp13GetCapabilitiesSupportEvent());
        // Values pair with attribute ids by position, so id 7 carries Highway's 200000 ms length.
        // The play status reports that length, the 42000 ms position and status 1 after play, and
        // the capabilities are the six events given to supportEvents.
        assertEquals(List.of("retAvrcp13ElementAttributesPlaying([1, 2, 3, 4, 5, 7], [Highway, The Band, Roads, 1, 3, 200000])",
                "retAvrcp13PlayStatus(200000, 42000, 1)", "retAvrcp13CapabilitiesSupportEvent([1, 2, 5, 8, 11, 13])"),
                mEvents.log());
    }

    @Test
    public void eventWatchers() {
        connect();
        mAvrcp.reqAvrcpRegisterEventWatcher(BtDef.AVRCP_EVENT_ID_PLAYBACK_STATUS_CHANGED, 0);
        mAvrcp.reqAvrcpRegisterEventWatcher(BtDef.AVRCP_EVENT_ID_TRACK_CHANGED, 0);
        mAvrcp.reqAvrcpRegisterEventWatcher(BtDef.AVRCP_EVENT_ID_BATT_STATUS_CHANGED, 0);
        mAvrcp.reqAvrcpPlay();
        mAvrcp.reqAvrcpForward();
        assertTrue(mAvrcp.reqAvrcpUnregisterEventWatcher(BtDef.AVRCP_EVENT_ID_PLAYBACK_STATUS_CHANGED));
        mAvrcp.reqAvrcpPause();
        // The unsupported battery event fails with id 6. Play and forward are reported as status 1
        // and track 12. The pause after the playback watcher is removed logs nothing.
        assertEquals(List.of("onAvrcp13RegisterEventWatcherSuccess(1)", "onAvrcp13RegisterEventWatcherSuccess(2)",
                "onAvrcp13RegisterEventWatcherFail(6)", "onAvrcp13EventPlaybackStatusChanged(1)",
                "onAvrcp13EventTrackChanged(12)"), mEvents.log());
    }

    @Test
    public void playerSettings() {
        connect();
        // Clears after registering the setting watcher so that its success callback stays out of
        // the expected log.
        mAvrcp.reqAvrcpRegisterEventWatcher(BtDef.AVRCP_EVENT_ID_PLAYER_APPLICATION_SETTING_CHANGED, 0);
        mEvents.clear();
        mAvrcp.reqAvrcp13GetPlayerSettingAttributesList();
        mAvrcp.reqAvrcp13GetPlayerSettingValuesList(BtDef.AVRCP_SETTING_ATTRIBUTE_ID_REPEAT_MODE);
        // A successful set is confirmed first. The watcher then reports every current setting:
        // repeat now all (3) and shuffle still off (1).
        assertTrue(mAvrcp.reqAvrcp13SetPlayerSettingValue(BtDef.AVRCP_SETTING_ATTRIBUTE_ID_REPEAT_MODE,
                BtDef.AVRCP_SETTING_VALUE_ID_REPEAT_ALL));
        mAvrcp.reqAvrcp13GetPlayerSettingCurrentValues();
        // Shuffle group is not among shuffle's allowed values from setUp, so the phone answers
        // with an error response instead of a change event.
        mAvrcp.reqAvrcp13SetPlayerSettingValue(BtDef.AVRCP_SETTING_ATTRIBUTE_ID_SHUFFLE, BtDef.AVRCP_SETTING_VALUE_ID_SHUFFLE_GROUP);
        assertEquals(List.of("retAvrcp13PlayerSettingAttributesList([2, 3])", "retAvrcp13PlayerSettingValuesList(2, [1, 2, 3])",
                "retAvrcp13SetPlayerSettingValueSuccess()", "onAvrcp13EventPlayerSettingChanged([2, 3], [3, 1])",
                "retAvrcp13PlayerSettingCurrentValues([2, 3], [3, 1])", "onAvrcpErrorResponse(22, 1, 0)"), mEvents.log());
    }

    @Test
    public void browsingAndAbsoluteVolume() {
        connect();
        mAvrcp.reqAvrcpRegisterEventWatcher(BtDef.AVRCP_EVENT_ID_VOLUME_CHANGED, 0);
        mEvents.clear();
        assertTrue(mAvrcp.reqAvrcp14SetAddressedPlayer(2));
        mAvrcp.reqAvrcp14SetBrowsedPlayer(1);
        mAvrcp.reqAvrcp14GetFolderItems(BtDef.AVRCP_SCOPE_ID_VFS);
        // Moving down into folder 10 succeeds and reports 2 items; moving down into track 11 fails
        // with an error response, because a track is not a folder.
        mAvrcp.reqAvrcp14ChangePath(1, 10, BtDef.AVRCP_FOLDER_DIRECTION_ID_DOWN);
        mAvrcp.reqAvrcp14ChangePath(1, 11, BtDef.AVRCP_FOLDER_DIRECTION_ID_DOWN);
        // Track 12's attributes read Thunder by The Band on Roads, 180000 ms long.
        mAvrcp.reqAvrcp14GetItemAttributes(BtDef.AVRCP_SCOPE_ID_VFS, 1, 12);
        mAvrcp.reqAvrcp14ChangePath(1, 0, BtDef.AVRCP_FOLDER_DIRECTION_ID_UP);
        // The search for "night" finds one result, and playing track 21 from the search scope
        // makes it the current track and starts playback, as asserted below.
        mAvrcp.reqAvrcp14Search("night");
        mAvrcp.reqAvrcp14PlaySelectedItem(BtDef.AVRCP_SCOPE_ID_SEARCH, 1, 21);
        mAvrcp.reqAvrcp14AddToNowPlaying(BtDef.AVRCP_SCOPE_ID_VFS, 1, 12);
        mAvrcp.reqAvrcp14GetFolderItems(BtDef.AVRCP_SCOPE_ID_NOW_PLAYING);
        // Absolute volume 100 is stored on the phone and echoed by both the success reply and the
        // volume watcher registered above.
        mAvrcp.reqAvrcp14SetAbsoluteVolume((byte) 100);
        // The request for player 9 still returns true, because the request is sent; the phone's
        // refusal arrives as the final error response.
        assertTrue(mAvrcp.reqAvrcp14SetAddressedPlayer(9));
        assertEquals(21, mPlayer.getCurrentTrack());
        assertEquals(BtDef.AVRCP_PLAYING_STATUS_ID_PLAYING, mPlayer.getStatus());
        assertEquals(100, mPlayer.getVolume());
        assertEquals(List.of("retAvrcp14SetAddressedPlayerSuccess()", "retAvrcp14SetBrowsedPlayerSuccess([], 1, 2)",
                "retAvrcp14FolderItems(1, 2)", "retAvrcp14ChangePathSuccess(2)", "onAvrcpErrorResponse(112, 8, 0)",
                "retAvrcp14ItemAttributes([1, 2, 3, 4, 5, 7], [Thunder, The Band, Roads, 2, 3, 180000])",
                "retAvrcp14ChangePathSuccess(2)", "retAvrcp14SearchResult(1, 1)", "retAvrcp14PlaySelectedItemSuccess()",
                "retAvrcp14AddToNowPlayingSuccess()", "retAvrcp14MediaItems(1, 4)", "retAvrcp14SetAbsoluteVolumeSuccess(100)",
                "onAvrcp14EventVolumeChanged(100)", "onAvrcpErrorResponse(112, 18, 0)"), mEvents.log());
    }
}

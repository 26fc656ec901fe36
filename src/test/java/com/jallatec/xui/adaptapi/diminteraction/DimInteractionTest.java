/*
 * Drives the cluster-facing interaction API against an in-process DiServer. Each test checks that
 * calls land on the server's state, and that actions raised on the server come back through the
 * registered callbacks. setUp starts the cluster before creating DimInteraction, and each test
 * calls CarSystem.settle() before fetching an interaction, because the getters return null until
 * that has happened. Data flows one way through the navi, media and phone interfaces into DiServer
 * getters. Control flows the other way when the test calls DiServer methods such as selectSource
 * or answerCall and records what the callbacks receive.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.jallatec.dim_interaction.bussiness.bean.Media;
import com.jallatec.dim_interaction.bussiness.bean.PhoneInfo;
import com.jallatec.dim_interaction.bussiness.bean.Turn;
import com.jallatec.dim_interaction.server.DiServer;
import com.jallatec.xui.adaptapi.CarSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DimInteractionTest {
    private DiServer mCluster;
    private DimInteraction mDim;

    @Before
    public void setUp() {
        // The server is started before DimInteraction is created; every assertion on cluster-side
        // data reads from this same instance, and both are made anew for each test.
        mCluster = CarSystem.startCluster();
        mDim = DimInteraction.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void gettersAreNullUntilBound() {
        assertNull(mDim.getNaviInteraction());
        assertNull(mDim.getMediaInteraction());
        assertNull(mDim.getPhoneCallInteraction());
        // Settling makes the navi, media and phone getters usable in the other tests, yet the
        // voice and contacts getters still return null here.
        CarSystem.settle();
        assertNull(mDim.getVrInteraction());
        assertNull(mDim.getContactsInteraction());
    }

    @Test
    public void turnByTurnGuidance() {
        CarSystem.settle();
        INaviInteraction navi = mDim.getNaviInteraction();
        navi.notifyTurnByTurnStarted();
        // Starting guidance alone only reaches the ready state; the state becomes ongoing once the
        // route updates below arrive.
        assertEquals(Turn.STATE_READY_FOR_GUIDANCE, mCluster.getTurn().getTurnState());
        navi.updateDistanceToDestination(12500);
        navi.updateDistanceToNextGuidancePoint(300);
        navi.updateETA(900);
        navi.updateNextGuidancePointName("Ring Road");
        navi.updateTurnByTurnArrow(Turn.ARROW_ICON_NAVI_TURN_L);
        // Numeric updates reach the Turn as decimal strings: 12500 becomes "12500", 300 becomes
        // "300" and 900 becomes "900".
        Turn turn = mCluster.getTurn();
        assertEquals(Turn.STATE_ONGOING_GUIDANCE, turn.getTurnState());
        assertEquals("12500", turn.getDistance5());
        assertEquals("300", turn.getDistanceToNextGuidance9());
        assertEquals("900", turn.getTimeEstimated7());
        assertEquals("Ring Road", turn.getStreetName3());
        assertEquals(Turn.ARROW_ICON_NAVI_TURN_L, turn.getArrow2());
        // On arrival the given text is carried in the next-guidance distance field, as the
        // assertion on getDistanceToNextGuidance9 shows, and the state becomes reached.
        navi.notifyDestinationReached("Arrived", Turn.ARROW_ICON_NAVI_DEST);
        assertEquals(Turn.STATE_REACHED, mCluster.getTurn().getTurnState());
        assertEquals("Arrived", mCluster.getTurn().getDistanceToNextGuidance9());
        navi.notifyTurnByTurnStopped();
        assertEquals(Turn.STATE_END, mCluster.getTurn().getTurnState());

        // a Turn crossing a process keeps its icons
        Parcel parcel = Parcel.obtain();
        // After the round trip, the second constructor argument comes back as the navigation icon,
        // the short 2 as the distance icon and the short 3 as the time icon.
        new Turn(1, Turn.ARROW_ICON_NAVI_TURN_L, 0, "Ring Road", (short) 2, "300", (short) 3, "900", null, null)
                .writeToParcel(parcel, 0);
        // Writing leaves the read position at the end of the data, so it must be rewound to 0
        // before the Turn can be read back.
        parcel.setDataPosition(0);
        Turn received = Turn.CREATOR.createFromParcel(parcel);
        assertEquals(Turn.ARROW_ICON_NAVI_TURN_L, received.getNavigationIcon1());
        assertEquals(2, received.getDistanceIcon4());
        assertEquals(3, received.getTimeIcon6());
        assertEquals("900", received.getTimeEstimated7());
    }

    /**
     * Builds a fixed playback description that varies only in source type, so the test can see how
     * the source changes which fields the cluster shows.
     */
    private static IMediaInteraction.IPlaybackInfo playback(int source) {
        return new IMediaInteraction.IPlaybackInfo() {
            @Override
            public int getPlaybackStatus() {
                return 1;
            }

            @Override
            public int getSourceType() {
                return source;
            }

            @Override
            public long getDuration() {
                return 215000;
            }

            @Override
            public byte[] getArtwork() {
                return new byte[] {1, 2, 3};
            }

            @Override
            public String getAlbum() {
                return "Album";
            }

            @Override
            public String getTitle() {
                return "Title";
            }

            @Override
            public String getArtist() {
                return "Artist";
            }

            @Override
            public String getRadioFrequency() {
                return "98.5";
            }

            @Override
            public String getRadioStationName() {
                return "City FM";
            }
        };
    }

    @Test
    public void mediaSourcesPlaybackAndSourceChoice() throws Exception {
        CarSystem.settle();
        IMediaInteraction media = mDim.getMediaInteraction();
        List<Integer> chosen = new ArrayList<>();
        media.setMediaInteractionCallback(chosen::add);
        media.updateMediaSourceTypeList(new int[] {1, 3, 5});
        media.updateCurrentSourceType(5);
        media.updateCurrentProgress(42000);
        // The source list, current source and progress are forwarded unchanged to the server.
        assertArrayEquals(new int[] {1, 3, 5}, mCluster.getSources());
        assertEquals(5, mCluster.getCurrentSource());
        assertEquals(42000, mCluster.getProgress());

        media.updatePlaybackInfo(playback(5));
        Media sent = mCluster.getMedia();
        assertEquals("Title", sent.getSongTitle10());
        assertEquals("Artist", sent.getArtistName11());
        assertEquals(215000, sent.getBaseTotalTime());
        assertArrayEquals(new byte[] {1, 2, 3}, sent.getAlbumCover2());
        // With source 3, the cluster's title and artist fields carry the radio frequency and
        // station name instead of the track title and artist.
        media.updatePlaybackInfo(playback(3));
        assertEquals("98.5", mCluster.getMedia().getSongTitle10());
        assertEquals("City FM", mCluster.getMedia().getArtistName11());

        // selectSource on the server calls into the registered callback with the chosen id. 7 is
        // not in the list {1, 3, 5} sent above and is refused without a callback, so only 3 is
        // recorded.
        mCluster.selectSource(3);
        assertFalse(mCluster.selectSource(7));
        assertEquals(List.of(3), chosen);
    }

    @Test
    public void callInfoAndClusterCallActions() throws Exception {
        CarSystem.settle();
        IPhoneCallInteraction phone = mDim.getPhoneCallInteraction();
        // The avatar is null here and the update still reaches the server.
        phone.updateCallInfo(new IPhoneCallInteraction.ICallInfo() {
            @Override
            public int getCallStatus() {
                return 2;
            }

            @Override
            public String getCallId() {
                return "call-1";
            }

            @Override
            public byte[] getAvatar() {
                return null;
            }

            @Override
            public String getContactName() {
                return "Alice";
            }

            @Override
            public String getContactNumber() {
                return "10086";
            }

            @Override
            public int getCallCount() {
                return 1;
            }

            @Override
            public String getActiveCallId() {
                return "call-1";
            }

            @Override
            public long getCallDuration() {
                return 65;
            }

            @Override
            public boolean isHandFree() {
                return true;
            }

            @Override
            public boolean isMicOnVehicleMuted() {
                return false;
            }
        });
        PhoneInfo info = mCluster.getPhoneInfo();
        assertEquals("Alice", info.getContactName());
        assertEquals("10086", info.getContactNumber());
        assertEquals(65, info.getCallDuration());
        assertEquals(2, info.getCallStatus());
        // With isMicOnVehicleMuted returning false, the server reports the mic as available.
        assertTrue(info.isMicAvailable());

        List<String> actions = new ArrayList<>();
        phone.registerPhoneCallback(new IPhoneCallInteraction.IPhoneCallInteractionCallback() {
            @Override
            public void onAnswerCall(String callId) {
                actions.add("answer " + callId);
            }

            @Override
            public void onEndCall(String callId) {
                actions.add("end " + callId);
            }

            @Override
            public void onAnswerAndEndCall(String callId) {
                actions.add("answerAndEnd " + callId);
            }

            @Override
            public void onAnswerAndHoldCall(String callId) {
                actions.add("answerAndHold " + callId);
            }
        });
        // Each server action reaches the matching callback method with its call id, in the order
        // the actions were made.
        mCluster.answerCall("call-1");
        mCluster.answerAndHoldCall("call-2");
        mCluster.answerAndEndCall("call-3");
        mCluster.endCall("call-2");
        assertEquals(List.of("answer call-1", "answerAndHold call-2", "answerAndEnd call-3", "end call-2"), actions);
    }
}

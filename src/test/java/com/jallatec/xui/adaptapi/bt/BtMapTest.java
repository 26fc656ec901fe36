/*
 * Covers the MAP messaging profile against a simulated phone that holds two inbox SMS, one unread
 * and one read. setUp seeds the messages, boots, pairs the phone and registers a recording
 * callback, so each test starts from a known inbox and an empty log. The tests cover downloads
 * with progress notices, an interrupt raised from inside a callback, new-message notifications,
 * and sending, marking, deleting and database upkeep. Each one checks both the callback log and
 * the messages stored on the phone.
 */
package com.jallatec.xui.adaptapi.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.Events;
import com.jallatec.xui.adaptapi.bt.common.BtDef;
import com.jallatec.xui.adaptapi.bt.map.IMap;
import com.jallatec.xui.adaptapi.bt.map.IMapCallback;
import com.nforetek.bt.aidl.BtRemoteDevice;
import com.nforetek.bt.aidl.BtUiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BtMapTest {
    private static final String PHONE = BtTest.PHONE;
    private static final int INBOX = BtDef.MAP_FOLDER_STRUCTURE_INBOX;
    private final Events mEvents = new Events();
    private BtRemoteDevice mPhone;
    private IMap mMap;
    private String mFirst;

    @Before
    public void setUp() {
        mPhone = new BtRemoteDevice(PHONE, "Phone", BtDef.CAT_PHONE, BtTest.ALL_PROFILES);
        // addMessage returns the handle the phone assigns, which is kept to address this message
        // later; the second message shows up in the log as the zero-padded handle
        // 0000000000000002.
        mFirst = mPhone.addMessage(INBOX, BtDef.MAP_TYPE_SMS_GSM, false, "Ann", "1001", "1000", "20261201T080000", "", "Hello");
        mPhone.addMessage(INBOX, BtDef.MAP_TYPE_SMS_GSM, true, "Bob", "1002", "1000", "20261202T090000", "", "Bye");
        Bt bt = BtTest.boot(mPhone);
        bt.getBtSettings().reqBtPair(PHONE);
        mMap = bt.getMap();
        mMap.registerMapCallback(mEvents.listen(IMapCallback.class));
        mEvents.clear();
    }

    @Test
    public void downloadFolderAndSingleMessage() {
        // A notify step of 0 is rejected and 2 is accepted; with two messages this gives a single
        // progress notice reporting 2 of 2.
        assertTrue(mMap.setMapDownloadNotify(2));
        assertFalse(mMap.setMapDownloadNotify(0));
        assertTrue(mMap.reqMapDownloadAllMessages(PHONE, INBOX, true));
        // A full download moves into the downloading state, delivers one retMapDownloadedMessage
        // per message in inbox order, then changes state back with reason 5.
        assertEquals(List.of("onMapStateChanged(" + PHONE + ", 110, 160, 0)",
                "retMapDownloadedMessage(" + PHONE + ", " + mFirst + ", Ann, 1001, 1000, 20261201T080000, 0, 0, false, , Hello)",
                "retMapDownloadedMessage(" + PHONE + ", 0000000000000002, Bob, 1002, 1000, 20261202T090000, 0, 0, true, , Bye)",
                "onMapDownloadNotify(" + PHONE + ", 0, 2, 2)", "onMapStateChanged(" + PHONE + ", 160, 110, 5)"), mEvents.log());
        mEvents.clear();
        // With the last flag false, the message arrives without its body, which is logged as null.
        assertTrue(mMap.reqMapDownloadAllMessages(PHONE, INBOX, false));
        assertTrue(mEvents.of("retMapDownloadedMessage").get(0).endsWith(", null)"));
        mEvents.clear();
        // Downloading one message to the database both reports it and stores one entry for the
        // phone.
        assertTrue(mMap.reqMapDownloadSingleMessageToDatabase(PHONE, INBOX, mFirst));
        assertEquals(1, mEvents.of("retMapDownloadedMessage").size());
        assertEquals(1, BtUiService.getMapDatabaseSize(PHONE));
        // An unknown handle makes the request fail.
        assertFalse(mMap.reqMapDownloadSingleMessage(PHONE, INBOX, "missing"));
    }

    @Test
    public void interruptStopsTheDownload() {
        // recorder logs every call; the proxy below adds the interrupt check before forwarding to
        // it.
        IMapCallback recorder = mEvents.listen(IMapCallback.class);
        mMap.registerMapCallback((IMapCallback) Proxy.newProxyInstance(IMapCallback.class.getClassLoader(),
                new Class<?>[] {IMapCallback.class}, (proxy, method, args) -> {
                    // On the first delivered message the download must still be running, and
                    // interrupting it from inside the callback must succeed.
                    if (method.getName().equals("retMapDownloadedMessage")) {
                        assertEquals(BtDef.STATE_DOWNLOADING, mMap.getMapCurrentState(PHONE));
                        assertTrue(mMap.reqMapDownloadInterrupt(PHONE));
                    }
                    // Only calls declared on the callback interface reach the recorder; calls
                    // declared on Object are not forwarded.
                    return method.getDeclaringClass() == Object.class ? null : method.invoke(recorder, args);
                }));
        mEvents.clear();
        mMap.reqMapDownloadAllMessagesToDatabase(PHONE, INBOX, true);
        // The interrupt stops the rest, so one message arrives and the closing state change
        // carries reason 4 instead of the 5 seen for a finished download.
        assertEquals(1, mEvents.of("retMapDownloadedMessage").size());
        assertEquals("onMapStateChanged(" + PHONE + ", 160, 110, 4)", mEvents.of("onMapStateChanged").get(1));
        assertEquals(BtDef.STATE_READY, mMap.getMapCurrentState(PHONE));
        // Nothing is downloading any more, so a second interrupt is refused.
        assertFalse(mMap.reqMapDownloadInterrupt(PHONE));
    }

    @Test
    public void newMessageNotification() {
        // Notifications are reported only while registered: the first incoming message is logged
        // and the second is not, yet both are stored, making four inbox messages.
        assertTrue(mMap.reqMapRegisterNotification(PHONE, false));
        assertTrue(mMap.isMapNotificationRegistered(PHONE));
        BtUiService.receiveMessage(PHONE, "Cid", "1003", "20261203T100000", "On my way");
        mMap.reqMapUnregisterNotification(PHONE);
        assertFalse(mMap.isMapNotificationRegistered(PHONE));
        BtUiService.receiveMessage(PHONE, "Dan", "1004", "20261203T110000", "Unheard");
        // The new message gets the third handle, following the two seeded messages.
        assertEquals(List.of("onMapNewMessageReceivedEvent(" + PHONE + ", 0000000000000003, 1003, On my way)"), mEvents.log());
        assertEquals(4, mPhone.getMessages(INBOX).size());
    }

    @Test
    public void sendMarkDeleteAndDatabaseUpkeep() {
        assertTrue(mMap.reqMapSendMessage(PHONE, "10086", "Running late"));
        // Stored messages are string arrays in which index 6 holds the recipient number, 9 the
        // body and 3 the read flag.
        String[] sent = mPhone.getMessages(BtDef.MAP_FOLDER_STRUCTURE_SENT).get(0);
        assertEquals("10086", sent[6]);
        assertEquals("Running late", sent[9]);
        assertTrue(mMap.reqMapChangeReadStatus(PHONE, INBOX, mFirst, true));
        assertEquals("true", mPhone.getMessages(INBOX).get(0)[3]);
        assertTrue(mMap.reqMapDeleteMessage(PHONE, INBOX, mFirst));
        assertEquals(1, mPhone.getMessages(INBOX).size());
        // A handle that was already deleted cannot be deleted again.
        assertFalse(mMap.reqMapDeleteMessage(PHONE, INBOX, mFirst));
        // Only the one remaining inbox message reaches the database.
        mMap.reqMapDownloadAllMessagesToDatabase(PHONE, INBOX, true);
        assertEquals(1, BtUiService.getMapDatabaseSize(PHONE));
        mMap.reqMapDatabaseAvailable();
        mMap.reqMapDeleteDatabaseByAddress(PHONE);
        assertEquals(0, BtUiService.getMapDatabaseSize(PHONE));
        mMap.reqMapCleanDatabase();
        // Downloaded-message callbacks are filtered out, so only completion callbacks are
        // compared, in call order.
        assertEquals(List.of("retMapSendMessageCompleted(" + PHONE + ", 10086, 0)",
                "retMapChangeReadStatusCompleted(" + PHONE + ", " + mFirst + ", 0)",
                "retMapDeleteMessageCompleted(" + PHONE + ", " + mFirst + ", 0)", "retMapDatabaseAvailable()",
                "retMapDeleteDatabaseByAddressCompleted(" + PHONE + ", true)", "retMapCleanDatabaseCompleted(true)"),
                mEvents.log().stream().filter(e -> e.startsWith("ret") && !e.startsWith("retMapDownloaded"))
                        .collect(java.util.stream.Collectors.toList()));
    }
}

/*
 * Drives the Bt facade end to end against the simulated Bluetooth service: adapter power,
 * discovery, naming, pairing, connections, and the A2DP, HID, SPP and PBAP profiles. The static
 * boot helper and the constants are shared with the other Bluetooth test classes, which boot the
 * same way with their own phone. Every test gets a freshly booted Bt with a phone offering all
 * profiles and a headset offering only A2DP. Profile handles come from Bt, and a recording Events
 * callback captures what the service reports. Assertions then compare those reports by method name
 * and rendered arguments.
 */
package com.jallatec.xui.adaptapi.bt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.CarSystem;
import com.jallatec.xui.adaptapi.Events;
import com.jallatec.xui.adaptapi.bt.a2dp.IA2dp;
import com.jallatec.xui.adaptapi.bt.a2dp.IA2dpCallback;
import com.jallatec.xui.adaptapi.bt.common.BtDef;
import com.jallatec.xui.adaptapi.bt.common.BtDevice;
import com.jallatec.xui.adaptapi.bt.hid.IHid;
import com.jallatec.xui.adaptapi.bt.hid.IHidCallback;
import com.jallatec.xui.adaptapi.bt.pbap.IPbap;
import com.jallatec.xui.adaptapi.bt.pbap.IPbapCallback;
import com.jallatec.xui.adaptapi.bt.pbap.PbapContact;
import com.jallatec.xui.adaptapi.bt.settings.IBtSettings;
import com.jallatec.xui.adaptapi.bt.settings.IBtSettingsCallback;
import com.jallatec.xui.adaptapi.bt.spp.ISpp;
import com.jallatec.xui.adaptapi.bt.spp.ISppCallback;
import com.nforetek.bt.aidl.BtRemoteDevice;
import com.nforetek.bt.aidl.BtUiService;
import com.nforetek.bt.aidl.NfPbapContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BtTest {
    /**
     * Addresses of the two simulated remotes; the other Bluetooth test classes reuse PHONE.
     */
    static final String PHONE = "AA:BB:CC:00:00:01";
    static final String HEADSET = "AA:BB:CC:00:00:02";
    /**
     * Union of every profile bit, so the phone can serve each profile test, and getSupportProfile
     * and getBtRemoteUuids can both be checked against this one value.
     */
    static final int ALL_PROFILES = BtDef.PROFILE_HFP | BtDef.PROFILE_A2DP | BtDef.PROFILE_SPP | BtDef.PROFILE_PBAP
            | BtDef.PROFILE_AVRCP | BtDef.PROFILE_MAP | BtDef.PROFILE_AVRCP_13 | BtDef.PROFILE_AVRCP_14 | BtDef.PROFILE_HID;
    /**
     * Renders logged arguments: a BtDevice as address/name, a PbapContact as its first name, and
     * anything else through String.valueOf, which renders null as null.
     */
    private final Events mEvents = new Events(value -> value instanceof BtDevice
            ? ((BtDevice) value).getAddress() + "/" + ((BtDevice) value).getName()
            : value instanceof PbapContact ? ((PbapContact) value).getFirstName() : String.valueOf(value));
    private Bt mBt;
    private BtRemoteDevice mPhone;

    /** Boots the Bluetooth service with a phone and a headset in range, and connects Bt to it. */
    static Bt boot(BtRemoteDevice phone) {
        // Bluetooth is started and both remotes are registered before Bt is created; settle then
        // lets startup finish, so the returned Bt already sees a ready service.
        CarSystem.startBluetooth();
        BtUiService.addDevice(phone);
        // The headset is never paired in these tests, and requests aimed at it are expected to
        // fail.
        BtUiService.addDevice(new BtRemoteDevice(HEADSET, "Headset", BtDef.CAT_STEREO_AUDIO, BtDef.PROFILE_A2DP));
        Bt bt = Bt.create(RuntimeEnvironment.getApplication());
        CarSystem.settle();
        return bt;
    }

    @Before
    public void setUp() {
        mPhone = new BtRemoteDevice(PHONE, "Phone", BtDef.CAT_PHONE, ALL_PROFILES);
        mBt = boot(mPhone);
    }

    /**
     * Registers the recording callback on every call, so each test calls this once to avoid
     * doubled events.
     */
    private IBtSettings settings() {
        IBtSettings settings = mBt.getBtSettings();
        settings.registerBtCallback(mEvents.listen(IBtSettingsCallback.class));
        return settings;
    }

    /**
     * Pairs the phone first and discards the bond events, so later assertions see only the test's
     * own events.
     */
    private IBtSettings paired() {
        IBtSettings settings = settings();
        settings.reqBtPair(PHONE);
        mEvents.clear();
        return settings;
    }

    @Test
    public void adapterPower() {
        IBtSettings settings = settings();
        assertTrue(settings.isBtEnabled());
        // Powering off passes through two adapter states and powering back on through two more;
        // each logged pair is the previous and new state, ending where it began.
        assertTrue(settings.setBtEnable(false));
        assertFalse(settings.isBtEnabled());
        assertEquals(BtDef.BT_STATE_OFF, settings.getBtState());
        // Discovery is refused while the adapter is off.
        assertFalse(settings.startBtDiscovery());
        assertTrue(settings.setBtEnable(true));
        assertEquals(BtDef.BT_STATE_ON, settings.getBtState());
        assertEquals(List.of("onAdapterStateChanged(302, 303)", "onAdapterStateChanged(303, 300)",
                "onAdapterStateChanged(300, 301)", "onAdapterStateChanged(301, 302)"), mEvents.of("onAdapterStateChanged"));
    }

    @Test
    public void discovery() {
        IBtSettings settings = settings();
        assertTrue(settings.startBtDiscovery());
        assertTrue(settings.isBtDiscovering());
        assertTrue(settings.cancelBtDiscovery());
        assertFalse(settings.isBtDiscovering());
        // A second cancel fails because discovery has already stopped.
        assertFalse(settings.cancelBtDiscovery());
        // The start and finish notices carry null in place of a device, and each device found in
        // between is rendered as address/name.
        assertEquals(List.of("onDeviceFoundChanged(320, null)", "onDeviceFoundChanged(322, " + PHONE + "/Phone)",
                "onDeviceFoundChanged(322, " + HEADSET + "/Headset)", "onDeviceFoundChanged(321, null)"),
                mEvents.of("onDeviceFoundChanged"));
    }

    @Test
    public void discoverableAndLocalName() {
        IBtSettings settings = settings();
        assertFalse(settings.isBtDiscoverable());
        // A nonzero timeout makes the adapter discoverable and 0 turns that off again, and each
        // switch logs one mode change.
        assertTrue(settings.setBtDiscoverableTimeout(60));
        assertTrue(settings.isBtDiscoverable());
        assertEquals(60, BtUiService.getDiscoverableTimeout());
        assertTrue(settings.setBtDiscoverableTimeout(0));
        assertFalse(settings.isBtDiscoverable());
        assertEquals(List.of("onAdapterDiscoverableModeChanged(311, 312)", "onAdapterDiscoverableModeChanged(312, 311)"),
                mEvents.of("onAdapterDiscoverableModeChanged"));
        assertTrue(settings.setBtLocalName("MyCar"));
        assertEquals("MyCar", settings.getBtLocalName());
        assertEquals(List.of("onLocalAdapterNameChanged(MyCar)"), mEvents.of("onLocalAdapterNameChanged"));
        assertEquals("00:11:22:33:44:55", settings.getBtLocalAddress());
    }

    @Test
    public void pairUnpairAndPairedList() {
        IBtSettings settings = settings();
        assertTrue(settings.reqBtPair(PHONE));
        // Pairing an already bonded phone is refused.
        assertFalse(settings.reqBtPair(PHONE));
        assertEquals(List.of("onDeviceBondStateChanged(" + PHONE + "/Phone, 330, 331)",
                "onDeviceBondStateChanged(" + PHONE + "/Phone, 331, 332)"), mEvents.of("onDeviceBondStateChanged"));
        // The async request fires onPairedDevicesChanged, which is checked below; the synchronous
        // list shows the bonded phone with its profiles and category.
        assertTrue(settings.reqBtPairedDevicesAsync());
        List<BtDevice> paired = settings.reqBtPairedDevices();
        assertEquals(1, paired.size());
        assertEquals(PHONE, paired.get(0).getAddress());
        assertEquals(ALL_PROFILES, paired.get(0).getSupportProfile());
        assertEquals(BtDef.CAT_PHONE, paired.get(0).getCategory());
        assertEquals(1, mEvents.of("onPairedDevicesChanged").size());

        assertTrue(settings.reqBtUnpair(PHONE));
        // The unpair is visible on the simulated phone's bond state as well as in a freshly
        // requested paired list.
        assertEquals(BtDef.BOND_NONE, mPhone.getBondState());
        settings.reqBtPairedDevicesAsync();
        assertTrue(settings.reqBtPairedDevices().isEmpty());
    }

    @Test
    public void connectAllAutoConnectRoleAndRemoteInfo() {
        IBtSettings settings = paired();
        IA2dp a2dp = mBt.getA2dp();
        // The combined connect returns 0 for the paired phone and -1 for the unpaired headset;
        // disconnect-all then returns 2.
        assertEquals(0, settings.reqBtConnectHfpA2dp(PHONE));
        assertTrue(a2dp.isA2dpConnected());
        assertEquals(-1, settings.reqBtConnectHfpA2dp(HEADSET));
        assertEquals(2, settings.reqBtDisconnectAll());
        assertFalse(a2dp.isA2dpConnected());

        settings.setBtAutoConnectMode(true);
        assertTrue(settings.isBtAutoConnectEnable());
        settings.setBtAutoConnectMode(false);
        assertFalse(settings.isBtAutoConnectEnable());
        assertTrue(settings.switchBtRoleMode(1));
        assertEquals(1, settings.getBtRoleMode());
        assertEquals(List.of("onBtRoleModeChanged(1)"), mEvents.of("onBtRoleModeChanged"));
        assertEquals("Phone", settings.getBtRemoteDeviceName(PHONE));
        assertEquals(ALL_PROFILES, settings.getBtRemoteUuids(PHONE));
        // An unknown address yields -1 instead of a profile mask.
        assertEquals(-1, settings.getBtRemoteUuids("00:00:00:00:00:00"));
    }

    @Test
    public void a2dp() {
        paired();
        IA2dp a2dp = mBt.getA2dp();
        a2dp.registerA2dpCallback(mEvents.listen(IA2dpCallback.class));
        // The unpaired headset cannot be connected.
        assertFalse(a2dp.reqA2dpConnect(HEADSET));
        assertTrue(a2dp.reqA2dpConnect(PHONE));
        assertEquals(PHONE, a2dp.getA2dpConnectedAddress());
        assertEquals(BtDef.STATE_CONNECTED, a2dp.getA2dpConnectionState());
        // Starting the render moves the connection to streaming and pausing moves it out again, as
        // the logged transitions show.
        a2dp.startA2dpRender();
        assertTrue(BtUiService.isA2dpRendering());
        assertEquals(BtDef.STATE_STREAMING, a2dp.getA2dpConnectionState());
        a2dp.pauseA2dpRender();
        assertFalse(BtUiService.isA2dpRendering());
        assertTrue(a2dp.setA2dpLocalVolume(0.5f));
        assertEquals(0.5f, BtUiService.getA2dpLocalVolume(), 0);
        // 0.5 is accepted and stored, while 2 is refused.
        assertFalse(a2dp.setA2dpLocalVolume(2f));
        assertTrue(a2dp.reqA2dpDisconnect(PHONE));
        assertNull(a2dp.getA2dpConnectedAddress());
        // Registering while the service is ready logs onA2dpServiceReady first, ahead of the four
        // state transitions.
        assertEquals(List.of("onA2dpServiceReady()", "onA2dpStateChanged(" + PHONE + ", 110, 120)",
                "onA2dpStateChanged(" + PHONE + ", 120, 140)", "onA2dpStateChanged(" + PHONE + ", 140, 125)",
                "onA2dpStateChanged(" + PHONE + ", 125, 110)"), mEvents.log());
    }

    @Test
    public void hid() {
        paired();
        IHid hid = mBt.getHid();
        hid.registerHidCallback(mEvents.listen(IHidCallback.class));
        // Mouse commands fail until HID is connected.
        assertFalse(hid.reqSendHidMouseCommand(1, 5, -5, 0));
        assertTrue(hid.reqHidConnect(PHONE));
        assertTrue(hid.isHidConnected());
        assertEquals(PHONE, hid.getHidConnectedAddress());
        assertTrue(hid.reqSendHidMouseCommand(1, 5, -5, 0));
        // The service keeps the last command it received, so it can be compared with the arguments
        // exactly as passed.
        assertArrayEquals(new int[] {1, 5, -5, 0}, BtUiService.getLastHidMouseCommand());
        assertTrue(hid.reqSendHidVirtualKeyCommand(3, 4));
        assertArrayEquals(new int[] {3, 4}, BtUiService.getLastHidKeys());
        assertTrue(hid.reqHidDisconnect(PHONE));
        assertEquals(BtDef.STATE_READY, hid.getHidConnectionState());
        assertEquals(List.of("onHidStateChanged(" + PHONE + ", 110, 120, 0)", "onHidStateChanged(" + PHONE + ", 120, 140, 0)",
                "onHidStateChanged(" + PHONE + ", 140, 110, 0)"), mEvents.of("onHidStateChanged"));
    }

    @Test
    public void spp() {
        paired();
        ISpp spp = mBt.getSpp();
        spp.registerSppCallback(mEvents.listen(ISppCallback.class));
        // Sending before connecting shows up in the log as an onSppErrorResponse for the phone.
        spp.reqSppSendData(PHONE, new byte[] {1});
        assertTrue(spp.reqSppConnect(PHONE));
        assertTrue(spp.isSppConnected(PHONE));
        spp.reqSppSendData(PHONE, new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {1, 2, 3}, BtUiService.getSppReceivedBy(PHONE).get(0));
        // Data pushed from the phone arrives through onSppDataReceived, and the address list
        // request answers through retSppConnectedDeviceAddressList with parallel address and name
        // arrays.
        BtUiService.sendSppData(PHONE, new byte[] {9, 8});
        spp.reqSppConnectedDeviceAddressList();
        assertTrue(spp.reqSppDisconnect(PHONE));
        assertFalse(spp.isSppConnected(PHONE));
        assertEquals(List.of("onSppServiceReady()", "onSppErrorResponse(" + PHONE + ", 1)",
                "onSppStateChanged(" + PHONE + ", Phone, 110, 140)", "onSppSendData(" + PHONE + ", 3)",
                "onSppDataReceived(" + PHONE + ", [9, 8])", "retSppConnectedDeviceAddressList(1, [" + PHONE + "], [Phone])",
                "onSppStateChanged(" + PHONE + ", Phone, 140, 110)"), mEvents.log());
    }

    /**
     * Seeds three phone-memory contacts, each with one cell number built from "100" plus the
     * name's length. Since Ann, Bob and Cid all have three letters, every number is 1003. A SIM
     * contact, one missed call log and one dialed call log are added as well.
     */
    private void fillPhoneBook() {
        for (String name : new String[] {"Ann", "Bob", "Cid"}) {
            mPhone.addContact(new NfPbapContact(PHONE, BtDef.PBAP_STORAGE_PHONE_MEMORY, name, "", "Smith",
                    new int[] {BtDef.PBAP_NUMBER_TYPE_CELL}, new String[] {"100" + name.length()}, BtDef.PBAP_PHOTO_TYPE_NULL,
                    null, new int[0], new String[0], BtDef.PBAP_ADDRESS_TYPE_NULL, new String[0]));
        }
        mPhone.addContact(new NfPbapContact(PHONE, BtDef.PBAP_STORAGE_SIM, "Sim", "", "Card", new int[0], new String[0],
                0, null, new int[0], new String[0], 0, new String[0]));
        mPhone.addCallLog(BtDef.PBAP_STORAGE_MISSED_CALLS, "Ann", "", "Smith", "1003", "20261201T080000");
        mPhone.addCallLog(BtDef.PBAP_STORAGE_DIALED_CALLS, "Bob", "", "Smith", "1003", "20261202T090000");
    }

    @Test
    public void pbapPhoneBookAndCallLogs() {
        paired();
        fillPhoneBook();
        IPbap pbap = mBt.getPbap();
        pbap.registerPbapCallback(mEvents.listen(IPbapCallback.class));
        // With a step of 2 and three contacts, progress notices come at 2 and 3 downloaded; a step
        // of 0 is rejected.
        assertTrue(pbap.setPbapDownloadNotify(2));
        assertFalse(pbap.setPbapDownloadNotify(0));
        // Only phone-memory storage is downloaded, so the SIM contact never appears.
        assertTrue(pbap.reqPbapDownload(PHONE, BtDef.PBAP_STORAGE_PHONE_MEMORY, BtDef.PBAP_PROPERTY_MASK_FN));
        assertEquals(List.of("retPbapDownloadedContact(Ann)", "retPbapDownloadedContact(Bob)", "retPbapDownloadedContact(Cid)"),
                mEvents.of("retPbapDownloadedContact"));
        // lastArgs gives back the raw argument objects, so the contact can be inspected beyond its
        // logged first name.
        PbapContact cid = (PbapContact) mEvents.lastArgs("retPbapDownloadedContact")[0];
        assertEquals("Smith", cid.getLastName());
        assertArrayEquals(new String[] {"1003"}, cid.getNumbers());
        assertEquals(BtDef.PBAP_STORAGE_PHONE_MEMORY, cid.getStorageType());
        assertEquals(List.of("onPbapDownloadNotify(" + PHONE + ", 2, 3, 2)", "onPbapDownloadNotify(" + PHONE + ", 2, 3, 3)"),
                mEvents.of("onPbapDownloadNotify"));
        // The closing state change carries a reason and the number of contacts delivered, here 3.
        assertEquals(List.of("onPbapStateChanged(" + PHONE + ", 110, 160, 0, 0)", "onPbapStateChanged(" + PHONE + ", 160, 110, 1, 3)"),
                mEvents.of("onPbapStateChanged"));

        mEvents.clear();
        // This range yields only the second contact.
        assertTrue(pbap.reqPbapDownloadRange(PHONE, BtDef.PBAP_STORAGE_PHONE_MEMORY, 0, 1, 1));
        assertEquals(List.of("retPbapDownloadedContact(Bob)"), mEvents.of("retPbapDownloadedContact"));
        mEvents.clear();
        // The combined call-log storage returns both logs, each with its own type flag, while the
        // missed-calls storage returns just one.
        pbap.reqPbapDownload(PHONE, BtDef.PBAP_STORAGE_CALL_LOGS, 0);
        assertEquals(List.of("retPbapDownloadedCallLog(" + PHONE + ", Ann, , Smith, 1003, 5, 20261201T080000)",
                "retPbapDownloadedCallLog(" + PHONE + ", Bob, , Smith, 1003, 7, 20261202T090000)"),
                mEvents.of("retPbapDownloadedCallLog"));
        mEvents.clear();
        pbap.reqPbapDownload(PHONE, BtDef.PBAP_STORAGE_MISSED_CALLS, 0);
        assertEquals(1, mEvents.of("retPbapDownloadedCallLog").size());
    }

    @Test
    public void pbapInterruptDuringDownload() {
        paired();
        fillPhoneBook();
        IPbap pbap = mBt.getPbap();
        List<String> seen = new java.util.ArrayList<>();
        // A hand-written callback records states and contacts as text and interrupts the download
        // from inside the first contact delivery.
        pbap.registerPbapCallback(new IPbapCallback() {
            @Override
            public void onPbapDownloadNotify(String address, int storage, int totalContacts, int downloadedContacts) {
            }

            @Override
            public void onPbapServiceReady() {
            }

            @Override
            public void onPbapStateChanged(String address, int prevState, int newState, int reason, int counts) {
                seen.add("state " + newState + " reason " + reason + " counts " + counts);
            }

            @Override
            public void retPbapDownloadedContact(PbapContact contact) {
                seen.add("contact " + contact.getFirstName() + " " + contact.getNumbers()[0] + " downloading "
                        + pbap.isPbapDownloading() + " " + pbap.getPbapDownloadingAddress());
                // The interrupt stops further contacts, so the final state change carries reason 8
                // and a count of 1.
                assertTrue(pbap.reqPbapDownloadInterrupt(PHONE));
            }

            @Override
            public void retPbapDownloadedCallLog(String address, String firstName, String midName, String lastName,
                    String number, int typeFlag, String date) {
            }
        });
        pbap.reqPbapDownload(PHONE, BtDef.PBAP_STORAGE_PHONE_MEMORY, 0);
        assertEquals(List.of("state 160 reason 0 counts 0", "contact Ann 1003 downloading true " + PHONE,
                "state 110 reason 8 counts 1"), seen);
        // Once interrupted, both the downloading flag and the downloading address are cleared.
        assertFalse(pbap.isPbapDownloading());
        assertNull(pbap.getPbapDownloadingAddress());
    }

    @Test
    public void unregisteredCallbacksHearNothing() {
        paired();
        IA2dp a2dp = mBt.getA2dp();
        IA2dpCallback callback = mEvents.listen(IA2dpCallback.class);
        a2dp.registerA2dpCallback(callback);
        // Unregistering returns true, and afterwards only the ready notice delivered at
        // registration stays logged, with none of the connect transitions; the settings callback
        // behaves the same way for a name change.
        assertTrue(a2dp.unregisterA2dpCallback(callback));
        a2dp.reqA2dpConnect(PHONE);
        assertEquals(List.of("onA2dpServiceReady()"), mEvents.log());
        IBtSettings settings = mBt.getBtSettings();
        IBtSettingsCallback settingsCallback = mEvents.listen(IBtSettingsCallback.class);
        settings.registerBtCallback(settingsCallback);
        settings.unregisterBtCallback(settingsCallback);
        settings.setBtLocalName("Quiet");
        assertTrue(mEvents.of("onLocalAdapterNameChanged").isEmpty());
    }
}

/*
 * Tests TBox against state set through TBoxManager: identity strings and versions, reset, the
 * journal-log switch with its status callbacks, TBox OTA sessions, and the TBox type and update
 * status. setUp creates the TBox and marks TBoxManager connected. Reset and OTA need that
 * connection: tests that disconnect expect those calls to fail.
 */
package com.jallatec.xui.adaptapi.tbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.CarSystem;
import com.jallatec.xui.adaptapi.tbox.journallog.IJournalLog;
import com.jallatec.xui.adaptapi.tbox.ota.IOta;
import com.jallatec.xui.adaptapi.tbox.ota.IOtaSession;
import com.jallatec.xui.adaptapi.tbox.ota.IOtaSessionCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jallatec.app.TBoxManager;
import jallatec.arccore.carsignalcommon.CarSignalService;

@RunWith(RobolectricTestRunner.class)
public class TBoxTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    private final TBoxManager mCar = TBoxManager.get(null);
    private TBox mTBox;

    @Before
    public void setUp() {
        mTBox = TBox.create(RuntimeEnvironment.getApplication());
        mCar.setConnected(true);
    }

    @Test
    public void identityVersionsAndReset() {
        // Each pair is a TBoxManager info key and the value that the matching getter must return
        // unchanged.
        String[][] info = {{"HWVersion", "HW_A2"}, {"IMSI", "460001234567890"}, {"MSISDN", "8613800000000"},
                {"IMEI", "861234567890123"}, {"CCID", "89860000000000000001"}, {"ID", "TBOX-0042"}};
        for (String[] pair : info) {
            mCar.setInfo(pair[0], pair[1]);
        }
        assertEquals("HW_A2", mTBox.getHardwareVersion());
        assertEquals("460001234567890", mTBox.getIMSI());
        assertEquals("8613800000000", mTBox.getMSISDN());
        assertEquals("861234567890123", mTBox.getIMEI());
        assertEquals("89860000000000000001", mTBox.getICCID());
        assertEquals("TBOX-0042", mTBox.getTBoxID());
        mCar.setInfo("MPUVersion", "MPU_V1.2.34");
        assertEquals("MPU_V1.2.34", mTBox.getSoftwareVersion());
        // The version code is expected to be the number after the last dot: MPU_V1.2.34 gives 34.
        // A non-numeric or empty last part, as in MPU_V1.2.beta or MPU_V1., gives -1.
        assertEquals(34, mTBox.getSoftwareVersionCode());
        mCar.setInfo("MPUVersion", "MPU_V1.2.beta");
        assertEquals(-1, mTBox.getSoftwareVersionCode());
        mCar.setInfo("MPUVersion", "MPU_V1.");
        assertEquals(-1, mTBox.getSoftwareVersionCode());

        // The count is read first, so the check holds whatever earlier calls left it at. Once
        // disconnected, the TBox refuses reset with false.
        int resets = mCar.getResetCount();
        assertTrue(mTBox.setTBoxReset());
        assertEquals(resets + 1, mCar.getResetCount());
        mCar.setConnected(false);
        assertFalse(mTBox.setTBoxReset());
    }

    @Test
    public void journalLogOnOff() {
        IJournalLog journalLog = mTBox.getIJournalLog();
        List<Boolean> states = new ArrayList<>();
        IJournalLog.JournalLogStatusCallback callback = states::add;
        journalLog.setJournalLogStatusCallback(callback);
        // Registering the same callback twice is expected to deliver each change once. So states
        // gets just true and false, and the true set after the unset is not delivered.
        journalLog.setJournalLogStatusCallback(callback);
        assertTrue(journalLog.setJournalLogServiceOn(true));
        assertTrue(journalLog.isJournalLogServiceOn());
        journalLog.setJournalLogServiceOn(false);
        assertFalse(journalLog.isJournalLogServiceOn());
        journalLog.unsetJournalLogStatusCallback(callback);
        journalLog.setJournalLogServiceOn(true);
        assertEquals(List.of(true, false), states);

        // callbacks that unregister themselves while a change is delivered
        List<Boolean> once = new ArrayList<>();
        // Each callback unsets itself on its first delivery. The false change therefore reaches
        // both once and the later true reaches neither, which shows that removal during delivery
        // neither skips nor repeats the other callback.
        IJournalLog.JournalLogStatusCallback[] selfRemoving = new IJournalLog.JournalLogStatusCallback[2];
        for (int i = 0; i < selfRemoving.length; i++) {
            int k = i;
            selfRemoving[k] = state -> {
                once.add(state);
                journalLog.unsetJournalLogStatusCallback(selfRemoving[k]);
            };
            journalLog.setJournalLogStatusCallback(selfRemoving[k]);
        }
        journalLog.setJournalLogServiceOn(false);
        journalLog.setJournalLogServiceOn(true);
        assertEquals(List.of(false, false), once);
    }

    @Test
    public void tboxOta() throws Exception {
        List<String> events = new ArrayList<>();
        IOtaSessionCallback callback = new IOtaSessionCallback() {
            @Override
            public void onShouldBeginInstall() {
                events.add("begin");
            }

            @Override
            public void onFailed(int reason) {
                events.add("failed " + reason);
            }

            @Override
            public void onSucceeded() {
                events.add("succeeded");
            }

            @Override
            public void onRebootingAfterOta() {
                events.add("rebooting");
            }
        };
        IOta ota = mTBox.getOta();
        IOtaSession session = ota.requestOta(callback);
        assertNotNull(session);
        // installPackage returns true once it takes the install on, even for a missing file. That
        // file's failure arrives later through onFailed with FAILED_REASON_DEVICE_BUSY, and only
        // the empty path is refused with false. A finished install leaves progress at 100.
        assertTrue(ota.installPackage(session, mFolder.newFile("tbox.bin").getPath()));
        assertEquals(100, session.getOtaProgress());
        assertEquals(List.of("begin", "succeeded"), events);
        assertTrue(ota.installPackage(session, mFolder.getRoot() + "/missing.bin"));
        assertEquals(List.of("begin", "succeeded", "begin", "failed " + IOta.FAILED_REASON_DEVICE_BUSY), events);
        assertFalse(ota.installPackage(session, ""));

        // A disconnected TBox hands out no OTA session.
        mCar.setConnected(false);
        assertNull(ota.requestOta(callback));
    }

    @Test
    public void typeAndUpdateStatus() {
        CarSystem.boot();
        TBoxUpdateStatus status = TBoxUpdateStatus.create(RuntimeEnvironment.getApplication());
        // The type set through TBoxManager is read back as-is, and the update status is expected
        // to land in the BT_status car signal.
        mCar.setTBoxType(TBoxUpdateStatus.LINKSCI_TEM);
        assertEquals(TBoxUpdateStatus.LINKSCI_TEM, status.getTBoxType());
        status.setTBoxUpdateStatus(TBoxUpdateStatus.TBOX_UPFATING);
        assertEquals(TBoxUpdateStatus.TBOX_UPFATING, CarSignalService.getSignal("BT_status"));
    }
}

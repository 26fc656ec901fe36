/*
 * Tests OTA version reporting and the refusals of installPackage. setUp boots CarSystem and uses
 * MiniRecNative to give slot 1 code 5 and slot 2 code 4, with slot 1 booted. OTA reports the
 * booted slot as the current system and the other slot as the OTA base. otaPackage builds zips
 * whose manifest carries a version name and a full flag, and the install test walks one refusal
 * after another, logging each callback in mEvents. The @After step cancels whichever session
 * mSession refers to, so later tests can request one.
 */
package com.jallatec.xui.adaptapi.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import com.jallatec.xui.adaptapi.CarSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jallatec.arccore.carsignalcommon.CarSignalService;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PA_ID;
import jallatec.minirecovery.MiniRecNative;

@RunWith(RobolectricTestRunner.class)
public class OTATest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    private final List<String> mEvents = new ArrayList<>();
    private final IOtaSessionCallback mCallback = new IOtaSessionCallback() {
        @Override
        public void onShouldBeginInstall() {
            mEvents.add("begin");
        }

        @Override
        public void onSessionCanceled() {
            mEvents.add("canceled");
        }

        @Override
        public void onRebootingAfterOta() {
            mEvents.add("rebooting");
        }

        @Override
        public void onSucceeded() {
            mEvents.add("succeeded");
        }

        @Override
        public void onFailed(int reason) {
            mEvents.add("failed " + reason);
        }
    };
    private OTA mOta;
    private IOtaSession mSession;

    @Before
    public void setUp() {
        CarSystem.boot();
        mOta = OTA.create(RuntimeEnvironment.getApplication());
        MiniRecNative.setSystem(1, 5, "01.02.03.00001.00005");
        MiniRecNative.setSystem(2, 4, "01.02.03.00001.00004");
        MiniRecNative.setBootSystem(1);
    }

    @After
    public void cancelSession() {
        if (mSession != null) {
            mSession.cancel();
        }
    }

    /**
     * Writes update<versionName><full>.zip into the temporary folder. The name carries both
     * arguments because TemporaryFolder.newFile fails on a name that already exists, and one test
     * builds several packages.
     */
    private String otaPackage(String versionName, int full) throws Exception {
        File file = mFolder.newFile("update" + versionName + full + ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("Manifest_SYS.xml"));
            zip.write(("<manifest><systemVersionName>" + versionName + "</systemVersionName><isfull>" + full
                    + "</isfull></manifest>").getBytes(StandardCharsets.UTF_8));
        }
        return file.getPath();
    }

    @Test
    public void slotVersionsAndFlags() {
        assertEquals(5, mOta.getSysVersionCode());
        assertEquals("01.02.03.00001.00005", mOta.getSysVersionName());
        assertEquals(4, mOta.getOtaBaseSysVersionCode());
        assertEquals("01.02.03.00001.00004", mOta.getOtaBaseSysVersionName());
        MiniRecNative.setBootSystem(2);
        assertEquals(4, mOta.getSysVersionCode());
        assertEquals(5, mOta.getOtaBaseSysVersionCode());
        // Boot slot 0 matches neither slot set up, so the current code is expected to be -1 and
        // the base name null.
        MiniRecNative.setBootSystem(0);
        assertEquals(-1, mOta.getSysVersionCode());
        assertNull(mOta.getOtaBaseSysVersionName());

        assertFalse(mOta.isLastInstalltionSuccess());
        mOta.setLastInstalltionResult(true);
        assertTrue(mOta.isLastInstalltionSuccess());
        assertFalse(mOta.supportNoRecoveryOta());
        SystemProperties.set("ro.build.multisystem.support", "true");
        assertTrue(mOta.supportNoRecoveryOta());
    }

    @Test
    public void installRefusalsAndSession() throws Exception {
        // A request with the first argument true is expected to be refused with null, while false
        // yields a session.
        assertNull(mOta.requestOta(true, mCallback));
        mSession = mOta.requestOta(false, mCallback);
        assertNotNull(mSession);

        // Each refused install below adds one onFailed entry to mEvents. The non-zip file fails
        // with reason 1 and every later refusal with reason 0, as the list asserted at the end
        // shows.
        assertFalse(mOta.installPackage(mSession, mFolder.newFile("update.img").getPath()));
        assertFalse(mOta.installPackage(mSession, mFolder.newFile("unreadable.zip").getPath()));
        PAHelper.setSignal(PA_ID.VP_Version, "01.02.03.00001.00001");
        String partial = otaPackage("01.02.03.00001.00009", 0);
        assertFalse(mOta.installPackage(mSession, partial));
        mOta.setLastInstalltionResult(true);
        assertFalse(mOta.installPackage(mSession, otaPackage("01.02.07.00001.00009", 1)));
        CarSignalService.setSignal("PWR_VehicleEnergyLvl", 1);
        assertFalse(mOta.installPackage(mSession, otaPackage("01.02.03.00001.00009", 1)));
        CarSignalService.setSignal("PWR_VehicleEnergyLvl", 0);
        // A second request while mSession is open is expected to succeed and to produce the
        // canceled entry. The install through the older mSession is then refused.
        IOtaSession other = mOta.requestOta(false, mCallback);
        assertFalse(mOta.installPackage(mSession, partial));
        assertEquals(List.of("failed 1", "failed 0", "failed 0", "failed 0", "failed 0", "canceled", "failed 0"), mEvents);

        // the refused install left the newer session active
        assertNull(mOta.requestOta(false, mCallback));
        // mSession now points at the open session, so if an assertion below fails, the @After step
        // still cancels the right one.
        mSession = other;
        assertTrue(other.cancel());
        assertEquals("canceled", mEvents.get(mEvents.size() - 1));
        mSession = mOta.requestOta(false, mCallback);
        assertNotNull(mSession);
    }
}

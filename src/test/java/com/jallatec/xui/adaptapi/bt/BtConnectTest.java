/*
 * Checks that profile handles taken from Bt before the Bluetooth service is ready keep working
 * once it becomes ready. Handles obtained early first return fallback values, and after CarSystem
 * settles the same objects report live values.
 */
package com.jallatec.xui.adaptapi.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.CarSystem;
import com.jallatec.xui.adaptapi.Events;
import com.jallatec.xui.adaptapi.bt.a2dp.IA2dp;
import com.jallatec.xui.adaptapi.bt.a2dp.IA2dpCallback;
import com.jallatec.xui.adaptapi.bt.settings.IBtSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Runs in a JVM of its own (see pom.xml), so Bt.create here is the process's first and the service
 * becomes ready only after the test has obtained its first profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class BtConnectTest {
    @Test
    public void profilesFromBeforeAndAfterReadinessReachTheService() {
        CarSystem.startBluetooth();
        Bt bt = Bt.create(RuntimeEnvironment.getApplication());
        IA2dp early = bt.getA2dp();
        IBtSettings settings = bt.getBtSettings();
        // before the service is ready the documented defaults come back
        assertFalse(early.isA2dpServiceReady());
        assertEquals(-1, early.getA2dpConnectionState());
        assertNull(early.getA2dpConnectedAddress());
        assertEquals(-1, settings.getBtState());
        assertFalse(settings.setBtEnable(false));

        // settle lets startup finish, so the handles taken earlier must now reach the live service
        // without being fetched again.
        CarSystem.settle();
        assertTrue(early.isA2dpServiceReady());
        assertEquals("CarKit", settings.getBtLocalName());
        assertTrue(bt.getHid().isHidServiceReady());

        Events events = new Events();
        // A callback registered after readiness still gets onA2dpServiceReady at once, so a late
        // listener is not left waiting.
        early.registerA2dpCallback(events.listen(IA2dpCallback.class));
        assertEquals(List.of("onA2dpServiceReady()"), events.log());
    }
}

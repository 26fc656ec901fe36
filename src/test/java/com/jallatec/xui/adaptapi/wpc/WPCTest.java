/*
 * Drives WPC through the signal values held by CarSignalService under Robolectric. WPC.create is
 * refused while wpc_availability is 3 and succeeds once it is 1. incharge_status values are then
 * read back as charging statuses. Working-mode changes come back both from getWorkingMode and
 * through the registered StateListener.
 */
package com.jallatec.xui.adaptapi.wpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.jallatec.xui.adaptapi.CarSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jallatec.arccore.carsignalcommon.CarSignalService;

@RunWith(RobolectricTestRunner.class)
public class WPCTest {
    @Test
    public void chargingStatusWorkingModeAndListener() {
        // Runs before the first signal is set, so every signal below is written after CarSystem
        // has booted.
        CarSystem.boot();
        CarSignalService.setSignal("wpc_availability", 3);
        // create gives null rather than throwing when wpc_availability is 3.
        assertNull(WPC.create(RuntimeEnvironment.getApplication()));
        CarSignalService.setSignal("wpc_availability", 1);
        WPC wpc = WPC.create(RuntimeEnvironment.getApplication());
        assertNotNull(wpc);

        List<String> events = new ArrayList<>();
        // Registered before any incharge_status change, so both status changes below reach the
        // listener.
        wpc.setStateListener(new WPC.StateListener() {
            @Override
            public void onChargingStatus(int status) {
                events.add("charging " + status);
            }

            @Override
            public void onWorkingMode(int mode) {
                events.add("mode " + mode);
            }
        });
        CarSignalService.setSignal("incharge_status", 1);
        // The status is not the raw signal value: signal 1 reads as status 2, and signal 6 below
        // reads as 5.
        assertEquals(2, wpc.getChargingStatus());
        CarSignalService.setSignal("incharge_status", 6);
        assertEquals(5, wpc.getChargingStatus());
        // A mode change that goes through is expected to return 0.
        assertEquals(0, wpc.setWorkingMode(WPC.WORKING_MODE_AUTO));
        assertEquals(WPC.WORKING_MODE_AUTO, wpc.getWorkingMode());
        wpc.setWorkingMode(WPC.WORKING_MODE_OFF);
        assertEquals(WPC.WORKING_MODE_OFF, wpc.getWorkingMode());
        // Each charging change and each mode change is reported once, in call order, with mode
        // callbacks carrying 2 and then 1 for the AUTO and OFF changes.
        assertEquals(List.of("charging 2", "charging 5", "mode 2", "mode 1"), events);
    }
}

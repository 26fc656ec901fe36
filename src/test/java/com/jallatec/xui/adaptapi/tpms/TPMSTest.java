/*
 * Checks that TPMS reports a pressure warning on exactly one tire for each iTPMSTirePMSts value
 * that names a tire, and on no tire otherwise. tiresWithWarning builds a fresh TPMS on each call
 * and lists which of tires 1 to 4 report the warning.
 */
package com.jallatec.xui.adaptapi.tpms;

import static org.junit.Assert.assertEquals;

import com.jallatec.xui.adaptapi.CarSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jallatec.arccore.carsignalcommon.CarSignalService;

@RunWith(RobolectricTestRunner.class)
public class TPMSTest {
    private static List<Integer> tiresWithWarning() {
        TPMS tpms = TPMS.create(RuntimeEnvironment.getApplication());
        List<Integer> tires = new ArrayList<>();
        for (int tire = 1; tire <= 4; tire++) {
            if (tpms.getTireState(tire).hasPressureWarning()) {
                tires.add(tire);
            }
        }
        return tires;
    }

    @Test
    public void pressureWarningPerTire() {
        CarSystem.boot();
        // Status-to-tire pairs: 2 warns tire 1, 4 warns tire 2, 3 warns tire 3 and 5 warns tire 4.
        // The loop below checks that 1, 6 and 7 warn no tire.
        int[][] statusToTire = {{2, 1}, {4, 2}, {3, 3}, {5, 4}};
        for (int[] pair : statusToTire) {
            CarSignalService.setSignal("iTPMSTirePMSts", pair[0]);
            assertEquals(List.of(pair[1]), tiresWithWarning());
        }
        for (int status : new int[] {1, 6, 7}) {
            CarSignalService.setSignal("iTPMSTirePMSts", status);
            assertEquals(List.of(), tiresWithWarning());
        }
    }
}

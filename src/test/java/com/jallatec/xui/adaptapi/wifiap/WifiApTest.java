/*
 * Checks under Robolectric that a WifiAp built on the test application reports a limit of four
 * hotspot connections, refuses a null client callback by returning false, and starts with an empty
 * client list.
 */
package com.jallatec.xui.adaptapi.wifiap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiApTest {
    @Test
    public void maxConnectionsAndNullCallbackRefused() {
        WifiAp wifiAp = WifiAp.create(RuntimeEnvironment.getApplication());
        assertEquals(4, wifiAp.getMaxConnections());
        assertFalse(wifiAp.setWifiApClientCallback(null));
        assertTrue(wifiAp.getWifiApClients().isEmpty());
    }
}

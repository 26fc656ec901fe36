/*
 * Checks that a PKI created for the application reports the expected fixed certificate alias
 * string.
 */
package com.jallatec.xui.adaptapi.pki;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PKITest {
    @Test
    public void certificateAliasIsTheHeadUnits() {
        assertEquals("JALLATEC_IHU", PKI.create(RuntimeEnvironment.getApplication()).getCertificateAlias());
    }
}

/*
 * A fixed session that always reports a reboot after OTA and a progress of 0.
 */
package com.jallatec.xui.adaptapi.dvr.ota;

public class OtaSession implements IOtaSession {

    @Override
    public boolean ifSystemWillRebootAfterOta() {
        return true;
    }

    @Override
    public int getOtaProgress() {
        return 0;
    }

}

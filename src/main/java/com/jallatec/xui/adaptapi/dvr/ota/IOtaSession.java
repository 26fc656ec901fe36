/*
 * A handle returned by requestOta that answers whether the system reboots after OTA and how far
 * the OTA has got.
 */
package com.jallatec.xui.adaptapi.dvr.ota;

import com.jallatec.xui.adaptapi.FutureFeature;

@FutureFeature
public interface IOtaSession {
    public boolean ifSystemWillRebootAfterOta();

    /**
     * @return 0 到 100. -1 失败. 100 成功
     */
    public int getOtaProgress();
}

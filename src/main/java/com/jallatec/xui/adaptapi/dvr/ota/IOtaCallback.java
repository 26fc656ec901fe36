/*
 * Events an OTA requester receives; the Ota adapter fires only onFailed and onSucceeded.
 */
package com.jallatec.xui.adaptapi.dvr.ota;

public interface IOtaCallback {
    public void onRebootingAfterOta();

    /**
     * 此时,系统不会再在ota之后重启.需要申请者重启系统.
     */
    public void onSucceeded();

    public void onFailed(int reason);

    public void onShouldBeginInstall();
}

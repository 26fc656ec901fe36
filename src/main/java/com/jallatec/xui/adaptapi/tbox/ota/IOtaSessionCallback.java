/*
 * Receives OTA lifecycle events: install start, failure with a reason, success and reboot.
 */
package com.jallatec.xui.adaptapi.tbox.ota;

public interface IOtaSessionCallback {
   void onShouldBeginInstall();
   void onFailed(@IOta.OtaFailedReason int reason);
   void onSucceeded();

   void onRebootingAfterOta();
}

/*
 * Notifications an OTA session delivers: install go-ahead, cancellation, reboot, success and
 * failure.
 */
package com.jallatec.xui.adaptapi.ota;

public interface IOtaSessionCallback {
  void onShouldBeginInstall();

  void onSessionCanceled();

  void onRebootingAfterOta();

  void onSucceeded();

  void onFailed(int reason);
}

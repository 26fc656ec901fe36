/*
 * Handle for one OTA update: id, progress, readiness, cancellation, and recovery and reboot flags.
 */
package com.jallatec.xui.adaptapi.ota;

public interface IOtaSession {
  int getId();

  int getOtaProgress();

  boolean couldBeginInstallRightNow();

  boolean isInstallationStarted();

  boolean cancel();

  boolean isRecoveryOta();

  boolean ifSystemWillRebootAfterOta();
}

/*
 * Session that approves every request, never cancels, allows install immediately and expects a
 * reboot; only its progress changes, set by the OTA observer.
 */
package com.jallatec.xui.adaptapi.tbox.ota;

public class TBoxOtaSessionImpl implements IOtaSession {

   /**
    * Stays 0 until the first status event arrives.
    */
   private int mOtaProgress = 0;
   @Override
   public boolean isApproved() {
      return true;
   }

   @Override
   public boolean cancel() {
      return false;
   }

   @Override
   public boolean couldBeginInstallRightNow() {
      return true;
   }

   @Override
   public boolean ifSystemWillRebootAfterOta() {
      return true;
   }

   @Override
   public int getOtaProgress() {
      return mOtaProgress;
   }

   public void setOtaProgress(int otaProgress) {
      this.mOtaProgress = otaProgress;
   }

   @Override
   public int getReasonOfRejection() {
      return REASON_OF_REJECTION_OTHER;
   }
}

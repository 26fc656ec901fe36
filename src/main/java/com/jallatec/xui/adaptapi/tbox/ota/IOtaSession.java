/*
 * Describes one OTA session: approval, cancellation, install readiness, reboot expectation,
 * progress, and a rejection reason taken from the REASON_OF_REJECTION constants.
 */
package com.jallatec.xui.adaptapi.tbox.ota;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IOtaSession {


   int REASON_OF_REJECTION_OTHER = 0;
   int REASON_OF_REJECTION_UPDATING = 1;

   @Retention(RetentionPolicy.SOURCE)
   @interface ReasonOfRejection{}

   boolean isApproved();
   boolean cancel();
   boolean couldBeginInstallRightNow();
   boolean ifSystemWillRebootAfterOta();

   int getOtaProgress();
   int getReasonOfRejection();
}

/*
 * Defines the OTA contract: request a session with a callback, install a package path through it,
 * and read base software version info.
 */
package com.jallatec.xui.adaptapi.tbox.ota;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IOta {
   int FAILED_REASON_DEVICE_DISCONNECTED = 1;
   int FAILED_REASON_DEVICE_BUSY = 2;

   /**
    * Source-only marker for ints holding a FAILED_REASON value.
    */
   @Retention(RetentionPolicy.SOURCE)
   @interface OtaFailedReason{}

   IOtaSession requestOta( IOtaSessionCallback callback );

   boolean installPackage( IOtaSession session, String otaPackagePath );

   String getOtaBaseSoftwareVersionName();

   int getOtaBaseSoftwareVersionCode();
}

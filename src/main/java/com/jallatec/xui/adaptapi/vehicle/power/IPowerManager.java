/*
 * Defines the vehicle power interface: integer codes for the power mode and for the sub-modes that
 * go with it, and getters for power-related status values. It also lets callers register status
 * listeners by numeric id, or attach one observer that gets the power mode and sub-mode as a pair.
 * The meaning of a sub-mode value depends on the mode it arrives with, so the small codes are
 * reused across groups.
 */
package com.jallatec.xui.adaptapi.vehicle.power;

import android.annotation.IntDef;
import android.os.IPowerStatusListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPowerManager {
    /**
     * Integer.MIN_VALUE stands for an unknown mode. It is left out of the PowerMode set, so it
     * never collides with the codes 0 to 10.
     */
    final public static int POWER_MODE_UNKNOWN = 0x80000000;
    final public static int POWER_MODE_OFF_ASLEEP = 0;
    final public static int POWER_MODE_OFF_AWAKE = 1;
    final public static int POWER_MODE_UNLOCK = 2;
    final public static int POWER_MODE_RAP_UNLOCK = 3;
    final public static int POWER_MODE_ACCESSORY = 4;
    final public static int POWER_MODE_RUN = 5;
    final public static int POWER_MODE_CRANK = 6;
    final public static int POWER_MODE_RAP = 7;
    final public static int POWER_MODE_INFOTAINMENT = 8;
    final public static int POWER_MODE_ENERGY_SAVING = 9;
    final public static int POWER_MODE_SHUTDOWN = 10;
    @IntDef({POWER_MODE_OFF_ASLEEP, POWER_MODE_OFF_AWAKE, POWER_MODE_UNLOCK, POWER_MODE_RAP_UNLOCK, POWER_MODE_ACCESSORY, POWER_MODE_RUN, POWER_MODE_CRANK, POWER_MODE_RAP, POWER_MODE_INFOTAINMENT, POWER_MODE_ENERGY_SAVING, POWER_MODE_SHUTDOWN})
    @Retention(RetentionPolicy.SOURCE)
    @interface PowerMode {
    }

    final public static int INFOTAINMENT_MODE_UNKNOWN = 0x80000000;
    final public static int INFOTAINMENT_MODE_OFF = 0;
    final public static int INFOTAINMENT_MODE_ON = 1;
    final public static int INFOTAINMENT_MODE_PARTIAL = 2;
    final public static int INFOTAINMENT_MODE_WELCOME = 3;
    final public static int INFOTAINMENT_MODE_LOW_BATTERY = 4;
    final public static int INFOTAINMENT_MODE_USAGE_INACTIVE = 5;
    /**
     * The shutdown and energy-saving groups use the same numbers: default is 0x7FFFFFF5, hint is 1
     * and cancelled is 2. A sub-mode of 1 therefore means "hint" only when the mode is SHUTDOWN or
     * ENERGY_SAVING. Under INFOTAINMENT the same 1 means ON.
     */
    final public static int SHUTDOWN_MODE_DEFAULT = 0x7FFFFFF5;
    final public static int SHUTDOWN_MODE_HINT    = 1;
    final public static int SHUTDOWN_HINE_CANCLED = 2;
    @IntDef({INFOTAINMENT_MODE_OFF, INFOTAINMENT_MODE_ON, INFOTAINMENT_MODE_PARTIAL, INFOTAINMENT_MODE_WELCOME, INFOTAINMENT_MODE_LOW_BATTERY, INFOTAINMENT_MODE_USAGE_INACTIVE})
    @Retention(RetentionPolicy.SOURCE)
    @interface PowerInfotainmentMode {
    }
    final public static int ENERGY_SAVING_MODE_DEFAULT = 0x7FFFFFF5;
    final public static int ENERGY_SAVING_MODE_HINT    = 1;
    final public static int ENERGY_SAVING_HINE_CANCLED = 2;

    /**
     * Lists the values allowed for a shutdown sub-mode. It shares 0 and the unknown code with the
     * infotainment group.
     */
    @IntDef({INFOTAINMENT_MODE_OFF, INFOTAINMENT_MODE_UNKNOWN, SHUTDOWN_MODE_DEFAULT, SHUTDOWN_MODE_HINT, SHUTDOWN_HINE_CANCLED})
    @Retention(RetentionPolicy.SOURCE)
    @interface PowerShutDownSubMode {
    }

    @IntDef({INFOTAINMENT_MODE_OFF, INFOTAINMENT_MODE_UNKNOWN, ENERGY_SAVING_MODE_DEFAULT, ENERGY_SAVING_MODE_HINT, ENERGY_SAVING_HINE_CANCLED})
    @Retention(RetentionPolicy.SOURCE)
    @interface PowerEnergySavingSubMode {
    }

    public void fristScreenShow();

    public int getCSDstatus();

    public int getEntertainmentMode();

    public int getInfotainmentMode();

    public int getModemStatus();

    public int getPopES();

    public int getPopSD();

    public int getPowerMode();

    public int getResetSettingsResponse();

    public int getSubMode(@PowerMode int subMode);

    public void registerCallBack(int id, IPowerStatusListener listener);

    public void setResetSettingsRequest(int ResetSettingsRequest);

    public void unregisterCallBack(int id, IPowerStatusListener listener);

    /**
     * The boolean result reports whether the observer was attached.
     */
    public boolean attachPowerModeObserver(IPowerModeObserver observer);

    public void detachPowerModeObserver(IPowerModeObserver observer);


    public interface IPowerModeObserver {
        /**
         * The subMode parameter carries all three sub-mode annotations because its group is chosen
         * by the mode argument. For example, mode ENERGY_SAVING with subMode 1 is read as
         * ENERGY_SAVING_MODE_HINT.
         */
        public void onPowerModeChanged(@PowerMode int mode,@PowerInfotainmentMode @PowerShutDownSubMode @PowerEnergySavingSubMode int subMode);
    }
}

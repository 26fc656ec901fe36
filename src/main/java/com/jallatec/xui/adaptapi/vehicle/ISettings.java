package com.jallatec.xui.adaptapi.vehicle;

import com.jallatec.xui.adaptapi.Tribool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Vehicle settings: feature enable flags, steering side, EPS mode, LDW threshold and sunroof RKE
 * mode, each with a change callback. The F_ constants 0 to 20 are the function ids for
 * getFunctionEnable, setFunctionEnable and FunctionEnableCallBack. The maintenance callback reuses
 * two of them, F_MaintanceWarningSts (18) and F_MaintanceWarningInterval (19), as its type
 * argument. Values overlap between groups: RUDDER_POSITION_LEFT, EPS_MODE_COMFORT,
 * LDW_THRESHOLD_SHORT and F_AUTONOMOUS_EMERGENCY_BRAKING are all 1. A bare int therefore does not
 * say which group it belongs to, and it must be checked against the group the method names. The
 * annotation types have source retention and list no values. Any int compiles where they are used,
 * so callers must keep to the listed constants themselves.
 */
public interface ISettings {

    /** Right-Hand Drive */
    int RUDDER_POSITION_RIGHT = 2;
    /** Left-Hand Drive */
    int RUDDER_POSITION_LEFT = 1;
    /** Maximum support */
    int EPS_MODE_SUPPORT = 2;
    /** Comfort */
    int EPS_MODE_COMFORT = 1;
    /**
     * LDW threshold long
     *
     * @value 3
     */
    int LDW_THRESHOLD_LONG = 3;
    /**
     * LDW threshold normal
     *
     * @value 2
     */
    int LDW_THRESHOLD_NORMAL = 2;
    /**
     * LDW threshold short
     *
     * @value 1
     */
    int LDW_THRESHOLD_SHORT = 1;


    /** only close sunroof. */
    int SUNROOF_RKE_MODE_ONLY_CLOSE_SUNROOF = 2;
    /** close sunroof and sunshade. */
    int SUNROOF_RKE_MODE_CLOSE_SUNROOF_AND_SHADE = 1;

    /** Synchronize current situation */
    int F_SYNC_CURRENT_STATUS = 0;
    /** Autonomous emergency braking */
    int F_AUTONOMOUS_EMERGENCY_BRAKING = 1;
    /** Forward collision warning/pedestrian collision warning */
    int F_FORWARD_COLLISION_WARNING = 2;
    /** Rain light sensor */
    int F_RLS = 3;
    /** Automatic parking light when door is locked */
    int F_AUTO_CLOSE_POSITION_LIGHT_WHEN_DOOR_LOCKED = 4;
    /** Automatic folding of rearview mirror */
    int F_MIRROR_AUTO_FOLDING = 5;
    /** Intelligent unlocking when flameout */
    int F_AUTO_UNLOCK_WHEN_ENGINE_OFF = 6;
    /** RKE locking feedback */
    int F_RKE_LOCK_FEEDBACK = 7;
    /** Intelligent high beam control */
    int F_INTELLIGENT_HIGH_BEAM_CONTROL = 8;
    /** Lane departure warning */
    int F_LANE_DEPARTURE_WARNING = 9;
    /** Daytime running lights */
    int F_DAY_RUNNING_LAMP = 10;
    /** Door window ventilation */
    int F_WINDOW_VENTILATE = 11;
    /** Unlocked door warning */
    int F_OPEN_DOOR_WARNING = 12;
    /** Windows close automatically */
    int F_AUTO_CLOSE_WINDOW = 13;
    /** Speed locking */
    int F_SPEED_LOCK = 14;
    /** Flashing when door is open */
    int F_FLASH_WHEN_DOOR_AJAR = 15;
    /** Smart corner light */
    int F_INTELLIGENT_CORNERING_LAMP = 16;
    /** EPS Support */
    int F_ESP = 17;
    /** Maintenance alarm state */
    int F_MaintanceWarningSts = 18;
    /** Maintenance alarm interval */
    int F_MaintanceWarningInterval = 19;
    /** rudder position */
    int F_RUDDER_POSITION = 20;

    /**
     * Enable supported functions
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EnableSupportedFunctions {
    }

    /**
     * Rudder position
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RudderPosition {
    }

    /**
     * EPS mode type
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EPSMode {
    }

    /**
     * LDW threshold type
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LDWThreshold {
    }


    /**
     * Sunroof RKE mode type
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SunroofRKEMode {
    }

    /**
     * get the specific supported function enable state.
     *
     * @param function the supported function, One of{@link EnableSupportedFunctions}.
     * @return On return, the enable state of the function
     */
    Tribool getFunctionEnable(@EnableSupportedFunctions int function);

    /**
     * Sets the specific supported function enable state.
     *
     * @param function the supported function, One of{@link EnableSupportedFunctions}.
     * @param value    whether the function is enabled
     */
    void setFunctionEnable(@EnableSupportedFunctions int function, boolean value);

    /**
     * get the vehicle RudderPosition.
     *
     * @return On return, one of{@link RudderPosition}.
     */
    int getRudderPosition();

    /**
     * get the current EPS mode.
     *
     * @return On return, One of{@link EPSMode}.
     */
    int getEpsMode();

    /**
     * set the EPS mode.
     *
     * @param mode the EPS mode, One of{@link EPSMode}.
     */
    void setEPSMode(@EPSMode int mode);

    /**
     * get the current LDW threshold.
     *
     * @return On return, One of{@link LDWThreshold}.
     */
    int getLDWThreshold();

    /**
     * set the LDW threshold.
     *
     * @param threshold the LDW threshold, One of{@link LDWThreshold}.
     */
    void setLDWThreshold(@LDWThreshold int threshold);

    /**
     * Registers a callback on EPS mode, be called when EPS mode status was changed, such as other Application changed the
     * EPS mode.
     *
     * @param callBack the callback return current EPS mode, One of{@link EPSModeCallBack}
     */
    void setEPSModeCallBack(EPSModeCallBack callBack);

    /**
     * Registers a callback on given supported function,
     *
     * @param callback the callback for return enable status of given supported function, One of{@link FunctionEnableCallBack}
     */
    void setFunctionEnableCallBack(FunctionEnableCallBack callback);

    /**
     * Registers a callback on sunroof rke mode.
     *
     * @param callback the callback for return current sunroof rke mode, One of{@link SunroofRkeModeCallBack}
     */
    void setSunroofRkeModeCallBack(SunroofRkeModeCallBack callback);

    /**
     * get the sunRoof RKE mode.
     *
     * @return On return, One of{@link SunroofRKEMode}.
     */
    int getSunroofRkeMode();

    /**
     * set the sunroof RKE mode.
     *
     * @param mode the rke mode, One of{@link SunroofRKEMode}.
     */
    void setSunroofRkeMode(@SunroofRKEMode int mode);

    /**
     * Registers a callback on LDW threshold.
     *
     * @param threshold_cb the callback which will be called when LDW threshold setting is changed.
     */
    void setLDWThresholdCallBack(LDWThresholdCallBack threshold_cb);

    /**
     * Registers a callback on maintain miles status.
     *
     * @param cb the callback which will be called when the maintain miles is changed.
     */
    void setMaintainMilesChangeCallBack(MaintainMilesChangeCallBack cb);

    /**
     * LDW threshold callback
     */
    interface LDWThresholdCallBack {
        /**
         * callback return current ldw threshold
         *
         * @param ldwThreshold the return callback object value, One of{@link LDWThreshold}.
         */
        void onLDWThresholdChange(int ldwThreshold);
    }

    /**
     * EPS mode change callback
     */
    interface EPSModeCallBack {
        /**
         * callback return current EPS mode
         *
         * @param epsMode the return callback object value, One of{@link EPSMode}.
         */
        void onEPSModeChange(int epsMode);
    }

    /**
     * Function enable change callback
     */
    interface FunctionEnableCallBack {
        /**
         * callback return given supported function enable status
         *
         * @param function the return callback object value, One of{@link EnableSupportedFunctions}.
         * @param enable   the enable status of given supported function, One of{@link Tribool}.
         */
        void onFunctionEnable(int function, Tribool enable);
    }

    /**
     * sunroof rke mode callback
     */
    interface SunroofRkeModeCallBack {
        /**
         * callback return current sunroof rke mode
         *
         * @param sunroofRkeMode the return callback object value, One of{@link SunroofRKEMode}.
         */
        void onSunroofRkeModeChange(int sunroofRkeMode);
    }

    /**
     * maintain miles status change callback.
     */
    interface MaintainMilesChangeCallBack {
        /**
         * callback return current maintain miles status
         *
         * @param type   the miles type, {@link #F_MaintanceWarningInterval} or {@link #F_MaintanceWarningSts}.
         * @param result the result of this type.
         */
        void onMaintainMilesChange(int type, int result);
    }
}

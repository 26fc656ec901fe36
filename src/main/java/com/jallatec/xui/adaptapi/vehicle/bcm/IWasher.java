package com.jallatec.xui.adaptapi.vehicle.bcm;

import androidx.annotation.IntDef;

import com.jallatec.xui.adaptapi.Tribool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * windshield washer
 */
public interface IWasher {

    /**
     * Front windshield
     */
    int WINDOW_FRONT_WINDSHIELD = 1;

    /**
     * Rear windshield
     */
    int WINDOW_REAR_WINDSHIELD = 2;

    /**
     * All windshields
     */
    int WINDOW_ALL_WINDSHIELDS = 3;

    /**
     * Helps check the contents for which the position value is defined.
     */
    @IntDef({WINDOW_FRONT_WINDSHIELD, WINDOW_REAR_WINDSHIELD, WINDOW_ALL_WINDSHIELDS})
    @Retention(RetentionPolicy.SOURCE)
    @interface WasherType {
    }

    /**
     * Register a washer status listener
     *
     * @param listener see at {@link WasherStatusListener}
     * @param type     in {@link WasherType}
     */
    void attachWasherStatusListener(WasherStatusListener listener, int[] type);

    /**
     * Unregister a washer status listener
     *
     * @param listener see at {@link WasherStatusListener}
     */
    void detachWasherStatusListener(WasherStatusListener listener);

    /**
     * In order to obtain the windshield washer status for listeners
     */
    interface WasherStatusListener {
        /***
         * on the windshield washer status change
         *
         * @param washerType notifying for which windshield, must be in {@link WasherType}
         * @param opened washer opened or closed
         */
        void onWasherStatus(@WasherType int washerType, boolean opened);
    }

    /**
     *
     * @param washerType {@link WasherType}
     * @param open true open the windshield washer, or close
     * @return true if operation success
     */
    boolean setWasherOnOff(@WasherType int washerType, boolean open);

    /**
     *  when washer is open
     * @param washerType {@link WasherType}
     * @return the washer opened state
     */
    Tribool isWasherOpened(@WasherType int washerType);

}

package com.jallatec.xui.adaptapi.vehicle.bcm;

import androidx.annotation.IntDef;

import com.jallatec.xui.adaptapi.Tribool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Device ids are the contiguous range 1 to 16, and 0 is not a device. The same id is the reminder
 * ordinal in onLightingReminder, so renumbering a device changes what a reminder refers to.
 */
public interface ILighting {
    /**
     * Register a lighting & signalling device status listener
     *
     * @param listener see at {@link LightingStatusListener}
     * @param devices  in {@link LightingAndSignallingDevice}
     */
    void attachLightingAndSignallingDeviceStatusListener(LightingStatusListener listener, int[] devices);

    /**
     * Unregister a lighting & signalling device status listener
     *
     * @param listener see at {@link LightingStatusListener}
     */
    void detachLightingAndSignallingDeviceStatusListener(LightingStatusListener listener);

    /**
     * Control the lighting & signalling Lighting On/Off
     *
     * @param device depends on id, control different Lighting
     * @param onOff  true on, false off
     * @return result from service
     */
    boolean setLightDeviceOnOff(@LightingAndSignallingDevice int device, boolean onOff);

    /**
     * @param device depends on id, control different Lighting
     * @return the lighting opened state
     */
    Tribool isLightingOrSignallingDeviceOn(@LightingAndSignallingDevice int device);

    /**
     * In order to acquire the lighting & signalling device status and receive the reminders
     */
    interface LightingStatusListener {
        /**
         * The callback for lighting on/off reminder
         *
         * @param reminder The reminder ordinal is the id of {@link LightingAndSignallingDevice},
         *                 and a reminder is 1 when the lighting/signalling operation triggers
         *                 the light abnormality
         */
        void onLightingReminder(int reminder);

        /**
         * Lighting state
         *
         * @param device {@link LightingAndSignallingDevice}
         * @param state  true on, false off
         */
        void onLightingAndSignallingDeviceStatus(@LightingAndSignallingDevice int device, boolean state);
    }

    /**
     * DEVICE_DIPPED_BEAM  1<br+>
     * DEVICE_MAIN_BEAM  2<br+>
     * DEVICE_DRIVING_LAMPS  3<br+>
     * DEVICE_FRONT_FOG_LAMPS  4<br+>
     * DEVICE_REAR_FOG_LAMPS  5<br+>
     * DEVICE_CORNERING_LAMPS  6<br+>
     * DEVICE_SPOT_LIGHTS  7<br+>
     * DEVICE_FRONT_POSITION_LAMPS  8<br+>
     * DEVICE_DAYTIME_RUNNING_LAMPS  9<br+>
     * DEVICE_DIM_DIP_LAMPS  10<br+>
     * DEVICE_SIDE_MARKER_LIGHTS  11<br+>
     * DEVICE_REAR_POSITION_LAMPS  12<br+>
     * DEVICE_STOP_LAMPS  13<br+>
     * DEVICE_REVERSING_LAMPS  14<br+>
     * DEVICE_HAZARD_FLASHERS  15<br+>
     * DEVICE_ATMOSPHERE_LAMPS  16<br+>
     */
    @IntDef({
            // This IntDef has source retention, so only lint checks it, and any int reaches the
            // methods at runtime. A new device needs both a constant below and an entry here.
            DEVICE_DIPPED_BEAM, DEVICE_MAIN_BEAM, DEVICE_DRIVING_LAMPS,
            DEVICE_FRONT_FOG_LAMPS, DEVICE_REAR_FOG_LAMPS, DEVICE_CORNERING_LAMPS,
            DEVICE_SPOT_LIGHTS, DEVICE_FRONT_POSITION_LAMPS, DEVICE_DAYTIME_RUNNING_LAMPS,
            DEVICE_DIM_DIP_LAMPS, DEVICE_SIDE_MARKER_LIGHTS, DEVICE_REAR_POSITION_LAMPS,
            DEVICE_STOP_LAMPS, DEVICE_REVERSING_LAMPS, DEVICE_HAZARD_FLASHERS,
            DEVICE_ATMOSPHERE_LAMPS,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface LightingAndSignallingDevice {
    }

    /**
     * These values must stay in step with the table in the javadoc above the IntDef.
     */
    int DEVICE_DIPPED_BEAM = 1;

    int DEVICE_MAIN_BEAM = 2;

    int DEVICE_DRIVING_LAMPS = 3;

    int DEVICE_FRONT_FOG_LAMPS = 4;

    int DEVICE_REAR_FOG_LAMPS = 5;

    int DEVICE_CORNERING_LAMPS = 6;

    int DEVICE_SPOT_LIGHTS = 7;

    int DEVICE_FRONT_POSITION_LAMPS = 8;

    int DEVICE_DAYTIME_RUNNING_LAMPS = 9;

    int DEVICE_DIM_DIP_LAMPS = 10;

    int DEVICE_SIDE_MARKER_LIGHTS = 11;

    int DEVICE_REAR_POSITION_LAMPS = 12;

    int DEVICE_STOP_LAMPS = 13;

    int DEVICE_REVERSING_LAMPS = 14;

    int DEVICE_HAZARD_FLASHERS = 15;

    int DEVICE_ATMOSPHERE_LAMPS = 16;
}

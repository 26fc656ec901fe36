package com.jallatec.xui.adaptapi.vehicle.dashboard;

import androidx.annotation.IntDef;

import com.jallatec.xui.adaptapi.Tribool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each observer type has its own attach/detach pair. Attach reports false on error; detach reports
 * nothing.
 */
public interface IDashboard {
    /**
     * more detail see {@link ITpmsInfo}
     * Get the tpms info
     *
     * @return TpmsInfo
     */
    ITpmsInfo getTpmsInfo();

    /**
     * more detail see {@link IMileageInfo}
     * Get the mileage info
     *
     * @return Mileage info
     */
    IMileageInfo getMileageInfo();

    /**
     * @return Maintenance mileage
     * @deprecated suggest to use {@link IMileageInfo#getNextMaintenanceMileage()}
     */
    @Deprecated
    int getMileageToNextMaintenance();

    /**
     * Register a Vehicle warning observer
     *
     * @param observer See {@link IVehicleWarningObserver}
     * @return true if no error
     */
    boolean attachVehicleWarningObserver(IVehicleWarningObserver observer);

    /**
     * Unregister a Vehicle warning observer
     *
     * @param observer See {@link IVehicleWarningObserver}
     */
    void detachVehicleWarningObserver(IVehicleWarningObserver observer);

    /**
     * In order to acquire the Vehicle warning status
     */
    interface IVehicleWarningObserver {
        /**
         * Listening for warning
         */
        void onVehicleWarningChanged(IWarningInfo[] warnings);
    }

    /**
     * Register a vehicle speed observer
     *
     * @param observer See {@link IVehicleSpeedObserver}
     * @return true if no error
     */
    boolean attachVehicleSpeedObserver(IVehicleSpeedObserver observer);

    /**
     * Unregister a vehicle speed observer
     *
     * @param observer See {@link IVehicleSpeedObserver}
     */
    void detachVehicleSpeedObserver(IVehicleSpeedObserver observer);

    /**
     * In order to acquire the vehicle speed.
     */
    interface IVehicleSpeedObserver {

        /**
         * Write speed callback function
         *
         * @param speed vehicleSpeed
         * @deprecated Use {@link #onVehicleSpeedChanged(double speed)} instead
         */
        @Deprecated
        void onVehicleSpeedChanged(int speed);

        /**
         * Write speed callback function
         *
         * @param speed vehicleSpeed
         */
        void onVehicleSpeedChanged(double speed);
    }

    /**
     * Register a vehicle ACC Status observer
     *
     * @param observer See {@link IVehicleACCStatusObserver}
     * @return true if no error
     */
    boolean attachVehicleACCStatusObserver(IVehicleACCStatusObserver observer);

    /**
     * Unregister a vehicle ACC Status observer
     *
     * @param observer See {@link IVehicleACCStatusObserver}
     */
    void detachVehicleACCStatusObserver(IVehicleACCStatusObserver observer);

    /**
     * In order to acquire the vehicle's Acc Status
     */
    interface IVehicleACCStatusObserver {
        /**
         * vehicle's Acc Status changed callback function
         *
         * @param accStatus can be ,defined in {@link CarKeyStatus}
         */
        void onVehicleACCStatusChanged(int accStatus);
    }

    /**
     * 0x80000000 is Integer.MIN_VALUE, a negative value that cannot clash with the positive states
     * 1 to 6. MileageInfoImpl returns the same value from its mileage getters when the key state
     * is not crank or run.
     */
    int CAR_KEY_STATUS_UNKNOWN = 0x80000000;

    /**
     * Compare states by equality only. The numbers are not in driving order, since
     * CAR_KEY_STATUS_ACC_LIMITED (6) sits above RUN (4).
     */
    int CAR_KEY_STATUS_OFF = 1;

    int CAR_KEY_STATUS_ACC = 2;

    int CAR_KEY_STATUS_CRANK = 3;

    int CAR_KEY_STATUS_RUN = 4;

    /**
     * MileageInfoImpl reports REMOVE (5) for a raw usage mode of 0.
     */
    int CAR_KEY_STATUS_REMOVE = 5;

    /**
     * MileageInfoImpl's key-state mapping never yields this value. It yields only UNKNOWN, OFF,
     * ACC, CRANK, RUN or REMOVE.
     */
    int CAR_KEY_STATUS_ACC_LIMITED = 6;

    /**
     * used for {@link #getAccStatus()}
     * CAR_KEY_STATUS_UNKNOWN-0x80000000<br/>+
     * CAR_KEY_STATUS_OFF-1<br/>+
     * CAR_KEY_STATUS_ACC- 2<br>+
     * CAR_KEY_STATUS_CRANK- 3<br>+
     * CAR_KEY_STATUS_RUN- 4<br>+
     * CAR_KEY_STATUS_REMOVE- 5<br>+
     * CAR_KEY_STATUS_ACC_LIMITED- 6<br>+
     */
    @IntDef({
            // This IntDef has source retention, so only lint enforces it. A state added above also
            // needs an entry here.
            CAR_KEY_STATUS_UNKNOWN,
            CAR_KEY_STATUS_OFF,
            CAR_KEY_STATUS_ACC, CAR_KEY_STATUS_ACC_LIMITED, CAR_KEY_STATUS_CRANK, CAR_KEY_STATUS_RUN, CAR_KEY_STATUS_REMOVE

    })
    @Retention(RetentionPolicy.SOURCE)
    @interface CarKeyStatus {
    }

    /**
     * @return {@link CarKeyStatus}
     */
    int getAccStatus();

    /**
     * @return The hand brake status
     */
    int getHandBrakeStatus();

    /**
     * Get speed of the vehicle<br>
     * @return vehicleSpeed
     * @deprecated {@link #getVehicleSpeedInDouble()} instead
     */
    @Deprecated
    int getVehicleSpeed();

    /**
     * Get speed of the vehicle
     *
     * @return vehicleSpeed
     */
    double getVehicleSpeedInDouble();

    /**
     * To obtain all the system flags,vehicle state
     * @return vehicleStatus
     */
    IWarningInfo[] getWanringInfo();

    /**
     * Check whether there are any maintenance warning
     * @return the maintenance warning state
     * @deprecated use {@link #getWanringInfo()}
     */
    @Deprecated
    Tribool hasMaintenanceWarning();

    /**
     * Clear all maintenance needed warning
     * @return true if operation success
     * @deprecated use {@link #getWanringInfo()}
     */
    @Deprecated
    boolean clearMaintenanceWarning();

    /**
     * In order to register a interface receiving  vehicle mileage info changed callback function.
     *
     * @param observer See {@link IVehicleMileageObserver}
     * @return true if no error
     */
    boolean attachVehicleMileageObserver(IVehicleMileageObserver observer);

    /**
     * Unregister a vehicle mileage observer
     *
     * @param observer See {@link IVehicleMileageObserver}
     */
    void detachVehicleMileageObserver(IVehicleMileageObserver observer);

    /**
     * In order to acquire the vehicle mileage
     */
    interface IVehicleMileageObserver {
        /**
         * vehicle mileage info change callback function
         *
         * @param mileageInfo mileage info parameters
         */
        void onVehicleMileageChanged(IMileageInfo mileageInfo);

        /**
         * maintenance reminder callback function
         */
        void onMaintenanceReminder(int remainMileage);
    }

    /**
     * Get vehicle fuel level
     *
     * @return fuellevel
     */
    double getFuelLevel();

    /**
     * Get full fuel level
     *
     * @return fullfuelcapacity
     */
    double getFullFuelLevel();

    /**
     * get Instantaneous Fuel Consumption level
     *
     * @return fuellevel
     */
    double getInstantaneousFuelConsumptionLevel();

    /**
     * get Average Fuel Consumption Level,Gasolinum consumption per 100KM
     *
     * @return fuellevel
     */
    double getAverageFuelConsumptionLevel();

    /**
     * In order to acquire the vehicle fuel level
     */
    interface IVehicleFuelLevelObserver {
        /**
         * vehicle fuel level charge callback function
         *
         * @param fuelLevel current fuel level
         */
        void onVehicleFuelLevelChanged(double fuelLevel);
    }

    /**
     * Register a vehicle fuel level observer
     *
     * @param observer see {@link IVehicleFuelLevelObserver}
     * @return true if no error
     */
    boolean attachVehicleFuelLevelObserver(IVehicleFuelLevelObserver observer);

    /**
     * Unregister a vehicle fuel level observer
     *
     * @param observer See {@link IVehicleFuelLevelObserver}
     */
    void detachVehicleFuelLevelObserver(IVehicleFuelLevelObserver observer);
}

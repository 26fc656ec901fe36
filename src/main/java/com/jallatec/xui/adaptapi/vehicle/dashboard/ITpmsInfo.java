package com.jallatec.xui.adaptapi.vehicle.dashboard;

/**
 * Tire ids 1 to 4 match the safe-belt ids. Pressure is in kPa. getTemperature gives whole degrees
 * Celsius, and getDetailTemperature gives degrees Celsius with a fractional part.
 */
public interface ITpmsInfo {

    /**
     * pressure  unit:kpa
     * @return the vehicle pressure in every wheel
     */
    float getPressure(int id);

    /**
     * Left front tire
     */
    int LF_TIRE = 1;

    /**
     * Left rear tire
     */
    int LR_TIRE = 2;

    /**
     * Right front tire
     */
    int RF_TIRE = 3;

    /**
     * Right rear tire
     */
    int RR_TIRE = 4;

    /**
     * temperature unit:'C'
     * @return the tire temperature
     */
    int getTemperature(int id);

    /**
     * @return temperature unit:'C'
     * the accurate temperature of {@link #LF_TIRE}, {@link #LR_TIRE}, {@link #RF_TIRE} or {@link #RR_TIRE}
     */
    double getDetailTemperature(int id);
}

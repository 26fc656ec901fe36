/*
 * Read-only dashboard mileage values; callers must check for the Integer.MIN_VALUE sentinel before
 * showing any of them.
 */
package com.jallatec.xui.adaptapi.vehicle.dashboard;

/**
 * Mileages in metres; Integer.MIN_VALUE while the key is neither in crank nor in run.
 */
public interface IMileageInfo {
    long getEnduranceMileage();

    long getTripMileage();

    long getTripDuration();

    long getTotalMileage();

    long getNextMaintenanceMileage();
}

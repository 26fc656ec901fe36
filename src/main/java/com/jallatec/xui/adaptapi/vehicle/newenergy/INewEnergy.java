/*
 * New-energy vehicle access: reports the drive type, attaches and detaches battery status
 * observers, and hands out the plug-in hybrid view.
 */
package com.jallatec.xui.adaptapi.vehicle.newenergy;

public interface INewEnergy {
    /**
     * @return 0x7FFFFFFE for a conventional car, 1, 2 or 7 for the new-energy kinds, -1 if unknown
     */
    int getNewEnergyType();

    boolean attachBatteryStatusObserver(IBatteryStatusObserver observer);

    void detachBatteryStatusObserver(IBatteryStatusObserver observer);

    IPHEV getPHEV();
}

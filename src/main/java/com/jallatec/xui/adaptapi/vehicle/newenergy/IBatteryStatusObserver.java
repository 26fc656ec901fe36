package com.jallatec.xui.adaptapi.vehicle.newenergy;

/**
 * Observer of the traction battery's status.
 */
public interface IBatteryStatusObserver {
}

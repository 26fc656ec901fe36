package com.jallatec.xui.adaptapi.vehicle.tcu;

/**
 * State of the telematics control unit, handed to ITcuCallback.
 */
public interface ITcuState {
}

/*
 * Receives the new telematics unit state whenever it changes.
 */
package com.jallatec.xui.adaptapi.vehicle.tcu;

public interface ITcuCallback {
    void onTcuChanged(ITcuState state);
}

/*
 * Exposes the telematics unit's state and a single listener for its changes.
 */
package com.jallatec.xui.adaptapi.vehicle.tcu;

public interface ITcu {
    ITcuState getTcuState();

    void setTcuCallback(ITcuCallback callback);

}

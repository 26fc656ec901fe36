/*
 * Implements the lighting interface without reaching the vehicle: switching a device returns
 * false, the on-state query returns null, and listeners are not kept, so no lighting callback is
 * ever made.
 */
package com.jallatec.xui.adaptapi.vehicle.bcm;

import com.jallatec.xui.adaptapi.Tribool;

public class LightingImpl implements ILighting {

    @Override
    public void attachLightingAndSignallingDeviceStatusListener(ILighting.LightingStatusListener observer, int[] device) {

    }

    @Override
    public void detachLightingAndSignallingDeviceStatusListener(ILighting.LightingStatusListener observer) {

    }

    @Override
    public boolean setLightDeviceOnOff(int id, boolean onOff) {
        return false;
    }

    @Override
    public Tribool isLightingOrSignallingDeviceOn(int device) {
        return null;
    }
}

/*
 * Implements the washer interface without reaching the vehicle: setWasherOnOff returns false,
 * isWasherOpened returns null, and listeners are dropped, so onWasherStatus never fires.
 */
package com.jallatec.xui.adaptapi.vehicle.bcm;

import com.jallatec.xui.adaptapi.Tribool;

public class WasherImpl implements IWasher {

    @Override
    public void attachWasherStatusListener(IWasher.WasherStatusListener observer, int[] window) {

    }

    @Override
    public void detachWasherStatusListener(IWasher.WasherStatusListener observer) {

    }

    @Override
    public boolean setWasherOnOff(int type, boolean onOff) {
        return false;
    }

    @Override
    public Tribool isWasherOpened(int washerType) {
        return null;
    }
}

/*
 * Implements the door and window interface without reaching the vehicle. Every command returns
 * false and window status returns 0. Each Tribool query returns null, and listener registration
 * keeps no reference, so no door or window callback ever fires.
 */
package com.jallatec.xui.adaptapi.vehicle.bcm;

import com.jallatec.xui.adaptapi.Tribool;

public class DoorAndWindowImpl implements IDoorAndWindow {
    @Override
    public boolean setWindowStatus(int id, int status) {
        return false;
    }

    @Override
    public int getWindowStatus(int id) {
        return 0;
    }

    @Override
    public boolean tiltSunroofWindow(boolean operation) {
        return false;
    }

    /**
     * The ids array is neither read nor stored, so a null or empty array is accepted like any
     * other.
     */
    @Override
    public void attachWindowStatusListener(IDoorAndWindow.WindowStatusListener observer,
                                           int[] ids) {

    }

    @Override
    public void detachWindowStatusListener(IDoorAndWindow.WindowStatusListener observer) {
    }

    @Override
    public boolean lockDoor(int id, boolean locked) {
        return false;
    }

    @Override
    public boolean setDoorOnOff(int id, boolean locked) {
        return false;
    }

    /**
     * Returns null for every id, so a caller must test for null before using the result; the same
     * holds for isDoorOpened and isWindowOpened.
     */
    @Override
    public Tribool isDoorLocked(int id) {
        return null;
    }

    @Override
    public Tribool isDoorOpened(int id) {
        return null;
    }

    @Override
    public Tribool isWindowOpened(int id) {
        return null;
    }

    @Override
    public void attachDoorStatusListener(IDoorAndWindow.DoorStatusListener observer,
                                         int[] ids) {

    }

    @Override
    public void detachDoorStatusListener(IDoorAndWindow.DoorStatusListener observer) {

    }
}

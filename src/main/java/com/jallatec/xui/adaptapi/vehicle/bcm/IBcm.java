/*
 * Body control access: sets and reads the wiper gear by id, pushes wiper status to attached
 * listeners, and returns snapshots of door, window, lighting and washer state.
 */
package com.jallatec.xui.adaptapi.vehicle.bcm;

/**
 * Body control: wipers, doors and windows, lighting and washer.
 */
public interface IBcm {
    void attachWiperStatusListener(WiperStatusListener observer);

    void detachWiperStatusListener(WiperStatusListener observer);

    boolean setWiperGear(int id, int gear);

    int getWiperGear(int windshield);

    int getWiperStatus(int wiperId);

    IDoorAndWindow getDoorAndWindowState();

    ILighting getLightingState();

    IWasher getWasherState();

    interface WiperStatusListener {
    }
}

package com.jallatec.xui.adaptapi;

import org.robolectric.shadows.ShadowServiceManager;

import jallatec.arccore.carsignalcommon.CarSignalService;
import jallatec.arccore.carsignalcommon.ICarSignalManager;
import jallatec.cma.platform.api.PAHelper;

/**
 * Plays the car's system for a test: resets the stand-in car and registers its services, as the head
 * unit does at boot.
 */
public final class CarSystem {
    private CarSystem() {
    }

    public static void boot() {
        PAHelper.reset();
        CarSignalService.reset();
        ShadowServiceManager.addBinderService("carsignal", ICarSignalManager.class, new CarSignalService());
    }
}

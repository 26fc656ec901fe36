/*
 * Test helpers that bring up the car's system services for a test. Each method resets a service's
 * static state so nothing leaks in from an earlier test. It then either registers the service with
 * Robolectric's ShadowServiceManager under the name library code looks up, or arranges for a bind
 * of the service's component to receive it. Bound services connect only after settle lets the main
 * looper run.
 */
package com.jallatec.xui.adaptapi;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.IThemeManagerService;
import android.content.res.ThemeManagerService;
import android.os.Looper;

import com.jallatec.dim_interaction.server.DiServer;
import com.nforetek.bt.aidl.BtUiService;
import com.nforetek.bt.aidl.UiCommand;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;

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
        // Clears the platform helper and car signal state before registering a new
        // CarSignalService under "carsignal".
        PAHelper.reset();
        CarSignalService.reset();
        ShadowServiceManager.addBinderService("carsignal", ICarSignalManager.class, new CarSignalService());
    }

    /**
     * Starts the Bluetooth UI service afresh: serves it to a bind by its action and registers its
     * commands under "jallatec_btuiservice".
     */
    public static BtUiService startBluetooth() {
        // Resets static state left over from an earlier test before the new service is built.
        BtUiService.reset();
        BtUiService service = new BtUiService();
        ShadowServiceManager.addBinderService("jallatec_btuiservice", UiCommand.class, service);
        // Robolectric answers a bind for this component with the ready binder; the connection
        // callback is delivered when the main looper runs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.nforetek.bt", "com.nforetek.bt.BtUiService"), service.getReadyBinder());
        return service;
    }

    /** Starts the cluster service and serves it to the next bind of its component. */
    public static DiServer startCluster() {
        DiServer server = new DiServer();
        ComponentName component = new ComponentName("com.jallatec.dim_interaction", "com.jallatec.dim_interaction.server.DiServer");
        // Registers the exact Intent that carries the component, so a bind built with this
        // component receives this server as its binder.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(component), component, server);
        return server;
    }

    /** Lets the main looper deliver what the system posted, such as service connections. */
    public static void settle() {
        // Runs everything queued on the main looper. In Robolectric's paused looper mode, service
        // connections and posted callbacks wait until this runs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the theme manager, which writes wallpapers into the folder. */
    public static void startThemeService(File wallpaperDir) {
        // Points the theme service's static state at the folder before registering a new service
        // under "ThemeService".
        ThemeManagerService.reset(wallpaperDir);
        ShadowServiceManager.addBinderService("ThemeService", IThemeManagerService.class, new ThemeManagerService());
    }
}

/*
 * Entry point for the vehicle subsystems: create hands back the shared VehicleImpl instance, and
 * each abstract getter returns one subsystem interface.
 */
package com.jallatec.xui.adaptapi.vehicle;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.vehicle.appearance.IAppearance;
import com.jallatec.xui.adaptapi.vehicle.bcm.IBcm;
import com.jallatec.xui.adaptapi.vehicle.dashboard.IDashboard;
import com.jallatec.xui.adaptapi.vehicle.ems.IEms;
import com.jallatec.xui.adaptapi.vehicle.newenergy.INewEnergy;
import com.jallatec.xui.adaptapi.vehicle.pdc.IPDC;
import com.jallatec.xui.adaptapi.vehicle.power.IPowerManager;
import com.jallatec.xui.adaptapi.vehicle.tcu.ITcu;

public abstract class Vehicle extends AdaptAPI {

    /**
     * Returns null until it is called with a non-null context, because VehicleImpl.create builds
     * its instance only in that case.
     */
    public static Vehicle create(Context context) {
        return VehicleImpl.create(context);
    }


    public abstract IDashboard getDashboard();

    public abstract INewEnergy getNewEnergy();

    public abstract IEms getEngine();

    public abstract IAppearance getAppearance();

    public abstract ISettings getSettings();

    public abstract IBcm getBcm();

    public abstract ITcu getTcu();

    public abstract IPDC getPDC();

    public abstract IPowerManager getPowerManager();
}

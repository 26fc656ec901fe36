/*
 * Implements Vehicle as a lazily created singleton that looks up the car signal service and passes
 * the binder to the subsystem objects it builds. Each subsystem getter builds its object on the
 * first call and caches it in a static field, so later calls get the same object. The engine,
 * settings, TCU and PDC getters return null.
 */
package com.jallatec.xui.adaptapi.vehicle;

import android.content.Context;
import android.os.ServiceManager;

import com.jallatec.xui.adaptapi.vehicle.appearance.AppearanceImpl;
import com.jallatec.xui.adaptapi.vehicle.appearance.IAppearance;
import com.jallatec.xui.adaptapi.vehicle.bcm.BcmImpl;
import com.jallatec.xui.adaptapi.vehicle.bcm.IBcm;
import com.jallatec.xui.adaptapi.vehicle.dashboard.Dashboard;
import com.jallatec.xui.adaptapi.vehicle.dashboard.IDashboard;
import com.jallatec.xui.adaptapi.vehicle.ems.IEms;
import com.jallatec.xui.adaptapi.vehicle.newenergy.INewEnergy;
import com.jallatec.xui.adaptapi.vehicle.newenergy.NewEnergyImpl;
import com.jallatec.xui.adaptapi.vehicle.pdc.IPDC;
import com.jallatec.xui.adaptapi.vehicle.power.IPowerManager;
import com.jallatec.xui.adaptapi.vehicle.power.PowerManager;
import com.jallatec.xui.adaptapi.vehicle.tcu.ITcu;

import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class VehicleImpl extends Vehicle {

    public static final boolean DEBUG = false;
    public static final String TAG = "VehicleImpl";
    private static VehicleImpl instance;
    public static IDashboard mDashboard = null;
    public static IPowerManager mPowerManager = null;
    /**
     * Static and assigned only while still null, so a successful lookup is reused by every later
     * instance, while a null lookup is retried on the next construction.
     */
    public static ICarSignalManager binder = null;
    public static INewEnergy mNewEnergy = null;
    public static IBcm mBcm = null;
    public static IAppearance mAppearance = null;

    /**
     * Passed to NewEnergyImpl, AppearanceImpl and PowerManager when each is first built.
     */
    public Context mContext;

    public VehicleImpl(Context mContext) {
        this.mContext = mContext;
        if (binder == null)
            binder = ICarSignalManager.Stub.asInterface(ServiceManager.getService("carsignal"));
    }

    public static Vehicle create(Context context) {
        // The first non-null context wins and later contexts are ignored; a null context before
        // any creation returns null.
        if (context != null && instance == null) instance = new VehicleImpl(context);
        return instance;
    }

    private IDashboard getDashboardWithCSM(ICarSignalManager binder) {
        return new Dashboard(binder);
    }

    @Override
    public IDashboard getDashboard() {
        // The cached Dashboard keeps the binder that was current at its first call.
        if (mDashboard == null)
            mDashboard = getDashboardWithCSM(binder);
        return mDashboard;
    }


    @Override
    public INewEnergy getNewEnergy() {
        if (mNewEnergy == null)
            mNewEnergy = new NewEnergyImpl(binder, mContext);
        return mNewEnergy;
    }

    @Override
    public IEms getEngine() {
        return null;
    }

    @Override
    public IAppearance getAppearance() {
        if (mAppearance == null)
            mAppearance = new AppearanceImpl(binder, mContext);
        return mAppearance;
    }

    @Override
    public ISettings getSettings() {
        return null;
    }

    @Override
    public IBcm getBcm() {
        if (mBcm == null)
            mBcm = new BcmImpl();
        return mBcm;
    }

    @Override
    public ITcu getTcu() {
        return null;
    }

    @Override
    public IPDC getPDC() {
        return null;
    }

    @Override
    public IPowerManager getPowerManager() {
        if (mPowerManager == null)
            mPowerManager = new PowerManager(mContext);
        return mPowerManager;
    }

}

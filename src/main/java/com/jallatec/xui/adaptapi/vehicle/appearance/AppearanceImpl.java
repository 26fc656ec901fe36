/*
 * Reads the bumper design from the car signal service configuration and maps three raw config
 * values onto the bumper design codes returned to callers.
 */
package com.jallatec.xui.adaptapi.vehicle.appearance;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class AppearanceImpl implements IAppearance {
    private static final String TAG = "AppearanceImpl";
    private ICarSignalManager mBinder;
    private Context mContext;
    /**
     * These fields hold the same values as the IAppearance constants of the same names, and they
     * hide those constants inside this class.
     */
    int BUMPER_DESIGN_DEFAULT = Integer.MAX_VALUE - 10;
    int BUMPER_DESIGN_RDESIGN = 2;
    int BUMPER_DESIGN_LOWFRONT = 8;

    public AppearanceImpl(ICarSignalManager binder, Context context) {
        mContext = context;
        mBinder = binder;
    }

    @Override
    public int getBumperDesign() {
        // Stays -1 if the remote call fails, and then falls through the switch to be returned
        // unchanged.
        int design = -1;
        try {
            design = mBinder.GET_CAR_CONFIG(139);
            Log.i(TAG, "getBumperDesign: " + design);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // For example, config 128 returns 8 and config 1 returns Integer.MAX_VALUE - 10.
        switch (design) {
            case 1:
                return BUMPER_DESIGN_DEFAULT;

            case 2:
                return BUMPER_DESIGN_RDESIGN;

            case 128:
                return BUMPER_DESIGN_LOWFRONT;
            default:
                // Unmapped config values are passed through unchanged
                return design;
        }
    }
}

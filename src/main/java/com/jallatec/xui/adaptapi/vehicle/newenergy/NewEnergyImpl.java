/*
 * Adapts a car signal binder into new-energy queries. getNewEnergyType reads one car config value
 * and maps it to an integer code. getPHEV builds a single PHEVImpl from the stored context on
 * first use and caches it.
 */
package com.jallatec.xui.adaptapi.vehicle.newenergy;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class NewEnergyImpl implements INewEnergy {
    private static final String TAG = "NewEnergyImpl";
    private ICarSignalManager mBinder;
    public static IPHEV phev = null;
    private Context mContext;

    public NewEnergyImpl(ICarSignalManager binder,Context context){
        mContext = context;
        mBinder = binder;
    }

    @Override
    public int getNewEnergyType(){
        // The result stays -1 when the config value is outside 1 to 4 or the remote read throws
        // RemoteException; for example, a value of 3 yields 2 and a value of 9 yields -1.
        int ret = -1;
        try {
            char val = mBinder.GET_CAR_CONFIG(13);
            Log.i(TAG, "getNewEnergyType: " + (int)val);
            switch (val){
                case 1:
                    ret = 0X7FFFFFFE;
                    break;
                case 2:
                    ret = 1;
                    break;
                case 3:
                    ret = 2;
                    break;
                case 4:
                    ret = 7;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean attachBatteryStatusObserver(IBatteryStatusObserver iBatteryStatusObserver) {
        return false;
    }

    @Override
    public void detachBatteryStatusObserver(IBatteryStatusObserver iBatteryStatusObserver) {

    }

    @Override
    public IPHEV getPHEV() {
        // phev is static, so the first PHEVImpl built is returned by every later call, even
        // through another NewEnergyImpl, and it keeps the context of that first caller.
        synchronized (this){
            if (phev != null){
                return phev;
            }else {
                phev = new PHEVImpl(mContext);
                return phev;
            }
        }
    }
}

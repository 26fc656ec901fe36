/*
 * Reports the state of one tire, picked by the index given at construction, through the car signal
 * service binder it receives. Only the pressure warning is read from the service. The other
 * getters return fixed zero or false values.
 */
package com.jallatec.xui.adaptapi.tpms;

import android.os.RemoteException;

import com.jallatec.xui.adaptapi.vehicle.dashboard.ITpmsInfo;

import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class TireState implements ITireState {
    /**
     * Compared against the ITpmsInfo tire constants; the constructor always overwrites the -1.
     */
    private int mTire = -1;
    private ICarSignalManager mBinder;

    public TireState(int tire, ICarSignalManager binder) {
        mTire = tire;
        mBinder = binder;
    }


    public int getTemperature() {
        return 0;
    }

    public double getDetailTemperature() {
        return 0.0D;
    }

    public float getPressure() {
        return 0.0F;

    }

    public boolean isQuickLeaking() {
        return false;
    }

    public boolean hasPressureWarning() {
        try {
            char tirePMSts = mBinder.GET_iTPMSTirePMSts();
            // A status of 1, 6 or 7 means no warning for any tire, so it is checked before the
            // per-tire match.
            if (tirePMSts == 6 || tirePMSts == 1 || tirePMSts == 7) {
                return false;
            }
            // Each tire warns only on its own status value, e.g. the right-front tire is true only
            // for status 3; an unknown index gives false.
            switch (this.mTire) {
                case ITpmsInfo.LF_TIRE:
                    return tirePMSts == 2;

                case ITpmsInfo.LR_TIRE:
                    return tirePMSts == 4;

                case ITpmsInfo.RF_TIRE:
                    return tirePMSts == 3;

                case ITpmsInfo.RR_TIRE:
                    return tirePMSts == 5;

                default:
                    return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

}

/*
 * Reads distance figures from the car signal binder and converts them to metres for the mileage
 * interface. getmInstance creates a single instance that keeps the binder it was first given. Each
 * distance getter except getTripDuration first calls getAccStatus. It queries the binder only when
 * the key state is crank or run, and otherwise returns Integer.MIN_VALUE. A RemoteException during
 * a distance read yields 0.
 */
package com.jallatec.xui.adaptapi.vehicle.dashboard;

import android.os.RemoteException;
import android.util.Log;

import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class MileageInfoImpl implements IMileageInfo {
    public static MileageInfoImpl mInstance = null;

    private ICarSignalManager binder;
    private static final String TAG = "MileageInfoImpl";

    private MileageInfoImpl(ICarSignalManager binder) {
        this.binder = binder;
    }

    /**
     * The binder argument is used only on the first call, and later arguments are ignored. A null
     * binder on that first call makes getAccStatus report unknown, so every distance getter then
     * returns Integer.MIN_VALUE.
     */
    public static MileageInfoImpl getmInstance(ICarSignalManager binder) {
        if (mInstance == null) {
            mInstance = new MileageInfoImpl(binder);
        }
        return mInstance;
    }

    /**
     * Maps the raw usage mode onto CarKeyStatus: 0 is remove, 1 off, 2 acc, 11 crank, 13 run. Any
     * other code, a missing binder or a remote failure, leaves CAR_KEY_STATUS_UNKNOWN.
     */
    int getAccStatus() {
        int accStatus = IDashboard.CAR_KEY_STATUS_UNKNOWN;
        if (binder == null) {
            return accStatus;
        }
        try {
            // No code maps to CAR_KEY_STATUS_ACC_LIMITED, so this method never returns it.
            switch (binder.GET_VehModMngtGlbSafe1_UsgModSts()) {
                case 0:
                    accStatus = IDashboard.CAR_KEY_STATUS_REMOVE;
                    break;
                case 1:
                    accStatus = IDashboard.CAR_KEY_STATUS_OFF;
                    break;
                case 2:
                    accStatus = IDashboard.CAR_KEY_STATUS_ACC;
                    break;
                case 11:
                    accStatus = IDashboard.CAR_KEY_STATUS_CRANK;
                    break;
                case 13:
                    accStatus = IDashboard.CAR_KEY_STATUS_RUN;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.i(TAG,"getAccStatus: "+accStatus);
        return accStatus;
    }

    @Override
    public long getEnduranceMileage() {
        long residualRange = 0;
        int accStatus = getAccStatus();
        if (accStatus == IDashboard.CAR_KEY_STATUS_CRANK || accStatus == IDashboard.CAR_KEY_STATUS_RUN) {
            if (binder != null) {
                try {
                    // A unit code other than 0 or 1 matches neither branch below and leaves the
                    // range at 0.
                    int dstToEmpty = binder.GET_DstToEmptyIndcd_DstToEmpty();
                    char dstUnit = binder.GET_DstToEmptyIndcd_DstUnit();
                    //0 km ,1mile
                    if (dstUnit == 1) {
                        // Example: 50 miles gives (long)(50 * 1609.344) = (long)80467.2 = 80467 m;
                        // the fraction is truncated.
                        residualRange = (long) (dstToEmpty * 1609.344);
                    } else if (dstUnit == 0) {
                        residualRange = dstToEmpty * 1000;
                    }
                } catch (RemoteException e) {
                    // A remote failure leaves residualRange at its starting 0.
                    e.printStackTrace();
                }
            }
            Log.i(TAG, "续航里程: " + residualRange + "m");
        } else {
            // Integer.MIN_VALUE, widened to -2147483648, tells the caller that the key state
            // allowed no reading. This keeps it apart from the 0 that a failed read returns; the
            // other distance getters use the same marker.
            residualRange = Integer.MIN_VALUE;
            Log.i(TAG, "续航里程: 状态错误 ");
        }
        return residualRange;
    }

    @Override
    public long getTripMileage() {
        long tripMileage = 0;
        int accStatus = getAccStatus();
        if (accStatus == IDashboard.CAR_KEY_STATUS_CRANK || accStatus == IDashboard.CAR_KEY_STATUS_RUN) {
            if (binder != null) {
                try {
                    //unit 0.1km
                    tripMileage = binder.GET_DstTrvld1();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    tripMileage = 0;
                }
            }
            // The log comes before the conversion below because tripMileage holds metres after
            // that step.
            Log.i(TAG, "单次里程: " + tripMileage * 0.1 * 1000d + "m");
            // The raw value counts 0.1 km steps, so multiplying by 100 gives metres: raw 123
            // becomes 12300 m.
            tripMileage = tripMileage * 100;
        } else {
            tripMileage = Integer.MIN_VALUE;
            Log.i(TAG, "单次里程: 状态错误");
        }
        return tripMileage;
    }

    @Override
    public long getTripDuration() {
        // Returns 0 without checking the key state, unlike the distance getters.
        return 0;
    }

    @Override
    public long getTotalMileage() {
        long totalMileage = 0;
        int accStatus = getAccStatus();
        if (accStatus == IDashboard.CAR_KEY_STATUS_CRANK || accStatus == IDashboard.CAR_KEY_STATUS_RUN) {
            if (binder != null) {
                try {
                    //unit miles
                    totalMileage = binder.GET_DstTrvldMst2();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    totalMileage = 0;
                }
            }
            Log.i(TAG, " " + totalMileage * 1609.344d + "m");
            // The odometer reading is in miles; raw 10 becomes (long)16093.44 = 16093 m.
            totalMileage = (long) (totalMileage * 1609.344d);
        } else {
            totalMileage = Integer.MIN_VALUE;
            Log.i(TAG, "总里程: 状态错误");
        }
        return totalMileage;
    }

    @Override
    public long getNextMaintenanceMileage() {
        long maintenanceMileage = 0;
        int accStatus = getAccStatus();
        if (accStatus == IDashboard.CAR_KEY_STATUS_CRANK || accStatus == IDashboard.CAR_KEY_STATUS_RUN) {
            if (binder != null) {
                try {
                    //unit km
                    maintenanceMileage = binder.GET_DstToSrv();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    maintenanceMileage = 0;
                }
            }
            Log.i(TAG, "下次保养里程: " + (maintenanceMileage * 1000L) + "m");
            // The service distance is in km; raw 15 becomes 15000 m, and the multiplication by
            // 1000L is done in long.
            maintenanceMileage = maintenanceMileage * 1000L;
        } else {
            maintenanceMileage = Integer.MIN_VALUE;
            Log.i(TAG, "下次保养里程 状态错误 ");
        }
        return maintenanceMileage;
    }

}

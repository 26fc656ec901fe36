/*
 * Reports the T-Box type from a TBoxManager and forwards an update status value to the binder
 * service looked up under the name "carsignal". getInstance creates the single instance and the
 * static manager under one class lock. The manager is set by getInstance rather than the
 * constructor, so getTBoxType falls back to UNKNOWN_TEM while it is still null.
 */
package com.jallatec.xui.adaptapi.tbox;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import jallatec.app.ContextHelper;
import jallatec.app.TBoxManager;
import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class TBoxUpdateStatusImpl extends TBoxUpdateStatus {
    private static final String TAG = "TBoxUpdateStatusImpl";

    /**
     * Null when the service lookup returned no binder; setTBoxUpdateStatus checks for this before
     * each call.
     */
    private ICarSignalManager mICarSignalManagerBinder;
    private static TBoxUpdateStatusImpl mTBoxUpdateStatusImpl;
    private static TBoxManager mTBoxManager;

    private TBoxUpdateStatusImpl(Context context) {
        Log.d(TAG, "new TBoxUpdateStatusImpl");
        IBinder b = ContextHelper.getService("carsignal");
        mICarSignalManagerBinder = ICarSignalManager.Stub.asInterface(b);
    }

    /**
     * Both static fields are filled under the same class lock, using the context of the first call
     * that finds each one null.
     */
    public static TBoxUpdateStatusImpl getInstance(Context context) {
        synchronized (TBoxUpdateStatusImpl.class) {
            if (mTBoxUpdateStatusImpl == null) {
                mTBoxUpdateStatusImpl = new TBoxUpdateStatusImpl(context);
            }

            if (mTBoxManager == null) {
                mTBoxManager = TBoxManager.get(context);
            }

            return mTBoxUpdateStatusImpl;
        }
    }

    @Override
    public int getTBoxType() {
        // Falls back to the unknown type when there is no manager.
        int type = UNKNOWN_TEM;
        if (mTBoxManager != null) {
            type = mTBoxManager.getTBoxType();
        } else {
            Log.e(TAG, "mTBoxManager is null");
        }
        Log.d(TAG, "getTBoxType: " + type);
        return type;
    }

    @Override
    public void setTBoxUpdateStatus(int type) {
        if (mICarSignalManagerBinder != null) {
            try {
                // The int is narrowed to a char, which keeps only its low 16 bits, so a status of
                // 4 is sent as char value 4.
                mICarSignalManagerBinder.SET_BT_status((char) type);
                Log.d(TAG, "setTBoxUpdateStatus: " + type);
            } catch (RemoteException e) {
                // A RemoteException is only printed, and the caller receives no sign that the call
                // failed.
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "mICarSignalManagerBinder is null");
        }
    }
}

/*
 * Session state for one OTA request: the caller's callback, a random id from a shared pool of 100,
 * and a status of CREATED, ACTIVE, INACTIVE or DESTROYED. Whether an install is running is read
 * live from the native progress, where 0..100 means running, and asking also forces the status to
 * ACTIVE. The energy check moves the session to INACTIVE, and cancel moves it to DESTROYED and
 * notifies the callback.
 */
package com.jallatec.xui.adaptapi.ota;

import android.util.Log;

import jallatec.minirecovery.MiniRecNative;

public class OtaSessionImpl implements IOtaSession
{
    public static final int STATUS_ACTIVE = 1;
    //OTAImpl.requestOta()执行结束后的IDLE状态
    public static final int STATUS_CREATED = 0;
    public static final int STATUS_DESTROYED = 3;
    //车辆电量过低、无法开始安装时，session进入INACTIVE状态
    public static final int STATUS_INACTIVE = 2;
    private static final String TAG = "AdaptAPI.OtaSessionImpl";
    private static final int MAX_UNIQUE_ID = 100;
    public IOtaSessionCallback mCallback = null;
    public int mId;
    public boolean mPreferRecovery = false;
    public int status = STATUS_CREATED;
    /**
     * Shared across all sessions; a slot is marked true when addUniqueId hands out that id.
     */
    static boolean[] mUniqueIds = new boolean[MAX_UNIQUE_ID];

    /**
     * Leaves mId at 0 without reserving a slot.
     */
    public OtaSessionImpl()
    {
        this.mCallback = null;
        this.status = STATUS_CREATED;
    }

    public OtaSessionImpl(IOtaSessionCallback callback)
    {
        this.status = STATUS_CREATED;
        this.mCallback = callback;
        this.mId = addUniqueId();
        Log.i(TAG, "OtaSessionImpl id " + this.mId + " is created");
    }

    // Picks a free id starting at a random slot and probing forward; -1 if all are taken
    private int addUniqueId()
    {
        int id = -1;
        double random = Math.random();

        for (int offset = 0; offset < MAX_UNIQUE_ID; offset++) {
            // The cast applies before the modulo: with random 0.537, offset 0 tries 53, offset 1
            // tries 54, and offset 47 gives (int)100.7 % 100 = 0.
            int candidate = (int) (offset + random * MAX_UNIQUE_ID) % MAX_UNIQUE_ID;
            if(!mUniqueIds[candidate]) {
                id = candidate;
                mUniqueIds[candidate] = true;
                break;
            }
        }
        return id;
    }

    /**
     * Refuses while native progress is in 0..100; otherwise the callback must be non-null, since
     * it is notified after the status becomes DESTROYED.
     */
    @Override
    public boolean cancel()
    {
        if (isInstallationStarted()) {
            return false;
        }
        this.status = STATUS_DESTROYED;
        this.mCallback.onSessionCanceled();
        return true;
    }

    @Override
    public boolean couldBeginInstallRightNow()
    {
        if (isInstallationStarted())
        {
            Log.i(TAG, "Already installing");
            return false;
        }
        if (!OTAImpl.isVehicleEnergyLvlHigh())
        {
            Log.i(TAG, "Battrey level can not satisfy installtion");
            this.status = STATUS_INACTIVE;
            return false;
        }
        return true;
    }

    public IOtaSessionCallback getCallBack()
    {
        return this.mCallback;
    }

    @Override
    public int getId()
    {
        return this.mId;
    }

    @Override
    public int getOtaProgress()
    {
        return MiniRecNative.getOtaInstallPercent();
    }

    public int getStatus()
    {
        return this.status;
    }

    @Override
    public boolean ifSystemWillRebootAfterOta()
    {
        return false;
    }

    @Override
    public boolean isInstallationStarted()
    {
        // Progress such as -1, or the 101 set after success, counts as not started; any value in
        // 0..100 forces the status to ACTIVE as a side effect.
        int progress = getOtaProgress();
        if ((progress < 0) || (progress > 100))
        {
            return false;
        }
        this.status = STATUS_ACTIVE;
        return true;
    }

    @Override
    public boolean isRecoveryOta()
    {
        return this.mPreferRecovery;
    }

    public void setCallBack(IOtaSessionCallback callback)
    {
        this.mCallback = callback;
    }

    public void setIsRecoveryOta(boolean preferRecovery)
    {
        this.mPreferRecovery = preferRecovery;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}

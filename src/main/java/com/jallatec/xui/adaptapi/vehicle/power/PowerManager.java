/*
 * Adapts the platform power service to IPowerManager. Most getters pass straight through to
 * android.os.PowerManager. The class also extends the platform status listener, so it registers
 * itself for status ids 0, 2 and 3. It turns those raw (id, status) events into (power mode,
 * sub-mode) calls on the one attached observer. The observer must be attached before any events
 * are forwarded.
 */
package com.jallatec.xui.adaptapi.vehicle.power;

import android.content.Context;
import android.os.IPowerStatusListener;
import android.os.RemoteException;
import android.util.Log;

/**
 * Extending PowerStatus is what lets the class pass itself as the IPowerStatusListener in
 * registerCallBack.
 */
public class PowerManager extends android.os.PowerStatus implements IPowerManager {
    private static final String TAG = "PowerManager--AdaptApi";
    public android.os.PowerManager mPowerManager;
    public Context mContext;
    /**
     * Holds one observer only. Attaching another replaces the previous one.
     */
    public IPowerManager.IPowerModeObserver mIPowerModeObserver;

    public PowerManager(Context context){
        mContext = context;
        mPowerManager = (android.os.PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public boolean attachPowerModeObserver(IPowerManager.IPowerModeObserver observer) {
        mIPowerModeObserver = observer;
        // The ids 0, 2 and 3 are the ones onStatusChanged handles: infotainment, energy saving and
        // shutdown.
        registerCallBack(0,this);
        registerCallBack(2,this);
        registerCallBack(3,this);
        return true;
    }

    @Override
    public void detachPowerModeObserver(IPowerManager.IPowerModeObserver observer) {
        // The argument is ignored. Whatever observer is attached gets cleared, and this instance's
        // registrations are removed.
        mIPowerModeObserver =null;
        unregisterCallBack(0,this);
        unregisterCallBack(2,this);
        unregisterCallBack(3,this);
    }

    @Override
    public void fristScreenShow() {
        mPowerManager.fristScreenShow();
    }

    @Override
    public int getCSDstatus() {
        return mPowerManager.getCSDstatus();
    }

    @Override
    public int getEntertainmentMode() {
        return mPowerManager.getEntertainmentMode();
    }

    @Override
    public int getInfotainmentMode() {
        return mPowerManager.getInfotainmentMode();
    }

    @Override
    public int getModemStatus() {
        return mPowerManager.getModemStatus();
    }

    @Override
    public int getPopES() {
        return mPowerManager.getPopES();
    }

    @Override
    public int getPopSD() {
        return mPowerManager.getPopSD();
    }

    @Override
    public int getPowerMode() {
        // Returns POWER_MODE_INFOTAINMENT (8) on every call, without asking the service.
        return IPowerManager.POWER_MODE_INFOTAINMENT;
    }

    @Override
    public int getResetSettingsResponse() {
        return mPowerManager.getResetSettingsResponse();
    }

    @Override
    public int getSubMode(int subMode) {
        // The requested mode is ignored. The result is always the service's infotainment mode.
        return getInfotainmentMode();
    }

    @Override
    public void onStatusChanged(int id, int status) throws RemoteException {
        // Events that arrive before attach or after detach are dropped here.
        if(mIPowerModeObserver==null){
            return;
        }
        switch (id){
            case 0:
                Log.d(TAG, "adaptapi  IM change   id = "+id+" status = "+status);
                 // The status is passed on unchanged as the infotainment sub-mode.
                 mIPowerModeObserver.onPowerModeChanged(POWER_MODE_INFOTAINMENT,status);
                 break;
            case 2:
                Log.d(TAG, "adaptapi  ES change   id = "+id+" status = "+status);
                // Only status 1 and status 0 produce a call. For example, id 2 with status 1
                // becomes onPowerModeChanged(9, 1), and id 2 with status 0 becomes (9, 2). Any
                // other status is ignored.
                if(status ==1){
                     mIPowerModeObserver.onPowerModeChanged(POWER_MODE_ENERGY_SAVING,ENERGY_SAVING_MODE_HINT);
                 }else if(status==0){
                     mIPowerModeObserver.onPowerModeChanged(POWER_MODE_ENERGY_SAVING,ENERGY_SAVING_HINE_CANCLED);
                 }
                 break;
            case 3:
                Log.d(TAG, "adaptapi  SD change   id = "+id+" status = "+status);
                // This follows the same mapping as id 2. Status 1 becomes (10, SHUTDOWN_MODE_HINT)
                // and status 0 becomes (10, SHUTDOWN_HINE_CANCLED).
                if(status ==1){
                     mIPowerModeObserver.onPowerModeChanged(POWER_MODE_SHUTDOWN,SHUTDOWN_MODE_HINT);
                 }else if(status==0){
                     mIPowerModeObserver.onPowerModeChanged(POWER_MODE_SHUTDOWN,SHUTDOWN_HINE_CANCLED);
                 }
                break;
            default:
                break;
        }
    }

    @Override
    public void registerCallBack(int id, IPowerStatusListener listener) {
        mPowerManager.registerCallBack(id,listener);
    }

    @Override
    public void setResetSettingsRequest(int ResetSettingsRequest) {
        ResetSettingsRequest = 2;
        mPowerManager.setResetSettingsRequest(ResetSettingsRequest);
    }

    @Override
    public void unregisterCallBack(int id, IPowerStatusListener listener) {
        mPowerManager.unregisterCallBack(id,listener);
    }
}

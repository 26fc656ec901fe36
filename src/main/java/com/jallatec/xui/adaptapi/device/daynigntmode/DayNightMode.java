/*
 * Reports the day/night state from two sources and passes changes on to registered callbacks. The
 * PowerManager supplies a raw value through getDayNight and pushes changes to a binder receiver.
 * That receiver is attached only while the callback list is non-empty. The IL_DaymodeSetting and
 * IL_DaymodeSettingLimited signals are read through the PAHelper and are listened to from
 * construction on, with their 0-based values shifted up by one. Both paths walk the same callback
 * list.
 */
package com.jallatec.xui.adaptapi.device.daynigntmode;

import android.content.Context;
import android.os.IPowerStatusListener;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import jallatec.cma.platform.api.BasePAListener;
import jallatec.cma.platform.api.CMAPlatformManager;
import jallatec.cma.platform.api.PAFilter;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PAType;
import jallatec.cma.platform.api.PA_ID;
import jallatec.cma.platform.datatype.SignalType.AvailabilitySts;
import jallatec.cma.platform.datatype.SignalType.DayModSetting;
import jallatec.cma.platform.datatype.SignalType.OnOff1;

import java.util.ArrayList;
import java.util.List;

public class DayNightMode implements IDayNightMode {
    public static final String TAG = "DayNightMode";
    private CMAPlatformManager mCmaPlatformManager = null;
    private Context mContext = null;
    private PowerManager mPowerManager = null;
    private List<IDayNightMode.IDayNightChangeCallBack> mModeCallBackList = null;
    private PAHelper mPaHelper = null;
    /**
     * Forwards the PowerManager's raw value unchanged to onDayNightChanged. This anonymous
     * subclass supplies the override, because DayNightReceiver's own handler does nothing. An
     * exception from one callback is caught so the remaining callbacks still run.
     */
    private DayNightReceiver mDayNightReceiver = new DayNightReceiver() {
        public void onDayNightChanged(int pMode) throws RemoteException {
            for (IDayNightMode.IDayNightChangeCallBack callback : mModeCallBackList) {
                try {
                    callback.onDayNightChanged(pMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private BasePAListener mPaListener = new BasePAListener() {
        public void onPA_IL_DaymodeSetting(PAType.PA_IL_DaymodeSetting pABase) {
            Log.w(TAG, "onPA_IL_DaymodeSetting " + ((DayModSetting) pABase.getData()).V);
            // Availability is read from the helper's current value, not from the event, and an
            // inactive signal drops the event for every callback.
            if (AvailabilitySts.Active != mPaHelper.getPA_IL_DaymodeSetting().getAvailability()) {
                Log.w(TAG, "onPA_IL_DaymodeSetting NotAvailable !!!");
                return;
            }
            for (IDayNightMode.IDayNightChangeCallBack callBack : mModeCallBackList) {
                try {
                    // Shifts the 0-based signal into the reported range, e.g. V 0 becomes mode 1
                    // and V 2 becomes mode 3.
                    int mode = ((DayModSetting) pABase.getData()).V + 1;
                    callBack.onDayNightModeChange(mode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void onPA_IL_DaymodeSettingLimited(PAType.PA_IL_DaymodeSettingLimited pABase) {
            Log.w(TAG, "onPA_IL_DaymodeSettingLimited " + ((OnOff1) pABase.getData()).V);
            if (AvailabilitySts.Active != mPaHelper.getPA_IL_DaymodeSettingLimited().getAvailability()) {
                Log.w(TAG, "onPA_IL_DaymodeSetting NotAvailable !!!");
                return;
            }
            for (IDayNightMode.IDayNightChangeCallBack callBack : mModeCallBackList) {
                try {
                    // The limited signal is an on/off value, so callbacks get mode 1 for 0 and
                    // mode 2 for 1.
                    int mode = ((OnOff1) pABase.getData()).V;
                    callBack.onDayNightModeChange(1 + mode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public DayNightMode(Context pContext, CMAPlatformManager pCMAPlatformManager, PAHelper pPAHelper) {
        this.mContext = pContext;
        this.mPowerManager = (PowerManager) this.mContext.getSystemService(Context.POWER_SERVICE);
        this.mModeCallBackList = new ArrayList<>();
        this.mCmaPlatformManager = pCMAPlatformManager;
        this.mPaHelper = pPAHelper;
        PAFilter pAFilter = new PAFilter();
        pAFilter.add(PA_ID.IL_DaymodeSetting);
        pAFilter.add(PA_ID.IL_DaymodeSettingLimited);
        // Listening starts here whether or not any callback is registered; until one is, events
        // pass through an empty loop.
        this.mPaHelper.registerPAListener(this.mPaListener, pAFilter);
    }

    @Override
    public int getDayNight() {
        int ret = 0;
        try {
            ret = this.mPowerManager.getDayNightMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getDayNightMode() {
        int mode;
        // Stays 0 for a signal value outside 0 to 2, or when reading the signal throws.
        int ret = 0;
        try {
            // The full setting wins whenever it is Active; otherwise the limited signal is read
            // without an availability check.
            if (AvailabilitySts.Active == this.mPaHelper.getPA_IL_DaymodeSetting().getAvailability()) {
                mode = ((DayModSetting) this.mPaHelper.getPA_IL_DaymodeSetting().getData()).V;
            } else {
                mode = ((OnOff1) this.mPaHelper.getPA_IL_DaymodeSettingLimited().getData()).V;
            }
            // Signal values start at 0, the reported modes start at 1
            switch (mode) {
                case 0:
                    ret = 1;
                    break;
                case 1:
                    ret = 2;
                    break;
                case 2:
                    ret = 3;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean registerDayNightModeCallBack(IDayNightMode.IDayNightChangeCallBack pIDayNightChangeCallBack) {
        // The list is checked before adding, so the receiver is attached only on the first
        // registration after the list was empty. A duplicate callback is kept once and still
        // returns true.
        if (this.mModeCallBackList.isEmpty()) {
            this.mPowerManager.registerDayNightModeCallBack(this.mDayNightReceiver);
        }
        if (!this.mModeCallBackList.contains(pIDayNightChangeCallBack)) {
            this.mModeCallBackList.add(pIDayNightChangeCallBack);
        }
        return true;
    }

    @Override
    public boolean unregisterDayNigntModeCallBack(IDayNightMode.IDayNightChangeCallBack pIDayNightChangeCallBack) {
        this.mModeCallBackList.remove(pIDayNightChangeCallBack);
        // Detaches the receiver once the last callback is gone. This also runs when the list was
        // already empty and the callback had never been registered.
        if (this.mModeCallBackList.isEmpty()) {
            this.mPowerManager.unregisterDayNigntModeCallBack(this.mDayNightReceiver);
        }
        return true;
    }

    /**
     * Base binder stub whose handlers ignore both events; only the anonymous subclass in
     * mDayNightReceiver acts on day/night changes.
     */
    private class DayNightReceiver extends IPowerStatusListener.Stub {

        @Override
        public void onStatusChanged(int id, int status) throws RemoteException {
        }

        @Override
        public void onDayNightChanged(int dayNight) throws RemoteException {
        }
    }
}

/*
 * Feeds plug-in hybrid trip and average-consumption data from platform signals to registered
 * listeners. The constructor creates the platform helper, snapshots the three last-05 average
 * signals and subscribes one listener to nine signals. Each event posts a message to
 * UpdateUIHandler. Driving-info signals post at once, while average signals post a 100 ms delayed
 * message that replaces any pending one. The handler then passes the shared AvgEnergyInfoImpl or
 * DrivingInfoImpl to every listener, and their getters read current values from PAHelper on each
 * call rather than from the message.
 */
package com.jallatec.xui.adaptapi.vehicle.newenergy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import jallatec.cma.platform.api.BasePAListener;
import jallatec.cma.platform.api.CMAPlatformManager;
import jallatec.cma.platform.api.PAFilter;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PAType;
import jallatec.cma.platform.api.PA_ID;
import jallatec.cma.platform.datatype.SignalType;

import java.util.ArrayList;

public class PHEVImpl implements IPHEV {
    private static final String TAG = "PHEVImpl";
    private Context mContext;
    private CMAPlatformManager mManager;
    private PAHelper mPAHelper;
    private ArrayList<IPHEV.IPHEVListener> mListeners;
    private DrivingInfoImpl mDrvInfo;
    private AvgEnergyInfoImpl mEngInfo;
    private int mScale;
    private UpdateUIHandler mHandler;
    /**
     * Hold the previous event of each average signal: the constructor seeds them, and each
     * callback checks against its own before replacing it.
     */
    private PAType.PA_TS_last05EnAverage mEnergyOld;
    private PAType.PA_TS_last05EnReAverage mReEnergyOld;
    private PAType.PA_TS_Last05Average mFuelOld;

    /**
     * Message codes for the handler: average updates are debounced in sendUpdateUIMsg, and
     * day-info updates are sent without delay.
     */
    private final int MSG_UPDATE_05_AVG = 0x00001000;
    private final int MSG_UPDATE_DAY_INFO = 0x00001001;
    /**
     * Leaves the helper, handler and listener list unset, so only the Context constructor yields
     * an instance whose other methods can run.
     */
    public PHEVImpl(){
        mEngInfo = null;
        mDrvInfo = null;
    }

    public PHEVImpl(Context context) {
        mEngInfo = null;
        mDrvInfo = null;
        Log.i(TAG, "PHEVImpl: constructor");
        mScale = 0;
        mContext = context;
        mManager = new CMAPlatformManager(context);
        mPAHelper = mManager.getPAHelper();
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor, so that thread needs a Looper, and callbacks are delivered on it.
        mHandler = new UpdateUIHandler();
        mEngInfo = new AvgEnergyInfoImpl();
        mDrvInfo = new DrivingInfoImpl();

        // The snapshots are taken before initListener registers, so the callbacks always find a
        // previous value to compare against.
        mFuelOld = mPAHelper.getPA_TS_Last05Average();
        mEnergyOld = mPAHelper.getPA_TS_last05EnAverage();
        mReEnergyOld = mPAHelper.getPA_TS_last05EnReAverage();
        mListeners = new ArrayList<>();
        initListener();
    }

    @Override
    public void registerPHEVListener(IPHEVListener listener) {
        // Duplicate registrations are ignored, but every call still posts a day-info update, which
        // notifies all listeners, not only the new one.
        if (!mListeners.contains(listener)){
            mListeners.add(listener);
        }
        sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
        Log.d(TAG, "registerPHEVListener send msg day_info");
        // An average update is posted only if at least one stored average is nonzero; if all three
        // are 0, the new listener receives driving info alone.
        if (( (float)mFuelOld.getData()) != 0 || ((float)mEnergyOld.getData()) != 0 || ((float)mReEnergyOld.getData()) != 0){
            sendUpdateUIMsg(MSG_UPDATE_05_AVG);
            Log.d(TAG, "registerPHEVListener send msg 05");
        }
    }

    private void initListener() {
        Log.i(TAG, "initListener: ");
        PAFilter filter = new PAFilter();
        filter.add(PA_ID.TS_DTEIndicated);
        filter.add(PA_ID.TS_DTEHVBattIndicated);
        filter.add(PA_ID.TS_EDT_Time2);
        filter.add(PA_ID.TS_OdometerTripMeter2);
        filter.add(PA_ID.TS_TripDistance);
        filter.add(PA_ID.TS_Zero_Emission);
        filter.add(PA_ID.TS_Last05Average);
        filter.add(PA_ID.TS_last05EnAverage);
        filter.add(PA_ID.TS_last05EnReAverage);
        // The three average callbacks gate on availability, and the six other callbacks just
        // request a driving-info update.
        BasePAListener listener = new BasePAListener() {
            @Override
            public void onPA_TS_DTEHVBattIndicated(PAType.PA_TS_DTEHVBattIndicated paType_ts_dteHvBattIndicated) {
                Log.i(TAG, "onPA_TS_DTEHVBattIndicated: " + paType_ts_dteHvBattIndicated);
                sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
            }

            @Override
            public void onPA_TS_DTEIndicated(PAType.PA_TS_DTEIndicated paType_ts_dteIndicated) {
                Log.i(TAG, "onPA_TS_DTEIndicated: " + paType_ts_dteIndicated);
                sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
            }

            @Override
            public void onPA_TS_EDT_Time2(PAType.PA_TS_EDT_Time2 paType_ts_edT_time2) {
                Log.i(TAG, "onPA_TS_EDT_Time2: " + paType_ts_edT_time2);
                sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
            }

            @Override
            public void onPA_TS_Last05Average(PAType.PA_TS_Last05Average paType_ts_last05Average) {
                Log.i(TAG, "onPA_TS_Last05Average: " + paType_ts_last05Average);
                // An update is posted only when the new state is Error or Active and the previous
                // state was not NotActive; for example, NotActive then Active posts nothing, but
                // the value is still stored, so a following Active event does post.
                if ((paType_ts_last05Average.getAvailability() == SignalType.AvailabilitySts.Error || paType_ts_last05Average.getAvailability() == SignalType.AvailabilitySts.Active)
                        && mFuelOld.getAvailability() != SignalType.AvailabilitySts.NotActive){
                    sendUpdateUIMsg(MSG_UPDATE_05_AVG);
                }
                mFuelOld = paType_ts_last05Average;
            }

            @Override
            public void onPA_TS_OdometerTripMeter2(PAType.PA_TS_OdometerTripMeter2 paType_ts_odometerTripMeter2) {
                Log.i(TAG, "onPA_TS_OdometerTripMeter2: " + paType_ts_odometerTripMeter2);
                sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
            }

            @Override
            public void onPA_TS_TripDistance(PAType.PA_TS_TripDistance paType_ts_tripDistance) {
                Log.i(TAG, "onPA_TS_TripDistance: " + paType_ts_tripDistance);
                sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
            }

            @Override
            public void onPA_TS_Zero_Emission(PAType.PA_TS_Zero_Emission paType_ts_zero_emission) {
                Log.i(TAG, "onPA_TS_Zero_Emission: " + paType_ts_zero_emission);
                sendUpdateUIMsg(MSG_UPDATE_DAY_INFO);
            }

            @Override
            public void onPA_TS_last05EnAverage(PAType.PA_TS_last05EnAverage paType_ts_last05EnAverage) {
                Log.i(TAG, "onPA_TS_last05EnAverage: " + paType_ts_last05EnAverage);
                if ((paType_ts_last05EnAverage.getAvailability() == SignalType.AvailabilitySts.Error || paType_ts_last05EnAverage.getAvailability() == SignalType.AvailabilitySts.Active)
                     && mEnergyOld.getAvailability() != SignalType.AvailabilitySts.NotActive){
                    sendUpdateUIMsg(MSG_UPDATE_05_AVG);
                }
                mEnergyOld = paType_ts_last05EnAverage;
            }

            @Override
            public void onPA_TS_last05EnReAverage(PAType.PA_TS_last05EnReAverage paType_ts_last05EnReAverage) {
                Log.i(TAG, "onPA_TS_last05EnReAverage: " + paType_ts_last05EnReAverage);
                if ((paType_ts_last05EnReAverage.getAvailability() == SignalType.AvailabilitySts.Error || paType_ts_last05EnReAverage.getAvailability() == SignalType.AvailabilitySts.Active)
                && mReEnergyOld.getAvailability() != SignalType.AvailabilitySts.NotActive){
                    sendUpdateUIMsg(MSG_UPDATE_05_AVG);
                }
                mReEnergyOld = paType_ts_last05EnReAverage;
            }
        };
        mPAHelper.registerPAListener(listener, filter);
    }

    /**
     * Codes other than the two known ones are ignored. Each day-info request queues its own
     * message, so a burst of driving signals triggers one callback round per signal.
     */
    private void sendUpdateUIMsg(int msg) {
        switch (msg){
            case MSG_UPDATE_05_AVG:
                // Drop a pending average update so bursts of signals collapse into one callback
                if (mHandler.hasMessages(MSG_UPDATE_05_AVG)){
                    mHandler.removeMessages(MSG_UPDATE_05_AVG);
                }

                Log.d(TAG, "sendUpdateUIMsg 05AVG");
                Message message = mHandler.obtainMessage(MSG_UPDATE_05_AVG);
                mHandler.sendMessageDelayed(message, 100);
                break;
            case MSG_UPDATE_DAY_INFO:
                mHandler.sendEmptyMessage(msg);
                break;
        }
    }


    @Override
    public void unregisterPHEVListener(IPHEVListener listener) {
        // register keeps the list free of duplicates, so removing the first match removes the
        // listener completely.
        int index = mListeners.indexOf(listener);
        if (index >= 0) {
            mListeners.remove(index);
        }
    }

    @Override
    public void setUpdateFrequencyUnit(int unit) {
        mScale = unit;
    }

    @Override
    public int getUpdateFrequencyUnit() {
        return mScale;
    }

    private class UpdateUIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Any message code other than MSG_UPDATE_05_AVG results in the driving-info callback.
            for (int i = 0; i < mListeners.size(); i++) {
                IPHEVListener target = mListeners.get(i);
                if (msg.what == MSG_UPDATE_05_AVG){
                    Log.d(TAG, "invoke 05 callback");
                    target.onAvgEnergyInfoUpdate(mEngInfo);
                }else {
                    target.onDrivingInfoUpdate(mDrvInfo);
                    Log.d(TAG, "invoke driving info callback");
                }
            }

        }
    }

    /**
     * Returns live helper values at call time, not the snapshots held in mFuelOld, mEnergyOld and
     * mReEnergyOld.
     */
    public class AvgEnergyInfoImpl implements IPHEV.IAvgEnergyInfo {

        @Override
        public float getAvgEleConsumption() {
            return (float) mPAHelper.getPA_TS_last05EnAverage().getData();
        }

        @Override
        public float getAvgEnergyFeedback() {
            return (float) mPAHelper.getPA_TS_last05EnReAverage().getData();
        }

        @Override
        public float getAvgFuelConsumption() {
            return (float) mPAHelper.getPA_TS_Last05Average().getData();
        }
    }

    public class DrivingInfoImpl implements IPHEV.IDrivingInfo {

        @Override
        public int getCurrentTripDistance() {
            // The multiplication happens before truncation, so a reading of 12.7 gives 12700.
            return (int)((float)mPAHelper.getPA_TS_OdometerTripMeter2().getData() * 1000);
        }

        @Override
        public long getCurrentTripDuration() {
            PAType.PA_TS_EDT_Time2 edtTime = mPAHelper.getPA_TS_EDT_Time2();
            Log.d(TAG, "getCurrentTripDuration" + edtTime.getData());
            // The cast truncates before scaling, so 90.9 gives 90000, and the product is computed
            // in int before widening to long.
            return ((int)edtTime.getData()) * 1000;
        }

        @Override
        public int getDrivingDistanceInCurrentDay() {
            return (int) ((float)mPAHelper.getPA_TS_TripDistance().getData() * 1000);
        }

        @Override
        public float getEleEnduranceMileagePercentage() {
            // The value is truncated to a whole number and returned as a float, so 45.6 becomes
            // 45.0.
            return (int) mPAHelper.getPA_TS_Zero_Emission().getData();
        }

        @Override
        public int getEnduranceMileageByEle() {
            // The cast applies to getData() before the multiplication, so 12.7 gives 12000, unlike
            // the trip distance getters.
            return (int) mPAHelper.getPA_TS_DTEHVBattIndicated().getData() * 1000;
        }

        @Override
        public int getEnduranceMileageByFuel() {
            PAType.PA_TS_DTEIndicated dteIndicated = mPAHelper.getPA_TS_DTEIndicated();
            Log.d(TAG, "getEnduranceMileageByFuel " + dteIndicated.getData());
            // As with battery range, the value is truncated before scaling: 350.8 gives 350000.
            return ((int)dteIndicated.getData()) * 1000;
        }

    }
}

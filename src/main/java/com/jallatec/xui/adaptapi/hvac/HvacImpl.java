/*
 * Adapts climate signals (air conditioning, fan, cabin temperature, defrost, seat heating, seat
 * ventilation and steering wheel heating) to the Hvac API. Every query reads the current signal
 * object from PAHelper at call time. It turns the signal's availability or data into a
 * FunctionStatus, a boolean or a fixed number. Every setter turns IHvacState constants into
 * SignalType enums and sends them through a subsystem object of the one CMAPlatformManager,
 * returning true only on API_RESULT.SUCCEED. Change notifications take a separate path:
 * setCallback registers a listener, each matching signal change schedules one debounced Handler
 * message, and that message hands the cached HvacState to the callback. Seat target 1 selects the
 * Le and Drvr signals and target 4 the Ri and Pass ones.
 */
package com.jallatec.xui.adaptapi.hvac;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jallatec.xui.adaptapi.ErrorCode;
import com.jallatec.xui.adaptapi.FunctionStatus;

import jallatec.cma.platform.api.BasePAListener;
import jallatec.cma.platform.api.CMAPlatformManager;
import jallatec.cma.platform.api.PAFilter;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PAType;
import jallatec.cma.platform.api.PA_ID;
import jallatec.cma.platform.datatype.SignalType;
import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.ActrReq;
import jallatec.cma.platform.datatype.SignalType.ClimatSyncParam;
import jallatec.cma.platform.datatype.SignalType.ClimatVariantParam;
import jallatec.cma.platform.datatype.SignalType.ClimtAutoSettingParam;
import jallatec.cma.platform.datatype.SignalType.ClimtLvlParam;
import jallatec.cma.platform.datatype.SignalType.ClimtTmrParam;
import jallatec.cma.platform.datatype.SignalType.HmiCmptmtAirDistbnFrnt;
import jallatec.cma.platform.datatype.SignalType.HvacFanLvlFb;
import jallatec.cma.platform.datatype.SignalType.OnOff1;
import jallatec.cma.platform.datatype.SignalType.SeatClimaLvl;

/**
 * Holds one CMAPlatformManager for commands and that manager's PAHelper for signal reads. The
 * Context constructor sets both, and create calls that constructor at most once per process.
 */
public class HvacImpl extends Hvac {

    private static final String TAG = "HvacImpl";

    /**
     * Set by the first create call that passes a non-null Context, and never replaced or cleared
     * afterwards.
     */
    private static HvacImpl instance;

    /**
     * Two matches the seat targets 1 and 4, the only targets the seat heating methods handle.
     */
    public static final int SEATHEATINGCOUNT = 2;
    /**
     * One matches the ventilation setters, which act only on seat target 1.
     */
    public static final int SEATVENTILATIONCOUNT = 1;
    /**
     * Divisor the temperature setters use to turn a Celsius value into the integer sent to the
     * platform. getTemperatureAdjustStepping returns it while the unit is Celsius.
     */
    public static final double TEMPADJUCTSTEP_CELSIUS = 0.5;
    /**
     * Fahrenheit divisor. With a step of 1.0 the sent value is the temperature truncated toward
     * zero, so 72.9 sends 72.
     */
    public static final double TEMPADJUCTSTEP_FAHRENHEIT = 1.0;

    /**
     * Created on the first getTouchBoard call and reused by every later caller.
     */
    private IHvacTouchBoard mTouchBoard;
    /**
     * Created on the first getHvacState call. The same object is then returned on every call and
     * passed to each state-change callback.
     */
    private IHvacState mState;

    /**
     * Besides being the target of updates, this field's null state decides whether setCallback
     * registers a listener.
     */
    private IHvacCallback mCallback;

    /**
     * Entry point for commands. Each setter asks it for the subsystem (getClimtCL, getSHC, getSVC,
     * getWDC or getSWHC) on every call instead of keeping a reference.
     */
    private CMAPlatformManager mManager;

    private Context mContext;
    private UpdateUIHandler mHandler;

    /**
     * Source of each signal's current value and availability. Query methods read through it on
     * every call and keep no copies.
     */
    private PAHelper mPAHelper;

    /**
     * Package-private and leaves the manager, helper, handler and context unset. Only the Context
     * constructor prepares the fields that the query and command methods use.
     */
    HvacImpl(){
    }

    /**
     * Lazily builds the single instance. A null Context before the first creation returns null.
     * Once an instance exists, later Contexts are ignored, so the first non-null Context is the
     * one kept.
     */
    public static Hvac create(Context context) {
        // Both conditions are needed: the instance check makes later calls reuse the first object,
        // and the Context check keeps a null Context from reaching the constructor.
        if (null != context && null == instance) {
            instance = new HvacImpl(context);
        }
        return instance;
    }

    /**
     * Builds the manager from the Context and takes its PAHelper, so signal reads and commands
     * share one manager. A Handler built without a Looper argument binds to the calling thread's
     * Looper. This constructor must therefore run on a thread that has one, and state callbacks
     * are later delivered on that thread.
     */
    public HvacImpl(Context context) {
        Log.i(TAG, "HvacImpl: constructor");
        mContext = context;
        mManager = new CMAPlatformManager(context);
        mPAHelper = mManager.getPAHelper();
        mHandler = new UpdateUIHandler();
    }


    /**
     * Subscribes to signal changes and is called from setCallback while mCallback is null. The
     * filter limits delivery to the 44 IDs added below, and each of them has a matching override
     * in the listener.
     */
    private void initListener() {
        Log.i(TAG, "initListener: ");
        PAFilter filter = new PAFilter();
        filter.add(PA_ID.CL_RecircSetting);
        filter.add(PA_ID.CL_AutoSetting);
        filter.add(PA_ID.CL_Post);
        filter.add(PA_ID.CL_Pre);
        filter.add(PA_ID.CL_PreClimaSettingSeat);
        filter.add(PA_ID.CL_PreClimaSettingSteer);
        filter.add(PA_ID.CL_AC);
        filter.add(PA_ID.CL_Auto);
        filter.add(PA_ID.CL_ECOClimate);
        filter.add(PA_ID.CL_MaxAC);
        filter.add(PA_ID.CL_FanLevel);
        filter.add(PA_ID.CL_FanLevel_MCC);
        filter.add(PA_ID.CL_FrontDefrost);
        filter.add(PA_ID.CL_LeftTemp);
        filter.add(PA_ID.CL_MaxDefrost);
        filter.add(PA_ID.CL_MirrorDefrost);
        filter.add(PA_ID.CL_Mode);
        filter.add(PA_ID.CL_Mode_MCC);
        filter.add(PA_ID.CL_RearDefrost);
        filter.add(PA_ID.CL_Recirc);
        filter.add(PA_ID.CL_RightTemp);
        filter.add(PA_ID.CL_Sync);
        filter.add(PA_ID.CL_Temp);
        filter.add(PA_ID.CL_Variant);
        filter.add(PA_ID.SHC_DrvrAutoLvl);
        filter.add(PA_ID.SHC_DrvrTmr);
        filter.add(PA_ID.SHC_LeSts);
        filter.add(PA_ID.SHC_LeLvl);
        filter.add(PA_ID.SHC_LeAutoActvn);
        filter.add(PA_ID.SHC_PassAutoLvl);
        filter.add(PA_ID.SHC_PassTmr);
        filter.add(PA_ID.SHC_RiAutoActvn);
        filter.add(PA_ID.SHC_RiLvl);
        filter.add(PA_ID.SHC_RiSts);
        filter.add(PA_ID.SVC_AutoActvn);
        filter.add(PA_ID.SVC_AutoLvl);
        filter.add(PA_ID.SVC_Sts);
        filter.add(PA_ID.SVC_Tmr);
        filter.add(PA_ID.SVC_VentnSide);
        filter.add(PA_ID.SWHC_Sts);
        filter.add(PA_ID.SWHC_AutoActvn);
        filter.add(PA_ID.US_Temperature);
        filter.add(PA_ID.WDC_AutoFrontDefrost);
        filter.add(PA_ID.WDC_AutoRearDefrost);

        // Every override ignores its payload and only schedules a UI refresh. The refresh reads
        // the full state through getHvacState instead of using the changed value. A signal added
        // to the filter also needs an override here, because only these overrides call
        // sendUpdateUIMsg.
        BasePAListener listener = new BasePAListener() {
            @Override
            public void onPA_CL_AC(PAType.PA_CL_AC pa_cl_ac) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Auto(PAType.PA_CL_Auto pa_cl_auto) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_AutoSetting(PAType.PA_CL_AutoSetting pa_cl_autoSetting) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_ECOClimate(PAType.PA_CL_ECOClimate pa_cl_ecoClimate) {
                sendUpdateUIMsg();
            }

            // This and the FanLevel_MCC override below watch the two fan signals.
            // isFunctionSupported picks one of them for TYPE_FAN_SPEED according to the current
            // variant.
            @Override
            public void onPA_CL_FanLevel(PAType.PA_CL_FanLevel pa_cl_fanLevel) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_FanLevel_MCC(PAType.PA_CL_FanLevel_MCC pa_cl_fanLevel_mcc) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_FrontDefrost(PAType.PA_CL_FrontDefrost pa_cl_frontDefrost) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_LeftTemp(PAType.PA_CL_LeftTemp pa_cl_leftTemp) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_MaxAC(PAType.PA_CL_MaxAC pa_cl_maxAC) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_MaxDefrost(PAType.PA_CL_MaxDefrost pa_cl_maxDefrost) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_MirrorDefrost(PAType.PA_CL_MirrorDefrost pa_cl_mirrorDefrost) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Mode(PAType.PA_CL_Mode pa_cl_mode) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Mode_MCC(PAType.PA_CL_Mode_MCC pa_cl_mode_mcc) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Post(PAType.PA_CL_Post pa_cl_post) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Pre(PAType.PA_CL_Pre pa_cl_pre) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_PreClimaSettingSeat(PAType.PA_CL_PreClimaSettingSeat pa_cl_preClimaSettingSeat) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_PreClimaSettingSteer(PAType.PA_CL_PreClimaSettingSteer pa_cl_preClimaSettingSteer) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_RearDefrost(PAType.PA_CL_RearDefrost pa_cl_rearDefrost) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Recirc(PAType.PA_CL_Recirc pa_cl_recirc) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_RecircSetting(PAType.PA_CL_RecircSetting pa_cl_recircSetting) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_RightTemp(PAType.PA_CL_RightTemp pa_cl_rightTemp) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Sync(PAType.PA_CL_Sync pa_cl_sync) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_CL_Temp(PAType.PA_CL_Temp pa_cl_temp) {
                sendUpdateUIMsg();
            }

            // A variant change can change getHvacType. That in turn changes getMaxBlowingLevel,
            // getAutoModeMaxBlowingLevel and the fan signal used for TYPE_FAN_SPEED.
            @Override
            public void onPA_CL_Variant(PAType.PA_CL_Variant pa_cl_variant) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_DrvrAutoLvl(PAType.PA_SHC_DrvrAutoLvl pa_shc_drvrAutoLvl) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_DrvrTmr(PAType.PA_SHC_DrvrTmr pa_shc_drvrTmr) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_LeAutoActvn(PAType.PA_SHC_LeAutoActvn pa_shc_leAutoActvn) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_LeLvl(PAType.PA_SHC_LeLvl pa_shc_leLvl) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_LeSts(PAType.PA_SHC_LeSts pa_shc_leSts) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_PassAutoLvl(PAType.PA_SHC_PassAutoLvl pa_shc_passAutoLvl) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_PassTmr(PAType.PA_SHC_PassTmr pa_shc_passTmr) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_RiAutoActvn(PAType.PA_SHC_RiAutoActvn pa_shc_riAutoActvn) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_RiLvl(PAType.PA_SHC_RiLvl pa_shc_riLvl) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SHC_RiSts(PAType.PA_SHC_RiSts pa_shc_riSts) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SVC_AutoActvn(PAType.PA_SVC_AutoActvn pa_svc_autoActvn) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SVC_AutoLvl(PAType.PA_SVC_AutoLvl pa_svc_autoLvl) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SVC_Sts(PAType.PA_SVC_Sts pa_svc_sts) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SVC_Tmr(PAType.PA_SVC_Tmr pa_svc_tmr) {
                sendUpdateUIMsg();
            }

            // isSeatVentilationSupported reads this side signal to decide which seat position has
            // ventilation.
            @Override
            public void onPA_SVC_VentnSide(PAType.PA_SVC_VentnSide pa_svc_ventnSide) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SWHC_AutoActvn(PAType.PA_SWHC_AutoActvn pa_swhc_autoActvn) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_SWHC_Sts(PAType.PA_SWHC_Sts pa_swhc_sts) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_US_Temperature(PAType.PA_US_Temperature pa_us_temperature) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_WDC_AutoFrontDefrost(PAType.PA_WDC_AutoFrontDefrost pa_wdc_autoFrontDefrost) {
                sendUpdateUIMsg();
            }

            @Override
            public void onPA_WDC_AutoRearDefrost(PAType.PA_WDC_AutoRearDefrost pa_wdc_autoRearDefrost) {
                sendUpdateUIMsg();
            }
        };

        // Registration happens each time initListener runs, and nothing in this class unregisters
        // a listener. If two listeners exist, each calls sendUpdateUIMsg, but the debounce still
        // yields one message per burst.
        mPAHelper.registerPAListener(listener, filter);
        Log.i(TAG, "initListener done");
    }

    /**
     * Runs on the Looper thread captured at construction and turns any message into one
     * onStateChanged call. msg.what and the message contents are not inspected.
     */
    private class UpdateUIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "handleMessage: " + mCallback);
            if (null != mCallback) {
                // mCallback is read when the message runs, not when it was sent, so a callback
                // replaced during the 100 ms delay receives the update. getHvacState returns the
                // cached object, so the callback gets the same instance each time.
                mCallback.onStateChanged(getHvacState());
            }

        }
    }

    // Coalesces bursts of signal changes into a single delayed UI update.
    private void sendUpdateUIMsg() {
        // Removing every pending message and callback before posting restarts the delay. Example:
        // changes at 0, 40 and 90 ms leave one message due at 190 ms, and the callback runs once.
        mHandler.removeCallbacksAndMessages(null);
        // The what code of -1 has no meaning here; handleMessage ignores it.
        mHandler.sendEmptyMessageDelayed(-1, 100);
    }

    /**
     * The variant is read through getHvacType on every call, so the result follows the current
     * signal.
     */
    @Override
    public int getAutoModeMaxBlowingLevel() {
        // ErrorCode.HARDWARE_NOT_SUPPORTED is the value this class returns whenever no mapping
        // applies.
        int result = ErrorCode.HARDWARE_NOT_SUPPORTED;
        int hvacType = getHvacType();
        // Only the automatic type has an auto-mode maximum, 10. The electric type and an unknown
        // type get HARDWARE_NOT_SUPPORTED.
        if (HVAC_TYPE_AUTOMATIC == hvacType){
            result = 10;
        }
        Log.i(TAG, "getAutoModeMaxBlowingLevel result: " + result + "   hvac type: " + hvacType);
        return result;
    }

    /**
     * Returns the constant without reading any signal. isSeatHeatingSupported is the per-seat
     * check that looks at availability.
     */
    @Override
    public int getHeatingSupportedSeatCount() {
        Log.i(TAG, "getHeatingSupportedSeatCount: " +
                SEATHEATINGCOUNT);
        return SEATHEATINGCOUNT;
    }

    /**
     * The temperature unit used by the range, stepping and temperature-setter methods comes from
     * this object. Any of those methods, or handleMessage after a signal change, may be the first
     * caller and so create it.
     */
    @Override
    public IHvacState getHvacState() {
        if (null == mState) {
            mState = new HvacState(mContext);
        }
        Log.i(TAG, "getHvacState result: " + mState.toString());
        return mState;
    }

    /**
     * Reads CL_Variant again on every call and caches nothing. getMaxBlowingLevel,
     * getAutoModeMaxBlowingLevel and the TYPE_FAN_SPEED check all depend on the same variant.
     */
    @Override
    public int getHvacType() {
        int result = ErrorCode.HARDWARE_NOT_SUPPORTED;
        PAType.PA_CL_Variant variant = mPAHelper.getPA_CL_Variant();
        if (null == variant) {
            result = ErrorCode.HARDWARE_NOT_SUPPORTED;
        } else {
            // ECC becomes HVAC_TYPE_AUTOMATIC and MCC HVAC_TYPE_ELECTRIC. Other variants keep
            // HARDWARE_NOT_SUPPORTED. A null variant returns the same value without logging.
            if (variant.getData() == ClimatVariantParam.ECC){
                result = HVAC_TYPE_AUTOMATIC;
            } else if (variant.getData() == ClimatVariantParam.MCC){
                result = HVAC_TYPE_ELECTRIC;
            }
            Log.i(TAG, "getHvacType result: " + result + ", Variant: " + variant);
        }
        return result;
    }

    /**
     * Bounds depend only on the unit in HvacState. Celsius gives 16 to 31 and Fahrenheit 61 to 91;
     * any other unit leaves both at 0, giving [0.0, 0.0]. At the matching step both ranges hold 31
     * values: (31 - 16) / 0.5 + 1 and (91 - 61) / 1.0 + 1. A new array is built on each call.
     */
    @Override
    public double[] getLeftTemperatureRange() {
        double leftMin = 0;
        double leftMax = 0;

        IHvacState hvacState = getHvacState();
        int tempUnit = hvacState.getTemperatureUnit();
        if (IHvacState.TEMPERATURE_UNIT_CELSIUS == tempUnit) {
            leftMin = 16.0;
            leftMax = 31.0;
        } else if (IHvacState.TEMPERATURE_UNIT_FAHRENHEIT == tempUnit) {
            leftMin = 61.0;
            leftMax = 91.0;
        }
        double[] result = new double[2];
        result[0] = leftMin;
        result[1] = leftMax;
        Log.i(TAG, "getLeftTemperatureRange result: " + result[0] + "-" + result[1]);
        return result;
    }

    /**
     * The automatic type gives 7, the electric type 4 and anything else HARDWARE_NOT_SUPPORTED.
     * setBlowingLevel does not consult this value; it accepts 0 to 7 for either type.
     */
    @Override
    public int getMaxBlowingLevel() {
        int maxBlowingLevel = ErrorCode.HARDWARE_NOT_SUPPORTED;
        int type = getHvacType();
        if (HVAC_TYPE_AUTOMATIC == type) {
            maxBlowingLevel = 7;
        } else if (HVAC_TYPE_ELECTRIC == type) {
            maxBlowingLevel = 4;
        }
        Log.i(TAG, "getMaxBlowingLevel result: " + maxBlowingLevel + "   hvac type: " + type);
        return maxBlowingLevel;
    }

    /**
     * Uses the same bounds as the left zone, so for the same unit both methods return equal
     * arrays.
     */
    @Override
    public double[] getRightTemperatureRange() {
        double min = 0;
        double max = 0;

        IHvacState state = getHvacState();
        int tempUnit = state.getTemperatureUnit();
        if (IHvacState.TEMPERATURE_UNIT_CELSIUS == tempUnit) {
            min = 16.0;
            max = 31.0;
        } else if (IHvacState.TEMPERATURE_UNIT_FAHRENHEIT == tempUnit) {
            min = 61.0;
            max = 91.0;
        }
        double[] result = new double[2];
        result[0] = min;
        result[1] = max;
        Log.i(TAG, "getRightTemperatureRange result: "  + result[0] + "-" + result[1]);
        return result;
    }

    @Override
    public int[] getSeatHeatingDurationForSettingDisplay() {
        // The three entries, in order, equal the minutes getSeatHeatingDurationInMinute returns
        // for the SHORT, NORMAL and LONG durations. Keep both in step.
        int[] time = new int[3];
        time[0] = 5;
        time[1] = 15;
        time[2] = 30;
        Log.i(TAG, "getSeatHeatingDurationForSettingDisplay result: "
                + time[0] + " "
                + time[1] + " "
                + time[2]);
        return time;
    }

    @Override
    public int getSeatHeatingDurationInMinute(@IHvacState.SeatHeatingDurationMode int setting) {
        int time = ErrorCode.HARDWARE_NOT_SUPPORTED;
        // SHORT gives 5, NORMAL gives 15 and LONG gives 30. OFF, which the duration setters
        // accept, and any other value return HARDWARE_NOT_SUPPORTED.
        if (IHvacState.SEAT_HEATING_DURATION_SHORT == setting) {
            time = 5;
        } else if (IHvacState.SEAT_HEATING_DURATION_NORMAL == setting) {
            time = 15;
        } else if (IHvacState.SEAT_HEATING_DURATION_LONG == setting) {
            time = 30;
        }
        Log.i(TAG, "getSeatHeatingDurationInMinute(" + setting + ") "
                + " result: " + time);
        return time;

    }

    /**
     * Returns the same three minutes as the heating display, in the SHORT, NORMAL, LONG order that
     * getSeatVentilationDurationInMinute maps. A new array is built on each call.
     */
    @Override
    public int[] getSeatVentilationDurationForSettingDisplay() {
        int[] time = new int[3];
        time[0] = 5;
        time[1] = 15;
        time[2] = 30;
        Log.i(TAG, "getSeatVentilationDurationForSettingDisplay result: " +
                time);
        return time;
    }

    @Override
    public int getSeatVentilationDurationInMinute(@IHvacState.SeatVentilationDurationMode int setting) {
        int time = ErrorCode.HARDWARE_NOT_SUPPORTED;
        // This uses the same mapping as seat heating: SHORT gives 5, NORMAL gives 15, LONG gives
        // 30, and everything else, including OFF, gives HARDWARE_NOT_SUPPORTED.
        if (IHvacState.SEAT_VENTILATION_DURATION_SHORT == setting) {
            time = 5;
        } else if (IHvacState.SEAT_VENTILATION_DURATION_NORMAL == setting) {
            time = 15;
        } else if (IHvacState.SEAT_VENTILATION_DURATION_LONG == setting) {
            time = 30;
        }
        Log.i(TAG, "getSeatVentilationDurationInMinute(" + setting + ") "
                + " result: " + time);
        return time;
    }

    /**
     * A new empty array means no fragrance type is offered. setFragranceType and setFragranceLevel
     * return false without sending anything.
     */
    @Override
    public int[] getSupportedFragrancesType() {
        return new int[0];
    }

    /**
     * -1 marks an unknown unit. The temperature setters test step > 0 before dividing, so this
     * value stops the command instead of producing a negative temperature code.
     */
    @Override
    public double getTemperatureAdjustStepping() {
        double result = -1;
        IHvacState state = getHvacState();
        int tempUnit = state.getTemperatureUnit();
        if (IHvacState.TEMPERATURE_UNIT_CELSIUS == tempUnit) {
            result = TEMPADJUCTSTEP_CELSIUS;
        } else if (IHvacState.TEMPERATURE_UNIT_FAHRENHEIT == tempUnit) {
            result = TEMPADJUCTSTEP_FAHRENHEIT;
        }
        Log.i(TAG, "getTemperatureAdjustStepping result: " + result );
        return result;
    }

    /**
     * Built without the Context or the manager and cached, so every caller shares one instance.
     */
    @Override
    public IHvacTouchBoard getTouchBoard() {
        if (null == mTouchBoard) {
            mTouchBoard = new HvacTouchBoardImpl();
        }
        Log.i(TAG, "getTouchBoard: " + mTouchBoard);
        return mTouchBoard;
    }

    /**
     * Returns the constant without reading any signal. isSeatVentilationSupported gives the
     * per-position answer.
     */
    @Override
    public int getVentilationSupportedSeatCount() {
        Log.i(TAG, "getVentilationSupportedSeatCount: " + SEATVENTILATIONCOUNT);
        return SEATVENTILATIONCOUNT;
    }

    /**
     * Reports one signal's availability: Active, NotAvailable, NotActive and Error map to the
     * FunctionStatus value of the same meaning. A null signal returns error at once, before the
     * log line. An unknown function, or an availability outside those four, keeps error and is
     * logged. Java rejects duplicate case labels, so every IHvacState constant used here must stay
     * distinct from the others.
     */
    @Override
    public FunctionStatus isFunctionSupported(int function) {
        PAType.PA_SWHC_Sts steeringWheelHeating;
        PAType.PA_CL_AutoSetting autoSetting;
        PAType.PA_CL_MaxAC maxAC;
        PAType.PA_CL_FrontDefrost frontDefrost;
        PAType.PA_CL_MaxDefrost maxDefrost;
        PAType.PA_CL_RearDefrost rearDefrost;
        PAType.PA_CL_Sync doubleTemp;
        PAType.PA_CL_RecircSetting internalLoopTimer;
        FunctionStatus result = FunctionStatus.error;
        switch (function) {
        // Reads the SWHC status signal, while setSteeringWheelHeatingOnOff writes the SWHC auto
        // activation signal.
        case IHvacState.FUNCTION_STEERING_WHEEL_HEATER:
            steeringWheelHeating = mPAHelper.getPA_SWHC_Sts();
            if (null == steeringWheelHeating) {
                return result;
            }
            if (steeringWheelHeating.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (steeringWheelHeating.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (steeringWheelHeating.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (steeringWheelHeating.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // The internal loop timer reads CL_RecircSetting, the same signal
        // setInternalLoopTimerOnOff writes.
        case IHvacState.TYPE_INTERNAL_LOOP_TIMER:
            internalLoopTimer = mPAHelper.getPA_CL_RecircSetting();
            if (null == internalLoopTimer) {
                return result;
            }
            if (internalLoopTimer.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (internalLoopTimer.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (internalLoopTimer.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (internalLoopTimer.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // The automatic front defrost state comes from the WDC signal, not from the
        // CL_FrontDefrost signal checked under TYPE_FRONT_DEFROST.
        case IHvacState.TYPE_AUTOMATIC_FRONT_DEFROST:
            PAType.PA_WDC_AutoFrontDefrost autoFrontDefrost = mPAHelper.getPA_WDC_AutoFrontDefrost();
            if (null == autoFrontDefrost) {
                return result;
            }
            if (autoFrontDefrost.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (autoFrontDefrost.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (autoFrontDefrost.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (autoFrontDefrost.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Parking air pre-conditioning reads CL_Pre, which setParkingAirPreConditioningOnOff
        // writes.
        case IHvacState.TYPE_PARKING_AIR_PRE_CONDITIONING:
            PAType.PA_CL_Pre preClimate = mPAHelper.getPA_CL_Pre();
            if (null == preClimate) {
                return result;
            }
            if (preClimate.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (preClimate.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (preClimate.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (preClimate.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Reads CL_PreClimaSettingSeat, the signal setParkingSeatHeatPreConditioning writes.
        case IHvacState.TYPE_PARKING_SEAT_HEATING_PRE_CONDITIONING:
            PAType.PA_CL_PreClimaSettingSeat preClimaSeat = mPAHelper.getPA_CL_PreClimaSettingSeat();
            if (null == preClimaSeat) {
                return result;
            }
            if (preClimaSeat.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (preClimaSeat.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (preClimaSeat.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (preClimaSeat.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Reads the WDC rear signal that setAutoRearDefrosting writes, while TYPE_REAR_DEFROST
        // reads the CL rear signal.
        case IHvacState.TYPE_AUTOMATIC_REAR_DEFROST:
            PAType.PA_WDC_AutoRearDefrost autoRearDefrost = mPAHelper.getPA_WDC_AutoRearDefrost();
            if (null == autoRearDefrost) {
                return result;
            }
            if (autoRearDefrost.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (autoRearDefrost.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (autoRearDefrost.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (autoRearDefrost.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Dual-zone support comes from CL_Sync, which setDual writes and isSupportDual also reads.
        // isSupportDual, however, counts any availability other than NotAvailable as support.
        case IHvacState.TYPE_DUAL:
            doubleTemp = mPAHelper.getPA_CL_Sync();
            if (null == doubleTemp) {
                return result;
            }
            if (doubleTemp.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (doubleTemp.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (doubleTemp.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (doubleTemp.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Reads CL_RearDefrost, the signal setRearDefrosting writes.
        case IHvacState.TYPE_REAR_DEFROST:
            rearDefrost = mPAHelper.getPA_CL_RearDefrost();
            if (null == rearDefrost) {
                return result;
            }
            if (rearDefrost.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (rearDefrost.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (rearDefrost.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (rearDefrost.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Maximum front defrost uses CL_MaxDefrost, a separate signal from the CL_FrontDefrost
        // checked under TYPE_FRONT_DEFROST.
        case IHvacState.TYPE_FRONT_DEFROST_MAX:
            maxDefrost = mPAHelper.getPA_CL_MaxDefrost();
            if (null == maxDefrost) {
                return result;
            }
            if (maxDefrost.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (maxDefrost.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (maxDefrost.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (maxDefrost.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        case IHvacState.TYPE_FRONT_DEFROST:
            frontDefrost = mPAHelper.getPA_CL_FrontDefrost();
            if (null == frontDefrost) {
                return result;
            }
            if (frontDefrost.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (frontDefrost.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (frontDefrost.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (frontDefrost.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Reads CL_MaxAC, the signal setAcMax writes.
        case IHvacState.TYPE_AC_MAX:
            maxAC = mPAHelper.getPA_CL_MaxAC();
            if (null == maxAC) {
                return result;
            }
            if (maxAC.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if(maxAC.getAvailability() == SignalType.AvailabilitySts.NotAvailable){
                result = FunctionStatus.notavailable;
            } else if(maxAC.getAvailability() == SignalType.AvailabilitySts.NotActive){
                result = FunctionStatus.notactive;
            } else if(maxAC.getAvailability() == SignalType.AvailabilitySts.Error){
                result = FunctionStatus.error;
            }
            break;
        // The auto mode setting reads CL_AutoSetting, which setAirCoditionerAutoMode(int) writes.
        // The auto on/off switch is the separate TYPE_AIR_CONDITIONER_AUTO case further down.
        case IHvacState.TYPE_AIR_CONDITIONER_AUTOMODE:
            autoSetting = mPAHelper.getPA_CL_AutoSetting();
            if (null == autoSetting) {
                return result;
            }
            if (autoSetting.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (autoSetting.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (autoSetting.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (autoSetting.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Each zone has its own temperature signal, so the right zone can report a different
        // availability from the left.
        case IHvacState.TYPE_RIGHT_TEMPERATURE:
            PAType.PA_CL_RightTemp rightTemp = mPAHelper.getPA_CL_RightTemp();
            if (null == rightTemp) {
                return result;
            }
            if (rightTemp.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (rightTemp.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (rightTemp.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (rightTemp.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // The fan signal depends on the variant: ECC reads CL_FanLevel and MCC reads
        // CL_FanLevel_MCC. A null variant returns error early. Any other variant reads no fan
        // signal and reaches the log with error.
        case IHvacState.TYPE_FAN_SPEED:
            PAType.PA_CL_Variant variant = mPAHelper.getPA_CL_Variant();
            if (null == variant) {
                return result;
            }
            if (variant.getData() == ClimatVariantParam.ECC) {
                PAType.PA_CL_FanLevel fanLevel = mPAHelper.getPA_CL_FanLevel();
                if (null == fanLevel) {
                    return result;
                }
                if (fanLevel.getAvailability() == SignalType.AvailabilitySts.Active) {
                    result = FunctionStatus.active;
                } else if (fanLevel.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                    result = FunctionStatus.notavailable;
                } else if (fanLevel.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                    result = FunctionStatus.notactive;
                } else if (fanLevel.getAvailability() == SignalType.AvailabilitySts.Error) {
                    result = FunctionStatus.error;
                }
            } else if (variant.getData() == ClimatVariantParam.MCC) {
                PAType.PA_CL_FanLevel_MCC pa_cl_fanLevel_mcc = mPAHelper.getPA_CL_FanLevel_MCC();
                if (null == pa_cl_fanLevel_mcc) {
                    return result;
                }
                if (pa_cl_fanLevel_mcc.getAvailability() == SignalType.AvailabilitySts.Active) {
                    result = FunctionStatus.active;
                } else if (pa_cl_fanLevel_mcc.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                    result = FunctionStatus.notavailable;
                } else if (pa_cl_fanLevel_mcc.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                    result = FunctionStatus.notactive;
                } else if (pa_cl_fanLevel_mcc.getAvailability() == SignalType.AvailabilitySts.Error) {
                    result = FunctionStatus.error;
                }
            }
            break;
        case IHvacState.TYPE_LEFT_TEMPERATURE:
            PAType.PA_CL_LeftTemp leftTemp = mPAHelper.getPA_CL_LeftTemp();
            if (null == leftTemp) {
                return result;
            }
            if (leftTemp.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (leftTemp.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (leftTemp.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (leftTemp.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Reads CL_AC, the same signal isHavcAvailable uses for overall availability.
        case IHvacState.TYPE_AC:
            PAType.PA_CL_AC pa_cl_ac = mPAHelper.getPA_CL_AC();
            if (null == pa_cl_ac) {
                return result;
            }
            if (pa_cl_ac.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (pa_cl_ac.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (pa_cl_ac.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (pa_cl_ac.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // The auto on/off switch reads CL_Auto, which setAirCoditionerAutoMode(boolean) writes.
        case IHvacState.TYPE_AIR_CONDITIONER_AUTO:
            PAType.PA_CL_Auto pa_cl_auto = mPAHelper.getPA_CL_Auto();
            if (null == pa_cl_auto) {
                return result;
            }
            if (pa_cl_auto.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if (pa_cl_auto.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (pa_cl_auto.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if (pa_cl_auto.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        // Keep comfortable reads CL_Post, the only function that setSupportedFunctionOn can
        // switch.
        case IHvacState.TYPE_KEEP_COMFORTABLE:
            PAType.PA_CL_Post pa_cl_post = mPAHelper.getPA_CL_Post();
            if (null == pa_cl_post) {
                return result;
            }
            if (pa_cl_post.getAvailability() == SignalType.AvailabilitySts.Active) {
                result = FunctionStatus.active;
            } else if(pa_cl_post.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                result = FunctionStatus.notavailable;
            } else if (pa_cl_post.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                result = FunctionStatus.notactive;
            } else if(pa_cl_post.getAvailability() == SignalType.AvailabilitySts.Error) {
                result = FunctionStatus.error;
            }
            break;
        }
        Log.i(TAG, "isFunctionSupported(" + function + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Uses the same availability mapping as isFunctionSupported, but the signal also depends on
     * the seat. Target 1 reads a Le or Drvr signal and target 4 a Ri or Pass signal. Any other
     * target, or an unknown function, returns error after logging. The ventilation cases have a
     * branch for target 1 only, so target 4 gives error there.
     */
    @Override
    public FunctionStatus isFunctionSupportedByTarget(int function, int seatTarget) {
        PAType.PA_SHC_LeSts drvSeatHeatingStatus = null;
        PAType.PA_SHC_RiSts passSeatHeatingStatus = null;

        PAType.PA_SVC_Sts seatVentilationStatus = null;

        PAType.PA_SHC_LeAutoActvn drvAutoActvn = null;
        PAType.PA_SHC_RiAutoActvn passAutoActvn = null;

        PAType.PA_SHC_DrvrAutoLvl drvAutoLvl = null;
        PAType.PA_SHC_PassAutoLvl passAutoLvl = null;

        PAType.PA_SVC_AutoActvn svAutoActvn = null;
        PAType.PA_SVC_AutoLvl svAutoLvl = null;

        PAType.PA_SHC_DrvrTmr drvrTmr = null;
        PAType.PA_SHC_PassTmr passTmr = null;

        PAType.PA_SVC_Tmr svTmr = null;

        FunctionStatus result = FunctionStatus.error;

        switch (function) {
            // Seat heating status reads LeSts for target 1 and RiSts for target 4, the same
            // signals isSeatHeatingSupported checks.
            case IHvacState.TYPE_SEAT_HEATER:
                if (1 == seatTarget) {
                    drvSeatHeatingStatus = mPAHelper.getPA_SHC_LeSts();
                    if (null == drvSeatHeatingStatus) {
                        return result;
                    }
                    if (drvSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (drvSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (drvSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (drvSeatHeatingStatus.getAvailability() ==  SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                else if (4 == seatTarget) {
                    passSeatHeatingStatus = mPAHelper.getPA_SHC_RiSts();
                    if (null == passSeatHeatingStatus) {
                        return result;
                    }
                    if (passSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (passSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (passSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (passSeatHeatingStatus.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // One SVC status signal serves seat ventilation, and it is read only for target 1.
            case IHvacState.TYPE_SEAT_VENTILATION:
                if (1 == seatTarget) {
                    seatVentilationStatus = mPAHelper.getPA_SVC_Sts();
                    if (null == seatVentilationStatus) {
                        return result;
                    }
                    if (seatVentilationStatus.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (seatVentilationStatus.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (seatVentilationStatus.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (seatVentilationStatus.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // Reads the auto activation signals that setAutoSeatHeatingOnOff writes for the same
            // targets.
            case IHvacState.TYPE_AUTOMATIC_SEAT_HEATING:
                if (1 == seatTarget) {
                    drvAutoActvn = mPAHelper.getPA_SHC_LeAutoActvn();
                    if (null == drvAutoActvn) {
                        return result;
                    }
                    if (drvAutoActvn.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if(drvAutoActvn.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if(drvAutoActvn.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if(drvAutoActvn.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                else if (4 == seatTarget) {
                    passAutoActvn = mPAHelper.getPA_SHC_RiAutoActvn();
                    if (null == passAutoActvn) {
                        return result;
                    }
                    if (passAutoActvn.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if(passAutoActvn.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if(passAutoActvn.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if(passAutoActvn.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // Reads SVC_AutoActvn, which setSeatVentilationAutoModeOnOff writes.
            case IHvacState.TYPE_AUTOMATIC_SEAT_VENTILATION:
                if (1 == seatTarget) {
                    svAutoActvn = mPAHelper.getPA_SVC_AutoActvn();
                    if (null == svAutoActvn) {
                        return result;
                    }
                    if (svAutoActvn.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if(svAutoActvn.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if(svAutoActvn.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if(svAutoActvn.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // Reads DrvrAutoLvl or PassAutoLvl, which setAutoSeatHeatingLevel writes.
            case IHvacState.TYPE_AUTOMATIC_SEAT_HEAT_LEVEL:
                if (1 == seatTarget) {
                    drvAutoLvl = mPAHelper.getPA_SHC_DrvrAutoLvl();
                    if (null == drvAutoLvl) {
                        return result;
                    }
                    if (drvAutoLvl.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (drvAutoLvl.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (drvAutoLvl.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (drvAutoLvl.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                else if (4 == seatTarget){
                    passAutoLvl = mPAHelper.getPA_SHC_PassAutoLvl();
                    if (null == passAutoLvl) {
                        return result;
                    }
                    if (passAutoLvl.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (passAutoLvl.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (passAutoLvl.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (passAutoLvl.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // Reads SVC_AutoLvl, which setAutoSeatVentilationLevel writes.
            case IHvacState.TYPE_AUTOMATIC_SEAT_VENTILATION_LEVEL:
                if (1 == seatTarget) {
                    svAutoLvl = mPAHelper.getPA_SVC_AutoLvl();
                    if (null == svAutoLvl) {
                        return result;
                    }
                    if (svAutoLvl.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (svAutoLvl.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (svAutoLvl.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (svAutoLvl.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // Reads DrvrTmr or PassTmr, the timers that both seat heating duration setters write.
            case IHvacState.TYPE_AUTOMATIC_SEAT_HEATING_TIMER:
                if (1 == seatTarget) {
                    drvrTmr = mPAHelper.getPA_SHC_DrvrTmr();
                    if (null == drvrTmr) {
                        return result;
                    }
                    if (drvrTmr.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (drvrTmr.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (drvrTmr.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (drvrTmr.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                else if (4 == seatTarget) {
                    passTmr = mPAHelper.getPA_SHC_PassTmr();
                    if (null == passTmr) {
                        return result;
                    }
                    if (passTmr.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if(passTmr.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if(passTmr.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if(passTmr.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
            // Reads SVC_Tmr, the timer that both ventilation duration setters write.
            case IHvacState.TYPE_AUTOMATIC_SEAT_VENTILATION_TIMER:
                if (1 == seatTarget) {
                    svTmr = mPAHelper.getPA_SVC_Tmr();
                    if (null == svTmr) {
                        return result;
                    }
                    if (svTmr.getAvailability() == SignalType.AvailabilitySts.Active) {
                        result = FunctionStatus.active;
                    } else if (svTmr.getAvailability() == SignalType.AvailabilitySts.NotAvailable) {
                        result = FunctionStatus.notavailable;
                    } else if (svTmr.getAvailability() == SignalType.AvailabilitySts.NotActive) {
                        result = FunctionStatus.notactive;
                    } else if (svTmr.getAvailability() == SignalType.AvailabilitySts.Error) {
                        result = FunctionStatus.error;
                    }
                }
                break;
        }
        Log.i(TAG, "isFunctionSupportedByTarget(" + function + ", " + seatTarget + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Answers from the CL_AC signal alone, so the other climate signals do not affect it.
     */
    @Override
    public boolean isHavcAvailable() {
        PAType.PA_CL_AC pa_CL_AC = mPAHelper.getPA_CL_AC();
        // The ternary turns a missing CL_AC signal into a null availability. The single comparison
        // below then covers both cases, and the log shows null.
        SignalType.AvailabilitySts availability = null == pa_CL_AC ? null : pa_CL_AC.getAvailability();
        boolean result = false;
        // Only Active counts as available. NotActive, Error and a missing signal give false.
        if (SignalType.AvailabilitySts.Active == availability) {
            result = true;
        }
        Log.i(TAG, "isHavcAvailable result: " + result + ", Availability: " + availability);
        return result;
    }

    /**
     * Only Active counts here, which is stricter than the deprecated isSupportDriverSeatHeating.
     * Example: a NotActive LeSts gives false for position 1, while a NotActive DrvrTmr makes the
     * deprecated method return true. Positions other than 1 and 4 return false.
     */
    @Override
    public boolean isSeatHeatingSupported(int position) {
        boolean result = false;
        if (1 == position) {
            PAType.PA_SHC_LeSts sts = mPAHelper.getPA_SHC_LeSts();
            if (null != sts) {
                SignalType.AvailabilitySts availability = sts.getAvailability();
                if (SignalType.AvailabilitySts.Active == availability) {
                    result = true;
                }
            }
        } else if (4 == position) {
            PAType.PA_SHC_RiSts sts = mPAHelper.getPA_SHC_RiSts();
            if (null != sts) {
                SignalType.AvailabilitySts availability = sts.getAvailability();
                if (SignalType.AvailabilitySts.Active == availability) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "isSeatHeatingSupported(" + position + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Two signals decide the answer. A status of NotAvailable returns false at once; a null status
     * or any other availability goes on to the side check. A side of Left then allows position 1
     * and Right allows position 4. Example: status Active and side Right give true for position 4
     * and false for position 1. A null side signal or any other side value gives false.
     */
    @Override
    public boolean isSeatVentilationSupported(int position) {
        boolean result = false;

        PAType.PA_SVC_Sts svStatus = mPAHelper.getPA_SVC_Sts();
        if (null != svStatus) {
            SignalType.AvailabilitySts availability = svStatus.getAvailability();
            // Only NotAvailable ends the method early. Error and NotActive still reach the side
            // check and can return true.
            if (SignalType.AvailabilitySts.NotAvailable == availability) {
                result = false;
                return result;
            }
        }

        PAType.PA_SVC_VentnSide pa_SVC_VentnSide = mPAHelper.getPA_SVC_VentnSide();
        if (null != pa_SVC_VentnSide) {
            // getData's declared type needs this cast, and a value of another type would throw
            // ClassCastException here.
            SignalType.SVCVentSideParam data = (SignalType.SVCVentSideParam) pa_SVC_VentnSide.getData();

            if ( SignalType.SVCVentSideParam.Left == data && 1 == position) {
                result = true;
            }
            if ( SignalType.SVCVentSideParam.Right == data
                && 4 == position) {
                result = true;
            }
        }
        Log.i(TAG, "isSeatVentilationSupported(" + position + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Returns true without reading any signal. isFunctionSupported(TYPE_AIR_CONDITIONER_AUTOMODE)
     * is the check that looks at the signal.
     */
    @Override
    public boolean isSupportAirConditionerAutoMode() {
        boolean result = true;
        Log.i(TAG, "isSupportAirConditionerAutoMode result: " + result);
        return result;
    }

    /**
     * Always returns false and reads no signal.
     */
    @Override
    @Deprecated
    public boolean isSupportAuto() {
        Log.i(TAG, "isSupportAuto: ");
        return false;
    }

    /**
     * Counts as supported whenever DrvrTmr exists and is not NotAvailable, so NotActive and Error
     * also return true. A null signal returns false.
     */
    @Override
    @Deprecated
    public boolean isSupportDriverSeatHeating() {
        boolean result = false;
        PAType.PA_SHC_DrvrTmr pa_shc_drvrTmr = mPAHelper.getPA_SHC_DrvrTmr();
        if (null != pa_shc_drvrTmr) {
            if (pa_shc_drvrTmr.getAvailability() != SignalType.AvailabilitySts.NotAvailable) {
                result = true;
            }
        }
        Log.i(TAG, "isSupportDriverSeatHeating result: " + result);
        return result;
    }

    /**
     * Follows the same rule as the deprecated seat checks: any availability except NotAvailable
     * counts as support, Error included. A null CL_Sync returns false.
     */
    @Override
    public boolean isSupportDual() {
        boolean result = false;
        PAType.PA_CL_Sync dual = mPAHelper.getPA_CL_Sync();
        if (null != dual) {
            if (dual.getAvailability() != SignalType.AvailabilitySts.NotAvailable) {
                result = true;
            }
        }
        Log.i(TAG, "isSupportDual result: " + result);
        return result;
    }

    /**
     * isSupportIon and isSupportPM25 read no signal and return false, and setIonsMode likewise
     * sends nothing.
     */
    @Override
    public boolean isSupportIon() {
        Log.i(TAG, "isSupportIon: ");
        return false;
    }

    @Override
    public boolean isSupportPM25() {
        Log.i(TAG, "isSupportPM25: ");
        return false;
    }

    /**
     * Mirrors isSupportDriverSeatHeating on the PassTmr signal, with the same rule that NotActive
     * and Error count as supported.
     */
    @Override
    @Deprecated
    public boolean isSupportPassegerSeatHeating() {
        boolean result = false;
        PAType.PA_SHC_PassTmr pa_shc_passTmr = mPAHelper.getPA_SHC_PassTmr();
        if (null != pa_shc_passTmr) {
            if (pa_shc_passTmr.getAvailability() != SignalType.AvailabilitySts.NotAvailable) {
                result = true;
            }
        }
        Log.i(TAG, "isSupportPassegerSeatHeating result: " + result);
        return result;
    }

    /**
     * Reads the SWHC status signal. A null signal or NotAvailable gives false, and every other
     * availability gives true.
     */
    @Override
    public boolean isSupportSteeringWheelHeating() {
        boolean result = false;
        PAType.PA_SWHC_Sts pa_swhc_sts = mPAHelper.getPA_SWHC_Sts();
        if (null != pa_swhc_sts && pa_swhc_sts.getAvailability() != SignalType.AvailabilitySts.NotAvailable) {
            result = true;
        }
        Log.i(TAG, "isSupportSteeringWheelHeating result: " + result);
        return result;
    }

    /**
     * Sends nothing and always returns false.
     */
    @Override
    public boolean setAQS(boolean on) {
        Log.i(TAG, "setAQS: " + on);
        return false;
    }

    /**
     * Pattern shared by the boolean setters: the flag picks On or Off, the subsystem call's result
     * is compared with SUCCEED, and any other API_RESULT yields false. The FAILED initial value is
     * always overwritten, because both branches call the platform.
     */
    @Override
    public boolean setAc(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_AC(OnOff1.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_AC(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setAc(" + on + ") "
                + "result: " + result);
        return result;
    }

    /**
     * Sends nothing and returns false. setAirCoditionerAutoMode(boolean) is the method that
     * switches auto.
     */
    @Override
    @Deprecated
    public boolean setAcAuto(boolean on) {
        boolean result = false;
        Log.i(TAG, "setAcAuto(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Writes CL_MaxAC, the signal isFunctionSupported(TYPE_AC_MAX) checks.
     */
    @Override
    public boolean setAcMax(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_MaxAC(OnOff1.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_MaxAC(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setAcMax(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Only the three auto mode constants have a platform value. Any other mode leaves the
     * parameter null, skips the call and returns false. This overload writes CL_AutoSetting, while
     * the boolean overload below writes CL_Auto.
     */
    @Override
    public boolean setAirCoditionerAutoMode(int mode) {
        boolean result = false;
        ClimtAutoSettingParam autoSettingParam = null;
        if (IHvacState.AIR_CONDITIONER_AUTO_MODE_SILENT == mode) {
            autoSettingParam = ClimtAutoSettingParam.Silent;
        } else if (IHvacState.AIR_CONDITIONER_AUTO_MODE_NORMAL == mode) {
            autoSettingParam = ClimtAutoSettingParam.Normal;
        } else if (IHvacState.AIR_CONDITIONER_AUTO_MODE_HIGH == mode) {
            autoSettingParam = ClimtAutoSettingParam.High;
        }
        if (null != autoSettingParam) {
            if (mManager.getClimtCL().CB_CL_AutoSetting(autoSettingParam) == API_RESULT.SUCCEED) {
                result = true;
            }
        }

        Log.i(TAG, "setAirCoditionerAutoMode(" + mode + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Turns auto on or off through CL_Auto. The int overload sets the kind of auto mode instead.
     */
    @Override
    public boolean setAirCoditionerAutoMode(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_Auto(OnOff1.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_Auto(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setAirCoditionerAutoMode(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Goes through getWDC rather than getClimtCL, matching the WDC signal that isFunctionSupported
     * reads for automatic front defrost.
     */
    @Override
    public boolean setAutoFrontDefrosting(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getWDC().CB_WDC_AutoFrontDefrost(OnOff1.On);
        } else {
            api_result = mManager.getWDC().CB_WDC_AutoFrontDefrost(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setAutoFrontDefrosting(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Rear counterpart that writes the WDC rear signal through getWDC.
     */
    @Override
    public boolean setAutoRearDefrosting(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getWDC().CB_WDC_AutoRearDefrost(OnOff1.On);
        } else {
            api_result = mManager.getWDC().CB_WDC_AutoRearDefrost(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setAutoRearDefrosting(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Target 1 writes DrvrTmr and target 4 writes PassTmr. Any other target, or a setting outside
     * the four, returns false without a call. For equal inputs it sends the same command as
     * setSeatHeatingDuration. Example: SHORT, which getSeatHeatingDurationInMinute reports as 5
     * minutes, goes out to PassTmr as Tmr1 when the target is 4.
     */
    @Override
    public boolean setAutoSeatHeatingDuration(int setting, int seatTarget) {
        boolean result = false;
        ClimtTmrParam param = null;
        if (seatTarget == 1) {
            // Every duration setter in this class uses this same table.
            if (IHvacState.SEAT_HEATING_DURATION_OFF == setting) {
                param = ClimtTmrParam.Off;
            } else if (IHvacState.SEAT_HEATING_DURATION_SHORT == setting) {
                param = ClimtTmrParam.Tmr1;
            } else if (IHvacState.SEAT_HEATING_DURATION_NORMAL == setting) {
                param = ClimtTmrParam.Tmr2;
            } else if (IHvacState.SEAT_HEATING_DURATION_LONG == setting) {
                param = ClimtTmrParam.Tmr3;
            }
            if (null != param) {
                if (mManager.getSHC().CB_SHC_DrvrTmr(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        } else if (seatTarget == 4) {
            if (IHvacState.SEAT_HEATING_DURATION_OFF == setting) {
                param = ClimtTmrParam.Off;
            } else if (IHvacState.SEAT_HEATING_DURATION_SHORT == setting) {
                param = ClimtTmrParam.Tmr1;
            } else if (IHvacState.SEAT_HEATING_DURATION_NORMAL == setting) {
                param = ClimtTmrParam.Tmr2;
            } else if (IHvacState.SEAT_HEATING_DURATION_LONG == setting) {
                param = ClimtTmrParam.Tmr3;
            }
            if (null != param) {
                if (mManager.getSHC().CB_SHC_PassTmr(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setAutoSeatHeatingDuration(" + setting
                + ", " + seatTarget + ") " + " result: " + result);
        return result;
    }

    /**
     * LOW, MID and MAX map to Lvl1, Lvl2 and Lvl3. OFF has no entry here, so it returns false
     * without a call. Target 1 writes DrvrAutoLvl and target 4 writes PassAutoLvl.
     */
    @Override
    public boolean setAutoSeatHeatingLevel(int level, int seatTarget) {
        boolean result = false;
        ClimtLvlParam param = null;

        if (seatTarget == 1) {
            if (IHvacState.SEAT_HEATING_LEVEL_LOW == level) {
                param = ClimtLvlParam.Lvl1;
            } else if (IHvacState.SEAT_HEATING_LEVEL_MID == level) {
                param = ClimtLvlParam.Lvl2;
            } else if (IHvacState.SEAT_HEATING_LEVEL_MAX == level) {
                param = ClimtLvlParam.Lvl3;
            }
            if (null != param) {
                if (mManager.getSHC().CB_SHC_DrvrAutoLvl(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        } else if (seatTarget == 4) {
            if (IHvacState.SEAT_HEATING_LEVEL_LOW == level) {
                param = ClimtLvlParam.Lvl1;
            } else if (IHvacState.SEAT_HEATING_LEVEL_MID == level) {
                param = ClimtLvlParam.Lvl2;
            } else if (IHvacState.SEAT_HEATING_LEVEL_MAX == level) {
                param = ClimtLvlParam.Lvl3;
            }
            if (null != param) {
                if (mManager.getSHC().CB_SHC_PassAutoLvl(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setAutoSeatHeatingLevel(" + level + ", "
                + seatTarget + ") " + " result: " + result);
        return result;
    }

    /**
     * The flag becomes 1 or 0 and OnOff1.valueOf picks the constant, whereas most setters name On
     * and Off directly. Target 1 writes LeAutoActvn, target 4 writes RiAutoActvn, and any other
     * target returns false.
     */
    @Override
    public boolean setAutoSeatHeatingOnOff(boolean on, int seatTarget) {

        boolean result = false;
        if (1 == seatTarget) {
            API_RESULT api_result = mManager.getSHC().CB_SHC_LeAutoActvn(OnOff1.valueOf(on ? 1 : 0));
            if (API_RESULT.SUCCEED == api_result) {
                result = true;
            }
        } else if (4 == seatTarget) {
            API_RESULT api_result = mManager.getSHC().CB_SHC_RiAutoActvn(OnOff1.valueOf(on ? 1 : 0));
            if (API_RESULT.SUCCEED == api_result) {
                result = true;
            }
        }
        Log.i(TAG, "setAutoSeatHeatingOnOff(" + on + ", " + seatTarget + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Only target 1 reaches CB_SVC_Tmr; other targets return false without sending. For equal
     * inputs it sends the same command as setSeatVentilationDuration.
     */
    @Override
    public boolean setAutoSeatVentilationDuration(int setting, int seatTarget) {
        boolean result = false;
        if (seatTarget == 1) {
            ClimtTmrParam param = null;
            if (IHvacState.SEAT_VENTILATION_DURATION_OFF == setting) {
                param = ClimtTmrParam.Off;
            } else if (IHvacState.SEAT_VENTILATION_DURATION_SHORT == setting) {
                param = ClimtTmrParam.Tmr1;
            } else if (IHvacState.SEAT_VENTILATION_DURATION_NORMAL == setting) {
                param = ClimtTmrParam.Tmr2;
            } else if (IHvacState.SEAT_VENTILATION_DURATION_LONG == setting) {
                param = ClimtTmrParam.Tmr3;
            }
            if (null != param) {
                if (mManager.getSVC().CB_SVC_Tmr(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setAutoSeatVentilationDuration(" + setting + ", "
                + seatTarget + ") " + " result: " + result);
        return result;
    }

    /**
     * LEVEL1 to LEVEL3 map to Lvl1 to Lvl3 on SVC_AutoLvl, for target 1 only. The OFF level, other
     * levels and other targets return false without a call.
     */
    @Override
    public boolean setAutoSeatVentilationLevel(int level, int seatTarget) {
        boolean result = false;
        if (seatTarget == 1) {
            ClimtLvlParam param = null;
            if (IHvacState.SEAT_VENTILATION_LEVEL_LEVEL1 == level) {
                param = ClimtLvlParam.Lvl1;
            } else if (IHvacState.SEAT_VENTILATION_LEVEL_LEVEL2 == level) {
                param = ClimtLvlParam.Lvl2;
            } else if (IHvacState.SEAT_VENTILATION_LEVEL_LEVEL3 == level) {
                param = ClimtLvlParam.Lvl3;
            }
            if (null != param) {
                if (mManager.getSVC().CB_SVC_AutoLvl(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setAutoSeatVentilationLevel(" + level + ", "
                + seatTarget + ") " + " result " + result);
        return result;
    }

    /**
     * Levels 0 to 7 map to Off and Lvl1 to Lvl7 on CL_FanLevel. Anything else, negative values
     * included, returns false without a call. The level is not compared with getMaxBlowingLevel,
     * so 5 is sent as Lvl5 whatever the variant.
     */
    @Override
    public boolean setBlowingLevel(int level) {
        boolean result = false;
        HvacFanLvlFb param = null;
        switch (level) {
            case 0:
                param = HvacFanLvlFb.Off;
                break;
            case 1:
                param = HvacFanLvlFb.Lvl1;
                break;
            case 2:
                param = HvacFanLvlFb.Lvl2;
                break;
            case 3:
                param = HvacFanLvlFb.Lvl3;
                break;
            case 4:
                param = HvacFanLvlFb.Lvl4;
                break;
            case 5:
                param = HvacFanLvlFb.Lvl5;
                break;
            case 6:
                param = HvacFanLvlFb.Lvl6;
                break;
            case 7:
                param = HvacFanLvlFb.Lvl7;
                break;
        }
        // A null param means the level matched no case, so the platform is not called.
        if (null != param) {
            if (mManager.getClimtCL().CB_CL_FanLevel(param) == API_RESULT.SUCCEED) {
                result = true;
            }
        }
        Log.i(TAG, "setBlowingLevel(" + level + ") " + " result: " + result);
        return result;
    }

    /**
     * Each listed mode maps to one HmiCmptmtAirDistbnFrnt value sent on CL_Mode. The listener also
     * watches CL_Mode_MCC, but no setter in this class writes it.
     */
    @Override
    public boolean setBlowingMode(int mode) {
        boolean result = false;
        HmiCmptmtAirDistbnFrnt param = null;
        // A mode without a case, 0 among them, sends nothing and returns false.
        switch (mode) {
            case IHvacState.BLOWING_MODE_DEFROSTING:
                param = HmiCmptmtAirDistbnFrnt.Defrst;
                break;
            case IHvacState.BLOWING_MODE_FACE:
                param = HmiCmptmtAirDistbnFrnt.Vent;
                break;
            case IHvacState.BLOWING_MODE_FACE_AND_LEG:
                param = HmiCmptmtAirDistbnFrnt.FlrVent;
                break;
            case IHvacState.BLOWING_MODE_LEG:
                param = HmiCmptmtAirDistbnFrnt.Flr;
                break;
            case IHvacState.BLOWING_MODE_LEG_AND_DEFROSTING:
                param = HmiCmptmtAirDistbnFrnt.FlrDefrst;
                break;
            case IHvacState.BLOWING_ALL:
                param = HmiCmptmtAirDistbnFrnt.FlrVentDefrst;
                break;
            case IHvacState.BLOWING_MODE_FACE_AND_FRONT_WINDOW:
                param = HmiCmptmtAirDistbnFrnt.VentDefrst;
                break;
            case IHvacState.BLOWING_MODE_AUTO_SWITCH:
                param = HmiCmptmtAirDistbnFrnt.Aut;
                break;
        }
        if (null != param) {
            if (mManager.getClimtCL().CB_CL_Mode(param) == API_RESULT.SUCCEED) {
                result = true;
            }
        }
        Log.i(TAG, "setBlowingMode(" + mode + ") " + " result: " + result);
        return result;
    }

    /**
     * Each call made while mCallback is null runs initListener again. So setCallback(null)
     * followed by another call registers a second listener, although the debounce still merges
     * their messages into one update. Passing null after a real callback keeps the listener
     * registered but stops updates from reaching anyone.
     */
    @Override
    public void setCallback(IHvacCallback callback) {
        Log.i(TAG, "setCallback: " + callback);
        // The listener is registered with mPAHelper on the first setCallback only; a later call
        // just replaces mCallback. handleMessage reads the field only when the delayed message
        // runs and skips the call while it is null.
        if (null == mCallback) {
            initListener();
        }
        mCallback = callback;
    }

    /**
     * Sends nothing and returns false. The separate left and right setters carry temperature
     * commands.
     */
    @Override
    public boolean setDoubleAreaTemperature(double left, double right) {
        Log.i(TAG, "setDoubleAreaTemperature: " + left + "  " + right);
        return false;
    }

    /**
     * Does the same as setSeatHeating(level, 1): the four levels go to LeLvl, and any other level
     * returns false without a call.
     */
    @Override
    @Deprecated
    public boolean setDriverSeatHeating(@IHvacState.SeatHeatingLevel int level) {
        boolean result = false;
        SeatClimaLvl param = null;
        switch (level) {
            case IHvacState.SEAT_HEATING_LEVEL_OFF:
                param = SeatClimaLvl.Off;
                break;
            case IHvacState.SEAT_HEATING_LEVEL_LOW:
                param = SeatClimaLvl.Lvl1;
                break;
            case IHvacState.SEAT_HEATING_LEVEL_MID:
                param = SeatClimaLvl.Lvl2;
                break;
            case IHvacState.SEAT_HEATING_LEVEL_MAX:
                param = SeatClimaLvl.Lvl3;
                break;
        }
        if (null != param) {
            API_RESULT api_result = mManager.getSHC().CB_SHC_LeLvl(param);
            if (API_RESULT.SUCCEED == api_result) {
                result = true;
            }
        }
        Log.i(TAG, "setDriverSeatHeating(" + level + ") "
                + " result: " + result);
        return result;
    }

    /**
     * on sends ClimatSyncParam.Left and off sends Both. No other sync value is sent from this
     * class.
     */
    @Override
    public boolean setDual(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_Sync(ClimatSyncParam.Left);
        } else {
            api_result = mManager.getClimtCL().CB_CL_Sync(ClimatSyncParam.Both);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setDual(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Both fragrance setters send nothing and return false, which matches the empty array from
     * getSupportedFragrancesType.
     */
    @Override
    public boolean setFragranceLevel(int level) {
        return false;
    }

    @Override
    public boolean setFragranceType(int type) {
        return false;
    }

    /**
     * Front and rear defrost send ActrReq.On and ActrReq.Off rather than OnOff1, the parameter
     * type of these two CL calls.
     */
    @Override
    public boolean setFrontDefrosting(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_FrontDefrost(ActrReq.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_FrontDefrost(ActrReq.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setFrontDefrosting(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Writes CL_MaxDefrost with OnOff1, while the plain front defrost above uses ActrReq.
     */
    @Override
    public boolean setFrontDefrostingMax(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_MaxDefrost(OnOff1.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_MaxDefrost(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setFrontDefrostingMax(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Power is expressed through the fan level: on sends Lvl1 and off sends Off on CL_FanLevel.
     * These are the same commands as setBlowingLevel(1) and setBlowingLevel(0), so turning power
     * on sets the fan to level 1.
     */
    @Override
    public boolean setHavcPower(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_FanLevel(HvacFanLvlFb.Lvl1);
        } else {
            api_result = mManager.getClimtCL().CB_CL_FanLevel(HvacFanLvlFb.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setHavcPower(" + on + ") " + "result: " + result);
        return result;
    }

    /**
     * Writes CL_RecircSetting, which isFunctionSupported(TYPE_INTERNAL_LOOP_TIMER) reads. The loop
     * mode itself is CL_Recirc, set by setLoopMode.
     */
    @Override
    public boolean setInternalLoopTimerOnOff(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_RecircSetting(OnOff1.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_RecircSetting(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setInternalLoopTimerOnOff(" + on + ") "
                + " result: " + result);
        return result;
    }

    @Override
    public boolean setIonsMode(int mode) {
        Log.i(TAG, "setIonsMode: " + mode);
        return false;
    }

    /**
     * The unit and step are read at call time, and the value is not checked against
     * getLeftTemperatureRange. Example: 40.0 with step 0.5 still sends 80.
     */
    @Override
    public boolean setLeftAreaTemperature(double temperature) {
        boolean result = false;
        double step = getTemperatureAdjustStepping();

        // The value sent is the temperature divided by the current step and truncated toward zero.
        // With step 0.5, 22.5 sends 45 and 22.7 also sends 45. With step 1.0, 72 sends 72. When
        // the unit is neither 1 nor 2 the step is -1; nothing is sent and the result is false.
        if (step > 0 && mManager.getClimtCL().CB_CL_LeftTemp((int)(temperature/step)) == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setLeftAreaTemperature(" + temperature + ") " + " result: " + result);
        return result;
    }

    /**
     * EXTERNAL sends CL_Recirc Off and INTERNAL sends On. Any other mode makes no call, api_result
     * stays FAILED, and the result is false.
     */
    @Override
    public boolean setLoopMode(int mode) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (IHvacState.LOOP_MODE_EXTERNAL == mode) {
            api_result = mManager.getClimtCL().CB_CL_Recirc(OnOff1.Off);
        } else if (IHvacState.LOOP_MODE_INTERNAL == mode) {
            api_result = mManager.getClimtCL().CB_CL_Recirc(OnOff1.On);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setLoopMode result(" + mode + ") " + " result: " + result);
        return result;
    }

    /**
     * Writes CL_Pre, the signal isFunctionSupported(TYPE_PARKING_AIR_PRE_CONDITIONING) reads.
     */
    @Override
    public boolean setParkingAirPreConditioningOnOff(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_Pre(OnOff1.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_Pre(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setParkingAirPreConditioningOnOff(" + on + ") "
                + "  result: " + result);
        return result;
    }

    /**
     * The four modes map to SeatHeatOff, SeatDrvOn, SeatPassOn and SeatDrvrAndPass on
     * CL_PreClimaSettingSeat. The unmatched case relies on the FAILED initial value to return
     * false.
     */
    @Override
    public boolean setParkingSeatHeatPreConditioning(int mode) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        // This mapping runs the other way from the timer and level setters: OFF is the highest
        // code. Any other mode sends nothing and returns false.
        if (IHvacState.SEAT_HEAT_PRE_CONDITIONING_OFF == mode) {
            api_result = mManager.getClimtCL().CB_CL_PreClimaSettingSeat(SignalType.SeatHeatDurgClimaEnad.SeatHeatOff);
        } else if (IHvacState.SEAT_HEAT_PRE_CONDITIONING_DRIVER == mode) {
            api_result = mManager.getClimtCL().CB_CL_PreClimaSettingSeat(SignalType.SeatHeatDurgClimaEnad.SeatDrvOn);
        } else if (IHvacState.SEAT_HEAT_PRE_CONDITIONING_PASSENGER == mode) {
            api_result = mManager.getClimtCL().CB_CL_PreClimaSettingSeat(SignalType.SeatHeatDurgClimaEnad.SeatPassOn);
        } else if (IHvacState.SEAT_HEAT_PRE_CONDITIONING_ALL == mode) {
            api_result = mManager.getClimtCL().CB_CL_PreClimaSettingSeat(SignalType.SeatHeatDurgClimaEnad.SeatDrvrAndPass);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setParkingSeatHeatPreConditioning(" + mode + ") " + " result: " + result);
        return result;
    }

    /**
     * Does the same as setSeatHeating(level, 4), writing RiLvl; any other level returns false
     * without a call.
     */
    @Override
    @Deprecated
    public boolean setPassegerSeatHeating(@IHvacState.SeatHeatingLevel int level) {
        boolean result = false;
        SeatClimaLvl param = null;
        switch (level) {
            case IHvacState.SEAT_HEATING_LEVEL_OFF:
                param = SeatClimaLvl.Off;
                break;
            case IHvacState.SEAT_HEATING_LEVEL_LOW:
                param = SeatClimaLvl.Lvl1;
                break;
            case IHvacState.SEAT_HEATING_LEVEL_MID:
                param = SeatClimaLvl.Lvl2;
                break;
            case IHvacState.SEAT_HEATING_LEVEL_MAX:
                param = SeatClimaLvl.Lvl3;
                break;
        }
        if (null != param) {
            API_RESULT api_result = mManager.getSHC().CB_SHC_RiLvl(param);
            if (API_RESULT.SUCCEED == api_result) {
                result = true;
            }
        }
        Log.i(TAG, "setPassegerSeatHeating(" + level + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Writes CL_RearDefrost with ActrReq. Automatic rear defrost is the separate WDC command in
     * setAutoRearDefrosting.
     */
    @Override
    public boolean setRearDefrosting(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getClimtCL().CB_CL_RearDefrost(ActrReq.On);
        } else {
            api_result = mManager.getClimtCL().CB_CL_RearDefrost(ActrReq.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setRearDefrosting(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Sends nothing and always returns false.
     */
    @Override
    public boolean setRearDefrostingMax(boolean on) {
        boolean result = false;
        Log.i(TAG, "setRearDefrostingMax(" + on + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Like the left setter, it checks no range: 15.0 at step 0.5 sends 30, below the 16 that
     * getRightTemperatureRange reports.
     */
    @Override
    public boolean setRightAreaTemperature(double temperature) {
        boolean result = false;
        double step = getTemperatureAdjustStepping();

        // This uses the same conversion as the left zone. 22.5 at step 0.5 sends 45, 72 at step
        // 1.0 sends 72, and an unknown unit (step -1) sends nothing and gives false.
        if (step > 0 && mManager.getClimtCL().CB_CL_RightTemp((int) (temperature/step)) == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setRightAreaTemperature(" + temperature + ") " + " result: " + result);
        return result;
    }

    /**
     * Levels go out as SeatClimaLvl Off and Lvl1 to Lvl3. A level outside the four cases leaves
     * param null and returns false without a call.
     */
    @Override
    public boolean setSeatHeating(@IHvacState.SeatHeatingLevel int level, int seatTarget) {
        boolean result = false;
        if (seatTarget == 1) {
            SeatClimaLvl param = null;
            switch (level) {
                // Target 1 drives LeLvl and target 4 drives RiLvl. Any other target
                // returns false.
                case IHvacState.SEAT_HEATING_LEVEL_OFF:
                    param = SeatClimaLvl.Off;
                    break;
                case IHvacState.SEAT_HEATING_LEVEL_LOW:
                    param = SeatClimaLvl.Lvl1;
                    break;
                case IHvacState.SEAT_HEATING_LEVEL_MID:
                    param = SeatClimaLvl.Lvl2;
                    break;
                case IHvacState.SEAT_HEATING_LEVEL_MAX:
                    param = SeatClimaLvl.Lvl3;
                    break;
            }
            if (null != param) {
                API_RESULT api_result = mManager.getSHC().CB_SHC_LeLvl(param);
                if (API_RESULT.SUCCEED == api_result) {
                    result = true;
                }
            }
        } else if (seatTarget == 4) {
            SeatClimaLvl param = null;
            switch (level) {
                case IHvacState.SEAT_HEATING_LEVEL_OFF:
                    param = SeatClimaLvl.Off;
                    break;
                case IHvacState.SEAT_HEATING_LEVEL_LOW:
                    param = SeatClimaLvl.Lvl1;
                    break;
                case IHvacState.SEAT_HEATING_LEVEL_MID:
                    param = SeatClimaLvl.Lvl2;
                    break;
                case IHvacState.SEAT_HEATING_LEVEL_MAX:
                    param = SeatClimaLvl.Lvl3;
                    break;
            }
            if (null != param) {
                API_RESULT api_result = mManager.getSHC().CB_SHC_RiLvl(param);
                if (API_RESULT.SUCCEED == api_result) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setSeatHeating(" + level + ", " + seatTarget + ") "
                + " result: " + result);
        return result;
    }

    /**
     * Uses the same tables and targets as setAutoSeatHeatingDuration, so the two methods send
     * identical commands for identical arguments.
     */
    @Override
    public boolean setSeatHeatingDuration(@IHvacState.SeatHeatingDurationMode int setting, int seatTarget) {
        boolean result = false;
        if (seatTarget == 1) {
            ClimtTmrParam param = null;
            if (IHvacState.SEAT_HEATING_DURATION_OFF == setting) {
                param = ClimtTmrParam.Off;
            } else if (IHvacState.SEAT_HEATING_DURATION_SHORT == setting) {
                param = ClimtTmrParam.Tmr1;
            } else if (IHvacState.SEAT_HEATING_DURATION_NORMAL == setting) {
                param = ClimtTmrParam.Tmr2;
            } else if (IHvacState.SEAT_HEATING_DURATION_LONG == setting) {
                param = ClimtTmrParam.Tmr3;
            }
            if (null != param) {
                if (mManager.getSHC().CB_SHC_DrvrTmr(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        } else if (seatTarget == 4) {
            ClimtTmrParam param = null;
            if (IHvacState.SEAT_HEATING_DURATION_OFF == setting) {
                param = ClimtTmrParam.Off;
            } else if (IHvacState.SEAT_HEATING_DURATION_SHORT == setting) {
                param = ClimtTmrParam.Tmr1;
            } else if (IHvacState.SEAT_HEATING_DURATION_NORMAL == setting) {
                param = ClimtTmrParam.Tmr2;
            } else if (IHvacState.SEAT_HEATING_DURATION_LONG == setting) {
                param = ClimtTmrParam.Tmr3;
            }
            if (null != param) {
                if (mManager.getSHC().CB_SHC_PassTmr(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setSeatHeatingDuration(" + setting + ", "
                + seatTarget + ") " + "result: " + result);
        return result;
    }

    /**
     * Target 1 only: the four ventilation levels become SeatClimaLvl values on CB_SVC_Lvl. Other
     * targets and unknown levels return false without a call.
     */
    @Override
    public boolean setSeatVentilation(@IHvacState.SeatVentilationLevel int level, int seatTarget) {
        boolean result = false;
        if (seatTarget == 1) {
            SeatClimaLvl param = null;
            switch (level) {
                case IHvacState.SEAT_VENTILATION_LEVEL_OFF:
                    param = SeatClimaLvl.Off;
                    break;
                case IHvacState.SEAT_VENTILATION_LEVEL_LEVEL1:
                    param = SeatClimaLvl.Lvl1;
                    break;
                case IHvacState.SEAT_VENTILATION_LEVEL_LEVEL2:
                    param = SeatClimaLvl.Lvl2;
                    break;
                case IHvacState.SEAT_VENTILATION_LEVEL_LEVEL3:
                    param = SeatClimaLvl.Lvl3;
                    break;
            }
            if (null != param) {
                if (mManager.getSVC().CB_SVC_Lvl(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setSeatVentilation(" + level + ", "
                + seatTarget + ") " + " result: " + result);
        return result;
    }

    /**
     * Takes seatTarget first and the flag second, the reverse of setAutoSeatHeatingOnOff. Only
     * target 1 sends SVC_AutoActvn; other targets return false.
     */
    @Override
    public boolean setSeatVentilationAutoModeOnOff(int seatTarget, boolean on) {
        boolean result = false;
        if (seatTarget == 1) {
            if (API_RESULT.SUCCEED == mManager.getSVC()
                    .CB_SVC_AutoActvn(OnOff1.valueOf(on ? 1 : 0))) {
                result = true;
            }
        }
        Log.i(TAG, "setSeatVentilationAutoModeOnOff(" + seatTarget + ", "
                + on + ") " + " result: " + result);
        return result;
    }

    /**
     * Uses the same table as setAutoSeatVentilationDuration; both send CB_SVC_Tmr for target 1
     * only.
     */
    @Override
    public boolean setSeatVentilationDuration(@IHvacState.SeatVentilationDurationMode int setting, int seatTarget) {
        boolean result = false;
        if (seatTarget == 1) {
            ClimtTmrParam param = null;
            if (IHvacState.SEAT_VENTILATION_DURATION_OFF == setting) {
                param = ClimtTmrParam.Off;
            } else if (IHvacState.SEAT_VENTILATION_DURATION_SHORT == setting) {
                param = ClimtTmrParam.Tmr1;
            } else if (IHvacState.SEAT_VENTILATION_DURATION_NORMAL == setting) {
                param = ClimtTmrParam.Tmr2;
            } else if (IHvacState.SEAT_VENTILATION_DURATION_LONG == setting) {
                param = ClimtTmrParam.Tmr3;
            }
            if (null != param) {
                if (mManager.getSVC().CB_SVC_Tmr(param) == API_RESULT.SUCCEED) {
                    result = true;
                }
            }
        }
        Log.i(TAG, "setSeatVentilationDuration(" + setting + ", "
                + seatTarget + ") " + " result: " + result);
        return result;
    }

    /**
     * Writes the SWHC auto activation signal. isSupportSteeringWheelHeating and the
     * FUNCTION_STEERING_WHEEL_HEATER check read the SWHC status signal instead.
     */
    @Override
    public boolean setSteeringWheelHeatingOnOff(boolean on) {
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        if (on) {
            api_result = mManager.getSWHC().CB_SWHC_AutoActvn(OnOff1.On);
        } else {
            api_result = mManager.getSWHC().CB_SWHC_AutoActvn(OnOff1.Off);
        }
        if (api_result == API_RESULT.SUCCEED) {
            result = true;
        }
        Log.i(TAG, "setSteeringWheelHeatingOnOff(" + on + ") "
                + " result: " + result);
        return result;
    }


    /**
     * Only TYPE_KEEP_COMFORTABLE is handled, through CL_Post; every other function skips the
     * switch and returns false. The entry log is written before the switch, and only the handled
     * case logs the outcome.
     */
    @Override
    public boolean setSupportedFunctionOn(int function, boolean on) {
        Log.i(TAG, "setSupportedFunctionOn( " + function + ", " + on + " )");
        boolean result = false;
        API_RESULT api_result = API_RESULT.FAILED;
        switch (function) {
            case IHvacState.TYPE_KEEP_COMFORTABLE:
                if (on) {
                    api_result = mManager.getClimtCL().CB_CL_Post(SignalType.OnOff1.On);
                } else {
                    api_result = mManager.getClimtCL().CB_CL_Post(SignalType.OnOff1.Off);
                }
                if (api_result == API_RESULT.SUCCEED) {
                    result = true;
                    Log.i(TAG, "setSupportedFunctionOn: success");
                } else {
                    Log.i(TAG, "setSupportedFunctionOn: failed");
                }
                break;
        }
        return result;
    }
}

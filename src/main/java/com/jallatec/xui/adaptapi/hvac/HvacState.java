/*
 * Answers climate, seat, defrost and steering wheel queries by asking PAHelper for one or more
 * signals on every call and translating each returned enum into IHvacState codes or FunctionStatus
 * values, keeping no copy of earlier readings. Several getters first read the climate variant
 * signal and then choose between the MCC and ECC signals. The area temperature getters call
 * getTemperatureUnit, which reads the left temperature signal's format, to pick a scale factor
 * from HvacImpl. Zone arguments use 1 for the left or driver side and 4 for the right or passenger
 * side. The fallback for an unmatched value differs by method: -1, HARDWARE_NOT_SUPPORTED, false
 * or FunctionStatus.error.
 */
package com.jallatec.xui.adaptapi.hvac;

import android.content.Context;
import android.util.Log;

import com.jallatec.xui.adaptapi.ErrorCode;
import com.jallatec.xui.adaptapi.FunctionStatus;

import jallatec.cma.platform.api.CMAPlatformManager;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PAType.PA_CL_AC;
import jallatec.cma.platform.api.PAType.PA_CL_Auto;
import jallatec.cma.platform.api.PAType.PA_CL_AutoSetting;
import jallatec.cma.platform.api.PAType.PA_CL_FanLevel;
import jallatec.cma.platform.api.PAType.PA_CL_FanLevel_MCC;
import jallatec.cma.platform.api.PAType.PA_CL_FrontDefrost;
import jallatec.cma.platform.api.PAType.PA_CL_LeftTemp;
import jallatec.cma.platform.api.PAType.PA_CL_MaxAC;
import jallatec.cma.platform.api.PAType.PA_CL_MaxDefrost;
import jallatec.cma.platform.api.PAType.PA_CL_Mode;
import jallatec.cma.platform.api.PAType.PA_CL_Mode_MCC;
import jallatec.cma.platform.api.PAType.PA_CL_Post;
import jallatec.cma.platform.api.PAType.PA_CL_Pre;
import jallatec.cma.platform.api.PAType.PA_CL_PreClimaSettingSeat;
import jallatec.cma.platform.api.PAType.PA_CL_RearDefrost;
import jallatec.cma.platform.api.PAType.PA_CL_Recirc;
import jallatec.cma.platform.api.PAType.PA_CL_RecircSetting;
import jallatec.cma.platform.api.PAType.PA_CL_RightTemp;
import jallatec.cma.platform.api.PAType.PA_CL_Sync;
import jallatec.cma.platform.api.PAType.PA_CL_Variant;
import jallatec.cma.platform.api.PAType.PA_SHC_DrvrAutoLvl;
import jallatec.cma.platform.api.PAType.PA_SHC_DrvrTmr;
import jallatec.cma.platform.api.PAType.PA_SHC_LeAutoActvn;
import jallatec.cma.platform.api.PAType.PA_SHC_LeSts;
import jallatec.cma.platform.api.PAType.PA_SHC_PassAutoLvl;
import jallatec.cma.platform.api.PAType.PA_SHC_PassTmr;
import jallatec.cma.platform.api.PAType.PA_SHC_RiAutoActvn;
import jallatec.cma.platform.api.PAType.PA_SHC_RiSts;
import jallatec.cma.platform.api.PAType.PA_SVC_AutoActvn;
import jallatec.cma.platform.api.PAType.PA_SVC_AutoLvl;
import jallatec.cma.platform.api.PAType.PA_SVC_Sts;
import jallatec.cma.platform.api.PAType.PA_SVC_Tmr;
import jallatec.cma.platform.api.PAType.PA_SWHC_AutoActvn;
import jallatec.cma.platform.api.PAType.PA_WDC_AutoFrontDefrost;
import jallatec.cma.platform.api.PAType.PA_WDC_AutoRearDefrost;
import jallatec.cma.platform.datatype.SignalType;

/**
 * Reads climate, seat and window state from PAHelper signals and maps each enum onto the int or
 * boolean codes of IHvacState. HARDWARE_NOT_SUPPORTED marks a missing signal or an unsupported
 * function.
 */
public class HvacState implements IHvacState, ErrorCode {
    private static final String TAG = "HvacState";
    /**
     * Source of every signal read here. It is obtained once in the constructor and fetched again
     * only by getSeatVentilationLevel, and only when it is null.
     */
    private PAHelper mPAHelper;
    /**
     * Set only by the Context constructor; the no-argument constructor leaves it null, and nothing
     * else in this class reads it.
     */
    private Context mContext;
    /**
     * Kept after construction so getSeatVentilationLevel can ask it again for a PAHelper.
     */
    private CMAPlatformManager mManager;

    /**
     * Runs before any field is assigned, so mContext still holds its default null when it is
     * passed to CMAPlatformManager.
     */
    HvacState() {
        mManager = new CMAPlatformManager(mContext);
        mPAHelper = mManager.getPAHelper();
    }

    /**
     * Stores the context first so that the manager is built with it, then takes the PAHelper from
     * that manager.
     */
    HvacState(Context context) {
        mContext = context;
        mManager = new CMAPlatformManager(mContext);
        mPAHelper = mManager.getPAHelper();
    }

    /**
     * Returns the unsupported code without reading a signal, as the ambient and PM2.5 getters
     * below also do.
     */
    @Override
    public int getAQSLevel() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public int getAirCoditionerAutoMode() {
        // Matches the auto setting against the three front auto fan levels: LvlAutoMinus gives
        // SILENT, LvlAutoNorm NORMAL and LvlAutoPlus HIGH. A present signal with any other value
        // leaves mode at -1, so callers see -1 rather than HARDWARE_NOT_SUPPORTED.
        int mode = -1;
        PA_CL_AutoSetting autoSetting = mPAHelper.getPA_CL_AutoSetting();
        if (autoSetting == null){
            return HARDWARE_NOT_SUPPORTED;
        }
        if (autoSetting.getData() == SignalType.HmiHvacFanLvlFrnt.LvlAutoMinus) {
            mode = AIR_CONDITIONER_AUTO_MODE_SILENT;
        } else if (autoSetting.getData() == SignalType.HmiHvacFanLvlFrnt.LvlAutoNorm) {
            mode = AIR_CONDITIONER_AUTO_MODE_NORMAL;

        } else if (autoSetting.getData() == SignalType.HmiHvacFanLvlFrnt.LvlAutoPlus) {
            mode = AIR_CONDITIONER_AUTO_MODE_HIGH;
        }
        Log.i(TAG, "getAirCoditionerAutoMode" + " result: " + mode);
        return mode;
    }


    @Override
    public int getAmbientAQSLevel() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public int getAmbientPM2_5AQI() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public int getAmbientPM2_5AQILevel() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public double getAmbientTemperature() {
        // Always returns GET_TEMPERATURE_NOT_SUPPORT, the same temperature the area getters return
        // when their signal is missing.
        return GET_TEMPERATURE_NOT_SUPPORT;
    }

    @Override
    public int getAutoSeatHeatingDuration(int zone) {
        // Three outcomes: -1 for a zone other than 1 or 4 or an unmatched timer state;
        // HARDWARE_NOT_SUPPORTED when the signal is missing; otherwise the mapped timer.
        int timer = -1;
        // Used only as the early-return value for a missing signal; it is never reassigned.
        int time = HARDWARE_NOT_SUPPORTED;
        // Zone 1 reads the driver timer signal.
        if (zone == 1){
            PA_SHC_DrvrTmr drvrTmr = mPAHelper.getPA_SHC_DrvrTmr();
            if (drvrTmr == null){
                return time;
            }
            // The passenger branch and the ventilation timer use the same mapping.
            if (drvrTmr.getData() == SignalType.ClimtTmrParam.Tmr1){
                timer = SEAT_HEATING_DURATION_SHORT;
            }else if (drvrTmr.getData() == SignalType.ClimtTmrParam.Tmr2){
                timer = SEAT_HEATING_DURATION_NORMAL;
            }else if (drvrTmr.getData() == SignalType.ClimtTmrParam.Tmr3){
                timer = SEAT_HEATING_DURATION_LONG;
            }else if (drvrTmr.getData() == SignalType.ClimtTmrParam.Off){
                timer = SEAT_HEATING_DURATION_OFF;
            }
        }else if (zone == 4){
            // Zone 4 reads the passenger timer signal and maps Tmr1, Tmr2, Tmr3 and Off exactly as
            // the driver branch does.
            PA_SHC_PassTmr passTmr = mPAHelper.getPA_SHC_PassTmr();
            if (passTmr == null){
                return time;
            }
            if (passTmr.getData() == SignalType.ClimtTmrParam.Tmr1){
                timer = SEAT_HEATING_DURATION_SHORT;
            }else if (passTmr.getData() == SignalType.ClimtTmrParam.Tmr2){
                timer = SEAT_HEATING_DURATION_NORMAL;
            }else if (passTmr.getData() == SignalType.ClimtTmrParam.Tmr3){
                timer = SEAT_HEATING_DURATION_LONG;
            }else if (passTmr.getData() == SignalType.ClimtTmrParam.Off){
                timer = SEAT_HEATING_DURATION_OFF;
            }
        }
        Log.i(TAG, "getAutoSeatHeatingDuration(" + zone + ") " + " result: " + timer);
        return timer;
    }

    @Override
    public int getAutoSeatHeatingLevel(int zone) {
        // -1 covers a zone other than 1 or 4 and any value outside Lvl1 to Lvl3. Off is included,
        // because the auto level has no off mapping here.
        int level = -1;
        // Returned only when the chosen zone's signal is missing.
        int levelResult = HARDWARE_NOT_SUPPORTED;
        if (zone == 1){
            PA_SHC_DrvrAutoLvl drvrAutoLvl = mPAHelper.getPA_SHC_DrvrAutoLvl();
            if (drvrAutoLvl == null){
                return levelResult;
            }
            // Lvl1, Lvl2 and Lvl3 map to the same codes the seat heating level uses.
            if (drvrAutoLvl.getData() == SignalType.SeatClimaLvl.Lvl1){
                level = SEAT_HEATING_LEVEL_LOW;
            }else if (drvrAutoLvl.getData() == SignalType.SeatClimaLvl.Lvl2){
                level = SEAT_HEATING_LEVEL_MID;
            }else if (drvrAutoLvl.getData() == SignalType.SeatClimaLvl.Lvl3){
                level = SEAT_HEATING_LEVEL_MAX;
            }
        }else if (zone == 4){
            PA_SHC_PassAutoLvl passAutoLvl = mPAHelper.getPA_SHC_PassAutoLvl();
            if (passAutoLvl == null){
                return levelResult;
            }
            if (passAutoLvl.getData() == SignalType.SeatClimaLvl.Lvl1){
                level = SEAT_HEATING_LEVEL_LOW;
            }else if (passAutoLvl.getData() == SignalType.SeatClimaLvl.Lvl2){
                level = SEAT_HEATING_LEVEL_MID;
            }else if (passAutoLvl.getData() == SignalType.SeatClimaLvl.Lvl3){
                level = SEAT_HEATING_LEVEL_MAX;
            }
        }
        Log.i(TAG, "getAutoSeatHeatingLevel(" + zone + ") " + " result: " + level);
        return level;
    }

    @Override
    public int getAutoSeatVentilationDuration(int zone) {
        // Only zone 1 has a ventilation timer signal. Zone 4 and every other zone skip the lookup
        // and return -1, while a missing zone 1 signal returns HARDWARE_NOT_SUPPORTED.
        int timer = -1;
        if (zone == 1){
            PA_SVC_Tmr svcTmr = mPAHelper.getPA_SVC_Tmr();
            if (svcTmr == null){
                return HARDWARE_NOT_SUPPORTED;
            }
            if (svcTmr.getData() == SignalType.ClimtTmrParam.Tmr1){
                timer = SEAT_VENTILATION_DURATION_SHORT;
            }else if (svcTmr.getData() == SignalType.ClimtTmrParam.Tmr2){
                timer = SEAT_VENTILATION_DURATION_NORMAL;
            }else if (svcTmr.getData() == SignalType.ClimtTmrParam.Tmr3){
                timer = SEAT_VENTILATION_DURATION_LONG;
            }else if (svcTmr.getData() == SignalType.ClimtTmrParam.Off){
                timer = SEAT_VENTILATION_DURATION_OFF;
            }
        }
        Log.i(TAG, "getAutoSeatVentilationDuration(" + zone + ") " + " result: " + timer);
        return timer;
    }

    @Override
    public int getAutoSeatVentilationLevel(int zone) {
        // Follows the same zone rule as getAutoSeatVentilationDuration: only zone 1 is read, and
        // an unmatched value or any other zone yields -1.
        int autoLevel = -1;
        if (zone == 1){
            PA_SVC_AutoLvl svcAutoLvl = mPAHelper.getPA_SVC_AutoLvl();
            if (svcAutoLvl == null){
                return HARDWARE_NOT_SUPPORTED;
            }
            if (svcAutoLvl.getData() == SignalType.SVCLvlParam.Lvl1){
                autoLevel = SEAT_VENTILATION_LEVEL_LEVEL1;
            }else if (svcAutoLvl.getData() == SignalType.SVCLvlParam.Lvl2){
                autoLevel = SEAT_VENTILATION_LEVEL_LEVEL2;
            }else if (svcAutoLvl.getData() == SignalType.SVCLvlParam.Lvl3){
                autoLevel = SEAT_VENTILATION_LEVEL_LEVEL3;
            }
        }

        Log.i(TAG, "getAutoSeatVentilationLevel(" + zone + ") " + " result: " + autoLevel);
        return autoLevel;
    }

    @Override
    public int getBlowingLevel() {
        // Starts as HARDWARE_NOT_SUPPORTED and keeps that value for an unknown variant or an
        // unmatched fan value. The seat getters, by contrast, fall back to -1.
        int ventBlowLevel = HARDWARE_NOT_SUPPORTED;
        PA_CL_Variant variant = mPAHelper.getPA_CL_Variant();
        if (variant == null){
            return ventBlowLevel;
        }
        // The variant decides which fan signal carries the level. The MCC signal's mapping stops
        // at LvlMan4, so a higher or automatic MCC value keeps the unsupported code.
        if (variant.getData() == SignalType.ClimatVariantParam.MCC){
            Log.i(TAG, "getBlowingLevel: MCC ");
            PA_CL_FanLevel_MCC fanLevel_mcc = mPAHelper.getPA_CL_FanLevel_MCC();
            if (fanLevel_mcc == null){
                return ventBlowLevel;
            }
            if (fanLevel_mcc.getData() == SignalType.HmiHvacFanLvl.Off){
                ventBlowLevel = 0;
            }else if (fanLevel_mcc.getData() == SignalType.HmiHvacFanLvl.LvlMan1){
                ventBlowLevel = 1;
            }else if (fanLevel_mcc.getData() == SignalType.HmiHvacFanLvl.LvlMan2){
                ventBlowLevel = 2;
            }else if (fanLevel_mcc.getData() == SignalType.HmiHvacFanLvl.LvlMan3){
                ventBlowLevel = 3;
            }else if (fanLevel_mcc.getData() == SignalType.HmiHvacFanLvl.LvlMan4){
                ventBlowLevel = 4;
            }
        }else if (variant.getData() == SignalType.ClimatVariantParam.ECC){
            Log.i(TAG, "getBlowingLevel: ECC ");
            // ECC adds manual steps 5 and 6 and the auto levels. LvlAutMinus, LvlAutoNorm and
            // LvlAutPlus map to 10, 11 and 12, so a reading of LvlAutoNorm returns 11. Max,
            // LvlMan7, LvlAutPlusPlus and LvlAutMinusMinus all map to 7, so a caller cannot tell
            // them apart from the result.
            PA_CL_FanLevel fanLevel = mPAHelper.getPA_CL_FanLevel();
            if (fanLevel == null){
                return ventBlowLevel;
            }
            if (fanLevel.getData() == SignalType.HmiHvacFanLvl.Off){
                ventBlowLevel = 0;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan1){
                ventBlowLevel = 1;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan2){
                ventBlowLevel = 2;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan3){
                ventBlowLevel = 3;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan4){
                ventBlowLevel = 4;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan5){
                ventBlowLevel = 5;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan6){
                ventBlowLevel = 6;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.Max){
                ventBlowLevel = 7;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlMan7){
                ventBlowLevel = 7;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlAutMinus){
                ventBlowLevel = 10;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlAutoNorm){
                ventBlowLevel = 11;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlAutPlus){
                ventBlowLevel = 12;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlAutPlusPlus){
                ventBlowLevel = 7;
            }else if (fanLevel.getData() == SignalType.HmiHvacFanLvl.LvlAutMinusMinus){
                ventBlowLevel = 7;
            }
        }
        Log.i(TAG, "getBlowingLevel: level " + ventBlowLevel);
        return ventBlowLevel;
    }

    @Override
    public int getBlowingMode() {
        // The same variant check as getBlowingLevel picks the mode signal, and both branches share
        // one air distribution mapping.
        int ventBlowMode = HARDWARE_NOT_SUPPORTED;
        PA_CL_Variant variant = mPAHelper.getPA_CL_Variant();
        if (variant == null){
            return ventBlowMode;
        }
        if (variant.getData() == SignalType.ClimatVariantParam.MCC){
            Log.i(TAG, "getBlowingMode: MCC ");
            PA_CL_Mode_MCC clMode = mPAHelper.getPA_CL_Mode_MCC();
            if (clMode == null){
                return ventBlowMode;
            }
            if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Flr) {
                ventBlowMode = BLOWING_MODE_LEG;
                Log.i(TAG, "getBlowingMode: leg ");
            }else if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Vent){
                ventBlowMode = BLOWING_MODE_FACE;
                Log.i(TAG, "getBlowingMode: face ");
            }else if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Defrst){
                ventBlowMode = BLOWING_MODE_DEFROSTING;
                Log.i(TAG, "getBlowingMode: window ");
            }else if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.FlrDefrst){
                ventBlowMode = BLOWING_MODE_LEG_AND_DEFROSTING;
                Log.i(TAG, "getBlowingMode: leg & window ");
            }else if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.FlrVent){
                ventBlowMode = BLOWING_MODE_FACE_AND_LEG;
                Log.i(TAG, "getBlowingMode: leg & face ");
            }else if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.VentDefrst){
                ventBlowMode = BLOWING_MODE_FACE_AND_FRONT_WINDOW;
                Log.i(TAG, "getBlowingMode: window & face ");
            }else if (clMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.FlrVentDefrst){
                ventBlowMode = BLOWING_ALL;
                Log.i(TAG, "getBlowingMode: all mode ");
            }
        }else if (variant.getData() == SignalType.ClimatVariantParam.ECC){
            Log.i(TAG, "getBlowingMode: ECC ");
            PA_CL_Mode eccMode = mPAHelper.getPA_CL_Mode();
            if (eccMode == null){
                return ventBlowMode;
            }
            if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Flr) {
                ventBlowMode = BLOWING_MODE_LEG;
                Log.i(TAG, "getBlowingMode: leg ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Vent){
                ventBlowMode = BLOWING_MODE_FACE;
                Log.i(TAG, "getBlowingMode: face ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Defrst){
                ventBlowMode = BLOWING_MODE_DEFROSTING;
                Log.i(TAG, "getBlowingMode: window ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.FlrDefrst){
                ventBlowMode = BLOWING_MODE_LEG_AND_DEFROSTING;
                Log.i(TAG, "getBlowingMode: leg & window ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.FlrVent){
                ventBlowMode = BLOWING_MODE_FACE_AND_LEG;
                Log.i(TAG, "getBlowingMode: leg & face ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.VentDefrst){
                ventBlowMode = BLOWING_MODE_FACE_AND_FRONT_WINDOW;
                Log.i(TAG, "getBlowingMode: window & face ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.FlrVentDefrst){
                ventBlowMode = BLOWING_ALL;
                Log.i(TAG, "getBlowingMode: all mode ");
            }else if (eccMode.getData() == SignalType.HmiCmptmtAirDistbnFrnt.Aut){
                ventBlowMode = BLOWING_MODE_AUTO_SWITCH;
                Log.i(TAG, "getBlowingMode: auto mode ");
            }
        }
        return ventBlowMode;
    }

    /**
     * Always unsupported, although getSeatHeatingLevel(1) reads the same left seat status signal
     * that isDriverSeatHeatingOn checks.
     */
    @Override
    public int getDriverSeatHeatingLevel() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public int getFragranceLevel() {
        // Returns 0, not HARDWARE_NOT_SUPPORTED, so callers get a plain zero with no unsupported
        // marker; getFragranceType does the same.
        return 0;
    }

    @Override
    public int getFragranceType() {
        return 0;
    }

    @Override
    public int getHvacTemperatureTendency(int zone) {
        // Reads the temperature signal's status field, not its data, so the trend does not depend
        // on the set-point value. Zones other than 1 and 4, a missing signal and an unmatched
        // status all leave HARDWARE_NOT_SUPPORTED.
        int tendency = HARDWARE_NOT_SUPPORTED;
        switch (zone){
            case 1:
                PA_CL_LeftTemp leftTemp = mPAHelper.getPA_CL_LeftTemp();
                if (leftTemp == null){
                    return tendency;
                }
                Log.i(TAG, "getHvacTemperatureTendency: ZONE_ROW_1_LEFT ");
                if (leftTemp.getStatus() == SignalType.TempStatusParam.Increased){
                    tendency = TEMPERATURE_TREND_RISING;
                }else if (leftTemp.getStatus() == SignalType.TempStatusParam.Decreased){
                    tendency = TEMPERATURE_TREND_DECLINE;
                }else if (leftTemp.getStatus() == SignalType.TempStatusParam.Idle){
                    tendency = TEMPERATURE_TREND_NONE;
                }
                break;
            case 4:
                PA_CL_RightTemp rightTemp = mPAHelper.getPA_CL_RightTemp();
                if (rightTemp == null){
                    return tendency;
                }
                Log.i(TAG, "getHvacTemperatureTendency: ZONE_ROW_1_RIGHT ");
                if (rightTemp.getStatus() == SignalType.TempStatusParam.Increased){
                    tendency = TEMPERATURE_TREND_RISING;
                }else if (rightTemp.getStatus() == SignalType.TempStatusParam.Decreased){
                    tendency = TEMPERATURE_TREND_DECLINE;
                }else if (rightTemp.getStatus() == SignalType.TempStatusParam.Idle){
                    tendency = TEMPERATURE_TREND_NONE;
                }
                break;
        }
        Log.i(TAG, "getHvacTemperatureTendency: tend " + tendency);
        return tendency;
    }

    @Override
    public int getIonsMode() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public double getLeftAreaTemperature() {
        PA_CL_LeftTemp leftTemp = mPAHelper.getPA_CL_LeftTemp();
        if (leftTemp == null){
            return GET_TEMPERATURE_NOT_SUPPORT;
        }
        // getTemperatureUnit fetches the left temperature signal a second time to read its format.
        int tempUnit = getTemperatureUnit();
        double unit = 0.0;
        if (tempUnit == TEMPERATURE_UNIT_CELSIUS){
            unit = HvacImpl.TEMPADJUCTSTEP_CELSIUS;
        } else if (tempUnit == TEMPERATURE_UNIT_FAHRENHEIT) {
            unit = HvacImpl.TEMPADJUCTSTEP_FAHRENHEIT;
        }
        // The raw signal counts unit steps. In Celsius each step is 0.5, so raw 44 gives 22.0; in
        // Fahrenheit raw 72 gives 72.0. If the unit is neither, which includes the not-available
        // value returned when the left signal is missing, the factor stays 0.0 and the result is
        // 0.0, not GET_TEMPERATURE_NOT_SUPPORT.
        double tempLeft = (int) leftTemp.getData() * unit;
        Log.i(TAG, "getLeftAreaTemperature: tempLeft " + tempLeft);
        return tempLeft;
    }

    @Override
    public int getLoopMode() {
        // A recirculation value of On maps to LOOP_MODE_INTERNAL and Off maps to
        // LOOP_MODE_EXTERNAL. Any other value keeps the unsupported code, the same value the
        // missing-signal check returns.
        int loopMode = HARDWARE_NOT_SUPPORTED;
        PA_CL_Recirc recirc = mPAHelper.getPA_CL_Recirc();
        if (recirc == null){
            return HARDWARE_NOT_SUPPORTED;
        }
        if (recirc.getData() == SignalType.OnOff1.Off){
            Log.i(TAG, "getLoopMode: off ");
            loopMode = LOOP_MODE_EXTERNAL;
        }else if (recirc.getData() == SignalType.OnOff1.On){
            Log.i(TAG, "getLoopMode: on ");
            loopMode = LOOP_MODE_INTERNAL;
        }
        return loopMode;
    }

    @Override
    public int getPM2_5AQI() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public int getPM2_5AQILevel() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public int getParkingSeatHeatPreConditioning() {
        // An unmatched state returns -1.
        int parkingSeatHeat = -1;
        PA_CL_PreClimaSettingSeat preClimaSettingSeat = mPAHelper.getPA_CL_PreClimaSettingSeat();
        if (preClimaSettingSeat == null){
            return HARDWARE_NOT_SUPPORTED;
        }
        if (preClimaSettingSeat.getData() == SignalType.SeatHeatDurgClimaEnad.SeatHeatOff){
            parkingSeatHeat = SEAT_HEAT_PRE_CONDITIONING_OFF;
        }else if (preClimaSettingSeat.getData() == SignalType.SeatHeatDurgClimaEnad.SeatDrvOn){
            parkingSeatHeat = SEAT_HEAT_PRE_CONDITIONING_DRIVER;
        }else if (preClimaSettingSeat.getData() == SignalType.SeatHeatDurgClimaEnad.SeatPassOn){
            parkingSeatHeat = SEAT_HEAT_PRE_CONDITIONING_PASSENGER;
        }else if (preClimaSettingSeat.getData() == SignalType.SeatHeatDurgClimaEnad.SeatDrvrAndPass){
            parkingSeatHeat = SEAT_HEAT_PRE_CONDITIONING_ALL;
        }
        return parkingSeatHeat;
    }

    @Override
    public int getPassengerSeatHeatingLevel() {
        return HARDWARE_NOT_SUPPORTED;
    }

    @Override
    public double getRightAreaTemperature() {
        PA_CL_RightTemp rightTemp = mPAHelper.getPA_CL_RightTemp();
        if (rightTemp == null){
            return GET_TEMPERATURE_NOT_SUPPORT;
        }
        // The unit comes from the left temperature signal's format, so the right zone always uses
        // the left side's scale. If only the left signal is missing, getTemperatureUnit returns
        // HARDWARE_NOT_SUPPORTED, the factor stays 0.0, and this method returns 0.0 even though
        // the right signal was read.
        int tempUnit = getTemperatureUnit();
        double unit = 0.0;
        if (tempUnit == TEMPERATURE_UNIT_CELSIUS){
            unit = HvacImpl.TEMPADJUCTSTEP_CELSIUS;
        } else if (tempUnit == TEMPERATURE_UNIT_FAHRENHEIT) {
            unit = HvacImpl.TEMPADJUCTSTEP_FAHRENHEIT;
        }
        double tempRight = (int) rightTemp.getData() * unit;
        Log.i(TAG, "getRightAreaTemperature: tempRight " + tempRight);
        return tempRight;
    }

    @Override
    public int getSeatHeatingLevel(int zone) {
        // Unlike the auto level getter, an unmatched state or zone here yields
        // HARDWARE_NOT_SUPPORTED rather than -1. The default case sets that value again only so it
        // can be logged.
        int seatHeatingLevel = HARDWARE_NOT_SUPPORTED;
        switch (zone){
            case 1:
                PA_SHC_LeSts shcState = mPAHelper.getPA_SHC_LeSts();
                if(shcState == null){
                    return seatHeatingLevel;
                }
                // Off has its own code, so "off" and "unknown" stay distinct.
                if (shcState.getData() == SignalType.SeatClimaLvl.Off){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_OFF;
                }else if (shcState.getData() == SignalType.SeatClimaLvl.Lvl1){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_LOW;
                }else if (shcState.getData() == SignalType.SeatClimaLvl.Lvl2){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_MID;
                }else if (shcState.getData() == SignalType.SeatClimaLvl.Lvl3){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_MAX;
                }
                Log.i(TAG, "getSeatHeatingLevel: ROW1_LEFT : " + seatHeatingLevel);
                break;
            case 4:
                PA_SHC_RiSts riSts = mPAHelper.getPA_SHC_RiSts();
                if(riSts == null){
                    return seatHeatingLevel;
                }
                if (riSts.getData() == SignalType.SeatClimaLvl.Off){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_OFF;
                }else if (riSts.getData() == SignalType.SeatClimaLvl.Lvl1){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_LOW;
                }else if (riSts.getData() == SignalType.SeatClimaLvl.Lvl2){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_MID;
                }else if (riSts.getData() == SignalType.SeatClimaLvl.Lvl3){
                    seatHeatingLevel = SEAT_HEATING_LEVEL_MAX;
                }
                Log.i(TAG, "getSeatHeatingLevel: ROW1_RIGHT : " + seatHeatingLevel);
                break;
            default:
                seatHeatingLevel = HARDWARE_NOT_SUPPORTED;
                Log.i(TAG, "getSeatHeatingLevel: default : " + seatHeatingLevel);
                break;
        }

        return seatHeatingLevel;
    }

    @Override
    public int getSeatVentilationLevel(int zone) {
        // Only this getter fetches the helper again when it is null. A null returned by the
        // manager in the constructor can therefore be replaced here.
        if (mPAHelper == null){
            mPAHelper = mManager.getPAHelper();
        }
        int ventLev = HARDWARE_NOT_SUPPORTED;
        if (zone == 1){
            // If the second fetch also gives null, the method logs and returns
            // HARDWARE_NOT_SUPPORTED without dereferencing the helper.
            if (mPAHelper == null){
                Log.i(TAG, "getSeatVentilationLevel: mPAHelper is null");
            } else {
                // The auto activation signal acts only as a presence gate. Its value is never
                // compared, and a missing one returns HARDWARE_NOT_SUPPORTED before the status is
                // read.
                PA_SVC_AutoActvn autoActvn = mPAHelper.getPA_SVC_AutoActvn();
                if (autoActvn == null){
                    return HARDWARE_NOT_SUPPORTED;
                }
                PA_SVC_Sts svcSts = mPAHelper.getPA_SVC_Sts();
                // A missing status signal or an unmatched status keeps HARDWARE_NOT_SUPPORTED. The
                // log line after this block prints "auto off" whatever the activation value is.
                if (svcSts != null){
                    if (svcSts.getData() == SignalType.SVCStsParam.Off){
                        ventLev = SEAT_VENTILATION_LEVEL_OFF;
                    }else if (svcSts.getData() == SignalType.SVCStsParam.Lvl1){
                        ventLev = SEAT_VENTILATION_LEVEL_LEVEL1;
                    }else if (svcSts.getData() == SignalType.SVCStsParam.Lvl2){
                        ventLev = SEAT_VENTILATION_LEVEL_LEVEL2;
                    }else if (svcSts.getData() == SignalType.SVCStsParam.Lvl3){
                        ventLev = SEAT_VENTILATION_LEVEL_LEVEL3;
                    }
                }
                Log.i(TAG, "getSeatVentilationLevel: auto off : ventLev " + ventLev);
            }
        }
        Log.i(TAG, "getSeatVentilationLevel: ventLev " + ventLev);
        return ventLev;
    }

    @Override
    public int getTemperatureUnit() {
        // Celsius is the fallback when the format is present but is neither Celsius nor
        // Fahrenheit. Only a missing left temperature signal yields HARDWARE_NOT_SUPPORTED, which
        // the area temperature getters turn into a 0.0 factor.
        int tempUnit = TEMPERATURE_UNIT_CELSIUS;
        PA_CL_LeftTemp leftTemp = mPAHelper.getPA_CL_LeftTemp();
        if (leftTemp == null){
            return HARDWARE_NOT_SUPPORTED;
        }
        if (leftTemp.getFormat() == SignalType.TUnit.Celsius){
            tempUnit = TEMPERATURE_UNIT_CELSIUS;
        }else if (leftTemp.getFormat() == SignalType.TUnit.Fahrenheit){
            tempUnit = TEMPERATURE_UNIT_FAHRENHEIT;
        }
        Log.i(TAG, "getTempertatureUnit: unit " + tempUnit);
        return tempUnit;
    }

    @Override
    public int getVehicleZoneUnderHvacControl() {
        // The returned numbers reuse the zone ids that the per-zone getters take: Left gives 1,
        // Right gives 4 and Both gives 5. Any other sync value stays unsupported.
        int controlZone = HARDWARE_NOT_SUPPORTED;
        PA_CL_Sync clSync = mPAHelper.getPA_CL_Sync();
        if (clSync == null){
            return HARDWARE_NOT_SUPPORTED;
        }
        if (clSync.getData() == SignalType.ClimatSyncParam.Both){
            controlZone = 5;
            Log.i(TAG, "getVehicleZoneUnderHvacControl: Both ");
        }else if (clSync.getData() == SignalType.ClimatSyncParam.Right){
            controlZone = 4;
            Log.i(TAG, "getVehicleZoneUnderHvacControl: Right ");
        }else if (clSync.getData() == SignalType.ClimatSyncParam.Left){
            controlZone = 1;
            Log.i(TAG, "getVehicleZoneUnderHvacControl: Left ");
        }
        return controlZone;
    }

    /**
     * Constant false; isAirConditionerAutoModeOn is the getter that reads the auto signal.
     */
    @Override
    public boolean isAcAutoOn() {
        return false;
    }

    @Override
    public boolean isAcMax() {
        // True only for On. A missing signal and every other value give false, so false does not
        // separate "off" from "unavailable".
        boolean isMaxAC = false;
        PA_CL_MaxAC cl_maxAC = mPAHelper.getPA_CL_MaxAC();
        if (cl_maxAC == null){
            return false;
        }
        if (cl_maxAC.getData() == SignalType.OnOff1.On){
            isMaxAC = true;
        }
        // The signal object itself is concatenated, so the log shows its toString form.
        Log.i(TAG, "isAcMax: " + isMaxAC + "   MaxAC: " + cl_maxAC);
        return isMaxAC;
    }

    @Override
    public boolean isAcOn() {
        boolean isAC = false;
        PA_CL_AC cl_ac = mPAHelper.getPA_CL_AC();
        if (cl_ac == null){
            return false;
        }
        // Only the Auto cooling request counts as AC on; every other request value yields false.
        if (cl_ac.getData() == SignalType.HmiCmptmtCoolgReq.Auto){
            isAC = true;
        }
        Log.i(TAG, "isAcOn: " + isAC);
        return isAC;
    }

    @Override
    public boolean isAirConditionerAutoModeOn() {
        boolean isAutoMode = false;
        PA_CL_Auto cl_auto = mPAHelper.getPA_CL_Auto();
        if (cl_auto == null){
            return false;
        }
        if (cl_auto.getData() == SignalType.OnOff1.On){
            isAutoMode = true;
        }
        Log.i(TAG, "isAirCoditionerAutoModeOn: " + isAutoMode + "  AC: " + cl_auto);
        return isAutoMode;
    }

    @Override
    public boolean isAqsOn() {
        return false;
    }

    @Override
    public boolean isAutoFrontDefrosting() {
        boolean isDefrosting = false;
        PA_WDC_AutoFrontDefrost wdc_autoFrontDefrost = mPAHelper.getPA_WDC_AutoFrontDefrost();
        if (wdc_autoFrontDefrost == null){
            return false;
        }
        if (wdc_autoFrontDefrost.getData() == SignalType.OnOff1.On){
            isDefrosting = true;
        }
        Log.i(TAG, "isAutoFrontDefrosting result : " + isDefrosting);
        return isDefrosting;
    }

    @Override
    public boolean isAutoRearDefrosting() {
        boolean isRearDefrosting = false;
        PA_WDC_AutoRearDefrost wdc_autoRearDefrost = mPAHelper.getPA_WDC_AutoRearDefrost();
        if (wdc_autoRearDefrost == null){
            return false;
        }
        // The Off branch only restates the default, and an unrecognised value also gives false.
        if (wdc_autoRearDefrost.getData() == SignalType.OnOff1.On){
            isRearDefrosting = true;
        }else if (wdc_autoRearDefrost.getData() == SignalType.OnOff1.Off){
            isRearDefrosting = false;
        }
        return isRearDefrosting;
    }

    @Override
    public boolean isAutoSeatHeatingOn(int zone) {
        // Zone 1 reads the left auto activation signal and zone 4 the right one. Any other zone
        // keeps seatOpen at Off and returns false without reading a signal.
        boolean isOpen = false;
        SignalType.OnOff1 seatOpen = SignalType.OnOff1.Off;

        if (zone == 1){
            PA_SHC_LeAutoActvn shc_leAutoActvn = mPAHelper.getPA_SHC_LeAutoActvn();
            if (shc_leAutoActvn == null){
                return isOpen;
            }
            // The cast requires the signal's data to be an OnOff1 value; data of another type
            // would throw ClassCastException here.
            seatOpen = (SignalType.OnOff1) shc_leAutoActvn.getData();
        }else if (zone == 4){
            PA_SHC_RiAutoActvn shc_riAutoActvn = mPAHelper.getPA_SHC_RiAutoActvn();
            if (shc_riAutoActvn == null){
                return isOpen;
            }
            seatOpen = (SignalType.OnOff1) shc_riAutoActvn.getData();
        }
        if(seatOpen == SignalType.OnOff1.On){
            isOpen = true;
        }
        Log.i(TAG, "isAutoSeatHeatingOn(" + zone + ") " + " result: " + isOpen);
        return isOpen;
    }

    @Override
    public boolean isAutoSeatventilationOn(int zone) {
        boolean isOpen = false;
        SignalType.OnOff1 leSeatOpen = SignalType.OnOff1.Off;
        // Only zone 1 has a ventilation auto activation signal; other zones return false without a
        // read.
        if (zone == 1){
            PA_SVC_AutoActvn svc_autoActvn = mPAHelper.getPA_SVC_AutoActvn();
            if (svc_autoActvn == null){
                return false;
            }
            leSeatOpen = (SignalType.OnOff1) svc_autoActvn.getData();
            if (leSeatOpen == SignalType.OnOff1.On){
                isOpen = true;
            }
        }
        Log.i(TAG, "isAutoSeatventilationOn(" + zone + ") " + " result: " + isOpen);
        return isOpen;
    }


    @Override
    public FunctionStatus isBlowingModeAvaiable(int ventMode) {
        // error is the result for any mode other than BLOWING_ALL, for an unknown variant, for a
        // missing mode signal and for an unmatched availability.
        FunctionStatus ventModeStatus = FunctionStatus.error;
        if (ventMode == BLOWING_ALL){
            PA_CL_Variant clVariant = mPAHelper.getPA_CL_Variant();
            if (clVariant == null){
                return ventModeStatus;
            }
            if (clVariant.getData() == SignalType.ClimatVariantParam.MCC){
                PA_CL_Mode_MCC mode_mcc = mPAHelper.getPA_CL_Mode_MCC();
                if (mode_mcc == null){
                    return ventModeStatus;
                }
                // Each availability value maps one-to-one onto a FunctionStatus value; the ECC
                // branch repeats this on the ECC mode signal.
                if (mode_mcc.getAvailability() == SignalType.AvailabilitySts.Active){
                    ventModeStatus = FunctionStatus.active;
                }else if (mode_mcc.getAvailability() == SignalType.AvailabilitySts.NotAvailable){
                    ventModeStatus = FunctionStatus.notavailable;
                }else if (mode_mcc.getAvailability() == SignalType.AvailabilitySts.NotActive){
                    ventModeStatus = FunctionStatus.notactive;
                }else if (mode_mcc.getAvailability() == SignalType.AvailabilitySts.Error){
                    ventModeStatus = FunctionStatus.error;
                }
            }else if (clVariant.getData() == SignalType.ClimatVariantParam.ECC){
                PA_CL_Mode mode = mPAHelper.getPA_CL_Mode();
                if (mode == null){
                    return ventModeStatus;
                }
                if (mode.getAvailability() == SignalType.AvailabilitySts.Active){
                    ventModeStatus = FunctionStatus.active;
                }else if (mode.getAvailability() == SignalType.AvailabilitySts.NotAvailable){
                    ventModeStatus = FunctionStatus.notavailable;
                }else if (mode.getAvailability() == SignalType.AvailabilitySts.NotActive){
                    ventModeStatus = FunctionStatus.notactive;
                }else if (mode.getAvailability() == SignalType.AvailabilitySts.Error){
                    ventModeStatus = FunctionStatus.error;
                }
            }
        }
        return ventModeStatus;
    }

    @Override
    public boolean isDisplayRequestByAC() {
        return false;
    }

    @Override
    public boolean isDriverSeatHeatingOn() {
        // Combines two signals. Auto activation On means heating is on without the level being
        // read. Auto Off defers to the left seat status, where any level but Off counts as on. An
        // activation value that is neither On nor Off returns false.
        boolean isHeatOn = false;
        PA_SHC_LeAutoActvn shc_leAutoActvn = mPAHelper.getPA_SHC_LeAutoActvn();
        if (shc_leAutoActvn == null){
            return isHeatOn;
        }
        if (shc_leAutoActvn.getData() == SignalType.OnOff1.Off){
            Log.i(TAG, "isDriverSeatHeatingOn: auto off ");
            PA_SHC_LeSts shc_leSts = mPAHelper.getPA_SHC_LeSts();
            if (shc_leSts == null){
                return isHeatOn;
            }
            if (shc_leSts.getData() == SignalType.SeatClimaLvl.Off){
                isHeatOn = false;
            }else {
                isHeatOn = true;
            }
        }else if (shc_leAutoActvn.getData() == SignalType.OnOff1.On){
            Log.i(TAG, "isDriverSeatHeatingOn: auto on ");
            isHeatOn = true;
        }
        Log.i(TAG, "isDriverSeatHeatingOn: isHeatOn : " + isHeatOn);
        return isHeatOn;
    }

    @Override
    public boolean isDualAreaSeparatelyControllOn() {
        // Both gives false, and Left or Right gives true. isDualOn returns the same result from
        // the same signal.
        boolean isSeparatelyControlOn = false;
        PA_CL_Sync clSync = mPAHelper.getPA_CL_Sync();
        if (clSync == null){
            return false;
        }
        if (clSync.getData() == SignalType.ClimatSyncParam.Both){
            isSeparatelyControlOn = false;
        }else if (clSync.getData() == SignalType.ClimatSyncParam.Left ||
                clSync.getData() == SignalType.ClimatSyncParam.Right ){
            isSeparatelyControlOn = true;
        }
        Log.i(TAG, "isDualAreaSeparatelyControllOn: " + isSeparatelyControlOn);
        return isSeparatelyControlOn;
    }

    @Override
    public boolean isDualOn() {
        // Sync values other than Both, Left and Right keep the false default.
        boolean isDual = false;
        PA_CL_Sync clSync = mPAHelper.getPA_CL_Sync();
        if (clSync == null){
            return false;
        }
        if (clSync.getData() == SignalType.ClimatSyncParam.Both){
            isDual = false;
        }else if (clSync.getData() == SignalType.ClimatSyncParam.Left ||
                clSync.getData() == SignalType.ClimatSyncParam.Right ){
            isDual = true;
        }
        Log.i(TAG, "isDualOn: " + isDual);
        return isDual;
    }

    @Override
    public boolean isFrontDefrosting() {
        // Front defrost uses the ActrReq type rather than OnOff1, so only ActrReq.On gives true.
        boolean frontDefrost = false;
        PA_CL_FrontDefrost clFrontDefrost = mPAHelper.getPA_CL_FrontDefrost();
        if (clFrontDefrost == null){
            return false;
        }
        if (clFrontDefrost.getData() == SignalType.ActrReq.On){
            frontDefrost = true;
        }
        Log.i(TAG, "isFrontDefrosting: " + frontDefrost);
        return frontDefrost;
    }

    @Override
    public boolean isFrontDefrostingMax() {
        boolean isMaxFront = false;
        PA_CL_MaxDefrost maxDefrost = mPAHelper.getPA_CL_MaxDefrost();
        if (maxDefrost == null){
            return false;
        }
        if (maxDefrost.getData() == SignalType.ActrReq.On){
            isMaxFront = true;
        }
        Log.i(TAG, "isFrontDefrostingMax: " + isMaxFront);
        return isMaxFront;
    }

    @Override
    public boolean isHvacOn() {
        // The HVAC counts as on when the fan level is anything but Off, auto levels included. An
        // unknown variant or a missing signal gives false.
        boolean isOn = false;
        PA_CL_Variant variant = mPAHelper.getPA_CL_Variant();
        if (variant == null){
            return isOn;
        }
        if (variant.getData() == SignalType.ClimatVariantParam.MCC){
            PA_CL_FanLevel_MCC ventBlowLevelMCC = mPAHelper.getPA_CL_FanLevel_MCC();
            if (ventBlowLevelMCC == null){
                return isOn;
            }
            if (ventBlowLevelMCC.getData() == (SignalType.HmiHvacFanLvl.Off)){
                isOn = false;
            }else {
                isOn = true;
            }
        }else if (variant.getData() == SignalType.ClimatVariantParam.ECC){
            // For ECC the auto signal must be present even though its value is ignored; only the
            // fan level decides the result.
            PA_CL_Auto clAuto = mPAHelper.getPA_CL_Auto();
            if (clAuto == null){
                return isOn;
            }
            PA_CL_FanLevel ventBlowLevel = mPAHelper.getPA_CL_FanLevel();
            if (ventBlowLevel == null){
                return isOn;
            }
            if (ventBlowLevel.getData() == SignalType.HmiHvacFanLvl.Off){
                isOn = false;
            }else {
                isOn = true;
            }
        }
        Log.i(TAG, "isHvacOn: isOn " + isOn + "  variant: " + variant);
        return isOn;
    }

    @Override
    public boolean isInternalLoopTimerOn() {
        boolean isInternalTimerOn = false;
        PA_CL_RecircSetting recircSetting = mPAHelper.getPA_CL_RecircSetting();
        if (recircSetting == null){
            return false;
        }
        if (recircSetting.getData() == SignalType.OnOff1.On){
            isInternalTimerOn = true;
        }
        Log.i(TAG, "isInternalLoopTimerOn: " + isInternalTimerOn);
        return isInternalTimerOn;
    }

    @Override
    public FunctionStatus isLoopModeAvaiable(int insideLoop) {
        // Only LOOP_MODE_DEFAULT is checked, against the recirculation signal's availability; any
        // other argument returns error.
        FunctionStatus insideLoopStatus = FunctionStatus.error;
        if (insideLoop == LOOP_MODE_DEFAULT){
            PA_CL_Recirc recirc = mPAHelper.getPA_CL_Recirc();
            if (recirc == null){
                return insideLoopStatus;
            }
            if (recirc.getAvailability() == SignalType.AvailabilitySts.Active){
                insideLoopStatus = FunctionStatus.active;
            }else if (recirc.getAvailability() == SignalType.AvailabilitySts.NotAvailable){
                insideLoopStatus = FunctionStatus.notavailable;
            }else if (recirc.getAvailability() == SignalType.AvailabilitySts.NotActive){
                insideLoopStatus = FunctionStatus.notactive;
            }else if (recirc.getAvailability() == SignalType.AvailabilitySts.Error){
                insideLoopStatus = FunctionStatus.error;
            }
        }
        return insideLoopStatus;
    }

    @Override
    public boolean isParkingAirPreConditioningOn() {
        boolean isPreOn = false;
        // Uses the OnOff2 type, unlike most switches here. Values other than On give false, and
        // the Off branch restates the default.
        PA_CL_Pre clPre = mPAHelper.getPA_CL_Pre();
        if (clPre == null){
            return false;
        }
        if (clPre.getData() == SignalType.OnOff2.On){
            isPreOn = true;
        }else if (clPre.getData() == SignalType.OnOff2.Off){
            isPreOn = false;
        }
        return isPreOn;
    }

    @Override
    public boolean isPassegerSeatHeatingOn() {
        // Performs the same two-step check as isDriverSeatHeatingOn, using the right seat
        // activation and status signals.
        boolean isHeatOn = false;
        PA_SHC_RiAutoActvn shc_riAutoActvn = mPAHelper.getPA_SHC_RiAutoActvn();
        if (shc_riAutoActvn == null){
            return isHeatOn;
        }
        if (shc_riAutoActvn.getData() == SignalType.OnOff1.Off){
            Log.i(TAG, "isPassegerSeatHeatingOn: auto off ");
            PA_SHC_RiSts shc_riSts = mPAHelper.getPA_SHC_RiSts();
            if (shc_riSts == null){
                return isHeatOn;
            }
            if (shc_riSts.getData() == SignalType.SeatClimaLvl.Off){
                isHeatOn = false;
            }else {
                isHeatOn = true;
            }
        }else if (shc_riAutoActvn.getData() == SignalType.OnOff1.On){
            Log.i(TAG, "isPassegerSeatHeatingOn: auto on ");
            isHeatOn = true;
        }
        Log.i(TAG, "isPassegerSeatHeatingOn: isHeatOn : " + isHeatOn);
        return isHeatOn;
    }

    @Override
    public boolean isRearDefrosting() {
        boolean isRearDefrosting = false;
        PA_CL_RearDefrost rearDefrost = mPAHelper.getPA_CL_RearDefrost();
        if (rearDefrost == null){
            return false;
        }
        if (rearDefrost.getData() == SignalType.ActrReq.On){
            isRearDefrosting = true;
        }
        Log.i(TAG, "isRearDefrosting: " + isRearDefrosting);
        return isRearDefrosting;
    }

    @Override
    public boolean isRearDefrostingMax() {
        return false;
    }

    @Override
    public boolean isSteeringWheelHeatingOn() {
        boolean SWHCOn = false;
        SignalType.OnOff1 onOff1 = SignalType.OnOff1.Off;
        // The result reflects only the auto activation signal; no heating level or status signal
        // is consulted.
        PA_SWHC_AutoActvn SWHCAutoActvn = mPAHelper.getPA_SWHC_AutoActvn();
        if (SWHCAutoActvn == null){
            return false;
        }
        onOff1 = (SignalType.OnOff1) SWHCAutoActvn.getData();
        if (onOff1 == SignalType.OnOff1.On){
            SWHCOn = true;
        }
        Log.i(TAG, "isSteeringWheelHeatingOn result: " + SWHCOn);
        return SWHCOn;
    }

    @Override
    public boolean isSupporedFuctionOn(int functionId) {
        boolean result = false;
        switch (functionId){
            // These three ids, and any id without a case, return false without reading a signal.
            case TYPE_ADS_AUTO_DEFROST:
            case TYPE_FRAGRANCE:
            case TYPE_TOUCH_BOARD:
                break;
            case TYPE_KEEP_COMFORTABLE:
                // The keep-comfortable state comes from the post signal. Only On gives true, the
                // Off branch restates the default, and the cast requires OnOff1 data.
                PA_CL_Post clPost = mPAHelper.getPA_CL_Post();
                if (clPost == null){
                    return result;
                }
                SignalType.OnOff1 status = (SignalType.OnOff1) clPost.getData();
                if (status == SignalType.OnOff1.On){
                    result = true;
                }else if (status == SignalType.OnOff1.Off){
                    result = false;
                }
                break;
        }
        Log.i(TAG, "isSupporedFuctionOn, function: " + functionId + "  ,result: " + result);
        return result;
    }
}

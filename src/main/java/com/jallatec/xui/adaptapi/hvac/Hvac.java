package com.jallatec.xui.adaptapi.hvac;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * hvac 管理类。
 * 从start 函数后，可以调用这个类。
 * 这个对象根据不同的车型，都是单例处理的。
 * <b>所有的方法都是同步调用。如果是耗时方法，使用时候必须从其他线程调用。</b>
 */
public abstract class Hvac extends AdaptAPI {

    /**
     * This annotation is source-retained, so nothing checks at runtime that getHvacType returns
     * one of the HVAC_TYPE_* values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HvacType {
    }

    /**
     * The types are the single bits 1, 2 and 4, so no two types share a value.
     */
    public static final int HVAC_TYPE_MANUAL = 1;
    public static final int HVAC_TYPE_AUTOMATIC = 2;
    /**
     * getHvacType's javadoc lists only MANUAL and AUTOMATIC, so callers that switch on the type
     * need their own case for ELECTRIC (4).
     */
    public static final int HVAC_TYPE_ELECTRIC = 4;

    private static final String TAG = "Hvac";
    /**
     * 同步调用，获得一个 AdaptAPI对象
     *
     * @param context 任意context。函数内部会转成application context。不会产生内存泄漏。
     * @return Hvac 对象。
     */
    @NonNull
    public static Hvac create(Context context) {
        // The result is non-null by contract (@NonNull), and construction lives in HvacImpl.
        return HvacImpl.create(context);
    }

    /**
     * 能否获得回调。
     *
     * @return
     */
    public abstract boolean isHavcAvailable();

    /**
     * 获得空调的类型。
     *
     * @return HVAC_TYPE_MANUAL 手动空调
     * HVAC_TYPE_AUTOMATIC 自动空调
     */
    public abstract @HvacType
    int getHvacType();

    /**
     * 获得支持的香氛类型。
     *
     * @return
     */
    public abstract int[] getSupportedFragrancesType();

    /**
     * 是否支持空调面板上的某个按钮。
     *
     * @param func
     * @return
     */
    public abstract FunctionStatus isFunctionSupported(int func);

    public abstract boolean isSupportDual();

    public abstract boolean isSupportPM25();

    /**
     * 这种接口给出的结果不确定，尽量使用 isSupportAirConditionerAutoMode这个函数。
     *
     * @return
     */
    @Deprecated
    public abstract boolean isSupportAuto();

    /**
     * 这种接口给出的结果不确定。
     *
     * @return
     */
    @Deprecated
    public abstract boolean isSupportDriverSeatHeating();

    /**
     * 这种接口给出的结果不确定。
     *
     * @return
     */
    @Deprecated
    public abstract boolean isSupportPassegerSeatHeating();


    public abstract boolean isSupportSteeringWheelHeating();


    public abstract boolean isSupportIon();

    /**
     * 某个按钮的某一区域是否支持。
     *
     * @param func
     * @param areaId
     * @return
     */
    public abstract FunctionStatus isFunctionSupportedByTarget(int func, int areaId);

    public abstract boolean isSeatHeatingSupported(int areaId);

    public abstract boolean isSeatVentilationSupported(int areaId);

    /**
     * 是否支持智能空调的Auto模式。优先操作这里。然后处理之前的接口
     *
     * @return
     */
    public abstract boolean isSupportAirConditionerAutoMode();

    /**
     * 支持加热的座椅数量。
     *
     * @return
     */
    public abstract int getHeatingSupportedSeatCount();

    /**
     * 通风座椅的按钮个数
     *
     * @return
     */
    public abstract int getVentilationSupportedSeatCount();

    /**
     * 获得最大的吹风档位。
     */
    public abstract int getMaxBlowingLevel();

    /**
     * 在自动模式下，最大的吹风档位。
     * 如果没有自动模式，返回 -1
     */
    public abstract int getAutoModeMaxBlowingLevel();

    /**
     * 左面板温度范围。
     *
     * @return double[0] ： 最小值。 double[1] :  最大值。
     */
    public abstract double[] getLeftTemperatureRange();

    /**
     * 右面板温度范围。
     *
     * @return double[0] ： 最小值。 double[1] :  最大值。
     */
    public abstract double[] getRightTemperatureRange();

    /**
     * 获得温度调整时候的步进值。
     *
     * @return
     */
    public abstract double getTemperatureAdjustStepping();

    /**
     * func is one of the IHvacState FUNCTION_* codes: 1 is the steering wheel heater and 2 the
     * parking heater.
     */
    public abstract boolean setSupportedFunctionOn(@IHvacState.Function int func, boolean on);

    /**
     * mode is a SEAT_HEATING_DURATION_* code: SHORT, NORMAL and LONG are 2147483645, 2147483646
     * and 2147483647, OFF is 0 and DEFAULT is 2147483637. The code is never itself a number of
     * minutes.
     */
    public abstract int getSeatHeatingDurationInMinute(@IHvacState.SeatHeatingDurationMode int mode);

    /**
     * This uses the same code scheme as heating: SEAT_VENTILATION_DURATION_SHORT is 2147483645
     * through LONG at 2147483647, and OFF is 0.
     */
    public abstract int getSeatVentilationDurationInMinute(@IHvacState.SeatVentilationDurationMode int mode);

    public abstract int[] getSeatHeatingDurationForSettingDisplay();

    public abstract int[] getSeatVentilationDurationForSettingDisplay();


    /**
     * 获得空调的状态对象。每次都是重新获得并返回。
     *
     * @return
     */
    public abstract IHvacState getHvacState();

    /**
     * 获得空调的触摸板对象。每次都是重新获得并返回。
     *
     * @return
     */
    public abstract IHvacTouchBoard getTouchBoard();

    /**
     * 注册一个监听器。
     *
     * @param listener
     */
    public abstract void setCallback(IHvacCallback listener);

    /**
     * 设置空调的开关状态。
     *
     * @param on
     * @return
     */
    public abstract boolean setHavcPower(boolean on);

    /**
     * 设置AC 开关状态。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param on
     * @return
     */
    public abstract boolean setAc(boolean on);

    /**
     * 设置内循环状态。
     *
     * @param loopMode loopMode : LOOP_MODE_DEFAULT, 默认模式. LOOP_MODE_EXTERNAL, 外循环 .  LOOP_MODE_INTERNAL, 内循环
     * @return
     */
    public abstract boolean setLoopMode(@IHvacState.LoopMode int loopMode);


    /**
     * 设置定时内循环的开关。
     *
     * @param onoff
     * @return
     */
    public abstract boolean setInternalLoopTimerOnOff(boolean onoff);

    /**
     * 前挡风玻璃除雾。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param onoff
     * @return
     */
    public abstract boolean setFrontDefrosting(boolean onoff);

    /**
     * 后挡风玻璃除雾。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param onoff
     * @return
     */
    public abstract boolean setRearDefrosting(boolean onoff);

    /**
     * 前挡风玻璃除雾最大档。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param onoff
     * @return
     */
    public abstract boolean setFrontDefrostingMax(boolean onoff);

    /**
     * 后挡风玻璃除雾最大档。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param onoff
     * @return
     */
    public abstract boolean setRearDefrostingMax(boolean onoff);

    /**
     * 设置AC 的max状态。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param on
     * @return
     */
    public abstract boolean setAcMax(boolean on);


    /**
     * 设置AC_auto模式 的max状态。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param on
     * @return
     */
    @Deprecated
    public abstract boolean setAcAuto(boolean on);

    /**
     * 设置AQS 开关。返回true ： 设置成功。在这里，成功不代表开关状态已经改变，而是命令已经下发成功。false 表示一般没有权限，或者不支持。
     *
     * @param onof
     * @return
     */
    public abstract boolean setAQS(boolean onof);

    /**
     * 智能空调开关,
     * 这个开关不要存在了
     *
     * @param onof
     * @return
     */
    public abstract boolean setAirCoditionerAutoMode(boolean onof);

    /**
     * 设置智能空调
     *
     * @param mode AIR_CONDITIONER_AUTO_MODE_OFF, AIR_CONDITIONER_AUTO_MODE_SILENT,
     *             AIR_CONDITIONER_AUTO_MODE_NORMAL, AIR_CONDITIONER_AUTO_MODE_HIGH
     * @return
     */
    public abstract boolean setAirCoditionerAutoMode(int mode);

    /**
     * 设置空调风量等级。
     *
     * @param level
     * @return
     */
    public abstract boolean setBlowingLevel(int level);


    /**
     * 设置风量吹风模式（均不在自动模式）。
     *
     * @param mode BLOWING_MODE_AUTO_SWITCH, 自动模式（空调系统自动吹脸吹脚和除霜）
     *             BLOWING_MODE_FACE,        吹脸
     *             BLOWING_MODE_LEG,         吹脚
     *             BLOWING_MODE_FACE_AND_LEG,吹脸和脚
     *             BLOWING_MODE_FRONT_WINDOW,前挡风除雾
     * @return
     */
    public abstract boolean setBlowingMode(@IHvacState.BlowingMode int mode);

    /**
     * 设置空调的负离子等级。
     *
     * @param mode IONS_MODE_AUTO, 负离子自动模式
     *             IONS_MODE_MANUAL, 负离子手动模式
     *             IONS_MODE_SLEEP, 休眠模式
     *             IONS_MODE_QUITE, 安静模式
     *             IONS_MODE_ERROR, 负离子功能异常，上报原因需空调控制器支持上报
     *             IONS_MODE_OFF, 负离子关闭
     *             IONS_MODE_HIGH, 负离子高强度模式
     *             IONS_MODE_LOW, 负离子低强度模式
     * @return
     */
    public abstract boolean setIonsMode(@IHvacState.IonsMode int mode);

    /**
     * 设置车内香氛模式。
     *
     * @param mode FRAGRANCE_LONGJING, 龙井 ,
     *             FRAGRANCE_JASMINE,  茉莉
     *             FRAGRANCE_SANDAL,   檀香
     * @return
     */
    public abstract boolean setFragranceType(@IHvacState.FragranceType int mode);

    /**
     * 设置车内香氛强度。
     *
     * @param level FRAGRANCE_LEVEL_LOW,   弱
     *              FRAGRANCE_LEVEL_MID,   中
     *              FRAGRANCE_LEVEL_HIGH,  强
     *              FRAGRANCE_LEVEL_DEFAULT,默认
     * @return
     */
    public abstract boolean setFragranceLevel(@IHvacState.FragranceLevel int level);

    /**
     * 设置自动模式下，左面板的温度。
     *
     * @param temperature
     * @return
     */
    public abstract boolean setLeftAreaTemperature(double temperature);

    /**
     * 设置自动模式下，右面板的温度。
     *
     * @param temperature
     * @return
     */
    public abstract boolean setRightAreaTemperature(double temperature);

    /**
     * 设置 左右双区温度。
     *
     * @param temperatureLeft
     * @param temperatureRight
     */
    public abstract boolean setDoubleAreaTemperature(double temperatureLeft, double temperatureRight);

    /**
     * 配合 setDoubleAreaTemperature 使用。
     *
     * @param dual
     * @return
     */
    public abstract boolean setDual(boolean dual);

    /**
     * 座椅加热
     *
     * @param seatHeatLevel refer to ( SEAT_HEATING_LEVEL_MAX, SEAT_HEATING_LEVEL_MID) )
     * @param seatId        refer to ( DVRProtocol.SEAT_DRIVERSEAT, DVRProtocol.SEAT_FO_DRIVERSEAT)
     * @return
     */
    public abstract boolean setSeatHeating(@IHvacState.SeatHeatingLevel int seatHeatLevel, int seatId);

    /**
     * Fixed to one seat, whereas setSeatHeating(level, seatId) takes the seat explicitly. Level
     * codes are OFF 0, LOW 2147483645, MID 2147483646, MAX 2147483647 and DEFAULT 2147483637.
     */
    @Deprecated
    public abstract boolean setDriverSeatHeating(@IHvacState.SeatHeatingLevel int seatHeatLevel);

    /**
     * Passenger counterpart of setDriverSeatHeating, using the same level codes.
     */
    @Deprecated
    public abstract boolean setPassegerSeatHeating(@IHvacState.SeatHeatingLevel int seatHeatLevel);

    /**
     * 座椅通风
     *
     * @param seatHeatLevel refer to ( SEAT_VENTILATION_LEVEL_LEVEL3, SEAT_VENTILATION_LEVEL_LEVEL2) )
     * @param seatId        refer to ( DVRProtocol.SEAT_DRIVERSEAT, DVRProtocol.SEAT_FO_DRIVERSEAT)
     * @return
     */
    public abstract boolean setSeatVentilation(@IHvacState.SeatVentilationLevel int seatHeatLevel, int seatId);


    /**
     * 方向盘加热
     *
     * @param onoff
     * @return
     */
    public abstract boolean setSteeringWheelHeatingOnOff(boolean onoff);

    /**
     * 座椅加热自动模式开关
     *
     * @param steeringWheelAutoModeOnOrOff 是否是自动模式
     * @param seatId                       the seat id to be setted auto mode. refer to ( DVRProtocol.SEAT_DRIVERSEAT, DVRProtocol.SEAT_FO_DRIVERSEAT)
     * @return
     */
    public abstract boolean setAutoSeatHeatingOnOff(boolean steeringWheelAutoModeOnOrOff, int seatId);

    /**
     * 设置自动座椅加热的级别
     *
     * @param mode   the heating level. refer to ( SEAT_HEATING_LEVEL_LOW, SEAT_HEATING_LEVEL_MID, SEAT_HEATING_LEVEL_MAX).
     * @param seatId the seat to be setted.  refer to ( DVRProtocol.SEAT_DRIVERSEAT, DVRProtocol.SEAT_FO_DRIVERSEAT)
     * @return
     */
    public abstract boolean setAutoSeatHeatingLevel(@IHvacState.SeatHeatingLevel int mode, int seatId);

    /**
     * 进入自动座椅模式以后的时间
     *
     * @param mode  to be setted to the duration mode. refer to (  SEAT_HEATING_DURATION_SHORT,  SEAT_HEATING_DURATION_NORMAL , SEAT_HEATING_DURATION_LONG) .
     * @param durationInMinute 自动座椅调节时间
     * @return
     */
    public abstract boolean setAutoSeatHeatingDuration(@IHvacState.SeatHeatingDurationMode int mode, int durationInMinute);

    /**
     * 座椅通风自动模式开关
     *
     * @param onOrOff true - on,  false - off
     * @param seatId  the seat id to be setted auto mode. refer to ( DVRProtocol.SEAT_DRIVERSEAT, DVRProtocol.SEAT_FO_DRIVERSEAT)
     * @return
     */
    public abstract boolean setSeatVentilationAutoModeOnOff(int seatId, boolean onOrOff);


    /**
     * 设置自动座椅通风的级别
     *
     * @param mode   the ventilation level. refer to ( SEAT_VENTILATION_LEVEL_LEVEL1, SEAT_VENTILATION_LEVEL_LEVEL2, SEAT_VENTILATION_LEVEL_LEVEL3, SEAT_VENTILATION_LEVEL_OFF)
     * @param seatId the seat to be setted. refer to ( DVRProtocol.SEAT_DRIVERSEAT, DVRProtocol.SEAT_FO_DRIVERSEAT)
     * @return
     */
    public abstract boolean setAutoSeatVentilationLevel(@IHvacState.SeatVentilationLevel int mode, int seatId);

    /**
     * 进入自动座椅模式以后的时间
     *
     * @param mode   to be setted to the duration mode. refer to ( SEAT_VENTILATION_DURATION_SHORT, SEAT_VENTILATION_DURATION_NORMAL, SEAT_VENTILATION_DURATION_LONG, SEAT_VENTILATION_DURATION_OFF).
     * @param durationInMinute 自动座椅调节时间
     * @return
     */
    public abstract boolean setAutoSeatVentilationDuration(@IHvacState.SeatVentilationDurationMode int mode, int durationInMinute);

    /**
     * 座椅加热时间
     *
     * @return
     */
    public abstract boolean setSeatHeatingDuration(@IHvacState.SeatHeatingDurationMode int mode, int durationInMinutes);

    /**
     * 座椅通风时间
     *
     * @return
     */
    public abstract boolean setSeatVentilationDuration(@IHvacState.SeatVentilationDurationMode int mode, int durationInMinutes);


    /**
     * These automatic switches are distinct from setFrontDefrosting and setRearDefrosting, which
     * take plain on/off.
     */
    public abstract boolean setAutoFrontDefrosting(boolean onof);

    public abstract boolean setAutoRearDefrosting(boolean onof);

    /**
     * 设置智能驻车下空调预处理
     *
     * @param onof
     * @return
     */
    public abstract boolean setParkingAirPreConditioningOnOff(boolean onof);

    /**
     * 设置智能驻车下座椅加热预处理
     *
     * @param status
     * @return
     */
    public abstract boolean setParkingSeatHeatPreConditioning(@IHvacState.SeatHeatPreConditioningStatus int status);
}

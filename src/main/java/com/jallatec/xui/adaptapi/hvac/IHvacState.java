/*
 * A read-only view of HVAC state, plus the numeric codes the whole HVAC API shares. TYPE_
 * constants name state items. The other groups are mode and level codes used by the Hvac setters
 * and by the getters here. Codes come in two styles: small bit patterns, where combined modes are
 * ORs of single ones, and values counted down from Integer.MAX_VALUE. The nested annotations only
 * tag which group an int belongs to, and nothing checks the value.
 */
package com.jallatec.xui.adaptapi.hvac;

import com.jallatec.xui.adaptapi.FunctionStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 空调的状态。
 * 这个类拥有所有的空调状态数据，不存在参数的概念，全部使用int索引。
 * 通过 TYPE_XXXX 作为key来读取状态数据。
 * 所有数据都是全量数据，不是增量数据。
 * 使用时候，getXXXX （）获得状态
 * isXXX （）获得 某些函数或者功能的开关状态。
 */

public interface IHvacState {

    /**
     * 0x25 is 37, outside the run from 5 to 13 formed by the next keys and the defrost block.
     */
    int TYPE_AC = 0x0025;
    int TYPE_AC_MAX = 0x0006;
    int TYPE_AIR_CONDITIONER_AUTOMODE = 0x0005;

    /**
     * 前挡风除雾
     */
    int TYPE_FRONT_DEFROST = 0x0007;

    /**
     * 前挡风最大除雾
     */
    int TYPE_FRONT_DEFROST_MAX = TYPE_FRONT_DEFROST + 1;

    /**
     * 后挡风除雾
     */
    int TYPE_REAR_DEFROST = TYPE_FRONT_DEFROST + 2;

    /**
     * 后挡风最大除雾
     */
    int TYPE_REAR_DEFROST_MAX = TYPE_FRONT_DEFROST + 3;
    /**
     * 主副驾左右独立
     */
    int TYPE_DUAL = TYPE_FRONT_DEFROST + 4;

    /**
     * Offsets from TYPE_FRONT_DEFROST (7) give 8 for front max, 9 for rear, 10 for rear max, 11
     * for dual and 12 here, so changing the base shifts them all.
     */
    int TYPE_SEAT_HEATER = TYPE_FRONT_DEFROST + 5;

    /**
     * Resolves to 13, one below TYPE_INTERNAL_LOOP_TIMER at 14, so raising the base by one would
     * make the two keys equal.
     */
    int TYPE_SEAT_VENTILATION = TYPE_FRONT_DEFROST + 6;

    /**
     * 开/关自动前风窗除霜
     * value -- boolean
     * true -- on ;  false off ;
     */
    int TYPE_AUTOMATIC_FRONT_DEFROST = 15;

    /**
     * 内循环控制
     */
    int TYPE_INTERNAL_LOOP_TIMER = 14;

    /**
     * 自动座椅加热
     * value -- boolean
     * true -- on ;  false off ;
     */
    int TYPE_AUTOMATIC_SEAT_HEATING = 16;

    /**
     * 自动座椅通风
     * value -- boolean
     * true -- on ;  false off ;
     */
    int TYPE_AUTOMATIC_SEAT_VENTILATION = 17;


    /**
     * 自动座椅加热级别
     * value -- int
     */
    int TYPE_AUTOMATIC_SEAT_HEAT_LEVEL = 18;

    /**
     * 自动座椅通风级别
     * value -- int
     */
    int TYPE_AUTOMATIC_SEAT_VENTILATION_LEVEL = 19;

    /**
     * 自动座椅加热时间
     * value -- int
     */
    int TYPE_AUTOMATIC_SEAT_HEATING_TIMER = 20;


    /**
     * 自动座椅通风时间
     * value -- int
     */
    int TYPE_AUTOMATIC_SEAT_VENTILATION_TIMER = 21;

    /**
     * 驻车状态下打开空调
     * value -- boolean
     * true -- open ,  false close .
     */
    int TYPE_PARKING_AIR_PRE_CONDITIONING = 22;

    /**
     * 驻车状态座椅加热预处理
     * value -- SEAT_HEAT_PRE_CONDITIONING_XXX
     */
    int TYPE_PARKING_SEAT_HEATING_PRE_CONDITIONING = 23;


    /**
     * 自动后风窗除霜
     */
    int TYPE_AUTOMATIC_REAR_DEFROST = 24;


    /**
     * AQS 开关
     */
    int TYPE_AQS = 28;

    /**
     * Ion 开关
     */

    int TYPE_ION = 29;

    /**
     * 左
     */
    int TYPE_LEFT_TEMPERATURE = 39;
    /**
     * 右
     */
    int TYPE_RIGHT_TEMPERATURE = 31;

    /**
     * 车窗锁
     */
    int TYPE_REAR_LOCK = 30;

    /**
     * 车窗升/降
     */
    int TYPE_AIR_RAISE_WINDOW_SWITCH = 32;

    /**
     * 按摩座椅
     */
    int TYPE_SEAT_MASSAGE = 33;

    /**
     * The base for the PM2.5 keys: ambient is 35 and indoor is 36, so the indoor key is the higher
     * one even though it is declared first.
     */
    int TYPE_PM25_WARNING = 34;


    /**
     * 车内PM2.5
     */
    int TYPE_INDOOR_PM25 = TYPE_PM25_WARNING + 2;

    /**
     * 车外PM2.5
     */
    int TYPE_AMBIENT_PM25 = TYPE_PM25_WARNING + 1;


    /**
     * 风量
     */
    int TYPE_FAN_SPEED = 43;

    /**
     * 智能空调
     */
    int TYPE_AIR_CONDITIONER_AUTO = 44;

    /**
     * Auto defrosting 前挡风自动除雾
     */
    int TYPE_ADS_AUTO_DEFROST = 45;

    /**
     * 香氛
     */
    int TYPE_FRAGRANCE = 46;

    /**
     * 触摸板
     */
    int TYPE_TOUCH_BOARD = 47;
    /**
     * 恒静感
     */
    int TYPE_KEEP_COMFORTABLE = 48;

    /**
     * 方向盘加热
     */
    int FUNCTION_STEERING_WHEEL_HEATER = 0x1;
    /**
     * 驻车加热
     */
    int FUNCTION_PARKING_HEATER = 0x2;

    /**
     * 负离子模式
     */
    int IONS_MODE_ERROR = 16;
    /**
     * Each nonzero ion mode is a different single bit, from 1 to 128, so no two modes share a bit;
     * OFF is 0 and sets none.
     */
    int IONS_MODE_SLEEP = 8;
    int IONS_MODE_QUITE = 1;
    int IONS_MODE_AUTO = 2;
    int IONS_MODE_MANUAL = 4;
    int IONS_MODE_OFF = 0;
    int IONS_MODE_HIGH = 64;
    int IONS_MODE_LOW = 32;
    int IONS_MODE_ON = 128;

    /**
     * Tags getIonsMode and setIonsMode arguments that carry the IONS_MODE_ codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface IonsMode {
    }

    /**
     * AQS档位
     */
    int AQS_LEVEL_LOW = 2147483646;
    /**
     * AQS levels count down from Integer.MAX_VALUE: DEFAULT is MAX, LOW is MAX−1, MID is MAX−2 and
     * HIGH is MAX−3. Comparing them with < therefore does not rank low, mid and high in order.
     */
    int AQS_LEVEL_HIGH = 2147483644;
    int AQS_LEVEL_MID = 2147483645;
    int AQS_LEVEL_DEFAULT = 2147483647;


    /**
     * 温度的单位。
     */
    int TEMPERATURE_UNIT_CELSIUS = 1;
    /**
     * 0 belongs to neither unit, and getTemperatureUnit returns a plain int.
     */
    int TEMPERATURE_UNIT_FAHRENHEIT = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface TemperatureUnit {
    }

    /**
     * 要设置的吹风模式。
     * 这里的定义要与 DVRManager.AC_WIND_MODE_XXX 对应上。
     */
    int BLOWING_MODE_AUTO_SWITCH = 2147483647;
    /**
     * The outlet bits are face 1, leg 2 and front window 4, and combined modes are ORs of them:
     * FACE_AND_LEG is 3, FACE_AND_FRONT_WINDOW is 5, LEG_AND_FRONT_WINDOW is 6 and BLOWING_ALL is
     * 7. AUTO_SWITCH is Integer.MAX_VALUE, which has all of these bits set, so check it with ==
     * before any & test.
     */
    int BLOWING_MODE_FACE = 1;
    int BLOWING_MODE_LEG = 1 << 1;
    int BLOWING_MODE_FACE_AND_LEG = 1 << 1 | 1;
    int BLOWING_MODE_FRONT_WINDOW = 1 << 2;
    /**
     * 后挡风的吹风模式，无法设置。
     */
    @Deprecated
    int BLOWING_MODE_DEFROSTING = 1 << 2;
    /**
     * This is 6, the same value as the deprecated LEG_AND_DEFROSTING. Likewise FRONT_WINDOW and
     * DEFROSTING are both 4, so a received value cannot tell either pair apart.
     */
    int BLOWING_MODE_LEG_AND_FRONT_WINDOW = 1 << 2 | 1 << 1;
    int BLOWING_MODE_FACE_AND_FRONT_WINDOW = 1 << 2 | 1;

    /**
     * The OR evaluates to 4 | 2 = 6.
     */
    @Deprecated
    int BLOWING_MODE_LEG_AND_DEFROSTING = 1 << 2 | 1 << 2 | 1 << 1;


    /**
     * 吹脚的吹风模式，无法设置。
     */
    @Deprecated
    int BLOWING_MODE_FOOT = 1 << 3;

    /**
     * 吹脚和吹脸的吹风模式，无法设置。
     */
    @Deprecated
    int BLOWING_MODE_FOOT_AND_FACE = 1 << 3 | 1;
    /**
     * 7 sets the face, leg and front window bits together and leaves out bit 8, which the
     * deprecated foot modes use.
     */
    int BLOWING_ALL = 1 << 2 | 1 << 1 | 1;

    /**
     * Tags the mode argument of setBlowingMode and isBlowingModeAvaiable.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BlowingMode {
    }


    /**
     * 循环模式
     */
    int LOOP_MODE_DEFAULT = 1;
    /**
     * Loop modes are the single bits 1, 2 and 4, and getLoopMode returns a plain int to compare
     * against them.
     */
    int LOOP_MODE_EXTERNAL = 1 << 1;
    int LOOP_MODE_INTERNAL = 1 << 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface LoopMode {
    }

    /**
     * 所有的座椅加热的level
     */
    int SEAT_HEATING_LEVEL_MAX = 2147483647;
    /**
     * MAX is Integer.MAX_VALUE, MID and LOW are 1 and 2 below it, DEFAULT is 10 below and OFF is
     * 0. As ints they therefore order OFF < DEFAULT < LOW < MID < MAX.
     */
    int SEAT_HEATING_LEVEL_DEFAULT = 2147483637;
    int SEAT_HEATING_LEVEL_MID = 2147483646;
    int SEAT_HEATING_LEVEL_LOW = 2147483645;
    int SEAT_HEATING_LEVEL_OFF = 0;

    @interface SeatHeatingLevel {
    }

    /**
     * Declared ahead of the SEAT_VENTILATION_LEVEL_ codes it tags, and it too has the default
     * CLASS retention.
     */
    @interface SeatVentilationLevel {
    }

    /**
     * 所有的座椅通风的按钮level
     */
    int SEAT_VENTILATION_LEVEL_LEVEL3 = 2147483647;
    /**
     * Ventilation levels reuse the heating numbers: LEVEL3 equals SEAT_HEATING_LEVEL_MAX, LEVEL2
     * equals MID, LEVEL1 equals LOW, and DEFAULT and OFF match as well. An int alone therefore
     * does not show which kind of level it is.
     */
    int SEAT_VENTILATION_LEVEL_DEFAULT = 2147483637;
    int SEAT_VENTILATION_LEVEL_LEVEL2 = 2147483646;
    int SEAT_VENTILATION_LEVEL_LEVEL1 = 2147483645;
    int SEAT_VENTILATION_LEVEL_OFF = 0;

    /**
     * 空调提供的功能列表。
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Function {
    }


    /**
     * The AIR_CONDITIONER_AUTO_MODE_ codes below are the values listed for
     * setAirCoditionerAutoMode(int).
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AutoAirConditionerMode {
    }


    /**
     * 智能空调 mode类型
     */
    int AIR_CONDITIONER_AUTO_MODE_HIGH = 1 << 2;
    /**
     * OFF 0, SILENT 1, NORMAL 2 and HIGH 4 are small values, so here the numbers rise in the order
     * off, silent, normal, high.
     */
    int AIR_CONDITIONER_AUTO_MODE_NORMAL = 1 << 1;
    int AIR_CONDITIONER_AUTO_MODE_SILENT = 1;
    int AIR_CONDITIONER_AUTO_MODE_OFF = 0;

    /**
     * 香氛
     */
    int FRAGRANCE_LEVEL_DEFAULT = 0;
    /**
     * HIGH is written 1 << 1 | 1, which is 3, the same bits as LOW and MID together. Compare
     * levels with == rather than &.
     */
    int FRAGRANCE_LEVEL_LOW = 1;
    int FRAGRANCE_LEVEL_MID = 1 << 1;
    int FRAGRANCE_LEVEL_HIGH = 1 << 1 | 1;

    /**
     * The types 1, 2 and 3 overlap the level codes 1 to 3, so a bare int does not show whether it
     * is a type or a level.
     */
    int FRAGRANCE_LONGJING = 0x01;
    int FRAGRANCE_JASMINE = 0x02;
    int FRAGRANCE_SANDAL = 0x0003;

    @Retention(RetentionPolicy.SOURCE)
    @interface FragranceType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FragranceLevel {
    }

    /**
     * 座椅加热时长模式
     */
    @interface SeatHeatingDurationMode {
    }


    /**
     * 关闭座椅加热
     */
    int SEAT_HEATING_DURATION_OFF = 0;
    /**
     * short 座椅加热时长
     */
    int SEAT_HEATING_DURATION_SHORT = 2147483645;
    /**
     * normal 座椅加热时长
     */
    int SEAT_HEATING_DURATION_NORMAL = 2147483646;
    /**
     * long 座椅加热时长
     */
    int SEAT_HEATING_DURATION_LONG = 2147483647;

    /**
     * default 座椅加热时长定义
     */
    int SEAT_HEATING_DURATION_DEFAULT = 2147483637;



    /**
     * 座椅通风模式定义
     */

    @interface SeatVentilationDurationMode {

    }


    /**
     * 关闭座椅通风
     */
    int SEAT_VENTILATION_DURATION_OFF = 0;
    /**
     * short 座椅通风时长
     */
    int SEAT_VENTILATION_DURATION_SHORT = 2147483645;
    /**
     * normal 座椅通风时长
     */
    int SEAT_VENTILATION_DURATION_NORMAL = 2147483646;
    /**
     * long 座椅通风时长
     */
    int SEAT_VENTILATION_DURATION_LONG = 2147483647;

    /**
     * default 座椅通风时长定义
     */
    int SEAT_VENTILATION_DURATION_DEFAULT = 2147483637;


    /**
     * 座椅加热预处理
     */

    @interface SeatHeatPreConditioningStatus {
    }


    /**
     * 关闭座椅加热预处理
     */
    int SEAT_HEAT_PRE_CONDITIONING_OFF = 2147483647;
    /**
     * 驾驶座
     */
    int SEAT_HEAT_PRE_CONDITIONING_DRIVER = 2147483646;
    /**
     * 副驾驶座
     */
    int SEAT_HEAT_PRE_CONDITIONING_PASSENGER = 2147483645;

    /**
     * 全部
     */
    int SEAT_HEAT_PRE_CONDITIONING_ALL = 2147483644;


    /**
     * 温度趋势
     */
    int TEMPERATURE_TREND_DECLINE = 2;
    /**
     * 0 means no trend, so an int left at its default reads as NONE.
     */
    int TEMPERATURE_TREND_RISING = 1;
    int TEMPERATURE_TREND_NONE = 0;

    /**
     * PM2.5 AQI 等级 无效
     */
    int PM2_5_AQI_LEVEL_UNKNOWN = -1;

    @Retention(RetentionPolicy.SOURCE)
    @interface TemperatureTendency {

    }

    /**
     * getAQSLevel is tagged with this annotation.
     */
    @interface AqsLevel {
    }

    /**
     * 当前的空调是否有这个功能。
     * 因为同一类型多个按钮的时候，允许按钮采取某个按钮的状态。
     *
     * @param function
     * @return
     */
    public boolean isSupporedFuctionOn(@Function int function);

    /**
     * seatId takes the DVRProtocol seat ids that the Hvac setters refer to.
     */
    @SeatHeatingLevel
    public int getAutoSeatHeatingLevel(int seatId);

    /**
     * Unlike its heating twin it carries no level annotation, even though ventilation levels use
     * the same numbers.
     */
    public int getAutoSeatVentilationLevel(int seatId);

    @SeatHeatingDurationMode
    public int getAutoSeatHeatingDuration(int seatId);

    @SeatVentilationDurationMode
    public int getAutoSeatVentilationDuration(int seatId);

    /**
     * 使用 setAirCoditionerAutoMode
     *
     * @return
     */
    public boolean isAirConditionerAutoModeOn();

    public int getAirCoditionerAutoMode();


    public boolean isHvacOn();

    public boolean isFrontDefrosting();

    public boolean isRearDefrosting();

    public boolean isFrontDefrostingMax();

    public boolean isRearDefrostingMax();

    public boolean isInternalLoopTimerOn();

    @Deprecated
    public boolean isAcAutoOn();

    public boolean isAcOn();

    public boolean isAcMax();

    @Deprecated
    public boolean isDualOn();

    public boolean isDualAreaSeparatelyControllOn();

    public boolean isSteeringWheelHeatingOn();

    @Deprecated
    public boolean isDriverSeatHeatingOn();

    @Deprecated
    public boolean isPassegerSeatHeatingOn();

    public boolean isAutoFrontDefrosting();

    public boolean isAutoRearDefrosting();

    @IonsMode
    public int getIonsMode();

    /**
     * FunctionStatus.FUNC_ENABLE, type, 此功能启用
     * FunctionStatus.FUNC_DISABLE, type code, 失败，错误码
     * FUNC_ERROR_NO_PERMISSION
     */
    public FunctionStatus isBlowingModeAvaiable(@BlowingMode int mode);

    /**
     * Follows the same FunctionStatus contract as isBlowingModeAvaiable, applied to LOOP_MODE_
     * codes.
     */
    public FunctionStatus isLoopModeAvaiable(@LoopMode int mode);

    public int getLoopMode();

    public int getBlowingMode();

    public int getBlowingLevel();

    public double getLeftAreaTemperature();

    public double getRightAreaTemperature();

    public double getAmbientTemperature();

    public int getHvacTemperatureTendency(int temperatureId);

    @Deprecated
    @SeatHeatingLevel
    public int getDriverSeatHeatingLevel();

    @Deprecated
    @SeatHeatingLevel
    public int getPassengerSeatHeatingLevel();

    @FragranceType
    public int getFragranceType();

    @FragranceLevel
    public int getFragranceLevel();

    public int getAmbientPM2_5AQI();

    public int getPM2_5AQI();

    public int getTemperatureUnit();

    public int getVehicleZoneUnderHvacControl();

    @SeatHeatingLevel
    public int getSeatHeatingLevel(int seadId);

    /**
     * 座椅通风相关
     */
    @SeatVentilationLevel
    public int getSeatVentilationLevel(int seadId);

    public boolean isAutoSeatHeatingOn(int seadId);

    public boolean isAutoSeatventilationOn(int seadId);

    public boolean isAqsOn();

    /**
     * Returns one of four SEAT_HEAT_PRE_CONDITIONING_ codes. ALL (MAX−3) is a code of its own, not
     * DRIVER and PASSENGER combined, and OFF is Integer.MAX_VALUE rather than 0.
     */
    @SeatHeatPreConditioningStatus
    public int getParkingSeatHeatPreConditioning();

    public boolean isParkingAirPreConditioningOn();

    /**
     * @return PM2.5 AQI 等级
     */
    public int getPM2_5AQILevel();


    /**
     * @return 车内PM2.5触发AQS的等级（车辆实际工作等级）
     */
    @AqsLevel
    public int getAQSLevel();

    /**
     * @return 车外PM2.5 AQI 等级
     */
    public int getAmbientPM2_5AQILevel();

    /**
     * 获得车外PM2.5触发AQS的等级(车辆实际工作等级)
     *
     * @return
     */

    public int getAmbientAQSLevel();

    /**
     *
     * @return 是否有3D屏
     */
    public boolean isDisplayRequestByAC();
}

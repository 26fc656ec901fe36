// Stand-in for the car platform's signal snapshots: each PA_X holds the value, availability and,
// for temperatures, the tendency and unit of its signal at the time it was read. The trip, energy and
// range snapshots (PA_TS_*) hold the car's fractional value as a float (PAFloatType below).
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.AvailabilitySts;
import jallatec.cma.platform.datatype.SignalType.TUnit;
import jallatec.cma.platform.datatype.SignalType.TempStatusParam;

public class PAType {
    private final Object mData;
    private final AvailabilitySts mAvailability;
    private final TempStatusParam mStatus;
    private final TUnit mFormat;

    PAType() {
        PA_ID id = PA_ID.valueOf(getClass().getSimpleName().substring("PA_".length()));
        mData = PAHelper.data(id);
        mAvailability = PAHelper.availability(id);
        mStatus = PAHelper.status(id);
        mFormat = PAHelper.unit();
    }

    public Object getData() {
        return mData;
    }

    public AvailabilitySts getAvailability() {
        return mAvailability;
    }

    public TempStatusParam getStatus() {
        return mStatus;
    }

    public TUnit getFormat() {
        return mFormat;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mData + ", " + mAvailability + "}";
    }

    public static class PA_CL_AC extends PAType {
    }

    public static class PA_CL_Auto extends PAType {
    }

    public static class PA_CL_AutoSetting extends PAType {
    }

    public static class PA_CL_ECOClimate extends PAType {
    }

    public static class PA_CL_FanLevel extends PAType {
    }

    public static class PA_CL_FanLevel_MCC extends PAType {
    }

    public static class PA_CL_FrontDefrost extends PAType {
    }

    public static class PA_CL_LeftTemp extends PAType {
    }

    public static class PA_CL_MaxAC extends PAType {
    }

    public static class PA_CL_MaxDefrost extends PAType {
    }

    public static class PA_CL_MirrorDefrost extends PAType {
    }

    public static class PA_CL_Mode extends PAType {
    }

    public static class PA_CL_Mode_MCC extends PAType {
    }

    public static class PA_CL_Post extends PAType {
    }

    public static class PA_CL_Pre extends PAType {
    }

    public static class PA_CL_PreClimaSettingSeat extends PAType {
    }

    public static class PA_CL_PreClimaSettingSteer extends PAType {
    }

    public static class PA_CL_RearDefrost extends PAType {
    }

    public static class PA_CL_Recirc extends PAType {
    }

    public static class PA_CL_RecircSetting extends PAType {
    }

    public static class PA_CL_RightTemp extends PAType {
    }

    public static class PA_CL_Sync extends PAType {
    }

    public static class PA_CL_Temp extends PAType {
    }

    public static class PA_CL_Variant extends PAType {
    }

    public static class PA_SHC_DrvrAutoLvl extends PAType {
    }

    public static class PA_SHC_DrvrTmr extends PAType {
    }

    public static class PA_SHC_LeAutoActvn extends PAType {
    }

    public static class PA_SHC_LeLvl extends PAType {
    }

    public static class PA_SHC_LeSts extends PAType {
    }

    public static class PA_SHC_PassAutoLvl extends PAType {
    }

    public static class PA_SHC_PassTmr extends PAType {
    }

    public static class PA_SHC_RiAutoActvn extends PAType {
    }

    public static class PA_SHC_RiLvl extends PAType {
    }

    public static class PA_SHC_RiSts extends PAType {
    }

    public static class PA_SVC_AutoActvn extends PAType {
    }

    public static class PA_SVC_AutoLvl extends PAType {
    }

    public static class PA_SVC_Sts extends PAType {
    }

    public static class PA_SVC_Tmr extends PAType {
    }

    public static class PA_SVC_VentnSide extends PAType {
    }

    public static class PA_SWHC_AutoActvn extends PAType {
    }

    public static class PA_SWHC_Sts extends PAType {
    }

    public static class PA_US_Temperature extends PAType {
    }

    public static class PA_WDC_AutoFrontDefrost extends PAType {
    }

    public static class PA_WDC_AutoRearDefrost extends PAType {
    }

    public static class PA_PA_ID extends PAType {
    }

    public static class PA_TS_DTEHVBattIndicated extends PAFloatType {
    }

    public static class PA_TS_DTEIndicated extends PAFloatType {
    }

    public static class PA_TS_EDT_Time2 extends PAFloatType {
    }

    public static class PA_TS_Last05Average extends PAFloatType {
    }

    public static class PA_TS_OdometerTripMeter2 extends PAFloatType {
    }

    public static class PA_TS_TripDistance extends PAFloatType {
    }

    public static class PA_TS_Zero_Emission extends PAFloatType {
    }

    public static class PA_TS_last05EnAverage extends PAFloatType {
    }

    public static class PA_TS_last05EnReAverage extends PAFloatType {
    }

    public static class PA_IL_DaymodeSetting extends PAType {
    }

    public static class PA_IL_DaymodeSettingLimited extends PAType {
    }

    public static class PA_PAC_CameraType extends PAType {
    }

    public static class PA_VP_Version extends PAType {
    }

    public static class PA_VIN_VinNum extends PAType {
    }
}

/** The snapshot of a signal whose value the car sends as a float. */
abstract class PAFloatType {
    private final float mData;
    private final AvailabilitySts mAvailability;

    PAFloatType() {
        PA_ID id = PA_ID.valueOf(getClass().getSimpleName().substring("PA_".length()));
        mData = ((Number) PAHelper.data(id)).floatValue();
        mAvailability = PAHelper.availability(id);
    }

    public float getData() {
        return mData;
    }

    public AvailabilitySts getAvailability() {
        return mAvailability;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mData + ", " + mAvailability + "}";
    }
}

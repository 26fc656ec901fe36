// Stand-in for the car platform's signal listener: a no-op method per signal, overridden as needed.
package jallatec.cma.platform.api;

public class BasePAListener {
    public void onPA_CL_AC(PAType.PA_CL_AC pa) {
    }

    public void onPA_CL_Auto(PAType.PA_CL_Auto pa) {
    }

    public void onPA_CL_AutoSetting(PAType.PA_CL_AutoSetting pa) {
    }

    public void onPA_CL_ECOClimate(PAType.PA_CL_ECOClimate pa) {
    }

    public void onPA_CL_FanLevel(PAType.PA_CL_FanLevel pa) {
    }

    public void onPA_CL_FanLevel_MCC(PAType.PA_CL_FanLevel_MCC pa) {
    }

    public void onPA_CL_FrontDefrost(PAType.PA_CL_FrontDefrost pa) {
    }

    public void onPA_CL_LeftTemp(PAType.PA_CL_LeftTemp pa) {
    }

    public void onPA_CL_MaxAC(PAType.PA_CL_MaxAC pa) {
    }

    public void onPA_CL_MaxDefrost(PAType.PA_CL_MaxDefrost pa) {
    }

    public void onPA_CL_MirrorDefrost(PAType.PA_CL_MirrorDefrost pa) {
    }

    public void onPA_CL_Mode(PAType.PA_CL_Mode pa) {
    }

    public void onPA_CL_Mode_MCC(PAType.PA_CL_Mode_MCC pa) {
    }

    public void onPA_CL_Post(PAType.PA_CL_Post pa) {
    }

    public void onPA_CL_Pre(PAType.PA_CL_Pre pa) {
    }

    public void onPA_CL_PreClimaSettingSeat(PAType.PA_CL_PreClimaSettingSeat pa) {
    }

    public void onPA_CL_PreClimaSettingSteer(PAType.PA_CL_PreClimaSettingSteer pa) {
    }

    public void onPA_CL_RearDefrost(PAType.PA_CL_RearDefrost pa) {
    }

    public void onPA_CL_Recirc(PAType.PA_CL_Recirc pa) {
    }

    public void onPA_CL_RecircSetting(PAType.PA_CL_RecircSetting pa) {
    }

    public void onPA_CL_RightTemp(PAType.PA_CL_RightTemp pa) {
    }

    public void onPA_CL_Sync(PAType.PA_CL_Sync pa) {
    }

    public void onPA_CL_Temp(PAType.PA_CL_Temp pa) {
    }

    public void onPA_CL_Variant(PAType.PA_CL_Variant pa) {
    }

    public void onPA_SHC_DrvrAutoLvl(PAType.PA_SHC_DrvrAutoLvl pa) {
    }

    public void onPA_SHC_DrvrTmr(PAType.PA_SHC_DrvrTmr pa) {
    }

    public void onPA_SHC_LeAutoActvn(PAType.PA_SHC_LeAutoActvn pa) {
    }

    public void onPA_SHC_LeLvl(PAType.PA_SHC_LeLvl pa) {
    }

    public void onPA_SHC_LeSts(PAType.PA_SHC_LeSts pa) {
    }

    public void onPA_SHC_PassAutoLvl(PAType.PA_SHC_PassAutoLvl pa) {
    }

    public void onPA_SHC_PassTmr(PAType.PA_SHC_PassTmr pa) {
    }

    public void onPA_SHC_RiAutoActvn(PAType.PA_SHC_RiAutoActvn pa) {
    }

    public void onPA_SHC_RiLvl(PAType.PA_SHC_RiLvl pa) {
    }

    public void onPA_SHC_RiSts(PAType.PA_SHC_RiSts pa) {
    }

    public void onPA_SVC_AutoActvn(PAType.PA_SVC_AutoActvn pa) {
    }

    public void onPA_SVC_AutoLvl(PAType.PA_SVC_AutoLvl pa) {
    }

    public void onPA_SVC_Sts(PAType.PA_SVC_Sts pa) {
    }

    public void onPA_SVC_Tmr(PAType.PA_SVC_Tmr pa) {
    }

    public void onPA_SVC_VentnSide(PAType.PA_SVC_VentnSide pa) {
    }

    public void onPA_SWHC_AutoActvn(PAType.PA_SWHC_AutoActvn pa) {
    }

    public void onPA_SWHC_Sts(PAType.PA_SWHC_Sts pa) {
    }

    public void onPA_US_Temperature(PAType.PA_US_Temperature pa) {
    }

    public void onPA_WDC_AutoFrontDefrost(PAType.PA_WDC_AutoFrontDefrost pa) {
    }

    public void onPA_WDC_AutoRearDefrost(PAType.PA_WDC_AutoRearDefrost pa) {
    }

    public void onPA_PA_ID(PAType.PA_PA_ID pa) {
    }

    public void onPA_TS_DTEHVBattIndicated(PAType.PA_TS_DTEHVBattIndicated pa) {
    }

    public void onPA_TS_DTEIndicated(PAType.PA_TS_DTEIndicated pa) {
    }

    public void onPA_TS_EDT_Time2(PAType.PA_TS_EDT_Time2 pa) {
    }

    public void onPA_TS_Last05Average(PAType.PA_TS_Last05Average pa) {
    }

    public void onPA_TS_OdometerTripMeter2(PAType.PA_TS_OdometerTripMeter2 pa) {
    }

    public void onPA_TS_TripDistance(PAType.PA_TS_TripDistance pa) {
    }

    public void onPA_TS_Zero_Emission(PAType.PA_TS_Zero_Emission pa) {
    }

    public void onPA_TS_last05EnAverage(PAType.PA_TS_last05EnAverage pa) {
    }

    public void onPA_TS_last05EnReAverage(PAType.PA_TS_last05EnReAverage pa) {
    }

    public void onPA_IL_DaymodeSetting(PAType.PA_IL_DaymodeSetting pa) {
    }

    public void onPA_IL_DaymodeSettingLimited(PAType.PA_IL_DaymodeSettingLimited pa) {
    }

    public void onPA_PAC_CameraType(PAType.PA_PAC_CameraType pa) {
    }

    public void onPA_VP_Version(PAType.PA_VP_Version pa) {
    }

    public void onPA_VIN_VinNum(PAType.PA_VIN_VinNum pa) {
    }
}

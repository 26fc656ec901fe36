// Stand-in for the car platform's signal ids. Each id carries the value the simulated car starts with.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.*;

public enum PA_ID {
    CL_AC(HmiCmptmtCoolgReq.Off),
    CL_Auto(OnOff1.Off),
    CL_AutoSetting(HmiHvacFanLvlFrnt.LvlAutoNorm),
    CL_ECOClimate(OnOff1.Off),
    CL_FanLevel(HmiHvacFanLvl.Off),
    CL_FanLevel_MCC(HmiHvacFanLvl.Off),
    CL_FrontDefrost(ActrReq.Off),
    CL_LeftTemp(44),
    CL_MaxAC(OnOff1.Off),
    CL_MaxDefrost(ActrReq.Off),
    CL_MirrorDefrost(OnOff1.Off),
    CL_Mode(HmiCmptmtAirDistbnFrnt.Vent),
    CL_Mode_MCC(HmiCmptmtAirDistbnFrnt.Vent),
    CL_Post(OnOff1.Off),
    CL_Pre(OnOff2.Off),
    CL_PreClimaSettingSeat(SeatHeatDurgClimaEnad.SeatHeatOff),
    CL_PreClimaSettingSteer(OnOff1.Off),
    CL_RearDefrost(ActrReq.Off),
    CL_Recirc(OnOff1.Off),
    CL_RecircSetting(OnOff1.Off),
    CL_RightTemp(44),
    CL_Sync(ClimatSyncParam.Both),
    CL_Temp(44),
    CL_Variant(ClimatVariantParam.ECC),
    IL_DaymodeSetting(DayModSetting.Day),
    IL_DaymodeSettingLimited(OnOff1.Off),
    PAC_CameraType(PACCameraTypeParam.None),
    VP_Version(""),
    VIN_VinNum(""),
    SHC_DrvrAutoLvl(SeatClimaLvl.Lvl1),
    SHC_DrvrTmr(ClimtTmrParam.Off),
    SHC_LeAutoActvn(OnOff1.Off),
    SHC_LeLvl(SeatClimaLvl.Off),
    SHC_LeSts(SeatClimaLvl.Off),
    SHC_PassAutoLvl(SeatClimaLvl.Lvl1),
    SHC_PassTmr(ClimtTmrParam.Off),
    SHC_RiAutoActvn(OnOff1.Off),
    SHC_RiLvl(SeatClimaLvl.Off),
    SHC_RiSts(SeatClimaLvl.Off),
    SVC_AutoActvn(OnOff1.Off),
    SVC_AutoLvl(SVCLvlParam.Lvl1),
    SVC_Sts(SVCStsParam.Off),
    SVC_Tmr(ClimtTmrParam.Off),
    SVC_VentnSide(SVCVentSideParam.Left),
    SWHC_AutoActvn(OnOff1.Off),
    SWHC_Sts(OnOff1.Off),
    TS_DTEHVBattIndicated(0f),
    TS_DTEIndicated(0f),
    TS_EDT_Time2(0f),
    TS_Last05Average(0f),
    TS_OdometerTripMeter2(0f),
    TS_TripDistance(0f),
    TS_Zero_Emission(0f),
    TS_last05EnAverage(0f),
    TS_last05EnReAverage(0f),
    US_Temperature(20),
    WDC_AutoFrontDefrost(OnOff1.Off),
    WDC_AutoRearDefrost(OnOff1.Off);

    final Object initial;

    PA_ID(Object initial) {
        this.initial = initial;
    }
}

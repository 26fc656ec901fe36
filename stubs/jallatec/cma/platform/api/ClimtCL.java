// Stand-in for the car platform's climate controller: each request writes the feedback signal the
// climate unit reports for it.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.*;

public class ClimtCL {
    public API_RESULT CB_CL_AC(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_AC, PA_ID.CL_AC, on == OnOff1.On ? HmiCmptmtCoolgReq.Auto : HmiCmptmtCoolgReq.Off);
    }

    public API_RESULT CB_CL_Auto(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_Auto, PA_ID.CL_Auto, on);
    }

    public API_RESULT CB_CL_AutoSetting(ClimtAutoSettingParam setting) {
        HmiHvacFanLvlFrnt[] feedback = {HmiHvacFanLvlFrnt.LvlAutoMinus, HmiHvacFanLvlFrnt.LvlAutoNorm, HmiHvacFanLvlFrnt.LvlAutoPlus};
        return PAHelper.request(PA_ID.CL_AutoSetting, PA_ID.CL_AutoSetting, feedback[setting.ordinal()]);
    }

    public API_RESULT CB_CL_FanLevel(HvacFanLvlFb level) {
        HmiHvacFanLvl feedback = HmiHvacFanLvl.values()[level.ordinal()]; // Off, LvlMan1..LvlMan7
        return forVariant(PA_ID.CL_FanLevel, PA_ID.CL_FanLevel_MCC, feedback);
    }

    public API_RESULT CB_CL_Mode(HmiCmptmtAirDistbnFrnt mode) {
        return forVariant(PA_ID.CL_Mode, PA_ID.CL_Mode_MCC, mode);
    }

    public API_RESULT CB_CL_FrontDefrost(ActrReq on) {
        return PAHelper.request(PA_ID.CL_FrontDefrost, PA_ID.CL_FrontDefrost, on);
    }

    public API_RESULT CB_CL_RearDefrost(ActrReq on) {
        return PAHelper.request(PA_ID.CL_RearDefrost, PA_ID.CL_RearDefrost, on);
    }

    public API_RESULT CB_CL_MaxDefrost(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_MaxDefrost, PA_ID.CL_MaxDefrost, ActrReq.valueOf(on.name()));
    }

    public API_RESULT CB_CL_MaxAC(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_MaxAC, PA_ID.CL_MaxAC, on);
    }

    /** The temperature in the unit's steps; its tendency follows from the change. */
    public API_RESULT CB_CL_LeftTemp(int steps) {
        return PAHelper.request(PA_ID.CL_LeftTemp, PA_ID.CL_LeftTemp, steps);
    }

    public API_RESULT CB_CL_RightTemp(int steps) {
        return PAHelper.request(PA_ID.CL_RightTemp, PA_ID.CL_RightTemp, steps);
    }

    public API_RESULT CB_CL_Post(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_Post, PA_ID.CL_Post, on);
    }

    public API_RESULT CB_CL_Pre(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_Pre, PA_ID.CL_Pre, OnOff2.valueOf(on.name()));
    }

    public API_RESULT CB_CL_PreClimaSettingSeat(SeatHeatDurgClimaEnad seats) {
        return PAHelper.request(PA_ID.CL_PreClimaSettingSeat, PA_ID.CL_PreClimaSettingSeat, seats);
    }

    public API_RESULT CB_CL_Recirc(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_Recirc, PA_ID.CL_Recirc, on);
    }

    public API_RESULT CB_CL_RecircSetting(OnOff1 on) {
        return PAHelper.request(PA_ID.CL_RecircSetting, PA_ID.CL_RecircSetting, on);
    }

    public API_RESULT CB_CL_Sync(ClimatSyncParam sync) {
        return PAHelper.request(PA_ID.CL_Sync, PA_ID.CL_Sync, sync);
    }

    /** An MCC unit reports on its own signal as well; it refuses, writing neither, unless both are Active. */
    private API_RESULT forVariant(PA_ID ecc, PA_ID mcc, Object value) {
        boolean isMcc = PAHelper.data(PA_ID.CL_Variant) == ClimatVariantParam.MCC;
        if (isMcc && PAHelper.availability(mcc) != AvailabilitySts.Active) {
            return API_RESULT.FAILED;
        }
        API_RESULT result = PAHelper.request(ecc, ecc, value);
        return result == API_RESULT.SUCCEED && isMcc ? PAHelper.request(mcc, mcc, value) : result;
    }
}

// Stand-in for the car platform's seat heating controller.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.ClimtLvlParam;
import jallatec.cma.platform.datatype.SignalType.ClimtTmrParam;
import jallatec.cma.platform.datatype.SignalType.OnOff1;
import jallatec.cma.platform.datatype.SignalType.SeatClimaLvl;

public class SHC {
    public API_RESULT CB_SHC_LeLvl(SeatClimaLvl level) {
        return PAHelper.request(PA_ID.SHC_LeLvl, PA_ID.SHC_LeSts, level);
    }

    public API_RESULT CB_SHC_RiLvl(SeatClimaLvl level) {
        return PAHelper.request(PA_ID.SHC_RiLvl, PA_ID.SHC_RiSts, level);
    }

    public API_RESULT CB_SHC_LeAutoActvn(OnOff1 on) {
        return PAHelper.request(PA_ID.SHC_LeAutoActvn, PA_ID.SHC_LeAutoActvn, on);
    }

    public API_RESULT CB_SHC_RiAutoActvn(OnOff1 on) {
        return PAHelper.request(PA_ID.SHC_RiAutoActvn, PA_ID.SHC_RiAutoActvn, on);
    }

    public API_RESULT CB_SHC_DrvrAutoLvl(ClimtLvlParam level) {
        return PAHelper.request(PA_ID.SHC_DrvrAutoLvl, PA_ID.SHC_DrvrAutoLvl, SeatClimaLvl.valueOf(level.name()));
    }

    public API_RESULT CB_SHC_PassAutoLvl(ClimtLvlParam level) {
        return PAHelper.request(PA_ID.SHC_PassAutoLvl, PA_ID.SHC_PassAutoLvl, SeatClimaLvl.valueOf(level.name()));
    }

    public API_RESULT CB_SHC_DrvrTmr(ClimtTmrParam timer) {
        return PAHelper.request(PA_ID.SHC_DrvrTmr, PA_ID.SHC_DrvrTmr, timer);
    }

    public API_RESULT CB_SHC_PassTmr(ClimtTmrParam timer) {
        return PAHelper.request(PA_ID.SHC_PassTmr, PA_ID.SHC_PassTmr, timer);
    }
}

// Stand-in for the car platform's seat ventilation controller.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.ClimtLvlParam;
import jallatec.cma.platform.datatype.SignalType.ClimtTmrParam;
import jallatec.cma.platform.datatype.SignalType.OnOff1;
import jallatec.cma.platform.datatype.SignalType.SVCLvlParam;
import jallatec.cma.platform.datatype.SignalType.SVCStsParam;
import jallatec.cma.platform.datatype.SignalType.SeatClimaLvl;

public class SVC {
    public API_RESULT CB_SVC_Lvl(SeatClimaLvl level) {
        return PAHelper.request(PA_ID.SVC_Sts, PA_ID.SVC_Sts, SVCStsParam.valueOf(level.name()));
    }

    public API_RESULT CB_SVC_AutoActvn(OnOff1 on) {
        return PAHelper.request(PA_ID.SVC_AutoActvn, PA_ID.SVC_AutoActvn, on);
    }

    public API_RESULT CB_SVC_AutoLvl(ClimtLvlParam level) {
        return PAHelper.request(PA_ID.SVC_AutoLvl, PA_ID.SVC_AutoLvl, SVCLvlParam.valueOf(level.name()));
    }

    public API_RESULT CB_SVC_Tmr(ClimtTmrParam timer) {
        return PAHelper.request(PA_ID.SVC_Tmr, PA_ID.SVC_Tmr, timer);
    }
}

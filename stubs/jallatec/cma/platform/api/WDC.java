// Stand-in for the car platform's window defrost controller.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.OnOff1;

public class WDC {
    public API_RESULT CB_WDC_AutoFrontDefrost(OnOff1 on) {
        return PAHelper.request(PA_ID.WDC_AutoFrontDefrost, PA_ID.WDC_AutoFrontDefrost, on);
    }

    public API_RESULT CB_WDC_AutoRearDefrost(OnOff1 on) {
        return PAHelper.request(PA_ID.WDC_AutoRearDefrost, PA_ID.WDC_AutoRearDefrost, on);
    }
}

// Stand-in for the car platform's steering wheel heating controller.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.OnOff1;

public class SWHC {
    public API_RESULT CB_SWHC_AutoActvn(OnOff1 on) {
        return PAHelper.request(PA_ID.SWHC_AutoActvn, PA_ID.SWHC_AutoActvn, on);
    }
}

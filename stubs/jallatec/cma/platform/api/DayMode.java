// Stand-in for the car platform's day/night mode controller.
package jallatec.cma.platform.api;

import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.DayModSetting;
import jallatec.cma.platform.datatype.SignalType.OnOff1;

public class DayMode {
    public API_RESULT CB_IL_DaymodeSetting(DayModSetting setting) {
        return PAHelper.request(PA_ID.IL_DaymodeSetting, PA_ID.IL_DaymodeSetting, setting);
    }

    public API_RESULT CB_IL_DaymodeSettingLimited(OnOff1 setting) {
        return PAHelper.request(PA_ID.IL_DaymodeSettingLimited, PA_ID.IL_DaymodeSettingLimited, setting);
    }
}

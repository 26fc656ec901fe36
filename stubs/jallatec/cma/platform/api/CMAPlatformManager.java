// Stand-in for the car platform manager: hands out the signal access and the controller groups,
// all working on the one simulated car.
package jallatec.cma.platform.api;

import android.content.Context;

public class CMAPlatformManager {
    private final PAHelper mPAHelper = new PAHelper();

    public CMAPlatformManager(Context context) {
    }

    public PAHelper getPAHelper() {
        return mPAHelper;
    }

    public ClimtCL getClimtCL() {
        return new ClimtCL();
    }

    public SHC getSHC() {
        return new SHC();
    }

    public SVC getSVC() {
        return new SVC();
    }

    public SWHC getSWHC() {
        return new SWHC();
    }

    public DayMode getDayMode() {
        return new DayMode();
    }

    public WDC getWDC() {
        return new WDC();
    }
}

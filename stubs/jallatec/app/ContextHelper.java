// Stand-in for the head unit's service lookup helper.
package jallatec.app;

import android.os.IBinder;
import android.os.ServiceManager;

public class ContextHelper {
    public static IBinder getService(String name) {
        return ServiceManager.getService(name);
    }
}

// Stand-in for the head unit's logging helper: writes to android.util.Log.
package jallatec.os;

import android.util.Log;

public final class JallaTecLog {
    private JallaTecLog() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }
}

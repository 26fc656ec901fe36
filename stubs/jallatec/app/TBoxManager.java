// Stand-in for the car's T-Box manager (telematics box). State is process-wide.
package jallatec.app;

import android.content.Context;

public class TBoxManager {
    private static final TBoxManager sInstance = new TBoxManager();

    public static TBoxManager get(Context context) {
        return sInstance;
    }
}

// Stand-in for the car platform's signal helper: reads a received signal as an unsigned big-endian number.
package jallatec.cma.platform.util;

import android.os.Bundle;

public class CarSignalUtil {
    public static long getUnIntSignal(String key, Bundle bundle) {
        long value = 0;
        for (byte b : bundle.getByteArray(key)) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}

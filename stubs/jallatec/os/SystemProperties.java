// Stand-in for the head unit's system properties helper, over android.os.SystemProperties.
package jallatec.os;

public class SystemProperties {
    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return android.os.SystemProperties.getBoolean(key, def);
    }
}

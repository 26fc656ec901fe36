// Stand-in for the head unit's mini-recovery: two system slots (1 and 2) with their version code and
// name, the slot it boots from, and installing an OTA package into the other slot. setSystem and
// setBootSystem act as the car side. State is process-wide.
package jallatec.minirecovery;

import android.app.ActivityThread;
import android.content.Intent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MiniRecNative {
    private static final Pattern VERSION_NAME = Pattern.compile("<systemVersionName>\\s*([^<]*?)\\s*</systemVersionName>");
    private static final int[] sCodes = new int[3];
    private static final String[] sVersions = new String[3];
    private static int sBootSystem = 1;
    private static int sPercent = -1;

    /** Car side: what a slot holds. */
    public static synchronized void setSystem(int slot, int code, String version) {
        sCodes[slot] = code;
        sVersions[slot] = version;
    }

    /** Car side: the slot the head unit boots from, 0 for none. */
    public static synchronized void setBootSystem(int slot) {
        sBootSystem = slot;
    }

    public static synchronized int getBootSystem() {
        return sBootSystem;
    }

    public static synchronized int getSystemCode(int slot) {
        return sCodes[slot];
    }

    public static synchronized String getSystemVersion(int slot) {
        return sVersions[slot];
    }

    /** -1 while idle, 0 to 100 while installing. */
    public static synchronized int getOtaInstallPercent() {
        return sPercent;
    }

    public static synchronized void setOtaInstallPercent(int percent) {
        sPercent = percent;
    }

    /** The package's systemVersionName, or null for a package that can't be read. */
    public boolean verifyOtaPackage(String path) {
        return versionOf(path) != null;
    }

    /** Installs the package into the slot not booted from and broadcasts success, or error. */
    public void installOtaPackage(String path) {
        String version = versionOf(path);
        if (version != null) {
            synchronized (MiniRecNative.class) {
                int slot = sBootSystem == 1 ? 2 : 1;
                String last = version.substring(version.lastIndexOf('.') + 1);
                setSystem(slot, last.matches("\\d+") ? Integer.parseInt(last) : 0, version);
                sPercent = 100;
            }
        }
        Intent intent = new Intent(version != null ? "com.jallatec.minirecovery.success" : "com.jallatec.minirecovery.error");
        ActivityThread.currentApplication().sendBroadcast(intent);
    }

    private static String versionOf(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry entry = zip.getEntry("Manifest_SYS.xml");
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                Matcher matcher = VERSION_NAME.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return matcher.find() ? matcher.group(1) : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}

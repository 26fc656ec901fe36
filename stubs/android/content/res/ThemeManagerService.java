// Stand-in for the head unit's theme manager: keeps the applied theme (path, components and flags), each
// applied or reset part with its path, the default / installed / removed state, and writes wallpapers
// into a folder, where applyInstalledWallpaper makes the written .tmp files current. State is process-wide.
package android.content.res;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeManagerService extends IThemeManagerService.Stub {
    private static final Map<String, String> sParts = new HashMap<>();
    private static File sWallpaperDir = new File(System.getProperty("java.io.tmpdir"), "theme/wallpaper");
    private static String sTheme;
    private static List<String> sComponents = new ArrayList<>();
    private static boolean sThemeWallpaper;
    private static String sInstalledTheme;
    private static List<String> sInstalledComponents = new ArrayList<>();
    private static boolean sRebootRequested;
    private static int sSystemUIUpdates;

    /** Car side: the default theme, nothing installed, wallpapers written to this folder. */
    public static synchronized void reset(File wallpaperDir) {
        sParts.clear();
        sTheme = null;
        sComponents = new ArrayList<>();
        sThemeWallpaper = false;
        sInstalledTheme = null;
        sInstalledComponents = new ArrayList<>();
        sRebootRequested = false;
        sSystemUIUpdates = 0;
        sWallpaperDir = wallpaperDir;
    }

    /** The applied theme's path, null for the default theme. */
    public static synchronized String getTheme() {
        return sTheme;
    }

    public static synchronized List<String> getComponents() {
        return sComponents;
    }

    public static synchronized boolean isThemeWallpaper() {
        return sThemeWallpaper;
    }

    /** The theme installed for applyInstalledTheme, null once removed. */
    public static synchronized String getInstalledTheme() {
        return sInstalledTheme;
    }

    /** The path applied for a part ("font", "icons", ...), null when it is reset. */
    public static synchronized String getPart(String part) {
        return sParts.get(part);
    }

    public static synchronized boolean isRebootRequested() {
        return sRebootRequested;
    }

    public static synchronized int getSystemUIUpdates() {
        return sSystemUIUpdates;
    }

    public static synchronized File getWallpaperDir() {
        return sWallpaperDir;
    }

    private static synchronized void part(String part, String path) {
        if (path == null) {
            sParts.remove(part);
        } else {
            sParts.put(part, path);
        }
    }

    @Override
    public synchronized void applyTheme(String path, List<String> componentList, boolean wallpaper, boolean cleanOld,
            boolean isInstall, boolean setDefaultIcon) {
        if (cleanOld) {
            sParts.clear();
        }
        sTheme = path;
        sComponents = new ArrayList<>(componentList);
        sThemeWallpaper = wallpaper;
        for (String component : componentList) {
            sParts.put(component, path);
        }
        if (setDefaultIcon) {
            sParts.remove("icons");
        }
        if (isInstall) {
            sInstalledTheme = path;
            sInstalledComponents = sComponents;
        }
    }

    @Override
    public void applyThemeBootanimation(String path, boolean wallpaper) {
        part("bootanimation", path);
        if (wallpaper) {
            part("wallpaper", path);
        }
    }

    @Override
    public void applyThemeContacts(String path) {
        part("contacts", path);
    }

    @Override
    public void applyThemeDialer(String path) {
        part("dialer", path);
    }

    @Override
    public void applyThemeFont(String path) {
        part("font", path);
    }

    @Override
    public void applyThemeFramework(String path) {
        part("framework", path);
    }

    @Override
    public void applyThemeIcons(String path) {
        part("icons", path);
    }

    @Override
    public void applyThemeLockscreenWallpaper(String path) {
        part("lockscreenWallpaper", path);
    }

    @Override
    public void applyThemeMms(String path) {
        part("mms", path);
    }

    @Override
    public void applyThemeRingtone(String path) {
        part("ringtone", path);
    }

    @Override
    public void applyThemeScreensaver(String path) {
        part("screensaver", path);
    }

    @Override
    public void applyThemeSystemUI(String path) {
        part("systemui", path);
    }

    @Override
    public void applyThemeWallpaper(String path) {
        part("wallpaper", path);
    }

    @Override
    public synchronized void applyThemeFontReboot(String path) {
        part("font", path);
        sRebootRequested = true;
    }

    @Override
    public void resetThemeBootanimation() {
        part("bootanimation", null);
    }

    @Override
    public void resetThemeContacts() {
        part("contacts", null);
    }

    @Override
    public void resetThemeDialer() {
        part("dialer", null);
    }

    @Override
    public void resetThemeFont() {
        part("font", null);
    }

    @Override
    public void resetThemeFramework() {
        part("framework", null);
    }

    @Override
    public void resetThemeIcons() {
        part("icons", null);
    }

    @Override
    public void resetThemeLockscreenWallpaper() {
        part("lockscreenWallpaper", null);
    }

    @Override
    public void resetThemeMms() {
        part("mms", null);
    }

    @Override
    public void resetThemeRingtone() {
        part("ringtone", null);
    }

    @Override
    public void resetThemeScreensaver() {
        part("screensaver", null);
    }

    @Override
    public void resetThemeSystemUI() {
        part("systemui", null);
    }

    @Override
    public void resetThemeWallpaper() {
        part("wallpaper", null);
    }

    @Override
    public synchronized void resetThemeFontReboot() {
        part("font", null);
        sRebootRequested = true;
    }

    @Override
    public void resetThemeScreensaverWallpaper() {
        new File(sWallpaperDir, "default_screensaver_wallpaper.jpg").delete();
        new File(sWallpaperDir, "default_screensaver_wallpaper_dark.jpg").delete();
    }

    @Override
    public synchronized void applyDefaultTheme() {
        sParts.clear();
        sTheme = null;
        sComponents = new ArrayList<>();
        sThemeWallpaper = false;
    }

    @Override
    public synchronized void updateSystemUI() {
        sSystemUIUpdates++;
    }

    @Override
    public synchronized void applyInstalledTheme() {
        if (sInstalledTheme != null) {
            applyTheme(sInstalledTheme, sInstalledComponents, sThemeWallpaper, true, false, false);
        }
    }

    @Override
    public synchronized void applyInstalledThemeReboot() {
        applyInstalledTheme();
        sRebootRequested = true;
    }

    @Override
    public synchronized void removeTheme(boolean cleanOld, boolean isInstall) {
        if (isInstall) {
            sInstalledTheme = null;
        }
        if (cleanOld) {
            sParts.clear();
        }
    }

    @Override
    public synchronized void removeThemeAndApply(boolean cleanOld, boolean isInstall) {
        removeTheme(cleanOld, isInstall);
        applyDefaultTheme();
    }

    @Override
    public ParcelFileDescriptor setWallpaper(String name) throws RemoteException {
        File dir = getWallpaperDir();
        dir.mkdirs();
        try {
            return ParcelFileDescriptor.open(new File(dir, name), ParcelFileDescriptor.MODE_WRITE_ONLY
                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public void applyInstalledWallpaper() {
        File[] written = getWallpaperDir().listFiles((dir, name) -> name.endsWith(".tmp"));
        for (File file : written == null ? new File[0] : written) {
            String name = file.getName();
            file.renameTo(new File(file.getParentFile(), name.substring(0, name.length() - ".tmp".length())));
        }
    }
}

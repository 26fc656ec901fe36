// Stand-in for the head unit's theme manager interface (AIDL shape), registered as "ThemeService".
// ThemeManagerService does the work.
package android.content.res;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.util.List;

public interface IThemeManagerService extends IInterface {
    void applyTheme(String path, List<String> componentList, boolean wallpaper, boolean cleanOld, boolean isInstall,
            boolean setDefaultIcon) throws RemoteException;

    void applyThemeBootanimation(String path, boolean wallpaper) throws RemoteException;

    void applyThemeContacts(String path) throws RemoteException;

    void applyThemeDialer(String path) throws RemoteException;

    void applyThemeFont(String path) throws RemoteException;

    void applyThemeFramework(String path) throws RemoteException;

    void applyThemeIcons(String path) throws RemoteException;

    void applyThemeLockscreenWallpaper(String path) throws RemoteException;

    void applyThemeMms(String path) throws RemoteException;

    void applyThemeRingtone(String path) throws RemoteException;

    void applyThemeScreensaver(String path) throws RemoteException;

    void applyThemeSystemUI(String path) throws RemoteException;

    void applyThemeWallpaper(String path) throws RemoteException;

    void applyThemeFontReboot(String path) throws RemoteException;

    void resetThemeBootanimation() throws RemoteException;

    void resetThemeContacts() throws RemoteException;

    void resetThemeDialer() throws RemoteException;

    void resetThemeFont() throws RemoteException;

    void resetThemeFramework() throws RemoteException;

    void resetThemeIcons() throws RemoteException;

    void resetThemeLockscreenWallpaper() throws RemoteException;

    void resetThemeMms() throws RemoteException;

    void resetThemeRingtone() throws RemoteException;

    void resetThemeScreensaver() throws RemoteException;

    void resetThemeSystemUI() throws RemoteException;

    void resetThemeWallpaper() throws RemoteException;

    void resetThemeFontReboot() throws RemoteException;

    void resetThemeScreensaverWallpaper() throws RemoteException;

    void applyDefaultTheme() throws RemoteException;

    void updateSystemUI() throws RemoteException;

    void applyInstalledTheme() throws RemoteException;

    void applyInstalledThemeReboot() throws RemoteException;

    void removeTheme(boolean cleanOld, boolean isInstall) throws RemoteException;

    void removeThemeAndApply(boolean cleanOld, boolean isInstall) throws RemoteException;

    /** Opens the wallpaper file of that name for writing. */
    ParcelFileDescriptor setWallpaper(String name) throws RemoteException;

    /** Makes the written .tmp wallpapers the current ones. */
    void applyInstalledWallpaper() throws RemoteException;

    /**
     * Has no onTransact, so calls that arrive as real binder transactions are not dispatched to
     * these methods, unlike an AIDL-generated Stub.
     */
    abstract class Stub extends Binder implements IThemeManagerService {
        public static final String DESCRIPTOR = IThemeManagerService.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a remote binder, where AIDL-generated asInterface would wrap it in a
         * Proxy.
         */
        public static IThemeManagerService asInterface(IBinder binder) {
            return binder == null ? null : (IThemeManagerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

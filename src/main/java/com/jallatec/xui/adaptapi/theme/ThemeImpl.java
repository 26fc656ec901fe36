/*
 * Forwards each theme operation to the system service registered as "ThemeService". Every call
 * looks the service up again through ServiceManager and wraps it with
 * IThemeManagerService.Stub.asInterface, so no state is kept between calls. Most methods pass
 * their arguments straight through and let RemoteException propagate. The wallpaper setters
 * instead ask the service for a write descriptor per file name and write image data into it, as
 * PNG for bitmaps and as raw bytes for streams. They then wait one second per array element; the
 * main-wallpaper setters follow the wait with the service's applyInstalledWallpaper and wrap
 * remote failures in IOException.
 */
package com.jallatec.xui.adaptapi.theme;

import android.content.Context;
import android.content.res.IThemeManagerService;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ServiceManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.List;

/**
 * 车机主题接口的逻辑实现
 *
 */
public class ThemeImpl extends Theme {

    /**
     * Each PATH constant is its NAME appended to the same wallpaper directory; the setters in this
     * class pass names, not paths, to the service.
     */
    public static final String WALLPAPER_IMAGE_NAME = "default_wallpaper.jpg";
    public static final String WALLPAPER_IMAGE_PATH = "/data/system/theme/wallpaper/" + WALLPAPER_IMAGE_NAME;
    /**
     * The dark variant receives the second element (index 1) of a wallpaper array; the first
     * element goes to the plain name.
     */
    public static final String WALLPAPER_DARK_IMAGE_NAME = "default_wallpaper_dark.jpg";
    public static final String WALLPAPER_DARK_IMAGE_PATH = "/data/system/theme/wallpaper/" + WALLPAPER_DARK_IMAGE_NAME;

    /**
     * The screensaver setters pass these names unchanged, without the ".tmp" suffix the main
     * wallpaper setters add.
     */
    public static final String SCREENSAVER_WALLPAPER_IMAGE_NAME = "default_screensaver_wallpaper.jpg";
    public static final String SCREENSAVER_WALLPAPER_IMAGE_PATH = "/data/system/theme/wallpaper/" + SCREENSAVER_WALLPAPER_IMAGE_NAME;
    public static final String SCREENSAVER_WALLPAPER_DARK_IMAGE_NAME = "default_screensaver_wallpaper_dark.jpg";
    public static final String SCREENSAVER_WALLPAPER_DARK_IMAGE_PATH = "/data/system/theme/wallpaper/" + SCREENSAVER_WALLPAPER_DARK_IMAGE_NAME;


    /**
     * The constructor exists to match the Context lookup in Theme.create; it stores nothing,
     * because every method fetches the service itself.
     */
    public ThemeImpl(Context context) {

    }

    /**
     * Asks the service for a descriptor for wallpaperDir, which is a file name such as
     * "default_wallpaper.jpg.tmp", and writes the bitmap into it; a null descriptor means nothing
     * is written and no error is raised.
     */
    private static void setBitmap(Bitmap bitmap,String wallpaperDir) throws IOException {

        // The generated asInterface returns null for a null binder, so if no service is registered
        // under this name, the setWallpaper call below throws an uncaught NullPointerException.
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        FileOutputStream fos = null;
        try {
            ParcelFileDescriptor fd = themeService.setWallpaper(wallpaperDir);

            if (fd != null) {
                try {
                    // AutoCloseOutputStream closes the descriptor together with the stream, so the
                    // finally block releases both.
                    fos = new ParcelFileDescriptor.AutoCloseOutputStream(fd);
                    // PNG is lossless, so Bitmap.compress ignores the quality argument of 90 for
                    // this format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } finally {
                    // Closing in finally releases the descriptor even when compress throws; the
                    // local is then cleared.
                    if (fos != null) {
                        fos.close();
                        fos = null;
                    }
                }
            }

        } catch (RemoteException e) {
            // Only RemoteException is wrapped; an IOException from close propagates as is.
            throw new IOException(e);
        }
    }

    /**
     * Same sequence as setBitmap, but the stream's bytes are copied unchanged with no re-encoding;
     * bis is not closed here, so the caller keeps ownership of it.
     */
    private static void setStream(InputStream bis,String wallpaperDir) throws IOException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        FileOutputStream wpStream = null;
        try {
            ParcelFileDescriptor fd = themeService.setWallpaper(wallpaperDir);

            if (fd != null) {
                try {
                    wpStream = new ParcelFileDescriptor.AutoCloseOutputStream(fd);
                    setWallpaper(bis,wpStream);
                } finally {
                    if (wpStream != null) {
                        wpStream.close();
                        wpStream = null;
                    }
                }
            }

        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }


    /**
     * Copies in 32 KiB chunks until read returns -1 at end of stream; for example, a 70,000-byte
     * stream read in full chunks is written as 32768, 32768 and 4464 bytes.
     */
    private static void setWallpaper(InputStream bis, FileOutputStream wpStream) throws IOException {
        byte[] buffer = new byte[32768];
        int amt;

        //set a new wallpaper
        while ((amt = bis.read(buffer)) > 0) {
            wpStream.write(buffer, 0, amt);
        }
    }
    /**
     * The path, list and flags go to the service unchanged; narrowing throws to RemoteException is
     * allowed because Theme declares Exception.
     */
    @Override
    public void applyTheme(String path, List<String> componentList, boolean wallpaper, boolean cleanOld, boolean isInstall, boolean setDefaultIcon) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyTheme(path,componentList,wallpaper,cleanOld,isInstall,setDefaultIcon);
    }

    /**
     * The wallpaper flag reaches the service unchanged; per Theme's comment, it picks between a
     * normal theme and a decal-style theme.
     */
    @Override
    public void applyThemeBootanimation(String path, boolean wallpaper) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeBootanimation(path, wallpaper);
    }

    @Override
    public void applyThemeLockscreenWallpaper(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeLockscreenWallpaper(path);
    }

    @Override
    public void applyThemeScreensaver(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeScreensaver(path);
    }

    @Override
    public void applyThemeFont(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeFont(path);
    }

    /**
     * Kept separate from applyThemeFont; any reboot happens inside the service, not in this class.
     */
    @Override
    public void applyThemeFontReboot(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeFontReboot(path);
    }

    @Override
    public void applyThemeIcons(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeIcons(path);
    }

    @Override
    public void applyThemeSystemUI(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeSystemUI(path);
    }

    @Override
    public void applyThemeWallpaper(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeWallpaper(path);
    }

    @Override
    public void applyThemeFramework(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeFramework(path);
    }

    @Override
    public void applyThemeDialer(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeDialer(path);
    }

    @Override
    public void applyThemeContacts(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeContacts(path);
    }

    @Override
    public void applyThemeMms(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeMms(path);
    }

    @Override
    public void applyThemeRingtone(String path) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyThemeRingtone(path);
    }




    /**
     * Takes no arguments; whatever SystemUI refresh happens is done by the service.
     */
    @Override
    public void updateSystemUI() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.updateSystemUI();
    }

    /**
     * Forwards without a path; the service chooses the default theme.
     */
    @Override
    public void applyDefaultTheme() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyDefaultTheme();
    }

    @Override
    public void resetThemeLockscreenWallpaper() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeLockscreenWallpaper();
    }

    @Override
    public void resetThemeBootanimation() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeBootanimation();
    }

    @Override
    public void resetThemeScreensaver() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeScreensaver();
    }

    @Override
    public void resetThemeFramework() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeFramework();
    }

    @Override
    public void resetThemeSystemUI() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeSystemUI();
    }

    @Override
    public void resetThemeDialer() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeDialer();
    }

    @Override
    public void resetThemeContacts() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeContacts();
    }

    @Override
    public void resetThemeMms() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeMms();
    }

    @Override
    public void resetThemeRingtone() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeRingtone();
    }

    /**
     * Resets the screensaver wallpaper in the service; the NAME constants in this class are not
     * passed here.
     */
    @Override
    public void resetThemeScreensaverWallpaper() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeScreensaverWallpaper();
    }


    /**
     * Writes at most two files and ignores any further elements, but those elements still lengthen
     * the wait. Example: three bitmaps write two .tmp files, sleep 3000 ms, then apply. An empty
     * array writes nothing but still calls applyInstalledWallpaper right away.
     */
    @Override
    public void setWallpaperBitmap(Bitmap ... wallpaperlist) throws IOException {
        if(wallpaperlist.length>0){
            setBitmap(wallpaperlist[0],WALLPAPER_IMAGE_NAME+".tmp");
        }

        if(wallpaperlist.length>1){
            setBitmap(wallpaperlist[1],WALLPAPER_DARK_IMAGE_NAME+".tmp");
        }
        try {
            // The wait is taken before the apply, so the service is asked to apply only after
            // every write above has returned.
            Thread.sleep(1000*wallpaperlist.length);
            // If the sleep is interrupted, this call is skipped and InterruptedIOException is
            // thrown with the interrupt status kept.
            applyInstalledWallpaper();
        } catch (RemoteException e) {
            // A remote failure in the apply is rethrown as IOException to match the declared
            // throws clause.
            throw new IOException(e);
        } catch (InterruptedException e){
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // before the exception is reported as InterruptedIOException.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }


    }

    /**
     * Stream counterpart of setWallpaperBitmap: the same indexes, ".tmp" names and empty-array
     * behavior; the caller must close the streams.
     */
    @Override
    public void setWallpaperStream(InputStream... wallpaperlist) throws IOException{
        if(wallpaperlist.length>0){
            setStream(wallpaperlist[0], WALLPAPER_IMAGE_NAME+".tmp");
        }

        if(wallpaperlist.length>1){
            setStream(wallpaperlist[1], WALLPAPER_DARK_IMAGE_NAME+".tmp");
        }

        try {
            // Same timing as setWallpaperBitmap: one second per stream passed, then the apply. An
            // interrupt skips the apply and is reported the same way.
            Thread.sleep(1000*wallpaperlist.length);
            applyInstalledWallpaper();
        } catch (RemoteException e) {
            throw new IOException(e);
        } catch (InterruptedException e){
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    @Override
    public void applyInstalledTheme() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyInstalledTheme();
    }

    @Override
    public void applyInstalledThemeReboot() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyInstalledThemeReboot();
    }


    /**
     * Private helper outside the Theme API; only the two main-wallpaper setters call it, after
     * their wait.
     */
    private static void applyInstalledWallpaper() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.applyInstalledWallpaper();
    }

    /**
     * Both flags go to the service as given; the same pair is used by removeThemeAndApply.
     */
    @Override
    public void removeTheme(boolean cleanOld, boolean isInstall) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.removeTheme(cleanOld,isInstall);
    }

    /**
     * Takes the same flags as removeTheme but reaches the service's separate removeThemeAndApply
     * method.
     */
    @Override
    public void removeThemeAndApply(boolean cleanOld, boolean isInstall) throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.removeThemeAndApply(cleanOld,isInstall);
    }



    /**
     * Like the reboot variant below, this takes no path; the service restores the font on its own.
     */
    @Override
    public void resetThemeFont() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeFont();
    }

    @Override
    public void resetThemeFontReboot() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeFontReboot();
    }


    @Override
    public void resetThemeIcons() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeIcons();
    }




    /**
     * Resets through the service only; it does not touch the .tmp files written by the wallpaper
     * setters.
     */
    @Override
    public void resetThemeWallpaper() throws RemoteException {
        IThemeManagerService themeService = IThemeManagerService.Stub.asInterface(ServiceManager.getService("ThemeService"));
        themeService.resetThemeWallpaper();
    }


    /**
     * Uses the plain screensaver names and makes no apply call after the wait, so the caller
     * decides whether to follow with another operation. Index 0 is the normal image and index 1 is
     * the dark one.
     */
    @Override
    public void setScreensaverWallpaperBitmap(Bitmap ... wallpaperlist) throws IOException {
        if(wallpaperlist.length>0){
            setBitmap(wallpaperlist[0],SCREENSAVER_WALLPAPER_IMAGE_NAME);
        }
        if(wallpaperlist.length>1){
            setBitmap(wallpaperlist[1],SCREENSAVER_WALLPAPER_DARK_IMAGE_NAME);
        }
        try {
            // An interrupt ends the wait early and is dropped: the exception is ignored and the
            // interrupt flag is not set again.
            Thread.sleep(1000 * wallpaperlist.length);
        } catch (InterruptedException e){
        }
    }

    /**
     * Stream counterpart of setScreensaverWallpaperBitmap, with the same names, wait and interrupt
     * handling; the streams stay open for the caller to close.
     */
    @Override
    public void setScreensaverWallpaperStream(InputStream... wallpaperlist) throws IOException {
        if(wallpaperlist.length>0){
            setStream(wallpaperlist[0],SCREENSAVER_WALLPAPER_IMAGE_NAME);
        }
        if(wallpaperlist.length>1){
            setStream(wallpaperlist[1],SCREENSAVER_WALLPAPER_DARK_IMAGE_NAME);
        }
        try {
            Thread.sleep(1000 * wallpaperlist.length);
        } catch (InterruptedException e){
        }
    }
}

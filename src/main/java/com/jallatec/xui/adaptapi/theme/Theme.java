/*
 * Declares the theme API that callers get from a static factory, which loads the concrete
 * implementation by class name through reflection rather than a direct reference. Every operation
 * is an abstract method allowed to throw any exception. The operations apply a theme package or
 * one of its parts from a path, reset a part, install, remove or apply a theme, and set wallpapers
 * or screensaver wallpapers from bitmaps or input streams. The factory can return null, so callers
 * check its result before using any other method.
 */
package com.jallatec.xui.adaptapi.theme;

import android.content.Context;
import android.graphics.Bitmap;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.FutureFeature;
import com.jallatec.xui.adaptapi.NonNull;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 主题接口
 *
 */
public abstract class Theme extends AdaptAPI {


    /**
     * 创建实例，失败时返回null
     *
     * @param context 上下文
     */
    public static @NonNull Theme create(Context context) {
        // theme stays null unless all three reflective steps succeed, so a null return can mean a
        // missing class, a missing Context constructor, or a constructor that threw.
        Theme theme = null;
        try {
            // The class is named by a string literal, so renaming or moving ThemeImpl still
            // compiles, but this lookup then throws ClassNotFoundException and create returns
            // null.
            Class clazz = Class.forName("com.jallatec.xui.adaptapi.theme.ThemeImpl");
            // A public constructor taking exactly one Context is required; getConstructor throws
            // NoSuchMethodException for any other signature.
            Constructor cons = clazz.getConstructor(Context.class);
            // A constructor failure arrives wrapped in InvocationTargetException, and a loaded
            // class that is not a Theme fails the cast with ClassCastException; the catch below
            // handles both.
            theme = (Theme) cons.newInstance(context);
        } catch (Exception e) {
            // Failures are only printed; nothing is rethrown, and the caller sees them only as a
            // null result.
            e.printStackTrace();
        }
        return theme;
    }


    /**
     * 应用指定主题
     * @param file 主题路径
     * @param componentList 各个组件的名字
     * @param wallpaper 是否是拉力贴图的主题
     * @param cleanOld 是否清理之前安装的主题，保持只有最新的这个主题资源。
     * @param isInstall 是否需要安装apk
     * @param setDefaultIcon 是否设置默认图标
     */
    public abstract void applyTheme(String file, List<String> componentList, boolean wallpaper, boolean cleanOld,boolean isInstall, boolean setDefaultIcon) throws Exception;

    /**
     * 应用锁屏壁纸
     */
    @FutureFeature
    public abstract void applyThemeLockscreenWallpaper(String path) throws Exception;
    /**
     * 首次开机启动动画，接收主题包的路径,对应的传入true和false表明是普通主题or拉力贴图的主题
     */
    @FutureFeature
    public abstract void applyThemeBootanimation(String path, boolean wallpaper) throws Exception;
    public abstract void applyThemeScreensaver(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeFont(String path) throws Exception;
    /**
     * applyThemeFont and this Reboot variant are separate operations; the implementation forwards
     * each one to its own service method of the same name.
     */
    public abstract void applyThemeFontReboot(String path) throws Exception;
    public abstract void applyThemeIcons(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeSystemUI(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeWallpaper(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeFramework(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeDialer(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeContacts(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeMms(String path) throws Exception;
    @FutureFeature
    public abstract void applyThemeRingtone(String path) throws Exception;


    /**
     * 更新SystemUI
     */
    @FutureFeature
    public abstract void updateSystemUI() throws Exception;

    /**
     * 应用默认主题
     */
    public abstract void applyDefaultTheme() throws Exception;



    /**
     * 恢复字体
     */
    @FutureFeature
    public abstract void resetThemeFont() throws Exception;
    /**
     * 恢复字体并重启
     */
    public abstract void resetThemeFontReboot() throws Exception;
    @FutureFeature
    public abstract void resetThemeIcons() throws Exception;
    @FutureFeature
    public abstract void resetThemeWallpaper() throws Exception;
    @FutureFeature
    public abstract void resetThemeLockscreenWallpaper() throws Exception;
    /**
     * 恢复开机启动动画
     */
    @FutureFeature
    public abstract void resetThemeBootanimation() throws Exception;
    public abstract void resetThemeScreensaver() throws Exception;
    @FutureFeature
    public abstract void resetThemeFramework() throws Exception;
    @FutureFeature
    public abstract void resetThemeSystemUI() throws Exception;
    @FutureFeature
    public abstract void resetThemeDialer() throws Exception;


    @FutureFeature
    public abstract void resetThemeContacts() throws Exception;
    @FutureFeature
    public abstract void resetThemeMms() throws Exception;
    @FutureFeature
    public abstract void resetThemeRingtone() throws Exception;


    /**
     * 重置屏保壁纸
     */
    public abstract void resetThemeScreensaverWallpaper() throws Exception;

    /**
     * 新壁纸接口，接收Bitmap
     */
    @FutureFeature
    public abstract void setWallpaperBitmap(Bitmap... wallpaperlist) throws Exception;

    /**
     * 新壁纸接口，接收输入流
     */
    public abstract void setWallpaperStream(InputStream... wallpaperlist) throws Exception;
    /**
     * 应用安装/卸载主题包
     */
    @FutureFeature
    public abstract void applyInstalledTheme() throws Exception;
    /**
     * This differs from applyInstalledTheme only in the service method the implementation forwards
     * to.
     */
    @FutureFeature
    public abstract void applyInstalledThemeReboot() throws Exception;
    /**
     * Takes the same cleanOld and isInstall flags as applyTheme; removeThemeAndApply below takes
     * the same pair.
     */
    @FutureFeature
    public abstract void removeTheme(boolean cleanOld, boolean isInstall) throws Exception;
    @FutureFeature
    public abstract void removeThemeAndApply(boolean cleanOld, boolean isInstall) throws Exception;


    /**
     * 新屏保壁纸接口，接收Bitmap
     */
    @FutureFeature
    public abstract void setScreensaverWallpaperBitmap(Bitmap... wallpaperlist) throws Exception;

    /**
     * 新屏保接口,接收输入流
     */
    public abstract void setScreensaverWallpaperStream(InputStream... wallpaperlist) throws Exception;

}

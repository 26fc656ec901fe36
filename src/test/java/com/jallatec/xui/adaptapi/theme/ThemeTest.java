/*
 * Tests Theme as a client of ThemeManagerService: applying whole theme packages and single parts,
 * resetting parts, the default and installed themes, and writing wallpaper files. setUp starts the
 * theme service with a wallpaper directory inside the temporary folder before Theme.create. Each
 * test then reads back what the service recorded through its static getters and what was written
 * into that directory.
 */
package com.jallatec.xui.adaptapi.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ThemeManagerService;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.jallatec.xui.adaptapi.CarSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    private Theme mTheme;
    private File mWallpapers;

    @Before
    public void setUp() {
        mWallpapers = new File(mFolder.getRoot(), "wallpaper");
        CarSystem.startThemeService(mWallpapers);
        mTheme = Theme.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void applyThemePackage() throws Exception {
        assertNotNull(mTheme);
        // With the third flag false, no theme is recorded as installed. installedThemeAndRemove
        // sets that flag so applyInstalledTheme can restore the theme.
        mTheme.applyTheme("/themes/ocean.zip", List.of("icons", "font"), true, true, false, false);
        assertEquals("/themes/ocean.zip", ThemeManagerService.getTheme());
        assertEquals(List.of("icons", "font"), ThemeManagerService.getComponents());
        assertTrue(ThemeManagerService.isThemeWallpaper());
        // Each listed component is recorded with the theme package path as its source.
        assertEquals("/themes/ocean.zip", ThemeManagerService.getPart("icons"));
        assertNull(ThemeManagerService.getInstalledTheme());
    }

    @Test
    public void applyAndResetEachPart() throws Exception {
        mTheme.applyThemeLockscreenWallpaper("/themes/lock.png");
        mTheme.applyThemeScreensaver("/themes/saver");
        mTheme.applyThemeIcons("/themes/icons");
        // A reboot request is expected after this sequence. The wallpaper part is never applied,
        // so it stays null.
        mTheme.applyThemeFontReboot("/themes/font.ttf");
        mTheme.applyThemeBootanimation("/themes/boot.zip", false);
        assertEquals("/themes/lock.png", ThemeManagerService.getPart("lockscreenWallpaper"));
        assertEquals("/themes/saver", ThemeManagerService.getPart("screensaver"));
        assertEquals("/themes/icons", ThemeManagerService.getPart("icons"));
        assertEquals("/themes/font.ttf", ThemeManagerService.getPart("font"));
        assertEquals("/themes/boot.zip", ThemeManagerService.getPart("bootanimation"));
        assertNull(ThemeManagerService.getPart("wallpaper"));
        assertTrue(ThemeManagerService.isRebootRequested());

        // Each reset clears only its own part. Bootanimation has no reset here and keeps its path.
        mTheme.resetThemeLockscreenWallpaper();
        mTheme.resetThemeScreensaver();
        mTheme.resetThemeIcons();
        mTheme.resetThemeFontReboot();
        for (String part : new String[] {"lockscreenWallpaper", "screensaver", "icons", "font"}) {
            assertNull(part, ThemeManagerService.getPart(part));
        }
        assertEquals("/themes/boot.zip", ThemeManagerService.getPart("bootanimation"));
    }

    @Test
    public void defaultThemeAndSystemUIUpdate() throws Exception {
        mTheme.applyTheme("/themes/ocean.zip", List.of("icons"), false, false, false, false);
        // applyDefaultTheme is expected to clear both the theme and its parts, and updateSystemUI
        // is counted exactly once.
        mTheme.applyDefaultTheme();
        mTheme.updateSystemUI();
        assertNull(ThemeManagerService.getTheme());
        assertNull(ThemeManagerService.getPart("icons"));
        assertEquals(1, ThemeManagerService.getSystemUIUpdates());
    }

    @Test
    public void installedThemeAndRemove() throws Exception {
        mTheme.applyTheme("/themes/forest.zip", List.of("mms", "ringtone"), false, false, true, false);
        mTheme.applyDefaultTheme();
        mTheme.applyInstalledTheme();
        assertEquals("/themes/forest.zip", ThemeManagerService.getTheme());
        assertEquals(List.of("mms", "ringtone"), ThemeManagerService.getComponents());
        assertEquals("/themes/forest.zip", ThemeManagerService.getPart("ringtone"));
        // Removing the theme also drops the installed record, so a later applyInstalledTheme has
        // nothing to restore and the theme stays null.
        mTheme.removeThemeAndApply(true, true);
        assertNull(ThemeManagerService.getInstalledTheme());
        assertNull(ThemeManagerService.getTheme());
        mTheme.applyInstalledTheme();
        assertNull(ThemeManagerService.getTheme());
    }

    @Test
    public void wallpapersFromBitmapsAndStreams() throws Exception {
        Bitmap light = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        light.eraseColor(Color.WHITE);
        Bitmap dark = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.BLACK);
        // Both images are written into the wallpaper directory under the names ThemeImpl defines.
        // No file with .tmp appended to the normal name may remain afterwards.
        mTheme.setWallpaperBitmap(light, dark);
        File normal = new File(mWallpapers, ThemeImpl.WALLPAPER_IMAGE_NAME);
        File darkFile = new File(mWallpapers, ThemeImpl.WALLPAPER_DARK_IMAGE_NAME);
        assertTrue(normal.length() > 0);
        assertTrue(darkFile.length() > 0);
        assertFalse(new File(mWallpapers, ThemeImpl.WALLPAPER_IMAGE_NAME + ".tmp").exists());

        byte[] day = {1, 2, 3, 4};
        byte[] night = {5, 6, 7};
        // Stream contents are expected to be copied byte for byte over the bitmap files written
        // above: day goes to the normal file and night to the dark file.
        mTheme.setWallpaperStream(new ByteArrayInputStream(day), new ByteArrayInputStream(night));
        assertArrayEquals(day, Files.readAllBytes(normal.toPath()));
        assertArrayEquals(night, Files.readAllBytes(darkFile.toPath()));
    }

    @Test
    public void screensaverWallpapers() throws Exception {
        byte[] saver = {9, 8, 7};
        mTheme.setScreensaverWallpaperStream(new ByteArrayInputStream(saver));
        File file = new File(mWallpapers, ThemeImpl.SCREENSAVER_WALLPAPER_IMAGE_NAME);
        assertArrayEquals(saver, Files.readAllBytes(file.toPath()));
        // Resetting the screensaver wallpaper is expected to delete the file written from the
        // stream.
        mTheme.resetThemeScreensaverWallpaper();
        assertFalse(file.exists());
    }
}

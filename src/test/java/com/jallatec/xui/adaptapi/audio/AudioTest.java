/*
 * Robolectric tests that drive the Audio entry's compensation, equalizer, fader and balance, and
 * Harman equalizer objects. Each test checks that a setting reads back as stored, mapped or
 * refused. The audio provider is set directly on JallaTecAudioManager to show that Audio reads it
 * from there.
 */
package com.jallatec.xui.adaptapi.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallatec.xui.adaptapi.audio.audiofx.Audio;
import com.jallatec.xui.adaptapi.audio.audiofx.ICompensation;
import com.jallatec.xui.adaptapi.audio.audiofx.IEqualizer;
import com.jallatec.xui.adaptapi.audio.audiofx.IFaderBalance;
import com.jallatec.xui.adaptapi.audio.audiofx.IHarmanEqualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jallatec.media.JallaTecAudioManager;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * JUnit builds a new test object for each test, so every test gets its own Audio from the
     * application context.
     */
    private final Audio mAudio = Audio.create(RuntimeEnvironment.getApplication());

    @Test
    public void providerAndSeatSoundStage() {
        JallaTecAudioManager.setAudioProvider(3);
        assertEquals(3, mAudio.getAudioProvider());
        // each seat mask the code maps, and the fallback for one it does not
        int[][] zoneToSeat = {{7, 7}, {15, 7}, {112, 112}, {119, 119}, {8, 119}};
        for (int[] pair : zoneToSeat) {
            mAudio.setSeatSoundStageOptimize(pair[0]);
            assertEquals("zone " + pair[0], pair[1], mAudio.getAudioState().getSoundStageOptimizedSeat());
        }
    }

    @Test
    public void loudnessAndSpeedCompensatedVolume() {
        ICompensation compensation = mAudio.getCompensation();
        compensation.setLoudnessEnable(true);
        assertTrue(compensation.isLoudnessEnabled());
        compensation.setSpeedCompensatedVolumeEnable(true);
        assertTrue(compensation.isSpeedCompensatedVolumeEnabled());
        compensation.setSpeedCompensatedVolumeEnable(false);
        assertFalse(compensation.isSpeedCompensatedVolumeEnabled());
        // 99, 101 and 100 are each read back exactly as set.
        for (int level : new int[] {99, 101, 100}) {
            compensation.setCompensationLevelOfSpeedCompensatedVolume(level);
            assertEquals(level, compensation.getCompensationLevelOfSpeedCompensatedVolume());
        }
        // After 101, setting 7 reads back 100 rather than 7 or 101, so a level that low is
        // replaced by 100 instead of being ignored.
        compensation.setCompensationLevelOfSpeedCompensatedVolume(101);
        compensation.setCompensationLevelOfSpeedCompensatedVolume(7);
        assertEquals(100, compensation.getCompensationLevelOfSpeedCompensatedVolume());
    }

    @Test
    public void equalizer() {
        IEqualizer equalizer = mAudio.getEqualizer();
        // -3 lies inside the -7..7 band range checked at the end, so it is stored as given.
        equalizer.setBandLevel((short) 2, (short) -3);
        assertEquals(-3, equalizer.getBandLevel((short) 2));
        // Preset 3 of the 5 presets is named "Pop".
        equalizer.usePreset((short) 3);
        assertEquals(3, equalizer.getCurrentPreset());
        assertEquals(5, equalizer.getNumberOfPresets());
        assertEquals("Pop", equalizer.getPresetName((short) 3));
        assertEquals(5, equalizer.getNumberOfBands());
        // Round trip: band 1's center frequency must lie in its own [low, high) range and must map
        // back to band 1.
        int center = equalizer.getCenterFreq((short) 1);
        int[] range = equalizer.getBandFreqRange((short) 1);
        assertTrue(range[0] <= center && center < range[1]);
        assertEquals(1, equalizer.getBand(center));
        assertArrayEquals(new short[] {-7, 7}, equalizer.getBandLevelRange());
    }

    @Test
    public void faderAndBalance() {
        IFaderBalance faderBalance = mAudio.getFaderBalance();
        // Both ranges are -7..7, so -4 and 5 are stored as given.
        faderBalance.setBalanceLevel((short) -4);
        faderBalance.setFaderLevel((short) 5);
        assertEquals(-4, faderBalance.getBalanceLevel());
        assertEquals(5, faderBalance.getFaderLevel());
        assertArrayEquals(new short[] {-7, 7}, faderBalance.getBalanceLevelRange());
        assertArrayEquals(new short[] {-7, 7}, faderBalance.getFaderLevelRange());
    }

    @Test
    public void harmanEqualizer() {
        IHarmanEqualizer harman = mAudio.getHarmanEqualizer();
        harman.setBandLevel(1, (short) 4);
        harman.setBandLevel(2, (short) -2);
        harman.setBandLevel(3, (short) 6);
        // 9 lies outside the -10..10 range, so it is not stored and band 4 reads its initial 0.
        harman.setBandLevel(4, (short) 9);
        assertEquals(4, harman.getBandLevel(1));
        assertEquals(-2, harman.getBandLevel(2));
        assertEquals(6, harman.getBandLevel(3));
        assertEquals(0, harman.getBandLevel(4));
        assertArrayEquals(new short[] {-10, 10}, harman.getBandLevelRange());
        // Each Harman switch setter returns true, and its getter then reports the switch on;
        // ClariFi is also switched back off to check the false state.
        assertTrue(harman.setSurroundSoundOnOff(true));
        assertTrue(harman.isSurroundSoundOnOff());
        assertTrue(harman.setHarmanClariFiOnOff(true));
        assertTrue(harman.isHarmanClariFiOnOff());
        harman.setHarmanClariFiOnOff(false);
        assertFalse(harman.isHarmanClariFiOnOff());
    }
}

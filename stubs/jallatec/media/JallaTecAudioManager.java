// Stand-in for the head unit's audio processor: stores each setting and reports the processor's
// fixed description (bands, presets, level ranges). State is process-wide, as the processor's is.
package jallatec.media;

import android.content.Context;

public class JallaTecAudioManager {
    /** Band centre frequencies in milliHertz. */
    private static final int[] CENTER_FREQS = {60000, 230000, 910000, 3600000, 14000000};
    private static final int[][] FREQ_RANGES = {
            {0, 120000}, {120000, 460000}, {460000, 1800000}, {1800000, 7000000}, {7000000, 20000000}};
    private static final String[] PRESET_NAMES = {"Normal", "Classical", "Jazz", "Pop", "Rock"};
    private static final short[] BAND_LEVEL_RANGE = {-7, 7};
    private static final short[] HARMAN_LEVEL_RANGE = {-10, 10};
    private static final int BALANCE_NUM = 7;
    private static final int FADE_NUM = 7;

    private static int sAudioProvider = 1;
    private static final int[] sBandLevels = new int[CENTER_FREQS.length];
    private static int sEqMode;
    private static int sBalance;
    private static int sFade;
    private static int sSeatOptimization = 2;
    private static boolean sLoudness;
    private static boolean sSpeedCompensatedVolume;
    private static int sVspeedVolumeLevel = 2;
    private static int sBass;
    private static int sMiddle;
    private static int sTreble;
    private static boolean sSurround;
    private static boolean sClariFi;

    public JallaTecAudioManager(Context context) {
    }

    /** Car side: which audio provider the head unit has. */
    public static void setAudioProvider(int provider) {
        sAudioProvider = provider;
    }

    public int getAudioProvider() {
        return sAudioProvider;
    }

    public void SetSeatOptimization(int type) {
        sSeatOptimization = type;
    }

    public int getSeatOptimization() {
        return sSeatOptimization;
    }

    public void enableLoudness(boolean enable) {
        sLoudness = enable;
    }

    public boolean isLoudnessEnabled() {
        return sLoudness;
    }

    public void enableSpeedCompensatedVolume(boolean enable) {
        sSpeedCompensatedVolume = enable;
    }

    public boolean isSpeedCompensatedVolumeEnabled() {
        return sSpeedCompensatedVolume;
    }

    public void setVspeedVolumeLevel(int level) {
        sVspeedVolumeLevel = level;
    }

    public int getVspeedVolumeLevel() {
        return sVspeedVolumeLevel;
    }

    public void setBandLevel(byte band, byte level) {
        if (band >= 0 && band < sBandLevels.length) {
            sBandLevels[band] = level;
        }
    }

    public int getBandLevel(byte band) {
        return band >= 0 && band < sBandLevels.length ? sBandLevels[band] : 0;
    }

    public short[] getBandLevelRange() {
        return BAND_LEVEL_RANGE.clone();
    }

    public void setEQMode(int mode) {
        sEqMode = mode;
    }

    public int getEQMode() {
        return sEqMode;
    }

    /** The band whose range holds the frequency (milliHertz), or -1. */
    public int getBand(int frequency) {
        for (int band = 0; band < FREQ_RANGES.length; band++) {
            if (frequency >= FREQ_RANGES[band][0] && frequency < FREQ_RANGES[band][1]) {
                return band;
            }
        }
        return -1;
    }

    public int getCenterFreq(byte band) {
        return CENTER_FREQS[band];
    }

    public int[] getBandFreqRange(byte band) {
        return FREQ_RANGES[band].clone();
    }

    public int getNumberOfBands() {
        return CENTER_FREQS.length;
    }

    public int getNumberOfPresets() {
        return PRESET_NAMES.length;
    }

    public String getPresetName(byte index) {
        return index >= 0 && index < PRESET_NAMES.length ? PRESET_NAMES[index] : "";
    }

    public void setBalanceLevel(byte level) {
        sBalance = level;
    }

    public int getBalance() {
        return sBalance;
    }

    public void setFaderLevel(byte level) {
        sFade = level;
    }

    public int getFade() {
        return sFade;
    }

    public int getBalanceNum() {
        return BALANCE_NUM;
    }

    public int getFadeNum() {
        return FADE_NUM;
    }

    public void setBass(int level) {
        sBass = level;
    }

    public int getBass() {
        return sBass;
    }

    public void setMiddle(int level) {
        sMiddle = level;
    }

    public int getMiddle() {
        return sMiddle;
    }

    public void setTreble(int level) {
        sTreble = level;
    }

    public int getTreble() {
        return sTreble;
    }

    public short[] getHarmanEQBandLevelRange() {
        return HARMAN_LEVEL_RANGE.clone();
    }

    public void setSurroundSound(boolean on) {
        sSurround = on;
    }

    public boolean getSurroundSound() {
        return sSurround;
    }

    public void setClariFi(boolean on) {
        sClariFi = on;
    }

    public boolean getClariFi() {
        return sClariFi;
    }
}

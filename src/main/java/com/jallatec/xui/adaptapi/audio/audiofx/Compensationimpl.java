/*
 * Translates loudness and speed-compensated volume settings between this API and
 * JallaTecAudioManager; the two flags pass through unchanged while the compensation level is
 * mapped between API values 99 to 101 and manager levels 1 to 3.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;
import android.util.Log;

import jallatec.media.JallaTecAudioManager;

/**
 *  ICompensation implements
 */
public class Compensationimpl implements ICompensation {
    private static final String TAG = "Compensationimpl";
    private JallaTecAudioManager mJallatecAudioManager;

    public Compensationimpl(Context context) {
        this.mJallatecAudioManager = new JallaTecAudioManager(context);
    }

    public boolean isLoudnessEnabled() {
        return this.mJallatecAudioManager.isLoudnessEnabled();
    }

    public int getCompensationLevelOfSpeedCompensatedVolume() {
        // 底层等级 1/2/3 对应 99/100/101
        byte level = 100;
        int vspeedVolumeLevel = this.mJallatecAudioManager.getVspeedVolumeLevel();
        if (3 == vspeedVolumeLevel) {
            level = 101;
        } else if (2 != vspeedVolumeLevel && 1 == vspeedVolumeLevel) {
            level = 99;
        }

        return level;
    }

    /**
     * Enabling and level are set separately, so setting a level does not by itself turn the
     * compensation on.
     */
    public boolean isSpeedCompensatedVolumeEnabled() {
        return this.mJallatecAudioManager.isSpeedCompensatedVolumeEnabled();
    }

    public void setLoudnessEnable(boolean enable) {
        this.mJallatecAudioManager.enableLoudness(enable);
    }

    public void setSpeedCompensatedVolumeEnable(boolean enable) {
        this.mJallatecAudioManager.enableSpeedCompensatedVolume(enable);
    }

    public void setCompensationLevelOfSpeedCompensatedVolume(int level) {
        Log.i(TAG, "setCompensationLevelOfSpeedCompensatedVolume level = " + level);
        // Any level other than 99, 100 or 101 keeps the default 2, so an unknown value such as 50
        // is sent as the middle level and reads back as 100.
        int vspeedVolumeLevel = 2;
        if (level == 99) {
            vspeedVolumeLevel = 1;
        } else if (level == 100) {
            vspeedVolumeLevel = 2;
        } else if (level == 101) {
            vspeedVolumeLevel = 3;
        }

        this.mJallatecAudioManager.setVspeedVolumeLevel(vspeedVolumeLevel);
    }
}

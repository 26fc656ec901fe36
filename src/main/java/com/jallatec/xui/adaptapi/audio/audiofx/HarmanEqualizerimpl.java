/*
 * Maps the Harman equalizer's numbered bands onto JallaTecAudioManager's separate bass, middle and
 * treble controls, and passes surround and ClariFi switches through. Band numbers select the
 * control in both the setter and the getter, so they must use the same numbering.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;
import android.util.Log;

import jallatec.media.JallaTecAudioManager;

/**
 * IHarmanEqualizer implements
 */
public class HarmanEqualizerimpl implements IHarmanEqualizer {
    private static final String TAG = "HarmanEqualizerimpl";
    private JallaTecAudioManager mJallatecAudioManager;

    public HarmanEqualizerimpl(Context context) {
        this.mJallatecAudioManager = new JallaTecAudioManager(context);
    }

    public void setBandLevel(int band, short level) {
        Log.i(TAG, "setBandLevel para_level = " + level);
        // 1: 低音, 2: 中音, 3: 高音
        switch (band) {
            // Band numbers other than 1, 2 or 3 match no case, and the level is dropped without
            // any call or error.
            case 1:
                // The level is passed unchanged as a short.
                this.mJallatecAudioManager.setBass(level);
                break;
            case 2:
                this.mJallatecAudioManager.setMiddle(level);
                break;
            case 3:
                this.mJallatecAudioManager.setTreble(level);
        }

    }

    public short getBandLevel(int band) {
        // Stays 0 for an unknown band, which cannot be told apart from a real level of 0.
        short level = 0;
        switch (band) {
            case 1:
                level = (short) this.mJallatecAudioManager.getBass();
                break;
            case 2:
                level = (short) this.mJallatecAudioManager.getMiddle();
                break;
            case 3:
                level = (short) this.mJallatecAudioManager.getTreble();
        }

        Log.i(TAG, "getBandLevel result = " + level);
        return level;
    }

    public short[] getBandLevelRange() {
        return this.mJallatecAudioManager.getHarmanEQBandLevelRange();
    }

    public boolean setSurroundSoundOnOff(boolean onOff) {
        Log.i(TAG, "setSurroundSoundOnOff onOff = " + onOff);
        // Returns true after the call whatever the manager did, so the result does not confirm
        // that surround changed.
        this.mJallatecAudioManager.setSurroundSound(onOff);
        return true;
    }

    public boolean isSurroundSoundOnOff() {
        return this.mJallatecAudioManager.getSurroundSound();
    }

    public boolean setHarmanClariFiOnOff(boolean onOff) {
        Log.i(TAG, "setHarmanClariFiOnOff onOff = " + onOff);
        // As with surround, true is returned unconditionally after the call.
        this.mJallatecAudioManager.setClariFi(onOff);
        return true;
    }

    public boolean isHarmanClariFiOnOff() {
        return this.mJallatecAudioManager.getClariFi();
    }

}

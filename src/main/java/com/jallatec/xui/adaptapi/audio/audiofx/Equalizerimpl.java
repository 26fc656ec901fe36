/*
 * Exposes the equalizer through JallaTecAudioManager, narrowing short band, level and index
 * arguments to bytes before each call and widening results back to short.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;

import jallatec.media.JallaTecAudioManager;

/** *  IEqualizer implements
 * */
public class Equalizerimpl implements IEqualizer {
    private static final String TAG = "Equalizerimpl";
    private JallaTecAudioManager mJallatecAudioManager;

    public Equalizerimpl(Context context) {
        this.mJallatecAudioManager = new JallaTecAudioManager(context);
    }

    public void setBandLevel(short band, short level) {
        // A byte cast keeps only the low 8 bits, so arguments outside -128 to 127 wrap; band 200
        // becomes -56.
        this.mJallatecAudioManager.setBandLevel((byte)band, (byte)level);
    }

    public short getBandLevel(short band) {
        return (short) this.mJallatecAudioManager.getBandLevel((byte)band);
    }

    public short[] getBandLevelRange() {
        return this.mJallatecAudioManager.getBandLevelRange();
    }

    /**
     * Reads the value that usePreset writes through setEQMode.
     */
    public short getCurrentPreset() {
        return (short)this.mJallatecAudioManager.getEQMode();
    }

    /**
     * Unlike the other band methods, the int band index is passed through without narrowing.
     */
    public short getBand(int band) {
        return (short) this.mJallatecAudioManager.getBand(band);
    }

    public int getCenterFreq(short band) {
        return this.mJallatecAudioManager.getCenterFreq((byte)band);
    }

    public int[] getBandFreqRange(short band) {
        return this.mJallatecAudioManager.getBandFreqRange((byte)band);
    }

    public short getNumberOfBands() {
        return (short)this.mJallatecAudioManager.getNumberOfBands();
    }

    public short getNumberOfPresets() {
        return (short)this.mJallatecAudioManager.getNumberOfPresets();
    }

    public String getPresetName(short index) {
        return this.mJallatecAudioManager.getPresetName((byte)index);
    }

    public void usePreset(short preset) {
        // The preset is passed as a short with no byte cast, unlike the other setters.
        this.mJallatecAudioManager.setEQMode(preset);
    }
}

/*
 * Reads and sets recording duration, audio recording and resolution. Audio recording is read back
 * as a Tribool, so an unknown answer is possible, and changes to it arrive through the single
 * callback.
 */
package com.jallatec.xui.adaptapi.dvr;

import com.jallatec.xui.adaptapi.Tribool;

/**
 * 行车记录仪设置
 */
public interface ISettings {
    void setCallback(IDvrSettingsCallback callback);

    /**
     * @return the recording durations in minutes that setRecordingDuration accepts
     */
    int[] getSupportedRecordingDuration();

    void setRecordingDuration(int duration);

    int getRecordingDuration();

    void setAudioRecordingCfg(boolean enable);

    Tribool ifRecordAudio();

    void setResolutionType(int type);

    int getResolutionType();

    interface IDvrSettingsCallback {
        void onRecordAudioCfg(boolean open);
    }
}

/*
 * Voice assistant settings: reads the TTS PCM volume and the wake ID, and switches the audio
 * capture between four work modes.
 */
package com.jallatec.xui.adaptapi.policy;

import android.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IVoiceAssistantPolicy {
    int WORK_MODE_RAW_RECORD = 0;
    int WORK_MODE_NOISE_SUPPRESSION = 1;
    int WORK_MODE_ECHO_CANCEL = 2;
    int WORK_MODE_VOICE_WAKEUP = 3;

    /**
     * The IntDef limits setWorkMode arguments to the four WORK_MODE constants only at lint time,
     * because SOURCE retention keeps the annotation out of the runtime.
     */
    @IntDef({
            WORK_MODE_RAW_RECORD,
            WORK_MODE_NOISE_SUPPRESSION,
            WORK_MODE_ECHO_CANCEL,
            WORK_MODE_VOICE_WAKEUP})
    @Retention(RetentionPolicy.SOURCE)
    @interface WorkMode {
    }

    int getTTSPCMVolume();

    /**
     * @return the voice manager's result, or -1 for an unknown work mode
     */
    int setWorkMode(@WorkMode int workMode);

    int getWakeID();
}

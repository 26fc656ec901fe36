/*
 * Supplies voice assistant settings. The work mode setter forwards to the voice manager and
 * returns its result. The PCM volume and wake id getters return fixed values.
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Context;

import jallatec.app.VoiceManager;

public class VoiceAssistantPolicy implements IVoiceAssistantPolicy {
    private static final String TAG = "VoiceAssistantPolicy";

    private VoiceManager mVoiceManager;

    public VoiceAssistantPolicy(Context context){
        mVoiceManager = VoiceManager.get(context);
    }
    @Override
    public int getTTSPCMVolume() {
        // Returns 8 on every call; no voice manager value is read.
        return 8;
    }

    @Override
    public int setWorkMode(@WorkMode int workMode) {
        int ret = -1;
        // Each work mode selects one voice manager mode; any other value returns -1.
        switch (workMode) {
            case WORK_MODE_RAW_RECORD:
                ret = mVoiceManager.requestRawRecordMode();
                break;
            case WORK_MODE_NOISE_SUPPRESSION:
                ret = mVoiceManager.requestNoiseSuppresionMode();
                break;
            case WORK_MODE_ECHO_CANCEL:
                ret = mVoiceManager.requestEchoCancelMode();
                break;
            case WORK_MODE_VOICE_WAKEUP:
                ret = mVoiceManager.requestVoiceWakeupMode();
        }
        return ret;
    }

    @Override
    public int getWakeID() {
        // Returns 4 on every call, without consulting the voice manager.
        return 4;
    }
}

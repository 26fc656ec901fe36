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
        // Fixed value, not read from the voice manager.
        return 8;
    }

    @Override
    public int setWorkMode(@WorkMode int workMode) {
        int ret = -1;
        // Work modes 0 to 3 select the four voice manager modes; any other value returns -1.
        switch (workMode) {
            case 0:
                ret = mVoiceManager.requestRawRecordMode();
                break;
            case 1:
                ret = mVoiceManager.requestNoiseSuppresionMode();
                break;
            case 2:
                ret = mVoiceManager.requestEchoCancelMode();
                break;
            case 3:
                ret = mVoiceManager.requestVoiceWakeupMode();
        }
        return ret;
    }

    @Override
    public int getWakeID() {
        // Fixed id, independent of the voice manager.
        return 4;
    }
}

/*
 * Reports audio state by querying AudioManager and JallaTecAudioManager and translating their
 * values into this API's codes; Audioimpl hands out one instance through getAudioState and
 * performs the reverse translation on its setters.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import jallatec.media.JallaTecAudioManager;

/**
 *  IAudioState implements
 */
public class AudioStateimpl implements IAudioState {
    private static final String TAG = "AudioStateimpl";
    private AudioManager mAudioManager;
    private JallaTecAudioManager mJallatecAudioManager;

    public AudioStateimpl(Context context) {
        this.mAudioManager = new AudioManager(context);
        this.mJallatecAudioManager = new JallaTecAudioManager(context);
    }

    public boolean isBootUpMusicOn() {
        return false;
    }

    /**
     * Returns 1 when mixing is enabled and 2 otherwise; Audioimpl.setNaviVoiceMixMode enables
     * mixing only for 1, so the two round-trip.
     */
    public int getNaviVoiceMixMode() {
        int mode = 2;
        boolean mixEnable = this.mAudioManager.isMixEnable();
        Log.d(TAG, "getNaviVoiceMixMode: enabled: " + mixEnable);
        if (mixEnable) {
            mode = 1;
        }

        return mode;
    }

    public int getSoundStageOptimizedSeat() {
        int seatOptimization = this.mJallatecAudioManager.getSeatOptimization();
        // 优化类型 2/0/1 对应的座位区域掩码
        int zone = 0x70 | 7;
        if (2 == seatOptimization) {
            zone = 0x70 | 7;
        } else if (seatOptimization == 0) {
            zone = 7;
        } else if (1 == seatOptimization) {
            zone = 112;
        }

        Log.d(TAG, "getSoundStageOptimizedSeat: type: " + seatOptimization + "zone : " + zone);
        return zone;
    }
}

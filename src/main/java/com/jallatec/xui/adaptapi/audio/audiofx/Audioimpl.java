/*
 * Gathers the audio helpers behind the Audio API. The constructor creates each helper once and the
 * getters return those same instances. The remaining methods pass straight to the managers, with
 * mix mode and seat optimization translated between API codes and manager values, the inverse of
 * AudioStateimpl.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import jallatec.media.JallaTecAudioManager;

/**
 * Audio implements
 */
public class Audioimpl extends Audio {
    private static final String TAG = "Audioimpl";

    private Context mContext = null;
    private JallaTecAudioManager mJallatecAudioManager;
    private ICompensation mCompensation;
    private IEqualizer mEqualizer;
    private IHarmanEqualizer mHarmanEqualizer;
    private IFaderBalance mFaderBalance;
    private AudioStateimpl mAudioStateimpl;
    private AudioManager mAudioManager;


    /**
     * Each helper builds its own JallaTecAudioManager or AudioManager from this same context. No
     * manager instance is shared between them.
     */
    public Audioimpl(Context context) {
        this.mContext = context;
        this.mJallatecAudioManager = new JallaTecAudioManager(this.mContext);
        this.mCompensation = new Compensationimpl(this.mContext);
        this.mHarmanEqualizer = new HarmanEqualizerimpl(this.mContext);
        this.mEqualizer = new Equalizerimpl(this.mContext);
        this.mFaderBalance = new FaderBalanceimpl(this.mContext);
        this.mAudioStateimpl = new AudioStateimpl(this.mContext);
        this.mAudioManager = new AudioManager(this.mContext);
    }

    public ICompensation getCompensation() {
        return this.mCompensation;
    }

    public IFaderBalance getFaderBalance() {
        return this.mFaderBalance;
    }

    public IHarmanEqualizer getHarmanEqualizer() {
        return this.mHarmanEqualizer;
    }

    public IEqualizer getEqualizer() {
        return this.mEqualizer;
    }

    public IAudioState getAudioState() {
        return this.mAudioStateimpl;
    }

    public void setBootUpMusicOnOff(boolean onOff) {
    }

    public int getAudioProvider() {
        return this.mJallatecAudioManager.getAudioProvider();
    }

    /**
     * Only mode 1 enables mixing; 2 or any other value disables it.
     */
    public void setNaviVoiceMixMode(int mode) {
        boolean mixEnable = false;
        if (mode == 1) {
            mixEnable = true;
        }

        this.mAudioManager.setMixEnable(mixEnable);
    }

    public void setSeatSoundStageOptimize(int seatZone) {
        // 座位区域掩码转换为优化类型
        int type = 2;
        // Checks run from the widest mask down, since 119 contains both 7 and 112 and would
        // otherwise match a narrower branch. For example, 7 fails the 119 test and gives type 0;
        // 112 gives type 1; ZONE_ALL (0x80000000) or a partial row such as 3 matches nothing and
        // keeps type 2.
        if (119 == (seatZone & 119)) {
            type = 2;
        } else if (7 == (seatZone & 7)) {
            type = 0;
        } else if (112 == (seatZone & 112)) {
            type = 1;
        }

        Log.d(TAG, "setSeatSoundStageOptimize: seatZone: " + seatZone + " type: " + type);
        this.mJallatecAudioManager.SetSeatOptimization(type);
    }
}

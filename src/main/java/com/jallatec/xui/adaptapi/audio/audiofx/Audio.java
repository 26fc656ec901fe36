/*
 * Entry point to sound-effect control. The abstract getters hand out separate views for
 * compensation, fader and balance, the two equalizers and state queries, while the direct setters
 * cover boot-up music, navigation voice mixing and the seat sound stage.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 音效接口入口
 */
public abstract class Audio extends AdaptAPI {

    /**
     * 创建音效对象实例
     *
     * @param context android context
     */
    public static Audio create(Context context) {
        // Every call builds a new Audioimpl, so two calls never return the same object.
        return new Audioimpl(context);
    }

    public abstract ICompensation getCompensation();

    public abstract IFaderBalance getFaderBalance();

    public abstract IHarmanEqualizer getHarmanEqualizer();

    public abstract IEqualizer getEqualizer();

    public abstract IAudioState getAudioState();

    public abstract void setBootUpMusicOnOff(boolean onOff);

    public abstract int getAudioProvider();

    /**
     * @param mode 1 mixes the navigation voice with the media, any other value does not
     */
    public abstract void setNaviVoiceMixMode(int mode);

    /**
     * @param seatZone mask of CommonInfo.ZONE_* seats whose sound stage is optimised
     */
    public abstract void setSeatSoundStageOptimize(int seatZone);
}

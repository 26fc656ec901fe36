/*
 * Declares three getters only; nothing here changes settings or registers for change notices.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

public interface IAudioState {
    boolean isBootUpMusicOn();

    int getNaviVoiceMixMode();

    int getSoundStageOptimizedSeat();
}

/*
 * Pairs a getter and a setter for loudness, for speed-compensated volume, and for its level. The
 * level uses the codes 99 to 101, not values starting at 0.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

public interface ICompensation {
    boolean isLoudnessEnabled();

    void setLoudnessEnable(boolean enable);

    boolean isSpeedCompensatedVolumeEnabled();

    void setSpeedCompensatedVolumeEnable(boolean enable);

    /**
     * @return 99 low, 100 middle, 101 high
     */
    int getCompensationLevelOfSpeedCompensatedVolume();

    /**
     * @param level 99 low, 100 middle, 101 high
     */
    void setCompensationLevelOfSpeedCompensatedVolume(int level);
}

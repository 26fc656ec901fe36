/*
 * Band levels are shorts addressed by band numbers 1 to 3. Surround and ClariFi each pair a setter
 * that returns a boolean with a query.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

public interface IHarmanEqualizer {
    /**
     * @param band 1 bass (低音), 2 middle (中音), 3 treble (高音)
     */
    void setBandLevel(int band, short level);

    short getBandLevel(int band);

    short[] getBandLevelRange();

    boolean setSurroundSoundOnOff(boolean onOff);

    boolean isSurroundSoundOnOff();

    boolean setHarmanClariFiOnOff(boolean onOff);

    boolean isHarmanClariFiOnOff();
}

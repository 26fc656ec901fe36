package com.jallatec.xui.adaptapi.audio.audiofx;

/**
 * Fader and balance controls for the audio target, each level held as a short. Callers should read
 * the matching range getter first and keep any level they set within the returned values.
 */
public interface IFaderBalance {
    /**
     * Allows to specify the balance level on the target.
     * Balance level is the value that equaliser with the already calculated level
     * @param level The new balance level
     * @hide
     */
    void setBalanceLevel(short level);

    /**
     * Allows to obtain the fader range.
     * @return short array representing res of possible values of fader level
     * @hide
     */
    short[] getFaderLevelRange();

    /**
     * Allows to obtain the fader level.
     * @return The fader level
     * @hide
     */
    short getFaderLevel();

    /**
     * Allows to specify the fader level on the target.
     * Fader level is the value that equaliser with the already calculated level
     * @param level The new fader level
     * @hide
     */
    void setFaderLevel(short level);

    /**
     * Allows to obtain the balance range.
     * @return short array representing res of possible values of balance level
     * @hide
     */
    short[] getBalanceLevelRange();

    /**
     * Allows to obtain the balance level.
     * @return The balance level
     * @hide
     */
    short getBalanceLevel();
}

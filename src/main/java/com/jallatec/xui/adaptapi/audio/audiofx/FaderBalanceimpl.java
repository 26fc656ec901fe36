/*
 * Sets and reads front-rear fader and left-right balance through JallaTecAudioManager, narrowing
 * levels to bytes and reporting each range as symmetric around zero.
 */
package com.jallatec.xui.adaptapi.audio.audiofx;

import android.content.Context;

import jallatec.media.JallaTecAudioManager;

/** *  IFaderBalance implements
 */
public class FaderBalanceimpl implements IFaderBalance {
    private static final String TAG = "FaderBalanceimpl";
    private JallaTecAudioManager mJallatecAudioManager;

    public FaderBalanceimpl(Context context) {
        this.mJallatecAudioManager = new JallaTecAudioManager(context);
    }

    public void setBalanceLevel(short level) {
        // Levels outside -128 to 127 wrap when cast to byte, so a value should stay within
        // getBalanceLevelRange.
        this.mJallatecAudioManager.setBalanceLevel((byte)level);
    }

    public void setFaderLevel(short level) {
        this.mJallatecAudioManager.setFaderLevel((byte)level);
    }

    public short getBalanceLevel() {
        return (short)this.mJallatecAudioManager.getBalance();
    }

    public short getFaderLevel() {
        return (short)this.mJallatecAudioManager.getFade();
    }

    public short[] getBalanceLevelRange() {
        short balanceNum = (short)this.mJallatecAudioManager.getBalanceNum();
        // The manager reports one step count n and the range is built as {-n, n}; a count of 7
        // gives {-7, 7}, and a count of 0 gives {0, 0}.
        short[] range = new short[]{(short)(-balanceNum), balanceNum};
        return range;
    }

    public short[] getFaderLevelRange() {
        short fadeNum = (short)this.mJallatecAudioManager.getFadeNum();
        short[] range = new short[]{(short)(-fadeNum), fadeNum};
        return range;
    }
}

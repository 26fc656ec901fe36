/*
 * An empty touch board: width and height are zero and listener calls are ignored. Function lookup
 * returns an empty array, not null, so callers can loop over the result without a null check.
 */
package com.jallatec.xui.adaptapi.hvac;

public class HvacTouchBoardImpl implements IHvacTouchBoard {
    @Override
    public int getTouchBoardWidth() {
        return 0;
    }

    @Override
    public int getTouchBoardHeight() {
        return 0;
    }

    @Override
    public void registerStateListener(ITouchBoardListener listener) {

    }

    @Override
    public void unregisterStateListener(ITouchBoardListener listener) {
    }

    @Override
    public int[] getSupportBoardTouchFunc() {
        return new int[0];
    }
}

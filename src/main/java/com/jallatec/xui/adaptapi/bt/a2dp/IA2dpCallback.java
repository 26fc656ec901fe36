package com.jallatec.xui.adaptapi.bt.a2dp;

/**
 * Receives A2DP events. onA2dpStateChanged reports each connection transition; onA2dpServiceReady
 * signals that the profile is usable.
 */
public interface IA2dpCallback {
    /**
     * this method is being called when internal state change.
     *
     * @param address specified which device state change.
     * @param prevState old state.
     * @param newState new state.
     */
    void onA2dpStateChanged(String address, int prevState, int newState);

    /* more specific state change can use below API. */

    /**
     * this method is being called when A2DP is being ready to be used.
     */
    void onA2dpServiceReady();
}

/*
 * Receives mic state changes as one of the declared hold or idle values.
 */
package com.jallatec.xui.adaptapi.policy;

public interface IMicStateCallback {
    void notifyMicStateChange(@IAudioPolicy.MicState int state);
}

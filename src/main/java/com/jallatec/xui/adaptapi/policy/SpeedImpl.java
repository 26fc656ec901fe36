/*
 * Implements the speed interface with register and unregister methods that keep no reference to
 * the callback.
 */
package com.jallatec.xui.adaptapi.policy;

public class SpeedImpl implements ISpeed {
    @Override
    public void registerSpeedCallback(ISpeedCallback callback) {
    }

    @Override
    public void unregisterSpeedCallback(ISpeedCallback callback) {
    }
}

/*
 * Registers and unregisters callbacks for speed-down reminders.
 */
package com.jallatec.xui.adaptapi.policy;

public interface ISpeed {
    void registerSpeedCallback(ISpeedCallback callback);
    void unregisterSpeedCallback(ISpeedCallback callback);
}

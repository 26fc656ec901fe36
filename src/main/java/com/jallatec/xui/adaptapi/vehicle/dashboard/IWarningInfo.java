/*
 * Pairs one warning's id with its priority.
 */
package com.jallatec.xui.adaptapi.vehicle.dashboard;

/**
 * One active vehicle warning.
 */
public interface IWarningInfo {
    int getWarningId();

    int getWarningPriority();
}

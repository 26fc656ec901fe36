/*
 * Receives the new parking sensor state whenever it changes.
 */
package com.jallatec.xui.adaptapi.vehicle.pdc;

public interface IPDCallback {
    public void onPDCStateChanged(IPDCState state);
}

/*
 * Exposes the parking distance state and a single listener for its changes.
 */
package com.jallatec.xui.adaptapi.vehicle.pdc;

public interface IPDC {

    IPDCState getPDCState();

    void setPDCallback(IPDCallback callback);

}

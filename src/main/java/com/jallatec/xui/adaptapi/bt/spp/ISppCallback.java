/*
 * Receives SPP events keyed by device address: service readiness, state changes with previous and
 * new state, received bytes, send completions, error codes, authentication requests and the
 * connected-device list reply.
 */
package com.jallatec.xui.adaptapi.bt.spp;

public interface ISppCallback {

    void onSppAppleIapAuthenticationRequest(String addr);

    void onSppDataReceived(String addr, byte[] data);

    void onSppErrorResponse(String addr, int err);

    void onSppSendData(String addr, int length);

    void onSppServiceReady();

    void onSppStateChanged(String addr, String devName, int prevState, int newState);

    void retSppConnectedDeviceAddressList(int total, String[] addr, String[] devName);
}

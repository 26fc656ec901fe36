/*
 * Contract for running a Bluetooth serial-port (SPP) link by device address: readiness and
 * connection checks, connect, disconnect, sending bytes and callback registration.
 */
package com.jallatec.xui.adaptapi.bt.spp;

public interface ISpp {

    boolean isSppConnected(String addr);

    boolean isSppServiceReady();

    boolean registerSppCallback(ISppCallback cb);

    boolean reqSppConnect(String addr);

    void reqSppConnectedDeviceAddressList();

    boolean reqSppDisconnect(String addr);

    void reqSppSendData(String addr, byte[] data);

    boolean unregisterSppCallback(ISppCallback cb);
}

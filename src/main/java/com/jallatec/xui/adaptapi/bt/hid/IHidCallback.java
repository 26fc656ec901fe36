package com.jallatec.xui.adaptapi.bt.hid;

/**
 * Receives events relayed by HidImpl. Events that arrive after unregistering, or before
 * registering, are dropped.
 */
public interface IHidCallback {

    /**
     * To receive Hid service ready callback.
     */
    public void onHidServiceReady();

    /**
     * To receive callback when Hid connection state changed.
     *
     * @param address
     *            Hid device address.
     * @param prevState
     *            Previous Hid connection state.
     * @param newState
     *            New Hid connection state.
     * @param reason
     *            Change Hid connection state reason.
     */
    public void onHidStateChanged(String address, int prevState, int newState, int reason);
}

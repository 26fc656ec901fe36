package com.jallatec.xui.adaptapi.bt.common;

/**
 * Handle for one pending pair request. Call confirm to accept it or cancel to refuse it, and only
 * while that request awaits a decision.
 */
public interface IPairResponse {
    /**
     * Confirm pair request of a certain Bluetooth device after receiving a display pairing key
     * from the callback. This method should only be called if an pair request is initiated by
     * a remote Bluetooth device or is waiting for an user-confirmation.
     */
    void confirm();

    /**
     * Cancel pair request of a certain Bluetooth device if you do not want to pair after
     * receiving a display pairing key from the callback. This method should only be called if an
     * pair request is initiated by a remote Bluetooth device or is waiting for an user-confirmation.
     */
    void cancel();
}

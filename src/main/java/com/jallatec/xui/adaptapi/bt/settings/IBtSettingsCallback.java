/*
 * Lists the events a settings listener receives: scan progress with found devices, range loss,
 * adapter name, discoverable mode and power changes, service readiness, bonding, pairing requests,
 * role mode, profile updates and paired lists.
 */
package com.jallatec.xui.adaptapi.bt.settings;

import com.jallatec.xui.adaptapi.bt.common.BtDevice;
import com.jallatec.xui.adaptapi.bt.common.IPairResponse;

import java.util.List;

public interface IBtSettingsCallback {
    /**
     * device is null for the scan-start and scan-finish states.
     */
    void onDeviceFoundChanged(int searchingState, BtDevice device);

    void onDeviceOutOfRange(String address);

    void onLocalAdapterNameChanged(String name);

    void onAdapterDiscoverableModeChanged(int prevMode, int newMode);

    void onAdapterStateChanged(int prevState, int newState);

    void onBluetoothServiceReady();

    void onDeviceBondStateChanged(BtDevice device, int prevState, int newState);

    void onPairingRequest(String address, IPairResponse pairResponse);

    void onBtRoleModeChanged(int mode);

    void onDeviceUuidsUpdated(BtDevice device);

    void onPairedDevicesChanged(List<BtDevice> devices);
}

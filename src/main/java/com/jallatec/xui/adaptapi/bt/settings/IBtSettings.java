/*
 * Declares the Bluetooth settings operations an app calls: adapter power and state, discovery,
 * pairing, connecting, local name, auto-connect, role mode and callback registration. Results come
 * back as boolean or int status values, strings, or device lists.
 */
package com.jallatec.xui.adaptapi.bt.settings;

import com.jallatec.xui.adaptapi.bt.common.BtDevice;

import java.util.List;

public interface IBtSettings {
    boolean startBtDiscovery();

    boolean cancelBtDiscovery();

    boolean setBtEnable(boolean enable);

    boolean setBtDiscoverableTimeout(int seconds);

    /**
     * Only starts the request. The list arrives later through onPairedDevicesChanged on the
     * registered callback.
     */
    boolean reqBtPairedDevicesAsync();

    @Deprecated
    List<BtDevice> reqBtPairedDevices();

    boolean reqBtPair(String address);

    boolean reqBtUnpair(String address);

    int reqBtDisconnectAll();

    int reqBtConnectHfpA2dp(String address);

    boolean setBtLocalName(String name);

    String getBtLocalName();

    String getBtLocalAddress();

    boolean isBtDiscoverable();

    boolean isBtDiscovering();

    boolean isBluetoothServiceReady();

    void setBtAutoConnectMode(boolean enable);

    boolean isBtAutoConnectEnable();

    boolean switchBtRoleMode(int mode);

    int getBtRoleMode();

    String getBtRemoteDeviceName(String address);

    int getBtRemoteUuids(String address);

    boolean isBtEnabled();

    int getBtState();

    List<BtDevice> reqBtFoundDevices();

    String getServiceVersionName();

    /**
     * Events about these operations reach the IBtSettingsCallback passed in here.
     */
    boolean registerBtCallback(IBtSettingsCallback cb);

    boolean unregisterBtCallback(IBtSettingsCallback cb);
}

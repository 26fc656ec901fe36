/*
 * Forwards Wi-Fi hotspot frequency-mode reads and writes to the network management system service,
 * whose proxy is fetched once in the constructor. Exceptions from the remote calls are printed and
 * swallowed, so a failed read returns 0 and a failed write is lost without notice. Registering and
 * unregistering a frequency-change callback both return false without storing the callback.
 */
package com.jallatec.xui.adaptapi.wifiap;

import android.content.Context;
import android.os.INetworkManagementService;
import android.os.ServiceManager;

public class WifiAPHostImpl implements IWifiAPHost {
    private static final String TAG = "FrequencyBands";
    private static final String WIFI_AP_FREQUENCY = "wifi.ap.FrequencyBands";
    private INetworkManagementService mNMService;

    public WifiAPHostImpl() {
        // ServiceManager finds the binder by name, and asInterface wraps it in a proxy that every
        // later call goes through.
        this.mNMService = INetworkManagementService.Stub.asInterface(ServiceManager.getService(Context.NETWORKMANAGEMENT_SERVICE));
    }

    @Override
    public int getCurrentFrequencyMode() {
        // Callers get this 0 when the remote read throws.
        int currentFrequencyMode = 0;
        try {
            currentFrequencyMode = this.mNMService.getCurrentFrequencyMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentFrequencyMode;
    }

    @Override
    public boolean registerWifiAPFrequencyCallBack(IWifiAPHost.IWifiAPFrequencyChangeCallBack iWifiAPFrequencyChangeCallBack) {
        return false;
    }

    @Override
    public void setFrequencyMode(int mode) {
        try {
            this.mNMService.setFrequencyMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean unregisterWifiAPFrequencyCallBack(IWifiAPHost.IWifiAPFrequencyChangeCallBack iWifiAPFrequencyChangeCallBack) {
        return false;
    }
}

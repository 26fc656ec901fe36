/*
 * Controls the hotspot's frequency mode and registers callbacks for changes to it; register and
 * unregister each report success as a boolean.
 */
package com.jallatec.xui.adaptapi.wifiap;

public interface IWifiAPHost {
    int getCurrentFrequencyMode();

    void setFrequencyMode(int mode);

    boolean registerWifiAPFrequencyCallBack(IWifiAPFrequencyChangeCallBack callBack);

    boolean unregisterWifiAPFrequencyCallBack(IWifiAPFrequencyChangeCallBack callBack);

    interface IWifiAPFrequencyChangeCallBack {
    }
}

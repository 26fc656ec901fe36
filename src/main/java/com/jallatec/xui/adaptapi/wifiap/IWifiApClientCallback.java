/*
 * Receives the whole current list of hotspot clients on each change.
 */
package com.jallatec.xui.adaptapi.wifiap;

import java.util.List;

public interface IWifiApClientCallback {
    void onWifiApClientChanged(List<IWifiApClient> clients);
}

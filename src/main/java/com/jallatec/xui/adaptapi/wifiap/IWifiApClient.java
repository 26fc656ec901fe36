/*
 * Identity of one device joined to the hotspot: IP, MAC and name.
 */
package com.jallatec.xui.adaptapi.wifiap;

public interface IWifiApClient {
    String getIP();

    String getMac();

    String getName();
}

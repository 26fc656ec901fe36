/*
 * Mutable record of one hotspot client's IP, MAC and name, read through IWifiApClient; WifiApImpl
 * uses the setters to fill a new entry and to refresh IP and name when a known MAC reports again.
 */
package com.jallatec.xui.adaptapi.wifiap;

public class WifiApClientImpl implements IWifiApClient {
    private String apClientIp;
    private String apClientMac;
    private String apClientName;

    @Override
    public String getIP() {
        return this.apClientIp;
    }

    @Override
    public String getMac() {
        return this.apClientMac;
    }

    @Override
    public String getName() {
        return this.apClientName;
    }

    public void setApClientIp(String apClientIp) {
        this.apClientIp = apClientIp;
    }

    public void setApClientMac(String apClientMac) {
        this.apClientMac = apClientMac;
    }

    public void setApClientName(String apClientName) {
        this.apClientName = apClientName;
    }
}

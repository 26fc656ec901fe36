/*
 * Abstract hotspot entry that delegates create to WifiApImpl. The returned instance reads and
 * limits how many clients may join, lists the joined clients, exposes the host frequency controls,
 * and lets callbacks follow client changes.
 */
package com.jallatec.xui.adaptapi.wifiap;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

import java.util.List;

/**
 * Wi-Fi 热点接口入口
 */
public abstract class WifiAp extends AdaptAPI {

    /**
     * 创建热点对象实例，它是单例的
     *
     * @param context android context
     */
    public static WifiAp create(Context context) {
        return WifiApImpl.create(context);
    }

    public abstract int getMaxConnections();

    public abstract boolean setMaxConnections(int number);

    public abstract IWifiAPHost getWifiAPHost();

    public abstract List<IWifiApClient> getWifiApClients();

    public abstract boolean setWifiApClientCallback(IWifiApClientCallback callback);

    public abstract boolean unsetWifiApClientCallback(IWifiApClientCallback callback);
}

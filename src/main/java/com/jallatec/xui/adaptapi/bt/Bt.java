package com.jallatec.xui.adaptapi.bt;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.bt.a2dp.IA2dp;
import com.jallatec.xui.adaptapi.bt.avrcp.IAvrcp;
import com.jallatec.xui.adaptapi.bt.gattserver.IGattServer;
import com.jallatec.xui.adaptapi.bt.hfp.IHfp;
import com.jallatec.xui.adaptapi.bt.hid.IHid;
import com.jallatec.xui.adaptapi.bt.map.IMap;
import com.jallatec.xui.adaptapi.bt.pbap.IPbap;
import com.jallatec.xui.adaptapi.bt.settings.IBtSettings;
import com.jallatec.xui.adaptapi.bt.spp.ISpp;

/**
 * Entry point for the Bluetooth profiles. Callers get it through create() and then ask it for each
 * profile; the profile getters never take the context.
 */
public abstract class Bt extends AdaptAPI{

    /**
     * create a instance of Bt in adaptAPI.
     *
     * @param context Application context
     * @return a instance of Bt
     */
    public static Bt create(Context context){
        // Every call returns the same BtImpl. Only the first call's context is used, to bind the
        // UI service, so an application context is the one to pass.
        return BtImpl.getInstance(context);
    }

    /**
     * get A2dp profile.
     *
     * @return a instance of IA2dp
     */
    public abstract IA2dp getA2dp();

    /**
     * get Avrcp profile.
     *
     * @return a instance of IAvrcp
     */
    public abstract IAvrcp getAvrcp();

    /**
     * get settings.
     *
     * @return a instance of IBtSettings
     */
    public abstract IBtSettings getBtSettings();

    /**
     * get GattServer profile.
     *
     * @return a instance of IGattServer
     */
    public abstract IGattServer getGattServer();

    /**
     * get Hfp profile.
     *
     * @return a instance of IHfp
     */
    public abstract IHfp getHfp();

    /**
     * get Hid profile.
     *
     * @return a instance of IHid
     */
    public abstract IHid getHid();

    /**
     * get Map profile.
     *
     * @return a instance of IMap
     */
    public abstract IMap getMap();

    /**
     * get Pbap profile.
     *
     * @return a instance of IPbap
     */
    public abstract IPbap getPbap();

    /**
     * get Spp profile.
     *
     * @return a instance of ISpp
     */
    public abstract ISpp getSpp();
}

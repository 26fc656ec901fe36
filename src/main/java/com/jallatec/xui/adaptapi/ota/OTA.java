/*
 * Entry point to system upgrade. create defers to OTAImpl.create, and requestOta opens a session
 * that installPackage then takes together with a package path. The other methods report the
 * running and OTA-base versions, store and return the last installation result, and say whether
 * installs without recovery are supported.
 */
package com.jallatec.xui.adaptapi.ota;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 系统升级接口入口
 */
public abstract class OTA extends AdaptAPI {

    /**
     * 创建系统升级对象实例，它是单例的
     *
     * @param context android context
     */
    public static OTA create(Context context) {
        return OTAImpl.create(context);
    }

    /**
     * @param preferRecovery true asks for an install through recovery, which is not supported
     * @return the session, or null while another one is active
     */
    public abstract IOtaSession requestOta(boolean preferRecovery, IOtaSessionCallback callback);

    public abstract boolean installPackage(IOtaSession session, String packagePath);

    public abstract int getSysVersionCode();

    public abstract String getSysVersionName();

    public abstract int getOtaBaseSysVersionCode();

    public abstract String getOtaBaseSysVersionName();

    public abstract boolean isLastInstalltionSuccess();

    public abstract void setLastInstalltionResult(boolean success);

    public abstract boolean supportNoRecoveryOta();
}

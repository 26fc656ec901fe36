package com.jallatec.xui.adaptapi.dvr;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.dvr.ota.IOta;

/**
 * 用于获取行车记录仪设备对象接口
 * 1. create()
 * 2. getOperation()
 * 3. getSettings()
 * 4. getOta();
 */
public abstract class Dvr extends AdaptAPI {

    /**
     * 创建行车记录仪设备对象实例，它是单例的
     *
     * @param context android context
     */
    public static Dvr create(Context context) {
        // Returns null when the context is null; otherwise every call returns the same single
        // instance, created on the first call with a non-null context.
        return DvrImp.create(context);
    }

    /**
     * 获取行车记录仪操作对象接口
     *
     * @return 行车记录仪操作对象
     */
    public abstract IOperation getOperation();

    /**
     * 获取行车记录仪OTA对象接口
     *
     * @return 行车记录仪OTA对象
     */
    public abstract IOta getOta();

    /**
     * 获取行车记录仪设置对象接口
     *
     * @return 行车记录仪设置对象
     */
    public abstract ISettings getSettings();
}

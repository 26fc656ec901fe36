/*
 * Tyre pressure entry. Unlike the singleton entries, create builds a new TpmsImpl on every call,
 * and callers read each tyre's state by its position number.
 */
package com.jallatec.xui.adaptapi.tpms;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 胎压监测接口入口
 */
public abstract class TPMS extends AdaptAPI {

    /**
     * 创建胎压监测对象实例
     *
     * @param context android context
     */
    public static TPMS create(Context context) {
        return new TpmsImpl();
    }

    /**
     * @param tire 1 front left, 2 rear left, 3 front right, 4 rear right (as {@code ITpmsInfo} numbers them)
     */
    public abstract ITireState getTireState(int tire);
}

package com.jallatec.xui.adaptapi.input;

import android.content.Context;
import android.util.Log;

/**
 * CN:input类中智能座舱适配接口声明
 * <p>
 */
public abstract class Input {
    private static final String TAG = "Input";
    /**
     * 请求监听指定的硬按键事件
     *
     * @param keyCodes 请求监听的硬按键
     * @param keyCallback 硬按键监听回调
     * @return 请求监听的硬按键事件列表
     */
    public abstract int[] requestKeysInterception(int[] keyCodes, IKeyCallback keyCallback);

    /**
     * 放弃当前请求的所有监听硬按键事件
     *
     * @param keyCallback 放弃监听的回调，参数无意义
     * @return true:放弃成功;false:放弃失败
     */
    public abstract boolean abandonKeysInterception(IKeyCallback keyCallback);

    /**
     * 获取底层实现提供的Input的实例
     * @return 底层实现提供的实例
     */
    public static Input create() {
        Log.d(TAG, "create() called");
        // Every call builds a separate instance, so its listener and callback are not shared with
        // instances from earlier calls.
        return new Inputimpl();
    }

    /**
     * 获取底层实现提供的Input的实例
     * @param Context 当前proxy中getContext()
     * @return 底层实现提供的实例
     */
    public static Input create(Context Context) {
        Log.d(TAG, "create(Context) called");
        // Same as create(), but the given context is stored and used to obtain the HardKeyManager.
        return new Inputimpl(Context);
    }
}

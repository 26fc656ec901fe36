package com.jallatec.xui.adaptapi.oncall;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.NonNull;
import com.jallatec.xui.adaptapi.Nullable;

/**
 *
 * \~chinese
 * \brief 通话类接口。此处接口包含普通通话和ECALL之间的接口
 *
 * \~english
 * \brief Call class. The interface includes the interface between normal call and ECALL.
 */
public abstract class OnCall extends AdaptAPI {

    /**
     *
     * \~chinese
     * \brief Intent的action，在通话开始时发送
     *
     * \~english
     * \brief The intent action, which is sent when call starts.
     */
    public static final String ACTION_ONCALL_STARTED = "jallatec.xui.intent.action.ONCALL_STARTED";

    /**
     *
     * \~chinese
     * \brief Intent的action，表示通话未订阅
     *
     * \~english
     * \brief The intent action for an unsubscribed call.
     */
    public static final String ACTION_ONCALL_UNSUBSCRIBED = "jallatec.xui.intent.action.ONCALL_UNSUBSCRIBED";

    /**
     *
     * \~chinese
     * \brief 在Intent extra中通话类型的key
     *
     * \~english
     * \brief The call type key of intent extra.
     */
    public static final String EXTRA_ONCALL_TYPE = "jallatec.xui.intent.extra.ONCALL_TYPE";

    /**
     * \~chinese
     * \brief 创建OnCall对象。
     * @param context 上下文，不能为空
     * @return 返回OnCall。
     * \~english
     * \brief Create OnCall object.
     * @param context Context may not be null
     * @return return OnCall object
     */
    @NonNull
    public static OnCall create(Context context) {
        // Delegates to OnCallImpl.getInstance. The result is annotated non-null, so callers need
        // no null check.
        return OnCallImpl.getInstance(context);
    }

    /**
     * \~chinese
     * \brief 发起通话
     * @param type 通话类型
     * @param listener 监听回调
     * @return 返回通话对象
     * \~english
     * \brief Init the call
     * @param type Calling type
     * @param listener The listener callback
     * @return return a Call object
     */
    @Nullable
    public abstract Call startCall(int type, Call.StateListener listener);

    /**
     * \~chinese
     * \brief 设置订阅状态的接口回调
     * @param callback 接口回调
     * \~english
     * \brief Set callback for call subscription
     * @param callback the callback for call subscription
     */
    public abstract void setSubscribeCallback(SubscribeCallback callback);

    /**
     * \~chinese
     * \brief 指定类型通话是否已订阅
     * @param type 通话类型
     * @return 返回true表示已订阅，返回false表示未订阅
     * \~english
     * \brief Judge whether the specified call has been subscribed
     * @param type Calling type 
     * @return when true is returned, it means that the specified call has been subscribed, and when false is returned, it means that the specified call is unsubscribed.
     */
    public abstract boolean isSubscribed(int type);

    /**
     * \~chinese
     * \brief 检测是否有ecall处于回拨通话模式
     * @return 返回值：
     *         true：有ecall处于回拨通话模式。
     *         false：有ecall没有处于回拨通话模式。
     * \~english
     * \brief Detect if an ecall is back calling mode.
     * @return true means that an ecall is back calling mode.
     *           false means that an ecall isn't back calling mode.
     */
    public abstract boolean isECallInCallbackMode();

    /**
     * \~chinese
     * \brief 添加ecall模式的监听,ecall模式发生变化时调用
     * @param listener 监听回调
     * \~english
     * \brief add a ecall mode listener
     * @param listener The listener callback called when the ecall mode changed.
     */
    public abstract void setECallModeListener(IECallModeListener listener);

    /**
     * \~chinese
     * \brief 去掉ecall模式的监听回调
     * @param listener 监听回调
     * \~english
     * \brief Delete a ecall mode listener
     * @param listener The listener callback reger.
     */
    public abstract void unsetECallModeListener(IECallModeListener listener);

    /**
     * \~chinese
     * \brief 获取上一次ecall剩余通话时间
     * @return 剩余通话时间
     * \~english
     *\brief Get the last ecall remaining call time.
     * @return return remaining call time
     */
    public abstract int getLastECallRemainTime();

    /**
     * \~chinese
     * \brief 订阅状态的接口回调
     * \~english
     * \brief Callback for call subscription
     */
    public interface SubscribeCallback {

        /**
         * \~chinese
         * \brief 通话类型未订阅时回调
         * @param callType 通话类型
         * \~english
         * \brief callback when the call type is not subscribed
         * @param callType calling type
         */
        public void onNoSubscribe(int callType);
    }

    /**
     * \~chinese
     * \brief 接口回调，在ecall模式发生变化时被调用
     * \~english
     * \brief callBack when ecall mode listen return
     */
    public interface IECallModeListener {

        /**
         * \~chinese
         * \brief 监听通话状态
         * @param state 通话状态
         * \~english
         * \brief Listen to the call state
         * @param state Call status
         */
        public void onECallModeChange(int state);
    }

    /**
     * \~chinese
     * \brief 得到当前调用状态的对象Call
     * @return 调用对象，当返回null表示无对象
     *
     * \~english
     * \brief Get the current calling object
     * @return return calling object, when the return is null, it means there is no object
     */
    @Nullable
    public abstract Call getCurrentCall();
}

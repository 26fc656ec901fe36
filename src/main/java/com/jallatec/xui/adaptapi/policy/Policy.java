/*
 * Abstract entry for system policy objects. The static create hands construction to PolicyImp, and
 * callers then fetch each policy area from the returned object through its getters.
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Context;
import android.content.Intent;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * 系统策略接口入口
 */
public abstract class Policy extends AdaptAPI {

    /**
     * 创建策略对象实例，它是单例的
     *
     * @param context android context
     */
    public static Policy create(Context context) {
        return PolicyImp.create(context);
    }

    public abstract IAudioPolicy getAudioPolicy();

    public abstract IStoragePolicy getStoragePolicy();

    public abstract IVoiceAssistantPolicy getVoiceAssistantPolicy();

    public abstract ISpeed getSpeedInfo();

    public abstract IActivityWatcherPolicy getActivityWatcher();

    public abstract IWindowManagerPolicy getWindowManagerPolicy();

    /**
     * Hands the policy the Intent to use for media state recovery.
     */
    public abstract void updateMediaStateRecoveryIntent(Intent intent);
}

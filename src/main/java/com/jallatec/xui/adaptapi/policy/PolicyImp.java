/*
 * Holds one set of policy objects behind the Policy accessors. create builds the instance once,
 * using the first non-null context. The constructor eagerly makes the storage, audio, voice
 * assistant and window manager policies. The activity watcher and speed object are built on first
 * request instead. The context is kept through a weak reference for the later activity watcher
 * lookup.
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class PolicyImp extends Policy {
    private static final String TAG = "PolicyImp";
    private static PolicyImp instance;
    protected WeakReference<Context> contextWeakReference;
    private StoragePolicy storagePolicy;
    private AudioPolicy audioPolicy;
    private VoiceAssistantPolicy voiceAssistantPolicy;
    private  ActivityWatcherImpl  mActivityWatcher;
    private WindowManagerPolicyImpl windowManagerPolicy;
    private ISpeed mSpeed = null;
    private  PolicyImp(Context context){
        contextWeakReference = new WeakReference<>(context);
        storagePolicy = new StoragePolicy();
        audioPolicy = new AudioPolicy(context);
        voiceAssistantPolicy = new VoiceAssistantPolicy(context);
        windowManagerPolicy = WindowManagerPolicyImpl.getInstance(context);
    }
    public static Policy create(Context context){
        // A null context before any instance exists returns null. Once the instance is built,
        // every call returns it whatever context is passed.
        if ((context != null) && (instance == null)){
            synchronized (context){
                if (instance == null){
                    instance = new PolicyImp(context);
                }
            }
        }
        return instance;
    }


    @Override
    public IAudioPolicy getAudioPolicy() {
        return audioPolicy;
    }

    @Override
    public IStoragePolicy getStoragePolicy() {
        return storagePolicy;
    }

    @Override
    public IVoiceAssistantPolicy getVoiceAssistantPolicy(){
        return voiceAssistantPolicy;
    }

    @Override
    public ISpeed getSpeedInfo() {
        // Built on the first call; later calls return that same object.
        if (mSpeed != null) {
            return mSpeed;
        }
        mSpeed = new SpeedImpl();
        return mSpeed;
    }

    @Override
    public IActivityWatcherPolicy getActivityWatcher() {
        synchronized (this) {
            // If the weakly held context was collected before the first successful call, null is
            // returned and a later call tries again.
            Context context = contextWeakReference.get();
            if (context != null && mActivityWatcher == null) {
                mActivityWatcher = ActivityWatcherImpl.getInstance(context);
            }

            return mActivityWatcher;
        }
    }

    @Override
    public IWindowManagerPolicy getWindowManagerPolicy() {
        return windowManagerPolicy;
    }

    @Override
    public void updateMediaStateRecoveryIntent(Intent intent) {
    }
}

/*
 * Adapts the platform voice manager to the audio policy interface. It maps audio function names to
 * stream ids, forwards mic requests and mic state registrations, and reports the current mic
 * state. Two fixed inner callbacks are handed to the voice manager, and each one forwards to a
 * single app callback slot. requestMic and registerMicStateChange fill those slots, and releaseMic
 * and unregisterMicStateChange clear them. A new request or registration overwrites the app
 * callback stored before it.
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Context;
import android.media.AudioManager;
import android.os.Binder;
import android.util.Log;

import jallatec.app.TBoxManager;
import jallatec.app.VoiceManager;

public class AudioPolicy implements IAudioPolicy {
    private static final String TAG = "AudioPolicy";
    private AudioManager mAudioManager;
    private VoiceManager mVoiceManager;
    private TBoxManager mTBoxManager;
    /**
     * Single app slot, read on every mic state change by the inner callback below; while it is
     * null, state events are dropped.
     */
    private IMicStateCallback mMicStateAppCb;
    private VoiceManager.MicStateCallback mMicStateCb = new VoiceManager.MicStateCallback() {
        @Override
        public void notifyMicStateChange(int micState) {
            if (mMicStateAppCb != null) {
                mMicStateAppCb.notifyMicStateChange(micState);
            }
        }
    };
    /**
     * Single app slot for mic resource events; onResume and onAbort are dropped while it is null.
     */
    private IMicResourceCallback mMicResourceAppCb;
    private VoiceManager.MicResourceCallback mMicResourceCb = new VoiceManager.MicResourceCallback() {
        @Override
        public void onResume() {
            if (mMicResourceAppCb != null) {
                mMicResourceAppCb.onResume();
            }
        }
        @Override
        public void onAbort(int type) {
            if (mMicResourceAppCb != null) {
                mMicResourceAppCb.onAbort(type);
            }
        }
    };

    private Context mContext;

    public AudioPolicy(Context context ){
        mVoiceManager = VoiceManager.get(context);
        mTBoxManager = TBoxManager.get(context);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mContext = context;
    }

    /**
     * Resolves the binder caller's uid to its package-manager name. Outside a binder transaction
     * the uid is this process's own. An unknown uid yields an empty string instead of null.
     */
    private String getCallerProcessName() {
        int callingAppUid = Binder.getCallingUid();
        String processName = mContext.getPackageManager().getNameForUid(callingAppUid);
        Log.d(TAG,"callingApp: " +  processName);
        if (processName != null ){
            return processName;
        }else{
            return "";
        }
    }

    // Maps an audio function to the platform's stream type id; unknown functions use the assistant stream.
    public int getAudioStreamTypeForFunction(String audioFunctionType){
        // 15 is kept when no branch matches. equals is case sensitive, so "radio_fm" returns 15
        // while "RADIO_FM" returns 11. A null argument throws NullPointerException at the first
        // equals.
        int streamType = 15;

        if (audioFunctionType.equals(FUNCTION_AUDIO_ASSISTANT)) {
            streamType = 15;
        } else if (audioFunctionType.equals(FUNCTION_RADIO_FM)) {
            streamType = 11;
        } else if (audioFunctionType.equals(FUNCTION_RADIO_AM)) {
            streamType = 10;
        } else if (audioFunctionType.equals(FUNCTION_BLUETOOTH_HFP)) {
            streamType = 0;
        } else if (audioFunctionType.equals(FUNCTION_NAVIGATION_GUIDE)) {
            streamType = 12;
        } else if (audioFunctionType.equals(FUNCTION_NAVIGATION_TURN_HINT)) {
            streamType = 13;
        } else if (audioFunctionType.equals(FUNCTION_TTS)) {
            streamType = 9;
        } else if (audioFunctionType.equals(FUNCTION_AUX)) {
            streamType = 14;
        } else if (audioFunctionType.equals(FUNCTION_CALL_ECALL)) {
            streamType = 16;
        } else if (audioFunctionType.equals(FUNCTION_CALL_ONCALL)) {
            streamType = 17;
        } else if (audioFunctionType.equals(FUNCTION_CALL_ICALL)) {
            streamType = 18;
        } else if (audioFunctionType.equals(FUNCTION_CALL_BCALL)) {
            streamType = 19;
        }

        Log.d(TAG,"getAudioStreamTypeForFunction streamType=" + streamType);
        return  streamType;
    }

    public boolean requestMic(@AudioPolicy.MicRequestType int requestType, IMicResourceCallback callback) {
        boolean ret = false;
        try {
            // The app callback is stored before the request, so an event raised during the call
            // already finds it. If the request throws, the stored callback stays in place and
            // false is returned.
            mMicResourceAppCb = callback;
            ret = mVoiceManager.requestMic(requestType, mMicResourceCb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean registerMicStateChange(IMicStateCallback callback) {
        boolean ret = false;
        try {
            mMicStateAppCb = callback;
            ret = mVoiceManager.registerMicStateChange(mMicStateCb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean releaseMic(IMicResourceCallback callback) {
        boolean ret = false;
        try {
            // Clears the slot whichever callback is passed, then releases the shared inner
            // callback.
            mMicResourceAppCb = null;
            ret = mVoiceManager.releaseMic(mMicResourceCb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean unregisterMicStateChange(IMicStateCallback callback) {
        boolean ret = false;
        try {
            mMicStateAppCb = null;
            ret = mVoiceManager.unregisterMicStateChange(mMicStateCb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void micFocusGot() {
        // Only looks up and logs the caller's name; no mic state is changed.
        String process = getCallerProcessName();
        Log.d(TAG, "micFocusGot getCallerProcessName = " + process);
    }

    @MicState
    public int getMicState() {
        // Defaults to idle when no voice manager is held; otherwise the voice manager's value is
        // returned as is.
        int ret = IAudioPolicy.MIC_STATE_IDLE;
        if (mVoiceManager != null) {
            ret = mVoiceManager.getMicState();
        }
        return ret;
    }
}

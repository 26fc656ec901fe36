/*
 * Declares the audio policy contract. It defines string names for audio functions and integer mic
 * request types and mic states, each set grouped by an annotation so tools can check arguments. It
 * also declares the methods for stream lookup, mic request and release, mic state registration and
 * mic state query.
 */
package com.jallatec.xui.adaptapi.policy;

import android.annotation.IntDef;
import android.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAudioPolicy {

    String FUNCTION_AUDIO_ASSISTANT = "AUDIO_ASSISTANT";
    String FUNCTION_RADIO_FM = "RADIO_FM";
    String FUNCTION_RADIO_AM = "RADIO_AM";
    String FUNCTION_BLUETOOTH_HFP = "BLUETOOTH_HFP";
    String FUNCTION_NAVIGATION_GUIDE = "NAVIGATION_GUIDE";
    String FUNCTION_NAVIGATION_TURN_HINT = "NAVIGATION_TURN_HINT";
    String FUNCTION_TTS = "TTS";
    String FUNCTION_AUX = "AUX";
    String FUNCTION_CALL_ECALL = "CALL_ECALL";
    String FUNCTION_CALL_ONCALL = "CALL_ONCALL";
    String FUNCTION_CALL_ICALL = "CALL_ICALL";
    String FUNCTION_CALL_BCALL = "CALL_BCALL";


    /**
     * SOURCE retention means the set is checked only by tooling at compile time; at runtime any
     * string still reaches the implementation.
     */
    @StringDef({
            FUNCTION_AUDIO_ASSISTANT,
            FUNCTION_RADIO_FM,
            FUNCTION_RADIO_AM,
            FUNCTION_BLUETOOTH_HFP,
            FUNCTION_NAVIGATION_GUIDE,
            FUNCTION_NAVIGATION_TURN_HINT,
            FUNCTION_TTS,
            FUNCTION_AUX,
            FUNCTION_CALL_ECALL,
            FUNCTION_CALL_ONCALL,
            FUNCTION_CALL_ICALL,
            FUNCTION_CALL_BCALL})

    @Retention(RetentionPolicy.SOURCE)
    @interface AudioFunction {
    }

    int getAudioStreamTypeForFunction(@AudioFunction String audioFunctionType);

    /**
     * Request types are the consecutive values 0 to 3 and are handed to requestMic unchanged.
     */
    int REQUEST_TYPE_ECALL = 0;
    int REQUEST_TYPE_SYSTEM = 1;
    int REQUEST_TYPE_CALL = 2;
    int REQUEST_TYPE_RECORD = 3;

    @IntDef({
            REQUEST_TYPE_ECALL,
            REQUEST_TYPE_SYSTEM,
            REQUEST_TYPE_CALL,
            REQUEST_TYPE_RECORD})
    @interface MicRequestType {
    }

    boolean requestMic(@MicRequestType int requestType, IMicResourceCallback callback);

    boolean releaseMic(IMicResourceCallback callback);

    /**
     * Mic states start at 1, so 0 lies outside the declared set.
     */
    int MIC_STATE_HOLD = 1;
    int MIC_STATE_IDLE = 2;

    @IntDef({
            MIC_STATE_HOLD,
            MIC_STATE_IDLE})
    @interface MicState {
    }

    boolean registerMicStateChange(IMicStateCallback callback);

    boolean unregisterMicStateChange(IMicStateCallback callback);

    @MicState
    int getMicState();

    void micFocusGot();
}

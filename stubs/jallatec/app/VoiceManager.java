// Stand-in for the head unit's voice manager, the microphone arbiter: one holder at a time, the
// mic state to registered watchers, and the voice front-end mode. The mic also reads held while the
// system has taken it (takeMic until giveMicBack). State is process-wide.
package jallatec.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VoiceManager {
    public static final int MIC_STATE_HOLD = 1;
    public static final int MIC_STATE_IDLE = 2;
    public static final int MODE_RAW_RECORD = 0;
    public static final int MODE_NOISE_SUPPRESSION = 1;
    public static final int MODE_ECHO_CANCEL = 2;
    public static final int MODE_VOICE_WAKEUP = 3;

    private static final VoiceManager sInstance = new VoiceManager();
    private final List<MicStateCallback> mStateCallbacks = new ArrayList<>();
    private MicResourceCallback mHolder;
    private MicResourceCallback mTakenFrom;
    private boolean mTaken;
    private int mMode = MODE_RAW_RECORD;

    public interface MicResourceCallback {
        void onResume();

        void onAbort(int type);
    }

    public interface MicStateCallback {
        void notifyMicStateChange(int micState);
    }

    public static VoiceManager get(Context context) {
        return sInstance;
    }

    /** Gives the mic to the caller; a different previous holder gets onAbort(type). */
    public boolean requestMic(int type, MicResourceCallback callback) {
        int before = getMicState();
        MicResourceCallback previous = mHolder;
        mHolder = callback;
        mTakenFrom = null;
        if (previous != null && previous != callback) {
            previous.onAbort(type);
        }
        notifyIfChanged(before);
        return true;
    }

    /** Frees the mic if the caller holds it. */
    public boolean releaseMic(MicResourceCallback callback) {
        if (mHolder != callback) {
            return false;
        }
        mHolder = null;
        notifyIfChanged(MIC_STATE_HOLD);
        return true;
    }

    public boolean registerMicStateChange(MicStateCallback callback) {
        return !mStateCallbacks.contains(callback) && mStateCallbacks.add(callback);
    }

    public boolean unregisterMicStateChange(MicStateCallback callback) {
        return mStateCallbacks.remove(callback);
    }

    public int getMicState() {
        return mHolder != null || mTaken ? MIC_STATE_HOLD : MIC_STATE_IDLE;
    }

    /** Car side: the system takes the mic from its holder for a request of the given type. */
    public void takeMic(int type) {
        int before = getMicState();
        mTaken = true;
        mTakenFrom = mHolder;
        mHolder = null;
        if (mTakenFrom != null) {
            mTakenFrom.onAbort(type);
        }
        notifyIfChanged(before);
    }

    /** Car side: the mic taken with takeMic goes back to its holder, or is free if it had none. */
    public void giveMicBack() {
        if (!mTaken) {
            return;
        }
        mTaken = false;
        if (mTakenFrom != null) {
            mHolder = mTakenFrom;
            mTakenFrom = null;
            mHolder.onResume();
        }
        notifyIfChanged(MIC_STATE_HOLD);
    }

    public int getMode() {
        return mMode;
    }

    public int requestRawRecordMode() {
        return setMode(MODE_RAW_RECORD);
    }

    public int requestNoiseSuppresionMode() {
        return setMode(MODE_NOISE_SUPPRESSION);
    }

    public int requestEchoCancelMode() {
        return setMode(MODE_ECHO_CANCEL);
    }

    public int requestVoiceWakeupMode() {
        return setMode(MODE_VOICE_WAKEUP);
    }

    private int setMode(int mode) {
        mMode = mode;
        return mode;
    }

    private void notifyIfChanged(int before) {
        int state = getMicState();
        if (state == before) {
            return;
        }
        for (MicStateCallback callback : new ArrayList<>(mStateCallbacks)) {
            callback.notifyMicStateChange(state);
        }
    }
}

/*
 * Starts T-Box calls and tracks the one in progress. startCall checks the subscription, creates a
 * Call, asks the T-Box to start it and broadcasts the outcome. An observer attached at
 * construction routes state changes to that call and e-call mode changes to the registered
 * listeners. mCurrentCall is shared by both paths; it is cleared when the call ends or the T-Box
 * refuses to start it.
 */
package com.jallatec.xui.adaptapi.oncall;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import jallatec.app.TBoxManager;
import jallatec.tbox.TBoxObserver;

/**
 * Places and follows calls through the T-Box. Process-wide; the first caller's context is kept.
 */
public class OnCallImpl extends OnCall {
    private static OnCallImpl sInstance;
    private final Context mContext;
    private final TBoxManager mTBoxManager;
    private final List<IECallModeListener> mECallModeListeners = new ArrayList<>();
    private SubscribeCallback mSubscribeCallback;
    private Call mCurrentCall;

    private final TBoxObserver mObserver = new TBoxObserver() {
        @Override
        public void onCallStateChanged(int type, int state) throws RemoteException {
            // The local copy lets the call still receive its final state after the field is
            // cleared below.
            Call call = mCurrentCall;
            // Events with no pending call, or for another type, are dropped; e.g. a type 2 event
            // while a type 1 call runs changes nothing.
            if (call == null || call.getType() != type) {
                return;
            }
            // The field is cleared before notifying, so a listener calling getCurrentCall on the
            // end state sees null, and a startCall made from inside the listener is not undone.
            if (state == Call.STATE_ENDED) {
                mCurrentCall = null;
            }
            call.setState(state);
        }

        @Override
        public void onECallModeChanged(int mode) throws RemoteException {
            // Iterates over a copy, so a listener may unset itself during the callback without a
            // ConcurrentModificationException.
            for (IECallModeListener listener : new ArrayList<>(mECallModeListeners)) {
                listener.onECallModeChange(mode);
            }
        }
    };

    private OnCallImpl(Context context) {
        mContext = context;
        mTBoxManager = TBoxManager.get(context);
        // Attached once and never detached, since the single instance is held in a static field.
        mTBoxManager.attachTBoxObserver(mObserver);
    }

    /**
     * synchronized so two threads making the first call cannot build two instances and attach two
     * observers.
     */
    public static synchronized OnCallImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OnCallImpl(context);
        }
        return sInstance;
    }

    @Override
    public Call startCall(int type, Call.StateListener listener) {
        // An unsubscribed type fails before any Call exists: the subscribe callback, if set, and a
        // broadcast both report it, and null is returned.
        if (!mTBoxManager.isCallSubscribed(type)) {
            if (mSubscribeCallback != null) {
                mSubscribeCallback.onNoSubscribe(type);
            }
            mContext.sendBroadcast(new Intent(ACTION_ONCALL_UNSUBSCRIBED).putExtra(EXTRA_ONCALL_TYPE, type));
            return null;
        }
        Call call = new Call(type, listener);
        // Set before the T-Box request, so a state event arriving during startCall already finds
        // its call; reset to null if the T-Box refuses.
        mCurrentCall = call;
        if (!mTBoxManager.startCall(type)) {
            mCurrentCall = null;
            return null;
        }
        // The started broadcast goes out only after the T-Box has accepted the request.
        mContext.sendBroadcast(new Intent(ACTION_ONCALL_STARTED).putExtra(EXTRA_ONCALL_TYPE, type));
        return call;
    }

    @Override
    public void setSubscribeCallback(SubscribeCallback callback) {
        mSubscribeCallback = callback;
    }

    @Override
    public boolean isSubscribed(int type) {
        return mTBoxManager.isCallSubscribed(type);
    }

    @Override
    public boolean isECallInCallbackMode() {
        return mTBoxManager.isECallInCallbackMode();
    }

    @Override
    public void setECallModeListener(IECallModeListener listener) {
        // Null and duplicate listeners are ignored, so each one is notified at most once per
        // change.
        if (listener != null && !mECallModeListeners.contains(listener)) {
            mECallModeListeners.add(listener);
        }
    }

    @Override
    public void unsetECallModeListener(IECallModeListener listener) {
        // Removing a listener that was never added does nothing.
        mECallModeListeners.remove(listener);
    }

    @Override
    public int getLastECallRemainTime() {
        return mTBoxManager.getLastECallRemainTime();
    }

    @Override
    public Call getCurrentCall() {
        return mCurrentCall;
    }
}

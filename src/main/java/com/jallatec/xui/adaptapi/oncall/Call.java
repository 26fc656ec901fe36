/*
 * Record of one T-Box call. Its type is fixed at creation, and its state starts at 0, the same
 * value as STATE_ENDED. setState can be called only from within the package; it stores the new
 * state and passes it to the listener if one was given.
 */
package com.jallatec.xui.adaptapi.oncall;

/**
 * \~chinese
 * \brief 一次由T-Box发起的通话
 *
 * \~english
 * \brief A call placed by the T-Box.
 */
public class Call {
    /** The state the T-Box reports when the call has ended. */
    public static final int STATE_ENDED = 0;

    private final int mType;
    private final StateListener mListener;
    private int mState;

    Call(int type, StateListener listener) {
        mType = type;
        mListener = listener;
    }

    public int getType() {
        return mType;
    }

    public int getState() {
        return mState;
    }

    void setState(int state) {
        mState = state;
        // A null listener is allowed; the state is still stored.
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }

    /**
     * \~chinese
     * \brief 通话状态的监听回调
     *
     * \~english
     * \brief Listener of the call's state as the T-Box reports it.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }
}

/*
 * Bridges the abstract key-interception API to HardKeyManager through one binder listener per
 * instance, created in the constructor and reused for every request and abandon. That listener
 * forwards each key press and release to whichever IKeyCallback is stored at the moment, and
 * returns false when none is stored.
 */
package com.jallatec.xui.adaptapi.input;

import android.content.Context;
import android.view.IKeyEventListener;

import jallatec.app.HardKeyManager;
import jallatec.os.JallaTecLog;

/**
 * CN:智能座舱设备接口类中硬按键部分实现
 * <p>
 */
public class Inputimpl extends Input {

    private static final String TAG = "Inputimpl";
    private Context mContext = null;
    private HardKeyManager mHardKeyManager = null;
    private IKeyEventListener mListener;
    private IKeyCallback mKeyCallback;

    public Inputimpl() {
        mHardKeyManager = HardKeyManager.get(mContext);
        mListener = new IKeyEventListenerStub();
    }

    public Inputimpl(Context context) {
        this.mContext = context;
        mHardKeyManager = HardKeyManager.get(mContext);
        mListener = new IKeyEventListenerStub();
    }

    @Override
    public int[] requestKeysInterception(int[] keyCodes, IKeyCallback keyCallback) {
        // Only one callback is held, so a second request replaces the first; it is stored before
        // registering so any event arriving during registration finds it.
        this.mKeyCallback = keyCallback;
        JallaTecLog.d(TAG, "requestKeysInterception called");
        return mHardKeyManager.requestKeysInterception(keyCodes, mListener);
    }

    @Override
    public boolean abandonKeysInterception(IKeyCallback keyCallback) {
        // The keyCallback argument is ignored: any call clears the stored callback, so events
        // still delivered afterwards return false.
        this.mKeyCallback = null;
        JallaTecLog.d(TAG, "abandonKeysInterception called");
        return mHardKeyManager.abandonKeysInterception(mListener);
    }

    private class IKeyEventListenerStub extends IKeyEventListener.Stub {
        @Override
        public boolean onKeyPressed(int keyCode) {
            JallaTecLog.d(TAG, "IKeyEventListenerStub.onKeyPressed keyCode=" + keyCode);
            // Stays false when no callback is stored, for example after abandonKeysInterception.
            boolean ret = false;
            if (mKeyCallback != null) {
                JallaTecLog.d(TAG, "To call IKeyCallback.onKeyPressed");
                ret = mKeyCallback.onKeyPressed(keyCode);
            }

            return ret;
        }

        @Override
        public boolean onKeyReleased(int keyCode) {
            JallaTecLog.d(TAG, "IKeyEventListenerStub.onKeyReleased keyCode=" + keyCode);
            boolean ret = false;
            if (mKeyCallback != null) {
                JallaTecLog.d(TAG, "To call IKeyCallback.onKeyReleased");
                ret = mKeyCallback.onKeyReleased(keyCode);
            }

            return ret;
        }
    }
}

/*
 * Keeps the service command handle. setCmd ignores null, so a handle already set is never cleared,
 * and registerHfpCallback does nothing but log the current handle.
 */
package com.jallatec.xui.adaptapi.bt.hfp;

import android.util.Log;

import com.nforetek.bt.aidl.UiCommand;

/**
 * Holds the service command like the other profiles; IHfp offers nothing to call yet, so no callback
 * is registered with the service.
 */
public class HfpImpl implements IHfp {
    private static final String TAG = "HfpImpl";
    private UiCommand mCmd;

    public HfpImpl(UiCommand cmd) {
        mCmd = cmd;
    }

    public void setCmd(UiCommand cmd) {
        if (cmd != null) {
            mCmd = cmd;
        }
    }

    public void registerHfpCallback() {
        Log.d(TAG, "registerHfpCallback(), mCmd = " + mCmd);
    }
}

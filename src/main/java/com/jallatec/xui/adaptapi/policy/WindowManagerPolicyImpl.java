/*
 * Maps integer codes to window type values through a fixed switch table, served from one shared
 * instance that is created lazily on the first call to getInstance.
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Context;

public class WindowManagerPolicyImpl implements IWindowManagerPolicy {
    private static final String TAG = "WindowManagerPolicyImpl";
    /**
     * Holds the single instance after the first getInstance call; every later call returns it
     * unchanged.
     */
    private static WindowManagerPolicyImpl sInstance = null;
    private Context mContext;

    private WindowManagerPolicyImpl(Context context) {
        mContext = context;
    }

    /**
     * The null check runs once before taking the lock and again inside it, so only the first
     * caller constructs the instance; the context passed on any later call is ignored.
     */
    public static WindowManagerPolicyImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AudioPolicy.class) {
                if (sInstance == null) {
                    sInstance = new WindowManagerPolicyImpl(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public int getWindowTypeByCode(int code) {
        // Stays -1 for any code without a case, e.g. code 7 falls through to default and the
        // method returns -1.
        int result = -1;
        switch (code) {
            case 6:
                result = 1506;
                break;
            case 9:
                result = 1509;
                break;
            // Several codes share one result: 17, 18, 42, 45 and 48 all map to 2518.
            case 17:
                result = 2518;
                break;
            case 18:
                result = 2518;
                break;
            case 21:
                result = 2521;
                break;
            case 23:
                result = 2516;
                break;
            case 24:
                result = 2524;
                break;
            case 25:
                result = 2525;
                break;
            case 26:
                result = 2526;
                break;
            case 42:
                result = 2518;
                break;
            case 45:
                result = 2518;
                break;
            case 48:
                result = 2518;
                break;
            case 51:
                result = 2551;
                break;
            case 54:
                result = 2554;
                break;
            case 57:
                result = 2557;
                break;
            case 58:
                result = 2558;
                break;
            case 60:
                result = 2560;
                break;
            case 61:
                result = 2561;
                break;
            case 63:
                result = 2563;
                break;
            case 66:
                result = 2566;
                break;
            default:
                break;
        }
        return result;
    }
}

/*
 * Drives TBox firmware updates through TBoxManager as a singleton. The constructor attaches an
 * observer that turns update-status events into progress on the current session and into calls on
 * the latest callback given to requestOta. installPackage hands a file path to the manager. The
 * callback, the session and the connection flag are shared between the caller-facing methods and
 * the observer.
 */
package com.jallatec.xui.adaptapi.tbox.ota;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import jallatec.app.TBoxManager;
import jallatec.tbox.TBoxObserver;

/**
 * TBOX OTA 实现
 **/
public class TBoxOtaImpl implements IOta {

    private static TBoxOtaImpl sTBoxOtaImpl = null;
    private static String TAG = "TBoxOtaImpl";

    private TBoxManager mTBoxManager;
    private Context mContext;
    private boolean mIsTBoxConnect;

    private TBoxOtaSessionImpl mTBoxOtaSession;
    private IOtaSessionCallback mTBoxOtaSessionCallback;
    private TBoxOtaObserver mTBoxOtaObserver;

    private TBoxOtaImpl(Context context) {
        mContext = context;
        mTBoxManager = TBoxManager.get(context);
        mTBoxOtaObserver = new TBoxOtaObserver();
        mTBoxManager.attachTBoxObserver(mTBoxOtaObserver);
    }

    /**
     * Creates the instance on the first call; later calls return that instance and ignore their
     * context.
     */
    public static TBoxOtaImpl getInstance(Context context) {
        if (sTBoxOtaImpl == null) {
            sTBoxOtaImpl = new TBoxOtaImpl(context);
        }
        return sTBoxOtaImpl;
    }

    @Override
    public IOtaSession requestOta(IOtaSessionCallback callback) {
        // Stored before the checks, so status events reach this callback even when no session is
        // returned.
        this.mTBoxOtaSessionCallback = callback;
        Log.i(TAG, "isTBoxConnected = " + mTBoxManager.isTBoxConnected());
        Log.i(TAG, "getFOATUpdateState = " + mTBoxManager.getFOATUpdateState());
        // A session is created only when the TBox is connected and the manager reports update
        // state -1; otherwise null is returned.
        if (mTBoxManager.isTBoxConnected() && mTBoxManager.getFOATUpdateState() == -1) {
            mTBoxOtaSession = new TBoxOtaSessionImpl();
            return mTBoxOtaSession;
        }
        return null;
    }

    @Override
    public boolean installPackage(IOtaSession session, String otaPackagePath) {
        // A null session gets a new one here, so observer progress still has a session to update.
        if (session == null) {
            Log.i(TAG, "mTBoxOtaSession = " + mTBoxOtaSession + ", should be null.");
            mTBoxOtaSession = new TBoxOtaSessionImpl();
        }
        // A null or empty path returns false without contacting the manager; any other path is
        // passed on and true is returned.
        if (TextUtils.isEmpty(otaPackagePath)) {
            Log.i(TAG, "otaPackagePath is empty ");
            return false;
        } else {
            mTBoxManager.requestFOTAUpdateByFile(otaPackagePath);
        }
        return true;
    }

    @Override
    public String getOtaBaseSoftwareVersionName() {
        return null;
    }

    @Override
    public int getOtaBaseSoftwareVersionCode() {
        return 0;
    }

    private class TBoxOtaObserver extends TBoxObserver {

        @Override
        public void onTBoxConnectChanged(boolean state) throws RemoteException {
            mIsTBoxConnect = state;
            Log.i(TAG, "onTBoxConnectChanged: " + mIsTBoxConnect);
        }

        @Override
        public void onFOTAUpdateStatusChange(int step, int progress) throws RemoteException {
            Log.i(TAG, "onFOTAUpdateStatusChange: " + step + " progress: " + progress);
            // Step 0 signals install start. Progress is stored on every event, before step 2
            // reports success or step 3 reports failure as FAILED_REASON_DEVICE_BUSY. For example,
            // step 2 with progress 100 sets progress to 100, then calls onSucceeded.
            if (step == 0 && mTBoxOtaSessionCallback != null) {
                Log.i(TAG, "onShouldBeginInstall");
                mTBoxOtaSessionCallback.onShouldBeginInstall();
            }
            if (mTBoxOtaSession != null) {
                mTBoxOtaSession.setOtaProgress(progress);
            }

            if (step == 2 && mTBoxOtaSessionCallback != null) {
                Log.i(TAG, "onSucceeded");
                mTBoxOtaSessionCallback.onSucceeded();
            } else if (step == 3 && mTBoxOtaSessionCallback != null) {
                Log.i(TAG, "onFailed");
                mTBoxOtaSessionCallback.onFailed(FAILED_REASON_DEVICE_BUSY);
            }
        }
    }
}

/*
 * Keeps a registry of journal log status callbacks and relays the on/off changes reported to a
 * TBoxObserver, attached to a TBoxManager, to each registered callback. Callbacks live in a map
 * keyed by a string built from this instance and the callback, and mJournalLogLock guards the map.
 * Turning the service on or off and reading its state go straight to the manager. One instance is
 * created lazily under a class lock, and its observer is attached once in the constructor.
 */
package com.jallatec.xui.adaptapi.tbox.journallog;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import jallatec.app.TBoxManager;
import jallatec.tbox.TBoxObserver;

import java.util.HashMap;

public class TBoxJournalLogImpl implements IJournalLog {
    private static String TAG = "TBoxJournalLogImlp";

    private static TBoxJournalLogImpl mTBoxJournalLogImpl;
    private TBoxManager mTBoxManager;
    private TBoxJournallogObserver mTBoxJournallogObserver;
    /**
     * Keys come from getIdForJournalLogStatusCallback, and every read or write of the map holds
     * mJournalLogLock.
     */
    private final HashMap<String, JournalLogStatusCallback> mJournalLogCallbackMap = new HashMap<>();
    private final Object mJournalLogLock = new Object();

    private TBoxJournalLogImpl(Context context) {
        mTBoxManager = TBoxManager.get(context);
        mTBoxJournallogObserver = new TBoxJournallogObserver();
        mTBoxManager.attachTBoxObserver(mTBoxJournallogObserver);
    }

    /**
     * The id is this object's toString followed by the callback's toString, or this object's
     * toString alone for null. Two callbacks whose toString values match therefore share one key,
     * and the second is treated as already set.
     */
    private String getIdForJournalLogStatusCallback(JournalLogStatusCallback callback) {
        String id;
        if (callback == null) {
            id = this.toString();
        } else {
            id = this.toString() + callback.toString();
        }
        return id;
    }

    /**
     * Callers must hold mJournalLogLock, because HashMap is not synchronized.
     */
    private JournalLogStatusCallback findJournalLogCallback(String id) {
        return mJournalLogCallbackMap.get(id);
    }

    public static TBoxJournalLogImpl getInstance(Context context) {
        synchronized (TBoxJournalLogImpl.class) {
            if (mTBoxJournalLogImpl == null) {
                mTBoxJournalLogImpl = new TBoxJournalLogImpl(context);
            }

            return mTBoxJournalLogImpl;
        }
    }

    private class TBoxJournallogObserver extends TBoxObserver {
        @Override
        public void onTBoxJournalLogChange(boolean state) throws RemoteException {
            String[] callbackIds;
            synchronized (mJournalLogLock) {
                // The keys are copied under the lock, and each callback is then looked up and
                // invoked outside it. This lets a callback register or unregister during delivery
                // without a ConcurrentModificationException, and an id removed after the copy
                // simply looks up as null.
                callbackIds = mJournalLogCallbackMap.keySet().toArray(new String[0]);
            }
            for (String callbackId : callbackIds) {
                JournalLogStatusCallback journalLogCallback;
                synchronized (mJournalLogLock) {
                    journalLogCallback = findJournalLogCallback(callbackId);
                }
                if (journalLogCallback != null) {
                    journalLogCallback.onJournalLogServiceOnOff(state);
                } else {
                    Log.e(TAG, "onTBoxJournallogChange: null id" + callbackId);
                }
            }

        }
    }

    @Override
    public void setJournalLogStatusCallback(JournalLogStatusCallback callback) {
        // A null callback is logged and not stored.
        if (callback == null) {
            Log.e(TAG, "setJournalLogStatusCallback: null");
        } else {
            synchronized (mJournalLogLock) {
                // A repeated registration leaves the existing entry in place.
                boolean isSet = mJournalLogCallbackMap.containsKey(getIdForJournalLogStatusCallback(callback));
                if (isSet) {
                    Log.d(TAG, "setJournalLogStatusCallback setted return!!!!!!");
                } else {
                    mJournalLogCallbackMap.put(getIdForJournalLogStatusCallback(callback), callback);
                }
            }
        }
    }

    @Override
    public void unsetJournalLogStatusCallback(JournalLogStatusCallback callback) {
        synchronized (mJournalLogLock) {
            // A null callback removes the key made from this object's toString alone, which
            // setJournalLogStatusCallback never stores.
            mJournalLogCallbackMap.remove(getIdForJournalLogStatusCallback(callback));
        }
    }

    @Override
    public boolean setJournalLogServiceOn(boolean on) {
        mTBoxManager.enableJournalLogService(on);
        // Returns true whatever the manager did with the request.
        return true;
    }

    @Override
    public boolean isJournalLogServiceOn() {
        return mTBoxManager.getJournalLogServiceStatus();
    }
}

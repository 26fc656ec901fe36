/*
 * Relays platform activity events to app callbacks. A single, lazily built instance registers one
 * binder stub with the activity manager. Each event the stub receives is logged and then passed to
 * every callback in the shared list. Callers may add and remove callbacks through the policy
 * interface at any time, including while events are being delivered.
 */
package com.jallatec.xui.adaptapi.policy;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.app.IActivityWatcher;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityWatcherImpl implements IActivityWatcherPolicy {
    private static final String TAG = ActivityWatcherImpl.class.getSimpleName();
    private static ActivityWatcherImpl sInstance;

    private IActivityWatcher mActivityWatcher;
    /**
     * Copy-on-write list, so each dispatch loop iterates a snapshot and a callback may register or
     * unregister during delivery without a ConcurrentModificationException. Adding the same
     * callback twice makes it receive every event twice.
     */
    private List<IActivityWatcherCallback> mActivityWatcherCallback = new CopyOnWriteArrayList<IActivityWatcherCallback>();
    private ActivityManager mActivityManager;

    private ActivityWatcherImpl(Context context) {
        mActivityWatcher = new IActivityWatcher.Stub() {
            @Override
            public void activityStarting(String topActivityPackage, Intent intent) {
                String topActivityName = null;
                // An intent with no component leaves the class name null, so callbacks receive
                // null and the log reads, for example, "pkg/.null".
                if (intent.getComponent() != null) {
                    topActivityName = intent.getComponent().getClassName();
                }

                Log.i(TAG, topActivityPackage + "/." + topActivityName + " is started");

                for (IActivityWatcherCallback cb : mActivityWatcherCallback) {
                    cb.activityStarting(topActivityPackage, topActivityName, intent);
                }
            }

            @Override
            public void activityOnResume(String topActivityPackage, String topActivityName, Intent intent) {
                Log.i(TAG, topActivityPackage + "/." + topActivityName + " is resumed");

                for (IActivityWatcherCallback cb : mActivityWatcherCallback) {
                    cb.activityOnResume(topActivityPackage, topActivityName, intent);
                }
            }

            @Override
            public void startActivity(Intent intent) {
                String topActivityPackage = null;
                String topActivityName = null;
                if (intent.getComponent() != null) {
                    topActivityPackage = intent.getComponent().getPackageName();
                    topActivityName = intent.getComponent().getClassName();
                }

                Log.i(TAG, "Starting " + topActivityPackage + "/." + topActivityName);

                // Only the intent is forwarded here; the package and class taken from it above
                // feed the log line alone.
                for (IActivityWatcherCallback cb : mActivityWatcherCallback) {
                    cb.startActivity(intent);
                }
            }
        };

        Log.i(TAG, "ActivityWatcherImpl Constructor ");
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // A registration failure is printed and swallowed, so the instance still exists but
            // receives no events.
            ActivityManagerNative.getDefault().registerActivityWatcher(mActivityWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ActivityWatcherImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ActivityWatcherImpl.class) {
                // The second check, made under the class lock, ensures a single constructor call
                // even when two first calls race; the context of that winning call is the one
                // used.
                if (sInstance == null) {
                    sInstance = new ActivityWatcherImpl(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void registerActivityWatcher(IActivityWatcherCallback callback) {
        Log.i(TAG, "ActivityWatcherCallback is registered");
        try {
            mActivityWatcherCallback.add(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterActivityWatcher(IActivityWatcherCallback callback) {
        Log.i(TAG, "ActivityWatcherCallback is unregistered");
        // remove drops only the first matching entry, so a callback added twice needs two
        // unregister calls.
        if (mActivityWatcherCallback.contains(callback)) {
            mActivityWatcherCallback.remove(callback);
        } else {
            Log.w(TAG, "The callback has never been registered");
        }
    }

}

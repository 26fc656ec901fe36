/*
 * Receives relayed activity events: a starting or resumed activity with its package, class name
 * and intent, and an activity launch given only as its intent.
 */
package com.jallatec.xui.adaptapi.policy;

import android.content.Intent;

public interface IActivityWatcherCallback {
    void activityStarting(String topActivityPackage,
                          String topActivityName,
                          Intent intent);

    void activityOnResume(String topActivityPackage,
                          String topActivityName,
                          Intent intent);

    void startActivity(Intent intent);
}

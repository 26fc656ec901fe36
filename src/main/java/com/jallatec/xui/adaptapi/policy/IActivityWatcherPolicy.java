/*
 * Adds and removes callbacks that receive relayed activity events.
 */
package com.jallatec.xui.adaptapi.policy;

public interface IActivityWatcherPolicy {
    void registerActivityWatcher(IActivityWatcherCallback callback);
    void unregisterActivityWatcher(IActivityWatcherCallback callback);
}

// Compile-time stand-in for the head unit's android.app.IActivityManager, which carries the vendor
// activity watcher registration. Under Robolectric the framework's own interface is loaded instead.
package android.app;

import android.os.RemoteException;

public interface IActivityManager {
    void registerActivityWatcher(IActivityWatcher watcher) throws RemoteException;
}

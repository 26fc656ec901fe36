// Stand-in for the head unit's activity watcher interface (AIDL shape), through which the activity
// manager reports activity starts and resumes.
package android.app;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IActivityWatcher extends IInterface {
    void activityStarting(String topActivityPackage, Intent intent);

    void activityOnResume(String topActivityPackage, String topActivityName, Intent intent);

    void startActivity(Intent intent);

    abstract class Stub extends Binder implements IActivityWatcher {
        public static final String DESCRIPTOR = IActivityWatcher.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the head unit's power status listener interface (AIDL shape), through which the power
// manager reports power mode changes.
package android.os;

public interface IPowerStatusListener extends IInterface {
    void onStatusChanged(int id, int status) throws RemoteException;

    void onDayNightChanged(int dayNight) throws RemoteException;

    abstract class Stub extends Binder implements IPowerStatusListener {
        public static final String DESCRIPTOR = IPowerStatusListener.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

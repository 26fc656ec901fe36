// Compile-time stand-in for the head unit's android.os.INetworkManagementService (AIDL shape), which
// carries the vendor hotspot frequency-band members. Under Robolectric the framework's own is loaded.
package android.os;

public interface INetworkManagementService extends IInterface {
    int getCurrentFrequencyMode() throws RemoteException;

    void setFrequencyMode(int mode) throws RemoteException;

    abstract class Stub extends Binder implements INetworkManagementService {
        public static final String DESCRIPTOR = INetworkManagementService.class.getCanonicalName();

        /**
         * Gives null for a remote binder, where AIDL-generated asInterface returns a Proxy.
         */
        public static INetworkManagementService asInterface(IBinder binder) {
            return binder == null ? null : (INetworkManagementService) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}

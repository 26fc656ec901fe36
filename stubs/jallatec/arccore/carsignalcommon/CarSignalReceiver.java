// Stand-in for the car-signal service's receiver: signals arrive as a Bundle of name to raw bytes.
// The service tells receivers apart by their token.
package jallatec.arccore.carsignalcommon;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class CarSignalReceiver {
    public String getToken() throws RemoteException {
        return getClass().getName();
    }

    public abstract void onSignalReceive(Bundle bundle) throws RemoteException;
}

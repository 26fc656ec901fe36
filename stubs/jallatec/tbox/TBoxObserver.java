// Stand-in for the T-Box manager's observer: a no-op method per event, overridden as needed.
package jallatec.tbox;

import android.os.RemoteException;

public class TBoxObserver {
    public void onTBoxConnectChanged(boolean state) throws RemoteException {
    }

    public void onTBoxJournalLogChange(boolean state) throws RemoteException {
    }

    public void onFOTAUpdateStatusChange(int step, int progress) throws RemoteException {
    }

    public void onCallStateChanged(int type, int state) throws RemoteException {
    }

    public void onECallModeChanged(int mode) throws RemoteException {
    }
}

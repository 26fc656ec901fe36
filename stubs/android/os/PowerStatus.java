// Stand-in for the head unit's power status base class: a power status listener that can register
// itself for a status id.
package android.os;

public abstract class PowerStatus extends IPowerStatusListener.Stub {
    @Override
    public void onDayNightChanged(int dayNight) throws RemoteException {
    }

    public abstract void registerCallBack(int id, IPowerStatusListener listener);

    public abstract void unregisterCallBack(int id, IPowerStatusListener listener);
}

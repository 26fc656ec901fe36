// Stand-in for the car-signal service interface (AIDL shape): raw vehicle signals by name, the car's
// configuration, and receivers for signal changes. CarSignalService does the work.
package jallatec.arccore.carsignalcommon;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ICarSignalManager extends IInterface {
    void registerReceiver(CarSignalReceiver receiver, CarSignalFilter filter) throws RemoteException;

    char GET_CAR_CONFIG(int index) throws RemoteException;

    int GET_VehSpdLgt_VehSpdLgt() throws RemoteException;

    int GET_VehModMngtGlbSafe1_UsgModSts() throws RemoteException;

    short GET_FuLvlIndcd_FuLvlValFromFuTbl() throws RemoteException;

    char GET_FuCnsAvgIndcd_FuCnsIndcdUnit() throws RemoteException;

    char GET_FuCnsIndcd_FuCnsIndcdUnit() throws RemoteException;

    int GET_DstToEmptyIndcd_DstToEmpty() throws RemoteException;

    char GET_DstToEmptyIndcd_DstUnit() throws RemoteException;

    int GET_DstTrvld1() throws RemoteException;

    int GET_DstTrvldMst2() throws RemoteException;

    int GET_DstToSrv() throws RemoteException;

    char GET_iTPMSTirePMSts() throws RemoteException;

    WpcAvailability GET_wpc_availability() throws RemoteException;

    SignalData GET_wpc_setting() throws RemoteException;

    void SET_wpc_setting(char setting) throws RemoteException;

    SignalData GET_incharge_status() throws RemoteException;

    List<ParcelableByte> GET_IHUID_Number() throws RemoteException;

    List<ParcelableByte> GET_XDSN_Number() throws RemoteException;

    List<ParcelableByte> GET_Hardware_Version_Number() throws RemoteException;

    int GET_PWR_VehicleEnergyLvl() throws RemoteException;

    void SET_BT_status(char status) throws RemoteException;

    abstract class Stub extends Binder implements ICarSignalManager {
        public static final String DESCRIPTOR = ICarSignalManager.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * For a binder with no local interface of this type, this stub gives null (or throws
         * ClassCastException if the local interface is of another type), whereas an AIDL-generated
         * Stub wraps such a binder in a proxy that calls across processes.
         */
        public static ICarSignalManager asInterface(IBinder binder) {
            return binder == null ? null : (ICarSignalManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

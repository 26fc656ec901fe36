// Stand-in for the car-signal service: keeps each raw signal and the car's configuration process-wide,
// and sends a changed signal to each receiver whose filter holds it, in the bytes the car uses. The
// static setSignal, setCarConfig and reset act as the car side.
package jallatec.arccore.carsignalcommon;

import android.os.Bundle;
import android.os.RemoteException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarSignalService extends ICarSignalManager.Stub {
    private static final Map<String, Long> sSignals = new HashMap<>();
    private static final Map<Integer, Character> sConfig = new HashMap<>();
    private static final Map<String, String> sTexts = new HashMap<>();
    private static final Map<String, Object[]> sReceivers = new LinkedHashMap<>();

    /** Car side: every signal and configuration entry back to 0, no text. */
    public static synchronized void reset() {
        sSignals.clear();
        sConfig.clear();
        sTexts.clear();
    }

    /** Car side: a text the car holds, such as "IHUID_Number". */
    public static synchronized void setText(String name, String value) {
        sTexts.put(name, value);
    }

    /** Car side: a signal takes a value; receivers that filter on it get it. */
    public static void setSignal(String name, long value) {
        List<CarSignalReceiver> receivers = new ArrayList<>();
        SignalsToFilter signal = null;
        synchronized (CarSignalService.class) {
            sSignals.put(name, value);
            for (SignalsToFilter s : SignalsToFilter.values()) {
                if (s.name().equals(name)) {
                    signal = s;
                }
            }
            for (Object[] entry : sReceivers.values()) {
                if (signal != null && ((CarSignalFilter) entry[1]).contains(signal)) {
                    receivers.add((CarSignalReceiver) entry[0]);
                }
            }
        }
        if (receivers.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putByteArray(name, encode(signal, value));
        for (CarSignalReceiver receiver : receivers) {
            try {
                receiver.onSignalReceive(bundle);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Car side: configuration entry n of the car. */
    public static synchronized void setCarConfig(int index, int value) {
        sConfig.put(index, (char) value);
    }

    private static byte[] encode(SignalsToFilter signal, long value) {
        ByteBuffer buffer = ByteBuffer.allocate(signal.length);
        switch (signal.layout) {
            case BYTE_1:
                buffer.put(1, (byte) value);
                break;
            case LITTLE_ENDIAN:
                buffer.order(ByteOrder.LITTLE_ENDIAN).putShort((short) value);
                break;
            default:
                for (int i = signal.length - 1; i >= 0; i--, value >>= 8) {
                    buffer.put(i, (byte) value);
                }
        }
        return buffer.array();
    }

    /** Car side: what the head unit last wrote to a signal. */
    public static synchronized long getSignal(String name) {
        return get(name);
    }

    private static synchronized long get(String name) {
        return sSignals.getOrDefault(name, 0L);
    }

    @Override
    public void registerReceiver(CarSignalReceiver receiver, CarSignalFilter filter) throws RemoteException {
        synchronized (CarSignalService.class) {
            sReceivers.put(receiver.getToken(), new Object[] {receiver, filter});
        }
    }

    @Override
    public char GET_CAR_CONFIG(int index) {
        synchronized (CarSignalService.class) {
            return sConfig.getOrDefault(index, (char) 0);
        }
    }

    @Override
    public int GET_VehSpdLgt_VehSpdLgt() {
        return (int) get("VehSpdLgt_VehSpdLgt");
    }

    @Override
    public int GET_VehModMngtGlbSafe1_UsgModSts() {
        return (int) get("VehModMngtGlbSafe1_UsgModSts");
    }

    @Override
    public short GET_FuLvlIndcd_FuLvlValFromFuTbl() {
        return (short) get("FuLvlIndcd_FuLvlValFromFuTbl");
    }

    @Override
    public char GET_FuCnsAvgIndcd_FuCnsIndcdUnit() {
        return (char) get("FuCnsAvgIndcd_FuCnsIndcdUnit");
    }

    @Override
    public char GET_FuCnsIndcd_FuCnsIndcdUnit() {
        return (char) get("FuCnsIndcd_FuCnsIndcdUnit");
    }

    @Override
    public int GET_DstToEmptyIndcd_DstToEmpty() {
        return (int) get("DstToEmptyIndcd_DstToEmpty");
    }

    @Override
    public char GET_DstToEmptyIndcd_DstUnit() {
        return (char) get("DstToEmptyIndcd_DstUnit");
    }

    @Override
    public int GET_DstTrvld1() {
        return (int) get("DstTrvld1");
    }

    @Override
    public int GET_DstTrvldMst2() {
        return (int) get("DstTrvldMst2");
    }

    @Override
    public int GET_DstToSrv() {
        return (int) get("DstToSrv");
    }

    @Override
    public char GET_iTPMSTirePMSts() {
        return (char) get("iTPMSTirePMSts");
    }

    @Override
    public WpcAvailability GET_wpc_availability() {
        WpcAvailability availability = new WpcAvailability();
        availability.Avl = (int) get("wpc_availability");
        return availability;
    }

    @Override
    public SignalData GET_wpc_setting() {
        return data("wpc_setting");
    }

    @Override
    public void SET_wpc_setting(char setting) {
        setSignal("wpc_setting", setting);
    }

    @Override
    public SignalData GET_incharge_status() {
        return data("incharge_status");
    }

    private static SignalData data(String name) {
        SignalData data = new SignalData();
        data.Data = (char) get(name);
        return data;
    }

    @Override
    public List<ParcelableByte> GET_IHUID_Number() {
        return bytes("IHUID_Number");
    }

    @Override
    public List<ParcelableByte> GET_XDSN_Number() {
        return bytes("XDSN_Number");
    }

    @Override
    public List<ParcelableByte> GET_Hardware_Version_Number() {
        return bytes("Hardware_Version_Number");
    }

    private static synchronized List<ParcelableByte> bytes(String name) {
        List<ParcelableByte> list = new ArrayList<>();
        for (byte b : sTexts.getOrDefault(name, "").getBytes(StandardCharsets.ISO_8859_1)) {
            ParcelableByte parcelableByte = new ParcelableByte();
            parcelableByte.aByte = b;
            list.add(parcelableByte);
        }
        return list;
    }

    @Override
    public int GET_PWR_VehicleEnergyLvl() {
        return (int) get("PWR_VehicleEnergyLvl");
    }

    @Override
    public void SET_BT_status(char status) {
        setSignal("BT_status", status);
    }
}

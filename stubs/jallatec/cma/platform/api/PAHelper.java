// Stand-in for the car platform's signal access. The simulated car's signals live here, process-wide:
// each has a value and an availability (Active unless the car side says otherwise); every change goes
// to the listeners whose filter holds the signal. The static methods marked car side let a test or
// the example act as the car.
package jallatec.cma.platform.api;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jallatec.cma.platform.datatype.SignalType.API_RESULT;
import jallatec.cma.platform.datatype.SignalType.AvailabilitySts;
import jallatec.cma.platform.datatype.SignalType.TUnit;
import jallatec.cma.platform.datatype.SignalType.TempStatusParam;

public class PAHelper {
    private static final Map<PA_ID, Object> sData = new EnumMap<>(PA_ID.class);
    private static final Map<PA_ID, AvailabilitySts> sAvailability = new EnumMap<>(PA_ID.class);
    private static final Map<PA_ID, TempStatusParam> sStatus = new EnumMap<>(PA_ID.class);
    private static final Map<BasePAListener, PAFilter> sListeners = new LinkedHashMap<>();
    private static TUnit sUnit;

    static {
        reset();
    }

    /** Car side: every signal back to its initial value, Active, Celsius. */
    public static synchronized void reset() {
        for (PA_ID id : PA_ID.values()) {
            sData.put(id, id.initial);
            sAvailability.put(id, AvailabilitySts.Active);
            sStatus.put(id, TempStatusParam.Idle);
        }
        sUnit = TUnit.Celsius;
    }

    /** Car side: the signal takes a new value; a number also sets its tendency. */
    public static void setSignal(PA_ID id, Object value) {
        synchronized (PAHelper.class) {
            Object old = sData.put(id, value);
            if (Objects.equals(old, value)) {
                return;
            }
            if (value instanceof Integer && old instanceof Integer) {
                sStatus.put(id, (Integer) value > (Integer) old ? TempStatusParam.Increased : TempStatusParam.Decreased);
            }
        }
        notifyListeners(id);
    }

    /** Car side: the signal's availability changes. */
    public static void setAvailability(PA_ID id, AvailabilitySts availability) {
        synchronized (PAHelper.class) {
            if (sAvailability.put(id, availability) == availability) {
                return;
            }
        }
        notifyListeners(id);
    }

    /** Car side: the unit the temperatures are counted in. */
    public static void setTemperatureUnit(TUnit unit) {
        synchronized (PAHelper.class) {
            sUnit = unit;
        }
        notifyListeners(PA_ID.CL_LeftTemp);
        notifyListeners(PA_ID.CL_RightTemp);
    }

    /** A request on a signal: refused unless both it and its feedback signal are Active. */
    static API_RESULT request(PA_ID request, PA_ID feedback, Object value) {
        if (availability(request) != AvailabilitySts.Active || availability(feedback) != AvailabilitySts.Active) {
            return API_RESULT.FAILED;
        }
        setSignal(feedback, value);
        return API_RESULT.SUCCEED;
    }

    static synchronized Object data(PA_ID id) {
        return sData.get(id);
    }

    static synchronized AvailabilitySts availability(PA_ID id) {
        return sAvailability.get(id);
    }

    static synchronized TempStatusParam status(PA_ID id) {
        return sStatus.get(id);
    }

    static synchronized TUnit unit() {
        return sUnit;
    }

    private static void notifyListeners(PA_ID id) {
        List<BasePAListener> listeners = new ArrayList<>();
        synchronized (PAHelper.class) {
            sListeners.forEach((listener, filter) -> {
                if (filter.contains(id)) {
                    listeners.add(listener);
                }
            });
        }
        try {
            Class<?> type = Class.forName(PAType.class.getName() + "$PA_" + id);
            for (BasePAListener listener : listeners) {
                BasePAListener.class.getMethod("onPA_" + id, type)
                        .invoke(listener, type.getDeclaredConstructor().newInstance());
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void registerPAListener(BasePAListener listener, PAFilter filter) {
        synchronized (PAHelper.class) {
            sListeners.put(listener, filter);
        }
    }

    public PAType.PA_CL_AC getPA_CL_AC() {
        return new PAType.PA_CL_AC();
    }

    public PAType.PA_CL_Auto getPA_CL_Auto() {
        return new PAType.PA_CL_Auto();
    }

    public PAType.PA_CL_AutoSetting getPA_CL_AutoSetting() {
        return new PAType.PA_CL_AutoSetting();
    }

    public PAType.PA_CL_FanLevel getPA_CL_FanLevel() {
        return new PAType.PA_CL_FanLevel();
    }

    public PAType.PA_CL_FanLevel_MCC getPA_CL_FanLevel_MCC() {
        return new PAType.PA_CL_FanLevel_MCC();
    }

    public PAType.PA_CL_FrontDefrost getPA_CL_FrontDefrost() {
        return new PAType.PA_CL_FrontDefrost();
    }

    public PAType.PA_CL_LeftTemp getPA_CL_LeftTemp() {
        return new PAType.PA_CL_LeftTemp();
    }

    public PAType.PA_CL_MaxAC getPA_CL_MaxAC() {
        return new PAType.PA_CL_MaxAC();
    }

    public PAType.PA_CL_MaxDefrost getPA_CL_MaxDefrost() {
        return new PAType.PA_CL_MaxDefrost();
    }

    public PAType.PA_CL_Mode getPA_CL_Mode() {
        return new PAType.PA_CL_Mode();
    }

    public PAType.PA_CL_Mode_MCC getPA_CL_Mode_MCC() {
        return new PAType.PA_CL_Mode_MCC();
    }

    public PAType.PA_CL_Post getPA_CL_Post() {
        return new PAType.PA_CL_Post();
    }

    public PAType.PA_CL_Pre getPA_CL_Pre() {
        return new PAType.PA_CL_Pre();
    }

    public PAType.PA_CL_PreClimaSettingSeat getPA_CL_PreClimaSettingSeat() {
        return new PAType.PA_CL_PreClimaSettingSeat();
    }

    public PAType.PA_CL_RearDefrost getPA_CL_RearDefrost() {
        return new PAType.PA_CL_RearDefrost();
    }

    public PAType.PA_CL_Recirc getPA_CL_Recirc() {
        return new PAType.PA_CL_Recirc();
    }

    public PAType.PA_CL_RecircSetting getPA_CL_RecircSetting() {
        return new PAType.PA_CL_RecircSetting();
    }

    public PAType.PA_CL_RightTemp getPA_CL_RightTemp() {
        return new PAType.PA_CL_RightTemp();
    }

    public PAType.PA_CL_Sync getPA_CL_Sync() {
        return new PAType.PA_CL_Sync();
    }

    public PAType.PA_CL_Variant getPA_CL_Variant() {
        return new PAType.PA_CL_Variant();
    }

    public PAType.PA_SHC_DrvrAutoLvl getPA_SHC_DrvrAutoLvl() {
        return new PAType.PA_SHC_DrvrAutoLvl();
    }

    public PAType.PA_SHC_DrvrTmr getPA_SHC_DrvrTmr() {
        return new PAType.PA_SHC_DrvrTmr();
    }

    public PAType.PA_SHC_LeAutoActvn getPA_SHC_LeAutoActvn() {
        return new PAType.PA_SHC_LeAutoActvn();
    }

    public PAType.PA_SHC_LeSts getPA_SHC_LeSts() {
        return new PAType.PA_SHC_LeSts();
    }

    public PAType.PA_SHC_PassAutoLvl getPA_SHC_PassAutoLvl() {
        return new PAType.PA_SHC_PassAutoLvl();
    }

    public PAType.PA_SHC_PassTmr getPA_SHC_PassTmr() {
        return new PAType.PA_SHC_PassTmr();
    }

    public PAType.PA_SHC_RiAutoActvn getPA_SHC_RiAutoActvn() {
        return new PAType.PA_SHC_RiAutoActvn();
    }

    public PAType.PA_SHC_RiSts getPA_SHC_RiSts() {
        return new PAType.PA_SHC_RiSts();
    }

    public PAType.PA_SVC_AutoActvn getPA_SVC_AutoActvn() {
        return new PAType.PA_SVC_AutoActvn();
    }

    public PAType.PA_SVC_AutoLvl getPA_SVC_AutoLvl() {
        return new PAType.PA_SVC_AutoLvl();
    }

    public PAType.PA_SVC_Sts getPA_SVC_Sts() {
        return new PAType.PA_SVC_Sts();
    }

    public PAType.PA_SVC_Tmr getPA_SVC_Tmr() {
        return new PAType.PA_SVC_Tmr();
    }

    public PAType.PA_SVC_VentnSide getPA_SVC_VentnSide() {
        return new PAType.PA_SVC_VentnSide();
    }

    public PAType.PA_SWHC_AutoActvn getPA_SWHC_AutoActvn() {
        return new PAType.PA_SWHC_AutoActvn();
    }

    public PAType.PA_SWHC_Sts getPA_SWHC_Sts() {
        return new PAType.PA_SWHC_Sts();
    }

    public PAType.PA_WDC_AutoFrontDefrost getPA_WDC_AutoFrontDefrost() {
        return new PAType.PA_WDC_AutoFrontDefrost();
    }

    public PAType.PA_WDC_AutoRearDefrost getPA_WDC_AutoRearDefrost() {
        return new PAType.PA_WDC_AutoRearDefrost();
    }

    public PAType.PA_TS_DTEHVBattIndicated getPA_TS_DTEHVBattIndicated() {
        return new PAType.PA_TS_DTEHVBattIndicated();
    }

    public PAType.PA_TS_DTEIndicated getPA_TS_DTEIndicated() {
        return new PAType.PA_TS_DTEIndicated();
    }

    public PAType.PA_TS_EDT_Time2 getPA_TS_EDT_Time2() {
        return new PAType.PA_TS_EDT_Time2();
    }

    public PAType.PA_TS_Last05Average getPA_TS_Last05Average() {
        return new PAType.PA_TS_Last05Average();
    }

    public PAType.PA_TS_OdometerTripMeter2 getPA_TS_OdometerTripMeter2() {
        return new PAType.PA_TS_OdometerTripMeter2();
    }

    public PAType.PA_TS_TripDistance getPA_TS_TripDistance() {
        return new PAType.PA_TS_TripDistance();
    }

    public PAType.PA_TS_Zero_Emission getPA_TS_Zero_Emission() {
        return new PAType.PA_TS_Zero_Emission();
    }

    public PAType.PA_TS_last05EnAverage getPA_TS_last05EnAverage() {
        return new PAType.PA_TS_last05EnAverage();
    }

    public PAType.PA_TS_last05EnReAverage getPA_TS_last05EnReAverage() {
        return new PAType.PA_TS_last05EnReAverage();
    }

    public PAType.PA_IL_DaymodeSetting getPA_IL_DaymodeSetting() {
        return new PAType.PA_IL_DaymodeSetting();
    }

    public PAType.PA_IL_DaymodeSettingLimited getPA_IL_DaymodeSettingLimited() {
        return new PAType.PA_IL_DaymodeSettingLimited();
    }

    public PAType.PA_PAC_CameraType getPA_PAC_CameraType() {
        return new PAType.PA_PAC_CameraType();
    }

    public PAType.PA_VP_Version getPA_VP_Version() {
        return new PAType.PA_VP_Version();
    }

    public PAType.PA_VIN_VinNum getPA_VIN_VinNum() {
        return new PAType.PA_VIN_VinNum();
    }
}

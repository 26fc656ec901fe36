/*
 * Checks the climate adapter against PAHelper, whose signals setUp resets so that each test starts
 * from the same defaults. Setter results are read back through the single IHvacState obtained in
 * setUp. PAHelper.setSignal and setAvailability change vehicle signals directly: switching
 * CL_Variant to MCC changes the climate type and its limits, and availability flags decide how a
 * function is reported and whether a request is accepted. State changes reach the callback only
 * after a delay on the main looper, which the last two tests drive with ShadowLooper.
 */
package com.jallatec.xui.adaptapi.hvac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.jallatec.xui.adaptapi.CommonInfo;
import com.jallatec.xui.adaptapi.FunctionStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PA_ID;
import jallatec.cma.platform.datatype.SignalType;

@RunWith(RobolectricTestRunner.class)
public class HvacTest {
    private Hvac mHvac;
    private IHvacState mState;

    @Before
    public void setUp() {
        // PAHelper keeps its signals statically, so without this reset, values from one test would
        // leak into the next.
        PAHelper.reset();
        mHvac = Hvac.create(RuntimeEnvironment.getApplication());
        // This same object is later passed to onStateChanged, so reading it right after a setter
        // shows the new value without waiting for a callback.
        mState = mHvac.getHvacState();
    }

    @Test
    public void availabilityTypeAndFunctionSupport() {
        assertTrue(mHvac.isHavcAvailable());
        // By default the adapter reports an automatic climate with fan levels up to 7, or up to 10
        // in auto mode; the MCC variant switches it to electric with a maximum of 4.
        assertEquals(Hvac.HVAC_TYPE_AUTOMATIC, mHvac.getHvacType());
        assertEquals(7, mHvac.getMaxBlowingLevel());
        assertEquals(10, mHvac.getAutoModeMaxBlowingLevel());
        PAHelper.setSignal(PA_ID.CL_Variant, SignalType.ClimatVariantParam.MCC);
        assertEquals(Hvac.HVAC_TYPE_ELECTRIC, mHvac.getHvacType());
        assertEquals(4, mHvac.getMaxBlowingLevel());

        // Availability maps onto FunctionStatus: active by default, notactive for NotActive,
        // notavailable for NotAvailable, and error for the id 2.
        assertEquals(FunctionStatus.active, mHvac.isFunctionSupported(IHvacState.TYPE_AC));
        PAHelper.setAvailability(PA_ID.CL_AC, SignalType.AvailabilitySts.NotActive);
        assertEquals(FunctionStatus.notactive, mHvac.isFunctionSupported(IHvacState.TYPE_AC));
        PAHelper.setAvailability(PA_ID.SWHC_Sts, SignalType.AvailabilitySts.NotAvailable);
        assertEquals(FunctionStatus.notavailable, mHvac.isFunctionSupported(IHvacState.FUNCTION_STEERING_WHEEL_HEATER));
        assertEquals(FunctionStatus.error, mHvac.isFunctionSupported(2));

        // Seat heater support is checked per seat: marking SHC_RiSts as Error makes seat 4 report
        // error, while seat 1 is still supported.
        assertEquals(FunctionStatus.active, mHvac.isFunctionSupportedByTarget(IHvacState.TYPE_SEAT_HEATER, 1));
        PAHelper.setAvailability(PA_ID.SHC_RiSts, SignalType.AvailabilitySts.Error);
        assertEquals(FunctionStatus.error, mHvac.isFunctionSupportedByTarget(IHvacState.TYPE_SEAT_HEATER, 4));
        assertTrue(mHvac.isSeatHeatingSupported(1));
    }

    @Test
    public void power() {
        assertTrue(mHvac.setHavcPower(true));
        assertTrue(mState.isHvacOn());
        assertTrue(mHvac.setHavcPower(false));
        assertFalse(mState.isHvacOn());
    }

    @Test
    public void acAndMaxAc() {
        assertTrue(mHvac.setAc(true));
        assertTrue(mState.isAcOn());
        assertTrue(mHvac.setAcMax(true));
        assertTrue(mState.isAcMax());
        mHvac.setAc(false);
        mHvac.setAcMax(false);
        assertFalse(mState.isAcOn());
        assertFalse(mState.isAcMax());
    }

    @Test
    public void climateAutoAndIntensity() {
        // setAcAuto is refused here, while the auto climate switch and its three intensities are
        // accepted and read back.
        assertFalse(mHvac.setAcAuto(true));
        assertTrue(mHvac.setAirCoditionerAutoMode(true));
        assertTrue(mState.isAirConditionerAutoModeOn());
        int[] modes = {IHvacState.AIR_CONDITIONER_AUTO_MODE_SILENT, IHvacState.AIR_CONDITIONER_AUTO_MODE_NORMAL,
                IHvacState.AIR_CONDITIONER_AUTO_MODE_HIGH};
        for (int mode : modes) {
            assertTrue(mHvac.setAirCoditionerAutoMode(mode));
            assertEquals(mode, mState.getAirCoditionerAutoMode());
        }
    }

    @Test
    public void fanLevel() {
        // Levels 0 through 7 are all accepted with the default variant; under MCC, a level within
        // its maximum of 4, here 3, is accepted too.
        for (int level = 0; level <= 7; level++) {
            assertTrue(mHvac.setBlowingLevel(level));
            assertEquals(level, mState.getBlowingLevel());
        }
        PAHelper.setSignal(PA_ID.CL_Variant, SignalType.ClimatVariantParam.MCC);
        assertTrue(mHvac.setBlowingLevel(3));
        assertEquals(3, mState.getBlowingLevel());
    }

    @Test
    public void airDistributionMode() {
        int[] modes = {IHvacState.BLOWING_MODE_FACE, IHvacState.BLOWING_MODE_LEG, IHvacState.BLOWING_MODE_FACE_AND_LEG,
                IHvacState.BLOWING_MODE_FRONT_WINDOW, IHvacState.BLOWING_MODE_FACE_AND_FRONT_WINDOW,
                IHvacState.BLOWING_MODE_LEG_AND_FRONT_WINDOW, IHvacState.BLOWING_ALL, IHvacState.BLOWING_MODE_AUTO_SWITCH};
        for (int mode : modes) {
            assertTrue(mHvac.setBlowingMode(mode));
            assertEquals(mode, mState.getBlowingMode());
        }
        PAHelper.setSignal(PA_ID.CL_Variant, SignalType.ClimatVariantParam.MCC);
        assertTrue(mHvac.setBlowingMode(IHvacState.BLOWING_MODE_LEG));
        assertEquals(IHvacState.BLOWING_MODE_LEG, mState.getBlowingMode());
    }

    @Test
    public void recirculationAndTimer() {
        assertTrue(mHvac.setLoopMode(IHvacState.LOOP_MODE_INTERNAL));
        assertEquals(IHvacState.LOOP_MODE_INTERNAL, mState.getLoopMode());
        assertTrue(mHvac.setLoopMode(IHvacState.LOOP_MODE_EXTERNAL));
        assertEquals(IHvacState.LOOP_MODE_EXTERNAL, mState.getLoopMode());
        assertTrue(mHvac.setInternalLoopTimerOnOff(true));
        assertTrue(mState.isInternalLoopTimerOn());
    }

    @Test
    public void defrost() {
        // Each defrost flag has its own setter and getter; turning two of them off afterwards
        // clears those two readings.
        assertTrue(mHvac.setFrontDefrosting(true));
        assertTrue(mState.isFrontDefrosting());
        assertTrue(mHvac.setRearDefrosting(true));
        assertTrue(mState.isRearDefrosting());
        assertTrue(mHvac.setFrontDefrostingMax(true));
        assertTrue(mState.isFrontDefrostingMax());
        assertTrue(mHvac.setAutoFrontDefrosting(true));
        assertTrue(mState.isAutoFrontDefrosting());
        assertTrue(mHvac.setAutoRearDefrosting(true));
        assertTrue(mState.isAutoRearDefrosting());
        mHvac.setFrontDefrosting(false);
        mHvac.setAutoRearDefrosting(false);
        assertFalse(mState.isFrontDefrosting());
        assertFalse(mState.isAutoRearDefrosting());
    }

    @Test
    public void zoneTemperatures() {
        // In Celsius the range is 16 to 31 in steps of 0.5, so 24.5 is a valid setting.
        assertEquals(IHvacState.TEMPERATURE_UNIT_CELSIUS, mState.getTemperatureUnit());
        assertArrayEquals(new double[] {16, 31}, mHvac.getLeftTemperatureRange(), 0);
        assertEquals(0.5, mHvac.getTemperatureAdjustStepping(), 0);
        assertTrue(mHvac.setLeftAreaTemperature(24.5));
        assertEquals(24.5, mState.getLeftAreaTemperature(), 0);
        // The trend reads rising after the left zone is set to 24.5, and declining after the right
        // zone is set to 18.
        assertEquals(IHvacState.TEMPERATURE_TREND_RISING, mState.getHvacTemperatureTendency(CommonInfo.ZONE_ROW_1_LEFT));
        assertTrue(mHvac.setRightAreaTemperature(18));
        assertEquals(18, mState.getRightAreaTemperature(), 0);
        assertEquals(IHvacState.TEMPERATURE_TREND_DECLINE, mState.getHvacTemperatureTendency(CommonInfo.ZONE_ROW_1_RIGHT));

        // Once the unit switches to Fahrenheit, the range reads 61 to 91 and temperatures are set
        // and read in that unit, here 75.
        PAHelper.setTemperatureUnit(SignalType.TUnit.Fahrenheit);
        assertEquals(IHvacState.TEMPERATURE_UNIT_FAHRENHEIT, mState.getTemperatureUnit());
        assertArrayEquals(new double[] {61, 91}, mHvac.getRightTemperatureRange(), 0);
        assertTrue(mHvac.setLeftAreaTemperature(75));
        assertEquals(75, mState.getLeftAreaTemperature(), 0);
    }

    @Test
    public void dualZone() {
        assertTrue(mHvac.setDual(true));
        assertTrue(mState.isDualOn());
        // The controlled zone is captured while dual is on, and must differ once dual is off.
        int dualZone = mState.getVehicleZoneUnderHvacControl();
        assertTrue(mHvac.setDual(false));
        assertFalse(mState.isDualOn());
        assertTrue(dualZone != mState.getVehicleZoneUnderHvacControl());
    }

    @Test
    public void seatHeating() {
        for (int seat : new int[] {1, 4}) {
            assertTrue(mHvac.setSeatHeating(IHvacState.SEAT_HEATING_LEVEL_MID, seat));
            assertEquals(IHvacState.SEAT_HEATING_LEVEL_MID, mState.getSeatHeatingLevel(seat));
            assertTrue(mHvac.setAutoSeatHeatingOnOff(true, seat));
            assertTrue(mState.isAutoSeatHeatingOn(seat));
            assertTrue(mHvac.setAutoSeatHeatingLevel(IHvacState.SEAT_HEATING_LEVEL_MAX, seat));
            assertEquals(IHvacState.SEAT_HEATING_LEVEL_MAX, mState.getAutoSeatHeatingLevel(seat));
        }
        // the second argument is the seat, as HvacImpl reads it
        assertTrue(mHvac.setSeatHeatingDuration(IHvacState.SEAT_HEATING_DURATION_NORMAL, 4));
        assertEquals(IHvacState.SEAT_HEATING_DURATION_NORMAL, mState.getAutoSeatHeatingDuration(4));
        // The normal seat-heating duration converts to 15 minutes.
        assertEquals(15, mHvac.getSeatHeatingDurationInMinute(IHvacState.SEAT_HEATING_DURATION_NORMAL));
    }

    @Test
    public void seatVentilation() {
        assertTrue(mHvac.setSeatVentilation(IHvacState.SEAT_VENTILATION_LEVEL_LEVEL2, 1));
        assertEquals(IHvacState.SEAT_VENTILATION_LEVEL_LEVEL2, mState.getSeatVentilationLevel(1));
        // This setter takes the seat first and the flag second, the reverse of the seat-heating
        // setters.
        assertTrue(mHvac.setSeatVentilationAutoModeOnOff(1, true));
        assertTrue(mState.isAutoSeatventilationOn(1));
        assertTrue(mHvac.setAutoSeatVentilationLevel(IHvacState.SEAT_VENTILATION_LEVEL_LEVEL3, 1));
        assertEquals(IHvacState.SEAT_VENTILATION_LEVEL_LEVEL3, mState.getAutoSeatVentilationLevel(1));
        assertTrue(mHvac.setSeatVentilationDuration(IHvacState.SEAT_VENTILATION_DURATION_LONG, 1));
        assertEquals(IHvacState.SEAT_VENTILATION_DURATION_LONG, mState.getAutoSeatVentilationDuration(1));
    }

    @Test
    public void steeringWheelHeating() {
        assertTrue(mHvac.setSteeringWheelHeatingOnOff(true));
        assertTrue(mState.isSteeringWheelHeatingOn());
        assertTrue(mHvac.setSteeringWheelHeatingOnOff(false));
        assertFalse(mState.isSteeringWheelHeatingOn());
    }

    @Test
    public void parkingPreConditioning() {
        // Parking pre-conditioning takes a seat-selection constant; both the driver and the all
        // values are accepted and read back.
        assertTrue(mHvac.setParkingAirPreConditioningOnOff(true));
        assertTrue(mState.isParkingAirPreConditioningOn());
        assertTrue(mHvac.setParkingSeatHeatPreConditioning(IHvacState.SEAT_HEAT_PRE_CONDITIONING_DRIVER));
        assertEquals(IHvacState.SEAT_HEAT_PRE_CONDITIONING_DRIVER, mState.getParkingSeatHeatPreConditioning());
        assertTrue(mHvac.setParkingSeatHeatPreConditioning(IHvacState.SEAT_HEAT_PRE_CONDITIONING_ALL));
        assertEquals(IHvacState.SEAT_HEAT_PRE_CONDITIONING_ALL, mState.getParkingSeatHeatPreConditioning());
    }

    @Test
    public void keepComfortable() {
        assertTrue(mHvac.setSupportedFunctionOn(IHvacState.TYPE_KEEP_COMFORTABLE, true));
        assertTrue(mState.isSupporedFuctionOn(IHvacState.TYPE_KEEP_COMFORTABLE));
        assertTrue(mHvac.setSupportedFunctionOn(IHvacState.TYPE_KEEP_COMFORTABLE, false));
        assertFalse(mState.isSupporedFuctionOn(IHvacState.TYPE_KEEP_COMFORTABLE));
    }

    /**
     * Registers a callback that keeps every state delivered through onStateChanged and returns the
     * live list; availability and warning events are ignored.
     */
    private List<IHvacState> collectStates() {
        List<IHvacState> states = new ArrayList<>();
        mHvac.setCallback(new IHvacCallback() {
            @Override
            public void onHvacAvailable(boolean available) {
            }

            @Override
            public void onStateChanged(IHvacState hvacState) {
                states.add(hvacState);
            }

            @Override
            public void onHvacWarning(IHvacReminder hvacReminder) {
            }
        });
        return states;
    }

    @Test
    public void stateCallbackAfterSettle() {
        List<IHvacState> states = collectStates();
        // One external signal change and one setter call are made together, so the checks below
        // can see whether they arrive as a single delivery.
        PAHelper.setSignal(PA_ID.CL_Auto, SignalType.OnOff1.On);
        mHvac.setAc(true);
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        // Nothing is delivered after 50 ms. By 150 ms exactly one callback has arrived, carrying
        // both the auto mode and the AC change, and it is the same mState instance.
        looper.idleFor(Duration.ofMillis(50));
        assertTrue(states.isEmpty());
        looper.idleFor(Duration.ofMillis(100));
        assertEquals(1, states.size());
        assertSame(mState, states.get(0));
        assertTrue(states.get(0).isAirConditionerAutoModeOn());
        assertTrue(states.get(0).isAcOn());
    }

    @Test
    public void refusedRequests() {
        // With CL_AC not available, the AC request is refused and the state stays off.
        PAHelper.setAvailability(PA_ID.CL_AC, SignalType.AvailabilitySts.NotAvailable);
        assertFalse(mHvac.setAc(true));
        assertFalse(mState.isAcOn());
        // 8 is past the default maximum of 7, and mode 0 and seat level 12345 are not accepted;
        // the readings keep their defaults.
        assertFalse(mHvac.setBlowingLevel(8));
        assertFalse(mHvac.setBlowingMode(0));
        assertEquals(0, mState.getBlowingLevel());
        assertFalse(mHvac.setSeatHeating(12345, 1));
        assertEquals(IHvacState.SEAT_HEATING_LEVEL_OFF, mState.getSeatHeatingLevel(1));

        int mode = mState.getBlowingMode();
        PAHelper.setSignal(PA_ID.CL_Variant, SignalType.ClimatVariantParam.MCC);
        PAHelper.setAvailability(PA_ID.CL_FanLevel_MCC, SignalType.AvailabilitySts.NotActive);
        PAHelper.setAvailability(PA_ID.CL_Mode_MCC, SignalType.AvailabilitySts.NotActive);
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        // Idling 200 ms first lets any delivery scheduled by the signal changes above run before
        // the collector is registered, so the empty check below concerns only the two refused
        // requests.
        looper.idleFor(Duration.ofMillis(200));
        List<IHvacState> states = collectStates();
        assertFalse(mHvac.setBlowingLevel(3));
        assertFalse(mHvac.setBlowingMode(IHvacState.BLOWING_MODE_LEG));
        looper.idleFor(Duration.ofMillis(200));
        assertTrue(states.isEmpty());
        PAHelper.setSignal(PA_ID.CL_Variant, SignalType.ClimatVariantParam.ECC);
        // Back on ECC, the level and mode are as before, so the refused MCC requests changed
        // nothing.
        assertEquals(0, mState.getBlowingLevel());
        assertEquals(mode, mState.getBlowingMode());
    }
}

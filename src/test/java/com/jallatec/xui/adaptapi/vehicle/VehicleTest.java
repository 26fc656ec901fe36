/*
 * Tests dashboard, mileage, new-energy and PHEV readings against CarSignalService signals, car
 * config values and PAHelper signals. Observer callbacks may arrive on another thread, so they go
 * into a blocking queue and are taken with a two-second poll, and awaitValue polls getters until a
 * value settles. The @After step zeroes every warning signal, advances the main looper six seconds
 * and sleeps, so that looper work posted in that span has run before the next test.
 */
package com.jallatec.xui.adaptapi.vehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.jallatec.xui.adaptapi.CarSystem;
import com.jallatec.xui.adaptapi.vehicle.dashboard.IDashboard;
import com.jallatec.xui.adaptapi.vehicle.dashboard.IMileageInfo;
import com.jallatec.xui.adaptapi.vehicle.dashboard.IWarningInfo;
import com.jallatec.xui.adaptapi.vehicle.newenergy.IPHEV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.DoubleSupplier;

import jallatec.arccore.carsignalcommon.CarSignalService;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PA_ID;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest {
    private static final int RUN = 13;
    private Vehicle mVehicle;
    private IDashboard mDashboard;
    private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        CarSystem.boot();
        mVehicle = Vehicle.create(RuntimeEnvironment.getApplication());
        mDashboard = mVehicle.getDashboard();
    }

    @After
    public void closeThrottleWindows() throws InterruptedException {
        for (String warning : new String[] {"EngOilPWarn", "FuLvlLoIndcn", "FuLvlLoWarn", "PwrSplyErrSts", "EscSt_EscSt"}) {
            CarSignalService.setSignal(warning, 0);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(100);
    }

    private Object nextEvent() throws InterruptedException {
        // Returns null after two seconds with nothing queued, which is how tests detect that no
        // event came.
        return mEvents.poll(2, TimeUnit.SECONDS);
    }

    private static void awaitValue(double expected, DoubleSupplier actual) throws InterruptedException {
        // Polls at most 100 times, 10 ms apart. It then asserts once more, so a value that never
        // settles fails showing the actual number.
        for (int i = 0; i < 100 && actual.getAsDouble() != expected; i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, actual.getAsDouble(), 1e-9);
    }

    @Test
    public void speedReadAndObserved() throws InterruptedException {
        IDashboard.IVehicleSpeedObserver observer = new IDashboard.IVehicleSpeedObserver() {
            @Override
            public void onVehicleSpeedChanged(int speed) {
                mEvents.add("int " + speed);
            }

            @Override
            public void onVehicleSpeedChanged(double speed) {
                mEvents.add(speed);
            }
        };
        mDashboard.attachVehicleSpeedObserver(observer);
        CarSignalService.setSignal("VehSpdLgt_VehSpdLgt", 7104);
        // Speed is the raw value times 0.00391 times 3.6: 7104 gives about 99.996, and the double
        // callback receives the same value.
        assertEquals(7104 * 0.00391 * 3.6, mDashboard.getVehicleSpeedInDouble(), 1e-9);
        assertEquals(7104 * 0.00391 * 3.6, (double) nextEvent(), 1e-9);

        mDashboard.detachVehicleSpeedObserver(observer);
        // The looper and a short sleep let pending work from the earlier change run first. Only
        // then is the value sent that the detached observer must not see within the 300 ms poll.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(100);
        CarSignalService.setSignal("VehSpdLgt_VehSpdLgt", 3000);
        assertNull(mEvents.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void keyStatusReadAndObserved() throws InterruptedException {
        IDashboard.IVehicleACCStatusObserver observer = mEvents::add;
        mDashboard.attachVehicleACCStatusObserver(observer);
        CarSignalService.setSignal("VehModMngtGlbSafe1_UsgModSts", RUN);
        assertEquals(IDashboard.CAR_KEY_STATUS_RUN, mDashboard.getAccStatus());
        assertEquals(IDashboard.CAR_KEY_STATUS_RUN, nextEvent());
        CarSignalService.setSignal("VehModMngtGlbSafe1_UsgModSts", 0);
        assertEquals(IDashboard.CAR_KEY_STATUS_REMOVE, nextEvent());
        // Usage mode 0 is reported as CAR_KEY_STATUS_REMOVE. A mode with no key status, such as 7,
        // gives Integer.MIN_VALUE both from the getter and to the observer.
        CarSignalService.setSignal("VehModMngtGlbSafe1_UsgModSts", 7);
        assertEquals(Integer.MIN_VALUE, mDashboard.getAccStatus());
        assertEquals(Integer.MIN_VALUE, nextEvent());
        mDashboard.detachVehicleACCStatusObserver(observer);
    }

    @Test
    public void fuelLevelAndTankCapacity() throws InterruptedException {
        IDashboard.IVehicleFuelLevelObserver observer = mEvents::add;
        mDashboard.attachVehicleFuelLevelObserver(observer);
        CarSignalService.setSignal("FuLvlIndcd_FuLvlValFromFuTbl", 250);
        // A raw value of 250 reads as a fuel level of 50.0.
        assertEquals(50.0, mDashboard.getFuelLevel(), 1e-9);
        assertEquals(50.0, (double) nextEvent(), 1e-4);
        mDashboard.detachVehicleFuelLevelObserver(observer);

        // Tank capacity depends on config items 1 and 13. The pair (129, 1) gives 50, (128, 1)
        // gives 55, (128, 3) gives 40, and an item-1 value of 99 gives 0.
        CarSignalService.setCarConfig(1, 129);
        CarSignalService.setCarConfig(13, 1);
        assertEquals(50.0, mDashboard.getFullFuelLevel(), 0);
        CarSignalService.setCarConfig(1, 128);
        assertEquals(55.0, mDashboard.getFullFuelLevel(), 0);
        CarSignalService.setCarConfig(13, 3);
        assertEquals(40.0, mDashboard.getFullFuelLevel(), 0);
        CarSignalService.setCarConfig(1, 99);
        assertEquals(0.0, mDashboard.getFullFuelLevel(), 0);
    }

    @Test
    public void fuelConsumptionWithUnits() throws InterruptedException {
        // With unit 0 the raw value is scaled by 0.1, so 65 gives 6.5. With unit 1 it is scaled by
        // 0.1 and then by 100, so 72 gives 720.
        CarSignalService.setSignal("FuCnsIndcd_FuCnsIndcdUnit", 0);
        CarSignalService.setSignal("FuCnsIndcd_FuCnsIndcdVal", 65);
        awaitValue(6.5, mDashboard::getInstantaneousFuelConsumptionLevel);
        CarSignalService.setSignal("FuCnsAvgIndcd_FuCnsIndcdUnit", 1);
        CarSignalService.setSignal("FuCnsAvgIndcd_FuCnsIndcdVal", 72);
        awaitValue(72 * 0.1 * 100, mDashboard::getAverageFuelConsumptionLevel);
        // 0x1000 marks an invalid average and leaves the last one
        CarSignalService.setSignal("FuCnsAvgIndcd_FuCnsIndcdVal", 0x1000);
        CarSignalService.setSignal("FuCnsIndcd_FuCnsIndcdUnit", 1);
        CarSignalService.setSignal("FuCnsIndcd_FuCnsIndcdVal", 70);
        awaitValue(70 * 0.1 * 100, mDashboard::getInstantaneousFuelConsumptionLevel);
        // Checked after the instantaneous reading has settled, so the 0x1000 average has had time
        // to arrive.
        assertEquals(72 * 0.1 * 100, mDashboard.getAverageFuelConsumptionLevel(), 1e-9);
    }

    /**
     * Treats a null array as empty, because getWanringInfo returns null once no warning is active.
     */
    private static List<Integer> ids(IWarningInfo[] infos) {
        List<Integer> ids = new ArrayList<>();
        for (IWarningInfo info : infos == null ? new IWarningInfo[0] : infos) {
            ids.add(info.getWarningId());
        }
        return ids;
    }

    @Test
    public void warningsRaisedAndCleared() throws InterruptedException {
        IDashboard.IVehicleWarningObserver observer = mEvents::add;
        mDashboard.attachVehicleWarningObserver(observer);
        CarSignalService.setSignal("EngOilPWarn", 1);
        assertEquals(List.of(5), ids((IWarningInfo[]) nextEvent()));
        CarSignalService.setSignal("FuLvlLoIndcn", 1);
        CarSignalService.setSignal("FuLvlLoWarn", 1);
        CarSignalService.setSignal("PwrSplyErrSts", 1);
        CarSignalService.setSignal("EscSt_EscSt", 3);
        // Ids are expected in the order the signals were set. By position, EngOilPWarn gives 5,
        // the two fuel signals give 9 and 16, PwrSplyErrSts gives 4, and EscSt_EscSt at 3 gives 8.
        assertEquals(List.of(5, 9, 16, 4, 8), ids(mDashboard.getWanringInfo()));
        CarSignalService.setSignal("EngOilPWarn", 0);
        // Zeroing EngOilPWarn and setting EscSt_EscSt to 1 drop ids 5 and 8, and the remaining ids
        // keep their order.
        CarSignalService.setSignal("EscSt_EscSt", 1);
        assertEquals(List.of(9, 16, 4), ids(mDashboard.getWanringInfo()));
        // a warning signal repeats while it lasts, then clears once
        CarSignalService.setSignal("FuLvlLoIndcn", 1);
        CarSignalService.setSignal("FuLvlLoIndcn", 0);
        CarSignalService.setSignal("FuLvlLoWarn", 0);
        CarSignalService.setSignal("PwrSplyErrSts", 0);
        assertNull(mDashboard.getWanringInfo());
        // the last warning cleared reaches the observer as an empty list
        Object infos;
        // Drains events until one is an empty array. If the queue runs dry instead, infos is null
        // and the assertion below fails.
        while ((infos = nextEvent()) != null && ((IWarningInfo[]) infos).length > 0) {
        }
        assertNotNull(infos);
        mDashboard.detachVehicleWarningObserver(observer);
    }

    @Test
    public void mileageOnlyWhileKeyInCrankOrRun() throws InterruptedException {
        IMileageInfo mileage = mDashboard.getMileageInfo();
        CarSignalService.setSignal("DstToEmptyIndcd_DstToEmpty", 300);
        CarSignalService.setSignal("DstTrvld1", 123);
        CarSignalService.setSignal("DstTrvldMst2", 1000);
        CarSignalService.setSignal("DstToSrv", 5000);
        // With usage mode 2, readings are Integer.MIN_VALUE; they appear only once the mode is
        // RUN.
        CarSignalService.setSignal("VehModMngtGlbSafe1_UsgModSts", 2);
        assertEquals(Integer.MIN_VALUE, mileage.getEnduranceMileage());
        assertEquals(Integer.MIN_VALUE, mileage.getTotalMileage());

        CarSignalService.setSignal("VehModMngtGlbSafe1_UsgModSts", RUN);
        // Endurance 300 gives 300000. After DstToEmptyIndcd_DstUnit is set to 1, endurance and
        // total use 1609.344 per unit, truncated to long. Trip 123 is scaled by 100 and
        // maintenance 5000 by 1000, and neither follows the unit.
        assertEquals(300000, mileage.getEnduranceMileage());
        CarSignalService.setSignal("DstToEmptyIndcd_DstUnit", 1);
        assertEquals((long) (300 * 1609.344), mileage.getEnduranceMileage());
        assertEquals(12300, mileage.getTripMileage());
        assertEquals((long) (1000 * 1609.344), mileage.getTotalMileage());
        assertEquals(5000000, mileage.getNextMaintenanceMileage());

        IDashboard.IVehicleMileageObserver observer = new IDashboard.IVehicleMileageObserver() {
            @Override
            public void onVehicleMileageChanged(IMileageInfo mileageInfo) {
                mEvents.add(mileageInfo);
            }

            @Override
            public void onMaintenanceReminder(int remainMileage) {
                mEvents.add("maintenance " + remainMileage);
            }
        };
        // Attaching delivers the current mileage at once. After six seconds of looper time, a trip
        // change delivers it again; both events equal mileage.
        assertTrue(mDashboard.attachVehicleMileageObserver(observer));
        assertEquals(mileage, nextEvent());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(100);
        CarSignalService.setSignal("DstTrvld1", 124);
        assertEquals(mileage, nextEvent());
        mDashboard.detachVehicleMileageObserver(observer);
    }

    @Test
    public void newEnergyTypeAndBumperDesign() {
        // Pairs are a config value and its expected result: item 13 gives the new-energy type, and
        // item 139 gives the bumper design. Energy value 9 gives -1, bumper values 2 and 5 come
        // back unchanged, and bumper value 128 gives 8.
        int[][] energy = {{1, 0x7FFFFFFE}, {2, 1}, {3, 2}, {4, 7}, {9, -1}};
        for (int[] pair : energy) {
            CarSignalService.setCarConfig(13, pair[0]);
            assertEquals(pair[1], mVehicle.getNewEnergy().getNewEnergyType());
        }
        int[][] bumper = {{1, Integer.MAX_VALUE - 10}, {2, 2}, {128, 8}, {5, 5}};
        for (int[] pair : bumper) {
            CarSignalService.setCarConfig(139, pair[0]);
            assertEquals(pair[1], mVehicle.getAppearance().getBumperDesign());
        }
    }

    @Test
    public void phevInfoOnRegisterAndOnChange() {
        List<String> events = new ArrayList<>();
        List<IPHEV.IDrivingInfo> driving = new ArrayList<>();
        IPHEV.IPHEVListener listener = new IPHEV.IPHEVListener() {
            @Override
            public void onAvgEnergyInfoUpdate(IPHEV.IAvgEnergyInfo info) {
                events.add("avg fuel " + info.getAvgFuelConsumption());
            }

            @Override
            public void onDrivingInfoUpdate(IPHEV.IDrivingInfo info) {
                driving.add(info);
            }
        };
        IPHEV phev = mVehicle.getNewEnergy().getPHEV();
        PAHelper.setSignal(PA_ID.TS_TripDistance, 12.5f);
        PAHelper.setSignal(PA_ID.TS_DTEIndicated, 420.6f);
        PAHelper.setSignal(PA_ID.TS_Zero_Emission, 57.8f);
        PAHelper.setSignal(PA_ID.TS_DTEHVBattIndicated, 12.7f);
        // The looper is idled after the signals are set and again after registering. Registration
        // is expected to post exactly one driving update carrying the current values.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        phev.registerPHEVListener(listener);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, driving.size());
        // Trip 12.5 becomes 12500. Fuel range 420.6 is truncated to 420 before multiplying by
        // 1000, electric share 57.8 becomes 57.0, and electric range 12.7 becomes 12 before
        // multiplying by 1000.
        assertEquals(12500, driving.get(0).getDrivingDistanceInCurrentDay());
        assertEquals(420000, driving.get(0).getEnduranceMileageByFuel());
        assertEquals(57.0f, driving.get(0).getEleEnduranceMileagePercentage(), 0f);
        assertEquals(12000, driving.get(0).getEnduranceMileageByEle());

        PAHelper.setSignal(PA_ID.TS_Last05Average, 5.5f);
        PAHelper.setSignal(PA_ID.TS_EDT_Time2, 3.9f);
        // 150 ms of looper time lets the posted updates run: the average arrives as 5.5, and trip
        // time 3.9 is truncated to 3 before multiplying by 1000.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(List.of("avg fuel 5.5"), events);
        assertEquals(3000, driving.get(driving.size() - 1).getCurrentTripDuration());

        phev.unregisterPHEVListener(listener);
        int seen = driving.size();
        // After unregistering, a new trip distance adds no driving update.
        PAHelper.setSignal(PA_ID.TS_TripDistance, 13f);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, driving.size());
    }
}

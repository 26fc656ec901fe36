/*
 * Checks how Device derives identity, versions, vehicle model, camera, operator, brightness limits
 * and day/night mode from system properties, car signals and PA signals provided by the simulated
 * car. Each test boots CarSystem afresh and creates a new Device. It then sets inputs through
 * SystemProperties, CarSignalService or PAHelper and reads the results back through Device. This
 * shows which source takes precedence and how the derived codes are cut from the raw strings.
 */
package com.jallatec.xui.adaptapi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import com.jallatec.xui.adaptapi.CarSystem;
import com.jallatec.xui.adaptapi.device.daynigntmode.IDayNightMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jallatec.arccore.carsignalcommon.CarSignalService;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.api.PA_ID;
import jallatec.cma.platform.datatype.SignalType;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private Device mDevice;

    @Before
    public void setUp() {
        CarSystem.boot();
        mDevice = Device.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void identityFromPropertiesOrDefaults() {
        // With nothing set, fixed defaults come back; the project code is the first seven
        // characters of the XDSN.
        assertEquals("ihufe3ad00003", mDevice.getIhuId());
        assertEquals("ihufe3", mDevice.getSupplierCode());
        assertEquals("XE1109S0AAH5V00090001194", mDevice.getXdsn());
        assertEquals("XE1109S", mDevice.getProjectCode());
        // Set properties override the defaults. The id 0AEM0B123456 yields the supplier code
        // AEM0B, and PRJ0042SERIAL yields the project code PRJ0042, again the first seven
        // characters.
        SystemProperties.set("persist.sys.ihuid", "0AEM0B123456");
        SystemProperties.set("persist.sys.xdsn", "PRJ0042SERIAL");
        assertEquals("0AEM0B123456", mDevice.getIhuId());
        assertEquals("AEM0B", mDevice.getSupplierCode());
        assertEquals("PRJ0042", mDevice.getProjectCode());
    }

    @Test
    public void identityFromTheCarWhenVpwt() {
        // With the vpwt property true, identity comes from car signal texts and the ihuid property
        // is ignored; here the supplier code is the id's first six characters.
        SystemProperties.set("persist.sys.isvpwt", "true");
        SystemProperties.set("persist.sys.ihuid", "ignored000000");
        CarSignalService.setText("IHUID_Number", "SUPPL1ABCDEF");
        CarSignalService.setText("XDSN_Number", "CARPRJ1XDSN");
        assertEquals("SUPPL1ABCDEF", mDevice.getIhuId());
        assertEquals("SUPPL1", mDevice.getSupplierCode());
        assertEquals("CARPRJ1XDSN", mDevice.getXdsn());
        assertEquals("CARPRJ1", mDevice.getProjectCode());
    }

    @Test
    public void mcuVersionsAndVin() {
        CarSignalService.setText("Hardware_Version_Number", "HW-2.1");
        PAHelper.setSignal(PA_ID.VP_Version, "01.02.03.00001.00002");
        PAHelper.setSignal(PA_ID.VIN_VinNum, "LVVDB11B0RD000001");
        assertEquals("HW-2.1", mDevice.getMcuHardwareVersion());
        assertEquals("01.02.03.00001.00002", mDevice.getMcuSoftwareVersion());
        assertEquals("LVVDB11B0RD000001", mDevice.getVin());
    }

    @Test
    public void vehicleModel() {
        // Vehicle type follows the car config value: 129 gives CS11, 1 gives L541 and 99 gives
        // CC11, while a vehtype property overrides all of them.
        CarSignalService.setCarConfig(1, 129);
        assertEquals("CS11", mDevice.getVehicleType());
        CarSignalService.setCarConfig(1, 1);
        assertEquals("L541", mDevice.getVehicleType());
        CarSignalService.setCarConfig(1, 99);
        assertEquals("CC11", mDevice.getVehicleType());
        SystemProperties.set("persist.sys.vehtype", "V316");
        assertEquals("V316", mDevice.getVehicleType());
    }

    @Test
    public void cameraOperatorAndBrightness() {
        assertFalse(mDevice.isRearViewCameraConfigured());
        // The rear camera counts as configured only once the camera type signal is set to Rear,
        // and the DVR camera stays unconfigured.
        PAHelper.setSignal(PA_ID.PAC_CameraType, SignalType.PACCameraTypeParam.Rear);
        assertTrue(mDevice.isRearViewCameraConfigured());
        assertFalse(mDevice.isDVRCameraConfigured());
        assertEquals(2, mDevice.getOperatorCode());
        assertEquals("NORTHWIND", mDevice.getOperatorName());
        assertEquals(0, mDevice.getMinScreenBrightness());
        assertEquals(15, mDevice.getMaxScreenBrightness());
    }

    @Test
    public void dayNightModeSetAndReadBack() {
        IDayNightMode dayNight = mDevice.getDayNightMode();
        // The day/night handle is cached, so repeated calls return the same instance.
        assertSame(dayNight, mDevice.getDayNightMode());
        // Mode 2 writes Night to the day-mode setting signal and reads back as 2, and mode 3 is
        // accepted as well.
        assertTrue(mDevice.setDayNightMode(2));
        assertEquals(SignalType.DayModSetting.Night, new PAHelper().getPA_IL_DaymodeSetting().getData());
        assertEquals(2, dayNight.getDayNightMode());
        assertTrue(mDevice.setDayNightMode(3));
        assertEquals(3, dayNight.getDayNightMode());

        // When the regular setting is not active, the same request goes through the limited signal
        // instead, written as On, and still reads back as 2.
        PAHelper.setAvailability(PA_ID.IL_DaymodeSetting, SignalType.AvailabilitySts.NotActive);
        assertTrue(mDevice.setDayNightMode(2));
        assertEquals(SignalType.OnOff1.On, new PAHelper().getPA_IL_DaymodeSettingLimited().getData());
        assertEquals(2, dayNight.getDayNightMode());
    }
}

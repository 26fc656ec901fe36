/*
 * Supplies head-unit identity and configuration through the Device API. Values come from two
 * places: the CMA platform's PAHelper (VIN, software version, camera type, day-mode availability)
 * and a lazily bound car-signal binder service. When the system property persist.sys.isvpwt is
 * false, the IHU ID and XDSN are read from system properties instead of the car-signal service.
 * create keeps one instance, and the car-signal binder and day/night mode object are static, so
 * all instances share them; failures on the car-signal path are printed and turn into null.
 */
package com.jallatec.xui.adaptapi.device;

import android.content.Context;
import android.os.ServiceManager;
import android.os.SystemProperties;

import com.jallatec.xui.adaptapi.device.daynigntmode.DayNightMode;
import com.jallatec.xui.adaptapi.device.daynigntmode.IDayNightMode;

import jallatec.arccore.carsignalcommon.ICarSignalManager;
import jallatec.arccore.carsignalcommon.ParcelableByte;
import jallatec.cma.platform.api.CMAPlatformManager;
import jallatec.cma.platform.api.PAHelper;
import jallatec.cma.platform.datatype.SignalType;

import java.util.List;

public class DeviceImpl extends Device {

    private static final String CC11 = "CC11";
    private static final String CH11 = "CH11";
    private static final String CS11 = "CS11";
    private static final String CS12 = "CS12";
    private static final String CX11 = "CX11";
    private static final String DCY11 = "DCY11";
    public static final boolean DEBUG = false;
    private static final String HRE1 = "HRE1";
    private static final String L431 = "L431";
    private static final String L541 = "L541";
    private static final int MAX_BRIGHTNESS = 15;
    private static final int MIN_BRIGHTNESS = 0;
    private static final String OPERATOR_NAME_LYNKCO = "NORTHWIND";
    private static final int PROJECT_CODE_LENGTH = 7;
    private static final String PS14 = "PS14";
    private static final String SUPPLIER_CODE_FOR_VOLVO = "0AEM0B";
    private static final int SUPPLIER_CODE_LENGTH = 6;
    private static final String TAG = "DeviceImpl";
    private static final String TEST_IHU_ID = "ihufe3ad00003";
    private static final String TEST_XDSN = "XE1109S0AAH5V00090001194";
    private static final String V316 = "V316";
    private static final String V320 = "V320";
    private static final String V323 = "V323";
    private static final String V331 = "V331";
    private static final String V426 = "V426";
    private static final String V431 = "V431";
    private static final String V432 = "V432";
    private static final String V433 = "V433";
    private static final String V526 = "V526";
    private static final String V541 = "V541";
    private static final String V542 = "V542";
    private static final String V543 = "V543";
    /**
     * Bound on first use by getCarSignal; if the service is not registered, asInterface yields
     * null, the field stays null and the lookup is retried on the next call, while the call
     * through it throws and the getters catch that.
     */
    public static ICarSignalManager carSignal = null;
    private static DeviceImpl instance;
    /**
     * Static, so the first instance and context that ask for it fix it for every later caller.
     */
    public static IDayNightMode mDayNightMode = null;
    private CMAPlatformManager cmaPlatformManager;
    private Context mContext = null;
    private PAHelper paHelper;

    /**
     * Builds the platform manager and takes its PAHelper eagerly; the car-signal binder is not
     * touched until a getter needs it.
     */
    public DeviceImpl(Context ctx) {
        this.mContext = ctx;
        this.cmaPlatformManager = new CMAPlatformManager(this.mContext);
        this.paHelper = this.cmaPlatformManager.getPAHelper();
    }

    /**
     * Builds the instance only on the first call with a non-null context; later contexts are
     * ignored, and a null context before any instance exists returns null.
     */
    public static Device create(Context ctx) {
        if (ctx != null && instance == null) {
            instance = new DeviceImpl(ctx);
        }
        return instance;
    }

    private ICarSignalManager getCarSignal() {
        if (carSignal == null) {
            carSignal = ICarSignalManager.Stub.asInterface(ServiceManager.getService("carsignal"));
        }
        return carSignal;
    }

    /**
     * One character per byte: ISO-8859-1 maps each byte value 0 to 255 to the character with the
     * same code, so the string length equals the list size. A null list throws before the try
     * block, which the callers' own try blocks catch.
     */
    public static String getStringFromList(List<ParcelableByte> listPar) {
        byte[] b = new byte[listPar.size()];
        for (int i = 0; i < b.length; i++) {
            b[i] = listPar.get(i).aByte;
        }
        try {
            return new String(b, 0, listPar.size(), "ISO-8859-1");
        } catch (Exception e) {
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Takes the six-character supplier code from the front of an IHU ID, e.g. "ABCDEFGHJ" gives
     * "ABCDEF". When the ID begins with the six-character prefix constant, the first character is
     * dropped and the five characters at indexes 1 to 5 are returned. IDs shorter than six
     * characters make substring throw StringIndexOutOfBoundsException.
     */
    private String getSupplierCodeInternal(String ihuId) {
        if (ihuId.startsWith(SUPPLIER_CODE_FOR_VOLVO)) {
            return ihuId.substring(1, SUPPLIER_CODE_LENGTH);
        }
        return ihuId.substring(0, SUPPLIER_CODE_LENGTH);
    }

    @Override
    public IDayNightMode getDayNightMode() {
        return getDayNightModeWithCSM(this.mContext);
    }

    /**
     * Creates the shared DayNightMode on the first call with the given context and the platform
     * objects; later calls return it whatever context they pass.
     */
    public IDayNightMode getDayNightModeWithCSM(Context context) {
        if (mDayNightMode == null) {
            mDayNightMode = new DayNightMode(context, this.cmaPlatformManager, this.paHelper);
        }
        return mDayNightMode;
    }

    /**
     * On the car-signal path a thrown call leaves the result null; otherwise the ID comes from
     * persist.sys.ihuid, falling back to TEST_IHU_ID.
     */
    @Override
    public String getIhuId() {
        String ihuId = null;
        if (SystemProperties.getBoolean("persist.sys.isvpwt", false)) {
            try {
                ihuId = getStringFromList(getCarSignal().GET_IHUID_Number());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ihuId = SystemProperties.get("persist.sys.ihuid", TEST_IHU_ID);
        }
        return ihuId;
    }

    @Override
    public int getMaxScreenBrightness() {
        return MAX_BRIGHTNESS;
    }

    @Override
    public String getMcuHardwareVersion() {
        String version = null;
        try {
            version = getStringFromList(getCarSignal().GET_Hardware_Version_Number());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Unlike the car-signal getters, this and getVin have no try block, so a PAHelper failure or a
     * non-String payload reaches the caller as an exception.
     */
    @Override
    public String getMcuSoftwareVersion() {
        return (String) this.paHelper.getPA_VP_Version().getData();
    }

    @Override
    public int getMinScreenBrightness() {
        return MIN_BRIGHTNESS;
    }

    @Override
    public int getOperatorCode() {
        return 2;
    }

    @Override
    public String getOperatorName() {
        return OPERATOR_NAME_LYNKCO;
    }

    /**
     * The first seven characters of the XDSN, read from the same source getXdsn uses; an XDSN
     * shorter than seven characters throws from substring, and that is caught only on the
     * car-signal path.
     */
    @Override
    public String getProjectCode() {
        String projectCode = null;
        if (SystemProperties.getBoolean("persist.sys.isvpwt", false)) {
            try {
                projectCode = getStringFromList(getCarSignal().GET_XDSN_Number()).substring(0, PROJECT_CODE_LENGTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            projectCode = SystemProperties.get("persist.sys.xdsn", TEST_XDSN).substring(0, PROJECT_CODE_LENGTH);
        }
        return projectCode;
    }

    /**
     * Picks its source the same way as getIhuId, then cuts the ID down with
     * getSupplierCodeInternal; on the car-signal path any failure, including a too-short ID,
     * yields null.
     */
    @Override
    public String getSupplierCode() {
        String supplierCode = null;
        if (SystemProperties.getBoolean("persist.sys.isvpwt", false)) {
            try {
                supplierCode = getSupplierCodeInternal(getStringFromList(getCarSignal().GET_IHUID_Number()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            supplierCode = getSupplierCodeInternal(SystemProperties.get("persist.sys.ihuid", TEST_IHU_ID));
        }
        return supplierCode;
    }

    /**
     * Maps the code read with GET_CAR_CONFIG(1) to a type string, e.g. 129 gives CS11 and 224
     * gives HRE1.
     */
    @Override
    public String getVehicleType() {
        String vehType = null;
        try {
            switch (getCarSignal().GET_CAR_CONFIG(1)) {
                case 1:
                    vehType = L541;
                    break;
                case 2:
                    vehType = V542;
                    break;
                case 3:
                    vehType = V543;
                    break;
                case 4:
                    vehType = V526;
                    break;
                case 5:
                    vehType = V426;
                    break;
                case 6:
                    vehType = V541;
                    break;
                case 7:
                    vehType = V316;
                    break;
                case 8:
                    vehType = V320;
                    break;
                case 9:
                    vehType = V323;
                    break;
                case 10:
                    vehType = V431;
                    break;
                case 11:
                    vehType = V432;
                    break;
                case 12:
                    vehType = L431;
                    break;
                case 13:
                    vehType = V433;
                    break;
                case 14:
                    vehType = PS14;
                    break;
                case 15:
                    vehType = V331;
                    break;
                case 128:
                    vehType = CX11;
                    break;
                case 129:
                    vehType = CS11;
                    break;
                case 130:
                    vehType = CH11;
                    break;
                case 131:
                    vehType = CC11;
                    break;
                case 132:
                    vehType = CS12;
                    break;
                case 133:
                    vehType = DCY11;
                    break;
                case 224:
                    vehType = HRE1;
                    break;
                // Any unlisted code, for example 16 or 200, falls back to persist.sys.vehtype with
                // CC11 as its default.
                default:
                    vehType = SystemProperties.get("persist.sys.vehtype", CC11);
                    break;
            }
            return vehType;
        } catch (Exception e) {
            e.printStackTrace();
            return vehType;
        }
    }

    @Override
    public String getVin() {
        return (String) this.paHelper.getPA_VIN_VinNum().getData();
    }

    @Override
    public String getXdsn() {
        String xdsn = null;
        if (SystemProperties.getBoolean("persist.sys.isvpwt", false)) {
            try {
                xdsn = getStringFromList(getCarSignal().GET_XDSN_Number());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            xdsn = SystemProperties.get("persist.sys.xdsn", TEST_XDSN);
        }
        return xdsn;
    }

    @Override
    public boolean isDVRCameraConfigured() {
        return false;
    }

    /**
     * True for every camera type other than None; the payload is cast, so data of another type
     * throws ClassCastException to the caller.
     */
    @Override
    public boolean isRearViewCameraConfigured() {
        return ((SignalType.PACCameraTypeParam) this.paHelper.getPA_PAC_CameraType().getData()).compareTo(SignalType.PACCameraTypeParam.None) != 0;
    }

    /**
     * The caller's mode is shifted down by one before conversion, so 1 is passed as 0 and 2 as 1.
     * The full day-mode setting is used when PAHelper reports it Active, otherwise the limited
     * on/off variant. Any exception counts as FAILED, and only SUCCEED returns true.
     */
    @Override
    public boolean setDayNightMode(int dayNightMode) {
        SignalType.API_RESULT result = SignalType.API_RESULT.SUCCEED;
        try {
            if (SignalType.AvailabilitySts.Active == this.paHelper.getPA_IL_DaymodeSetting().getAvailability()) {
                result = this.cmaPlatformManager.getDayMode().CB_IL_DaymodeSetting(SignalType.DayModSetting.valueOf(dayNightMode - 1));
            } else {
                result = this.cmaPlatformManager.getDayMode().CB_IL_DaymodeSettingLimited(SignalType.OnOff1.valueOf(dayNightMode - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = SignalType.API_RESULT.FAILED;
        }
        if (result == SignalType.API_RESULT.SUCCEED) {
            return true;
        }
        return false;
    }
}

/*
 * Entry point to device information. create defers to DeviceImpl.create, and the abstract methods
 * expose day/night handling, identity strings such as the VIN, supplier and project codes, MCU
 * hardware and software versions, camera configuration, operator details and the screen-brightness
 * limits.
 */
package com.jallatec.xui.adaptapi.device;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.device.daynigntmode.IDayNightMode;

/**
 * 设备信息接口入口
 */
public abstract class Device extends AdaptAPI {

    /**
     * 创建设备信息对象实例，它是单例的
     *
     * @param context android context
     */
    public static Device create(Context context) {
        // Returns whatever DeviceImpl.create gives, so the single-instance rule is kept there, not
        // here.
        return DeviceImpl.create(context);
    }

    public abstract IDayNightMode getDayNightMode();

    /**
     * @param dayNightMode 1 and up, as IDayNightMode.getDayNightMode() reports it
     */
    public abstract boolean setDayNightMode(int dayNightMode);

    public abstract String getIhuId();

    public abstract String getSupplierCode();

    public abstract String getXdsn();

    public abstract String getProjectCode();

    public abstract String getMcuHardwareVersion();

    public abstract String getMcuSoftwareVersion();

    public abstract String getVin();

    public abstract String getVehicleType();

    public abstract boolean isRearViewCameraConfigured();

    public abstract boolean isDVRCameraConfigured();

    public abstract int getOperatorCode();

    public abstract String getOperatorName();

    /**
     * The maximum and minimum brightness are separate calls; use the two together to get the
     * range.
     */
    public abstract int getMaxScreenBrightness();

    public abstract int getMinScreenBrightness();
}

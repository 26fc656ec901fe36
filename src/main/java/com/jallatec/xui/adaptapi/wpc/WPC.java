/*
 * Abstract wireless charging entry that delegates create to WPCImp. Callers then read the charging
 * status and read or switch between the off and auto working modes. Status and mode changes arrive
 * through the listener given to setStateListener.
 */
package com.jallatec.xui.adaptapi.wpc;

import android.annotation.IntDef;
import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 无线充电接口入口
 */
public abstract class WPC extends AdaptAPI {
    /**
     * The modes start at 1, so there is no mode 0; any value other than 1 or 2 fails the
     * WorkingMode lint check.
     */
    public static final int WORKING_MODE_OFF = 1;
    public static final int WORKING_MODE_AUTO = 2;

    @IntDef({WORKING_MODE_OFF, WORKING_MODE_AUTO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkingMode {
    }

    /**
     * 创建无线充电对象实例，它是单例的
     *
     * @param context android context
     * @return null while the charger reports it is not available
     */
    public static WPC create(Context context) {
        return WPCImp.create(context);
    }

    /**
     * @return 1 stopped, 2 charging, 3 completed, 4 unknown object, 5 error
     */
    public abstract int getChargingStatus();

    @WorkingMode
    public abstract int getWorkingMode();

    /**
     * @return 0 when sent, 1 when the car signal service is not reached
     */
    public abstract int setWorkingMode(@WorkingMode int mode);

    public abstract void setStateListener(StateListener listener);

    public interface StateListener {
        void onChargingStatus(int status);

        void onWorkingMode(int mode);
    }
}

package com.jallatec.xui.adaptapi.policy;

import android.annotation.IntDef;

public interface ISpeedCallback {
    /**
     * Speed Down Unknown Reason
     */
    int SPEED_DOWN_UNKNOWN = -2147483646;
    /**
     * Speed Down Big Rain Reason
     */
    int SPEED_DOWN_BIG_RAIN = 1;


    /**
     * The reason of speed down
     */
    @IntDef({
            SPEED_DOWN_UNKNOWN,
            SPEED_DOWN_BIG_RAIN
    })
    @interface SpeedDownReason{

    }

    /**
     * Speed Down Reminder
     * @param reason the reason of speed down
     */
    void onSpeedDownReminder(@SpeedDownReason int reason);
}

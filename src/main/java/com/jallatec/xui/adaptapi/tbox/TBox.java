/*
 * Abstract entry for the T-Box. create returns TBoxImpl's shared instance, which reports the box's
 * hardware and software versions and its SIM and device identity strings. It can also reset the
 * box, and it hands out the messager, journal log and OTA interfaces.
 */
package com.jallatec.xui.adaptapi.tbox;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.tbox.journallog.IJournalLog;
import com.jallatec.xui.adaptapi.tbox.ota.IOta;
import com.jallatec.xui.adaptapi.tbox.tboxmessager.ITBoxMessager;

/**
 * T-Box 接口入口
 */
public abstract class TBox extends AdaptAPI {

    /**
     * 创建 T-Box 对象实例，它是单例的
     *
     * @param context android context
     */
    public static TBox create(Context context) {
        return TBoxImpl.getInstance(context);
    }

    public abstract String getHardwareVersion();

    public abstract String getSoftwareVersion();

    /**
     * @return the number after the software version's last dot, -1 if there is none
     */
    public abstract int getSoftwareVersionCode();

    public abstract String getIMSI();

    public abstract String getMSISDN();

    public abstract String getIMEI();

    public abstract String getICCID();

    public abstract String getTBoxID();

    public abstract boolean setTBoxReset();

    public abstract ITBoxMessager getTBoxMessager();

    public abstract IJournalLog getIJournalLog();

    public abstract IOta getOta();
}

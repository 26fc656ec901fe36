/*
 * Exposes T-Box identity and version data by delegating each getter to a TBoxManager obtained from
 * the context. It also hands out the messaging, journal log and OTA helpers, each as its own
 * shared instance built from the stored context. One instance is created lazily by getInstance,
 * and the context from the first call is the one kept. getSoftwareVersionCode turns the software
 * version string into an integer.
 */
package com.jallatec.xui.adaptapi.tbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jallatec.xui.adaptapi.tbox.journallog.IJournalLog;
import com.jallatec.xui.adaptapi.tbox.journallog.TBoxJournalLogImpl;
import com.jallatec.xui.adaptapi.tbox.ota.IOta;
import com.jallatec.xui.adaptapi.tbox.ota.TBoxOtaImpl;
import com.jallatec.xui.adaptapi.tbox.tboxmessager.ITBoxMessager;
import com.jallatec.xui.adaptapi.tbox.tboxmessager.TBoxMessagerImpl;

import jallatec.app.TBoxManager;
import jallatec.cma.platform.api.CMAPlatformManager;

public class TBoxImpl extends TBox {

    private static final String TAG = "TBoxImpl";

    /**
     * Static, so it is created only by the first constructor run and shared by every later
     * instance.
     */
    private static CMAPlatformManager cmaPlatformManager;

    private Context mContext;
    private static TBoxImpl sTBoxImpl;
    private TBoxManager mTBoxManager;

    private TBoxImpl(Context context) {
        mContext = context;
        if (cmaPlatformManager == null) {
            cmaPlatformManager = new CMAPlatformManager(mContext);
        }
        mTBoxManager = TBoxManager.get(context);
    }

    /**
     * There is no locking, and the context passed after the first call is ignored.
     */
    public static TBoxImpl getInstance(Context context) {
        if (sTBoxImpl == null) {
            sTBoxImpl = new TBoxImpl(context);
        }
        return sTBoxImpl;
    }

    @Override
    public String getHardwareVersion() {
        return mTBoxManager.getTBoxHWVersion();
    }

    @Override
    public String getSoftwareVersion() {
        return mTBoxManager.getTBoxMPUVersion();
    }

    @Override
    public String getIMSI() {
        return mTBoxManager.getTBoxIMSI();
    }

    @Override
    public String getMSISDN() {
        return mTBoxManager.getTBoxMSISDN();
    }

    @Override
    public String getIMEI() {
        return mTBoxManager.getTBoxIMEI();
    }

    @Override
    public String getICCID() {
        // The ICCID is read through the manager's getCCID call.
        return mTBoxManager.getCCID();
    }

    @Override
    public String getTBoxID() {
        return mTBoxManager.getTBoxID();
    }

    /**
     * Parses the text after the last dot of the software version as a decimal integer, e.g.
     * "1.2.35" gives 35. It returns -1 for a null or empty version, a trailing dot, or a
     * non-numeric tail such as "1.2.b".
     */
    @Override
    public int getSoftwareVersionCode() {
        int versionCode = -1;
        String versionName = getSoftwareVersion();
        if (!TextUtils.isEmpty(versionName)) {
            // With no dot, lastIndexOf gives -1 and index becomes 0, so the whole string is parsed
            // and "17" yields 17; for "1.2." the index 4 equals the length, so the parse is
            // skipped.
            int index = versionName.lastIndexOf(".") + 1;
            if (index < versionName.length()) {
                try {
                    versionCode = Integer.valueOf(versionName.substring(index));
                } catch (Exception e) {
                    Log.e(TAG, "versionName = " + versionName, e);
                    versionCode = -1;
                }
            }
        }
        return versionCode;
    }

    @Override
    public ITBoxMessager getTBoxMessager() {
        return TBoxMessagerImpl.getInstance(mContext);
    }

    @Override
    public IJournalLog getIJournalLog() {
        return TBoxJournalLogImpl.getInstance(mContext);
    }

    @Override
    public IOta getOta() {
        return TBoxOtaImpl.getInstance(mContext);
    }

    @Override
    public boolean setTBoxReset() {
        // Passes true to request the reset and returns whatever the manager reports.
        return mTBoxManager.setTBoxReset(true);
    }
}

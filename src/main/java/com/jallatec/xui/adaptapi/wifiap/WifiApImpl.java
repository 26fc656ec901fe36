/*
 * Keeps a singleton list of devices connected to the Wi-Fi hotspot, updated from WifiManager
 * client-status events, and passes the whole list to one registered callback after each event.
 * setWifiApClientCallback stores the callback and attaches the listener; unsetWifiApClientCallback
 * clears the list, drops the callback and detaches it, so events only arrive between those two
 * calls. The list object is shared: getWifiApClients and the callback receive the same instance
 * that the listener mutates.
 */
package com.jallatec.xui.adaptapi.wifiap;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WifiApImpl extends WifiAp {
    private static final boolean DBG = false;
    private static final int MSG_HANDLER_AP_CONNECTED = 1;
    private static final String TAG = "WifiApImpl";
    private static final int WIFIAP_CONNECT_DEVICE_MAX_NUM = 4;
    private static final String WIFIAP_DEVICE_WLAN0 = "wlan0";
    private static WifiApImpl mInstance = null;
    private Context mContext = null;
    private IWifiAPHost mIWifiAPHost = null;
    private IWifiApClientCallback mIWifiApClientCallback = null;
    /**
     * A connect event for a known MAC updates that entry in place, so the add path never creates a
     * second entry for the same MAC; a disconnect removes matching entries.
     */
    private WifiManager.OnWifiApClientStatusListener mOnWifiApClientStatusListener = new WifiManager.OnWifiApClientStatusListener() {

        public void onApClientConnectedState(String apClientMac, String apClientIp, String apClientName, boolean isConnected) {
            debugLog(TAG, "=== haveApClientConnectedState() ===");
            debugLog(TAG, "macAddress = " + apClientMac + ", isConnected = " + isConnected);
            boolean isExisting = false;
            if (isConnected) {
                Iterator<IWifiApClient> it = mWifiApClients.iterator();
                while (it.hasNext()) {
                    IWifiApClient apClient = it.next();
                    // Match is by MAC only, so a client that changes IP or name keeps its position
                    // in the list.
                    if (apClient.getMac().equals(apClientMac)) {
                        ((WifiApClientImpl) apClient).setApClientIp(apClientIp);
                        ((WifiApClientImpl) apClient).setApClientName(apClientName);
                        isExisting = true;
                        break;
                    }
                }
                if (!isExisting) {
                    WifiApClientImpl apClient = new WifiApClientImpl();
                    apClient.setApClientIp(apClientIp);
                    apClient.setApClientMac(apClientMac);
                    apClient.setApClientName(apClientName);
                    debugLog(TAG, "run: add device:" + apClientName);
                    mWifiApClients.add(apClient);
                }
            } else {
                // Because connect events keep at most one entry per MAC, the index skipped after
                // remove(i) cannot hold another entry for the same MAC.
                for (int i = 0; i < mWifiApClients.size(); i++) {
                    if (apClientMac.equals(mWifiApClients.get(i).getMac())) {
                        debugLog(TAG, "run: remove deviceName:" + mWifiApClients.get(i).getName());
                        mWifiApClients.remove(i);
                    }
                }
            }
            // Runs for connects and disconnects alike, including a disconnect that matched no
            // entry, and passes the live list.
            notifyIWifiApClientCallback(mWifiApClients);
        }
    };
    private List<IWifiApClient> mWifiApClients = new ArrayList<>();
    private WifiManager mWifiManager = null;

    private WifiApImpl(Context context) {
        this.mContext = context;
        this.mWifiApClients.clear();
        this.mWifiManager = (WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Later calls ignore their context and return the first instance; a null context before any
     * instance exists returns null.
     */
    public static WifiApImpl create(Context context) {
        Log.w(TAG, "WifiApImpl create(" + (context != null) + ")");
        if (context != null && mInstance == null) {
            synchronized (context) {
                if (mInstance == null) {
                    mInstance = new WifiApImpl(context);
                }
            }
        }
        return mInstance;
    }

    private void debugLog(String tag, String msg) {
        if (DBG) {
            Log.d(tag, msg);
        }
    }

    private boolean isIWifiApClientListContain(String macAddress) {
        Iterator<IWifiApClient> it = this.mWifiApClients.iterator();
        while (it.hasNext()) {
            if (macAddress.equals(it.next().getMac())) {
                return true;
            }
        }
        return false;
    }

    private void notifyIWifiApClientCallback(List<IWifiApClient> list) {
        // Copying the field into a local makes the null check and the call use the same reference
        // even if unset runs in between.
        IWifiApClientCallback iWifiApClientCallback = this.mIWifiApClientCallback;
        if (iWifiApClientCallback != null) {
            iWifiApClientCallback.onWifiApClientChanged(list);
        }
    }

    @Override
    public int getMaxConnections() {
        // Fixed; setMaxConnections does not change it.
        return WIFIAP_CONNECT_DEVICE_MAX_NUM;
    }

    @Override
    public IWifiAPHost getWifiAPHost() {
        // Built on first request and reused afterwards.
        if (this.mIWifiAPHost == null) {
            this.mIWifiAPHost = new WifiAPHostImpl();
        }
        return this.mIWifiAPHost;
    }

    @Override
    public List<IWifiApClient> getWifiApClients() {
        // Returns the live list itself, so callers see later changes and their own edits alter the
        // tracked state.
        return this.mWifiApClients;
    }

    @Override
    public boolean setMaxConnections(int number) {
        // The limit stays at WIFIAP_CONNECT_DEVICE_MAX_NUM whatever number is passed.
        return false;
    }

    @Override
    public boolean setWifiApClientCallback(IWifiApClientCallback callback) {
        debugLog(TAG, "setWifiApClientCallback: " + (callback != null));
        if (callback == null) {
            return false;
        }
        // Replaces any earlier callback; the listener is attached on every successful call, not
        // only the first.
        this.mIWifiApClientCallback = callback;
        this.mWifiManager.attachOnWifiApClientStatusListener(this.mOnWifiApClientStatusListener);
        return true;
    }

    @Override
    public boolean unsetWifiApClientCallback(IWifiApClientCallback callback) {
        debugLog(TAG, "unsetWifiApClientCallback: " + (callback != null));
        // Clearing here means the next registration starts with an empty list, since connections
        // made meanwhile are not reported.
        this.mWifiApClients.clear();
        this.mIWifiApClientCallback = null;
        this.mWifiManager.detachOnWifiApClientStatusListener(this.mOnWifiApClientStatusListener);
        return true;
    }
}

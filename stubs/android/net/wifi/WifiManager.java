// Compile-time stand-in for the head unit's android.net.wifi.WifiManager, which reports the hotspot's
// clients to attached listeners. Under Robolectric the framework's own class is loaded instead.
package android.net.wifi;

public class WifiManager {
    public interface OnWifiApClientStatusListener {
        void onApClientConnectedState(String apClientMac, String apClientIp, String apClientName, boolean isConnected);
    }

    public void attachOnWifiApClientStatusListener(OnWifiApClientStatusListener listener) {
    }

    public void detachOnWifiApClientStatusListener(OnWifiApClientStatusListener listener) {
    }
}

// Compile-time stand-in for the head unit's android.os.PowerManager, which carries the vendor power
// mode, day/night and update members. Under Robolectric the framework's own class is loaded instead.
package android.os;

public final class PowerManager {
    public void fristScreenShow() {
    }

    public int getCSDstatus() {
        return 0;
    }

    public int getEntertainmentMode() {
        return 0;
    }

    public int getInfotainmentMode() {
        return 0;
    }

    public int getModemStatus() {
        return 0;
    }

    public int getPopES() {
        return 0;
    }

    public int getPopSD() {
        return 0;
    }

    public int getResetSettingsResponse() {
        return 0;
    }

    public void setResetSettingsRequest(int request) {
    }

    public void registerCallBack(int id, IPowerStatusListener listener) {
    }

    public void unregisterCallBack(int id, IPowerStatusListener listener) {
    }

    public int getDayNightMode() {
        return 0;
    }

    public void registerDayNightModeCallBack(IPowerStatusListener listener) {
    }

    public void unregisterDayNigntModeCallBack(IPowerStatusListener listener) {
    }

    public void setAPUpdate(int updating) {
    }

    /**
     * Does nothing here, whereas the framework's PowerManager.reboot restarts the device.
     */
    public void reboot(String reason) {
    }
}

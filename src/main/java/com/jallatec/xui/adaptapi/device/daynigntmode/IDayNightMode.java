/*
 * Reads the current day/night value and the mode setting, and keeps callbacks that hear about
 * changes to either. Registering and unregistering each return a boolean result; the nested
 * callback has one method per value.
 */
package com.jallatec.xui.adaptapi.device.daynigntmode;

public interface IDayNightMode {
    /**
     * @return the power manager's current day or night
     */
    int getDayNight();

    /**
     * @return the day/night setting, 1 and up, or 0 if unknown
     */
    int getDayNightMode();

    boolean registerDayNightModeCallBack(IDayNightChangeCallBack callBack);

    boolean unregisterDayNigntModeCallBack(IDayNightChangeCallBack callBack);

    interface IDayNightChangeCallBack {
        void onDayNightChanged(int dayNight);

        void onDayNightModeChange(int mode);
    }
}

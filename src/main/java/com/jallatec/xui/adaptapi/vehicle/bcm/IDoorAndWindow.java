package com.jallatec.xui.adaptapi.vehicle.bcm;

import com.jallatec.xui.adaptapi.Tribool;

/**
 * Door and window ids are single-bit values. Doors use 1, 4, 16 and 64; windows use 16, 32, 256
 * and 512. The two sets overlap at 16, so an id has meaning only together with the method it is
 * passed to. These deprecated constants are still the only id values named in the parameter docs
 * below.
 */
public interface IDoorAndWindow {
    /**
     * Set the status of a window
     *
     * @param id     window id
     * @param status the window status
     * @return true if operation success
     */
    boolean setWindowStatus(int id, int status);

    /**
     * @param id window id
     */
    int getWindowStatus(int id);

    /**
     * @param open if window should be open ,true open,or close
     */
    boolean tiltSunroofWindow(boolean open);

    /**
     * The driver side door
     */
    @Deprecated
    int FRONT_LEFT_DOOR = 1;

    /**
     * The rear driver side door
     */
    @Deprecated
    int REAR_LEFT_DOOR = 16;

    /**
     * The passenger side door
     */
    @Deprecated
    int FRONT_RIGHT_DOOR = 4;

    /**
     * The rear passenger side door
     */
    @Deprecated
    int REAR_RIGHT_DOOR = 64;

    /**
     * The driver side window
     */
    @Deprecated
    int FRONT_LEFT_WINDOW = 16;

    /**
     * The rear driver side window
     */
    @Deprecated
    int REAR_LEFT_WINDOW = 256;

    /**
     * The passenger side window
     */
    @Deprecated
    int FRONT_RIGHT_WINDOW = 32;

    /**
     * The rear passenger side window
     */
    @Deprecated
    int REAR_RIGHT_WINDOW = 512;

    /**
     * Window status is reported as an int, matching getWindowStatus. Door callbacks below split
     * open and lock state into two booleans.
     */
    interface WindowStatusListener {
        /**
         * On window status change listener
         *
         * @param id       The window id
         * @param onStatus the window status
         */
        void onWindowOpenStatus(int id, int onStatus);
    }

    /**
     * Open and lock changes arrive through separate callbacks, so a listener needs both to track a
     * door fully.
     */
    interface DoorStatusListener {
        /**
         * on door open status change listener
         *
         * @param id   door id which open status changed
         * @param open true if door id open,and false close
         */
        void onDoorOpenStatus(int id, boolean open);

        /**
         * on door lock status change listener
         *
         * @param id     door id which lock status changed
         * @param locked true if door id locked,and false unlocked
         */
        void onDoorLockStatus(int id, boolean locked);
    }

    /**
     * Register a window status listener
     *
     * @param listener see at {@link WindowStatusListener}
     * @param id       value ID of {@link #FRONT_LEFT_WINDOW}{@link #FRONT_RIGHT_WINDOW}{@link #REAR_LEFT_WINDOW}{@link #REAR_RIGHT_WINDOW}
     */
    void attachWindowStatusListener(WindowStatusListener listener, int[] id);

    /**
     * Unregister a window status listener
     *
     * @param listener see at {@link WindowStatusListener}
     */
    void detachWindowStatusListener(WindowStatusListener listener);

    /**
     * Lock or unlock a door
     *
     * @param id     value ID of {@link #FRONT_LEFT_DOOR}{@link #FRONT_RIGHT_DOOR}{@link #REAR_LEFT_DOOR}{@link #REAR_RIGHT_DOOR}
     * @param lock   true door locked,false unlock door
     * @return true if lock success
     */
    boolean lockDoor(int id, boolean lock);

    /**
     * Set a door on or off
     *
     * @param id value ID of {@link #FRONT_LEFT_DOOR}{@link #FRONT_RIGHT_DOOR}{@link #REAR_LEFT_DOOR}{@link #REAR_RIGHT_DOOR}
     * @param on set door is on or off
     * @return true if operation success
     */
    boolean setDoorOnOff(int id, boolean on);

    /**
     * Is door locked
     *
     * @param id value ID of {@link #FRONT_LEFT_DOOR}{@link #FRONT_RIGHT_DOOR}{@link #REAR_LEFT_DOOR}{@link #REAR_RIGHT_DOOR}
     * @return Tribool.YES,door locked,<br/> Tribool.NO,door unlocked,<br/> Tribool.UNKNOWN,unknown feature,or fail to access vhal
     */
    Tribool isDoorLocked(int id);

    /**
     * Is door opened
     *
     * @param id value ID of {@link #FRONT_LEFT_DOOR}{@link #FRONT_RIGHT_DOOR}{@link #REAR_LEFT_DOOR}{@link #REAR_RIGHT_DOOR}
     * @return Tribool.YES,door opened,<br/> Tribool.NO,door closed,<br/> Tribool.UNKNOWN,unknown feature,or fail to access vhal
     */
    Tribool isDoorOpened(int id);

    /**
     * Is Window opened
     *
     * @param id value ID of {@link #FRONT_LEFT_WINDOW}{@link #FRONT_RIGHT_WINDOW}{@link #REAR_LEFT_WINDOW}{@link #REAR_RIGHT_WINDOW}
     * @return Tribool.YES,window opened,<br/> Tribool.NO,window closed,<br/> Tribool.UNKNOWN,unknown feature,or fail to access vhal
     */
    Tribool isWindowOpened(int id);

    /**
     * Register a door status listener
     *
     * @param listener see at {@link DoorStatusListener}
     * @param id       value ID of {@link #FRONT_LEFT_DOOR}{@link #FRONT_RIGHT_DOOR}{@link #REAR_LEFT_DOOR}{@link #REAR_RIGHT_DOOR}
     */
    void attachDoorStatusListener(DoorStatusListener listener, int[] id);

    /**
     * Unregister a door status listener
     *
     * @param listener see at {@link DoorStatusListener}
     */
    void detachDoorStatusListener(DoorStatusListener listener);
}

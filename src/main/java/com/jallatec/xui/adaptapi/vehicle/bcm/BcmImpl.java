/*
 * Serves the body-controller interface by handing out door-and-window, lighting and washer
 * objects, each created on first request and cached in its own field. The wiper methods keep no
 * listener and report false or 0 for every input.
 */
package com.jallatec.xui.adaptapi.vehicle.bcm;

/**
 * Vehicle body controller<br>
 */
public class BcmImpl implements IBcm {
    private IWasher mWasher = null;
    private IDoorAndWindow mDoorAndWindow = null;
    private ILighting mLighting = null;

    public BcmImpl() {
    }

    @Override
    public void attachWiperStatusListener(WiperStatusListener observer) {

    }

    @Override
    public void detachWiperStatusListener(IBcm.WiperStatusListener observer) {
    }

    @Override
    public boolean setWiperGear(int id, int gear) {
        return false;
    }

    @Override
    public int getWiperStatus(int wiper_id) {
        return 0;
    }

    /**
     * The first call builds the object and later calls return that same instance; the lighting and
     * washer getters follow the same pattern with their own fields.
     */
    @Override
    public IDoorAndWindow getDoorAndWindowState() {
        if (mDoorAndWindow != null) {
            return mDoorAndWindow;
        } else {
            mDoorAndWindow = new DoorAndWindowImpl();
            return mDoorAndWindow;
        }
    }

    @Override
    public ILighting getLightingState() {
        if (mLighting != null) {
            return mLighting;
        } else {
            mLighting = new LightingImpl();
            return mLighting;
        }
    }

    @Override
    public IWasher getWasherState() {
        if (mWasher != null) {
            return mWasher;
        } else {
            mWasher = new WasherImpl();
            return mWasher;
        }
    }

    @Override
    public int getWiperGear(int windshield) {
        return 0;
    }
}

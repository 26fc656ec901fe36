/*
 * Hands out new tire states built on a car signal service binder, which each construction looks up
 * and stores in a static field.
 */
package com.jallatec.xui.adaptapi.tpms;

import android.os.ServiceManager;

import jallatec.arccore.carsignalcommon.ICarSignalManager;

public class TpmsImpl extends TPMS {

    public static ICarSignalManager binder = null;

    TpmsImpl() {
        binder = ICarSignalManager.Stub.asInterface(ServiceManager.getService("carsignal"));
    }

    public ITireState getTireState(int tire) {
        return new TireState(tire, binder);
    }

}

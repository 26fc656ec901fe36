/*
 * Exposes the car's wireless phone charger through the car-signal binder service: getters read
 * current signals from the binder, setWorkingMode writes the setting, and a receiver pushes
 * charging-status and setting changes to registered listeners. The constructor binds the service,
 * then registers the receiver for three signals; when the binder is missing every getter falls
 * back to a default value. create builds one shared instance but hands it out only while the
 * availability signal is not 3.
 */
package com.jallatec.xui.adaptapi.wpc;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import jallatec.app.ContextHelper;
import jallatec.arccore.carsignalcommon.CarSignalFilter;
import jallatec.arccore.carsignalcommon.CarSignalReceiver;
import jallatec.arccore.carsignalcommon.ICarSignalManager;
import jallatec.arccore.carsignalcommon.SignalsToFilter;
import jallatec.cma.platform.datatype.SignalType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WPCImp extends WPC {
    private static final String TAG = "WPCImp";
    /**
     * volatile so the double-checked lock in create publishes a fully built instance to other
     * threads.
     */
    private static volatile WPCImp instance = null;
    private ICarSignalManager carSignalBinder;
    private CarSignalReceiver carSignalReceiver = new CarSignalReceiver() {
        @Override
        public String getToken() throws RemoteException {
            // Appending this receiver's hashCode gives each receiver instance a distinct token.
            return super.getToken() + "_" + hashCode();
        }

        public void onSignalReceive(Bundle bundle) throws RemoteException {
            try {
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    byte[] value = bundle.getByteArray(key);
                    // Signals are ignored when no listener is registered or the payload is missing
                    // or shorter than 4 bytes; only byte 1 is read.
                    if (stateListeners.size() > 0 && value != null && value.length >= 4) {
                        // valueOf throws for a key with no enum constant; the outer catch then
                        // ends the loop, dropping any keys left in the bundle.
                        SignalsToFilter signal = SignalsToFilter.valueOf(key);
                        int state = 1;
                        // wpc_availability is in the filter, but its events fall through both
                        // branches and reach no listener.
                        if (signal == SignalsToFilter.incharge_status) {
                            state = convertChargingStatus(SignalType.ChrgrWirelsSts.valueOf(value[1]));
                            Iterator<WPC.StateListener> it2 = stateListeners.iterator();
                            while (it2.hasNext()) {
                                try {
                                    // Each listener call is caught on its own, so one throwing
                                    // listener does not stop the rest from being told.
                                    it2.next().onChargingStatus(state);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (signal == SignalsToFilter.wpc_setting) {
                            Iterator<WPC.StateListener> it3 = stateListeners.iterator();
                            while (it3.hasNext()) {
                                try {
                                    // The raw setting byte goes to listeners unconverted, unlike
                                    // getWorkingMode, which maps it to AUTO or OFF.
                                    it3.next().onWorkingMode(value[1]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private final List<SignalsToFilter> signalsToFilters = new ArrayList<>();
    private List<WPC.StateListener> stateListeners;

    private WPCImp(Context context) {
        try {
            Log.d(TAG, "WPCImp initializing...");
            bindCarSignalService(context);
            // Assigned before registerReceiver so the list exists even when registration throws,
            // as it does with a null binder.
            this.stateListeners = new CopyOnWriteArrayList<>();
            CarSignalFilter carSignalFilter = new CarSignalFilter();
            carSignalFilter.AddSignal(SignalsToFilter.wpc_availability);
            carSignalFilter.AddSignal(SignalsToFilter.wpc_setting);
            carSignalFilter.AddSignal(SignalsToFilter.incharge_status);
            this.carSignalBinder.registerReceiver(this.carSignalReceiver, carSignalFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "WPCImp InitComplete.");
    }

    private void bindCarSignalService(Context context) {
        // The binder stays null when context is null or the lookup throws; every method that uses
        // it checks for null first.
        if (context != null) {
            try {
                this.carSignalBinder = ICarSignalManager.Stub.asInterface(ContextHelper.getService("carsignal"));
            } catch (Exception e) {
                this.carSignalBinder = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * Stopped and Missaligned map to 1, Charging to 2, Completed to 3, UnknownObj to 4, and both
     * error kinds to 5. Any value not listed, or none, maps to 1.
     */
    private int convertChargingStatus(SignalType.ChrgrWirelsSts status) {
        if (status == null) {
            return 1;
        }
        switch (status) {
            case Stopped:
            default:
                return 1;
            case Charging:
                return 2;
            case Missaligned:
                return 1;
            case UnknownObj:
                return 4;
            case Completed:
                return 3;
            case SwError:
                return 5;
            case HwError:
                return 5;
        }
    }

    /**
     * The instance is still created and kept when create returns null, so a later call can return
     * it once availability is no longer 3.
     */
    public static WPCImp create(Context context) {
        Log.w(TAG, "WPCImp create(" + (context != null) + ")");
        if (context != null && instance == null) {
            synchronized (WPCImp.class) {
                if (instance == null) {
                    instance = new WPCImp(context);
                }
            }
        }
        WPCImp ret = null;
        if (instance != null && instance.getAvailability() != 3) {
            ret = instance;
        }
        Log.d(TAG, "WPCImp create() result == " + (ret != null));
        return ret;
    }

    private int getAvailability() {
        // Without a binder, or when the read throws, availability reads as NotAvailable.V.
        int ret = SignalType.AvailabilitySts.NotAvailable.V;
        try {
            if (this.carSignalBinder != null) {
                ret = this.carSignalBinder.GET_wpc_availability().Avl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getChargingStatus() {
        // 1 is also what convertChargingStatus gives for Stopped, so a missing binder or failed
        // read looks like a stopped charger.
        int ret = 1;
        try {
            if (this.carSignalBinder != null) {
                SignalType.ChrgrWirelsSts status = SignalType.ChrgrWirelsSts.valueOf(this.carSignalBinder.GET_incharge_status().Data);
                if (status != null) {
                    ret = convertChargingStatus(status);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getWorkingMode() {
        try {
            // Only a setting equal to Auto.V yields AUTO; any other value, a missing binder or an
            // exception yields OFF.
            if (this.carSignalBinder != null && this.carSignalBinder.GET_wpc_setting().Data == SignalType.WPCSettingParam.Auto.V) {
                return WORKING_MODE_AUTO;
            }
            return WORKING_MODE_OFF;
        } catch (Exception e) {
            e.printStackTrace();
            return WORKING_MODE_OFF;
        }
    }

    @Override
    public void setStateListener(WPC.StateListener listener) {
        // The same listener is added only once; the CopyOnWriteArrayList lets the receiver iterate
        // a snapshot while listeners are added.
        if (!this.stateListeners.contains(listener)) {
            this.stateListeners.add(listener);
        }
    }

    @Override
    public int setWorkingMode(@WPC.WorkingMode int mode) {
        // Any mode other than WORKING_MODE_OFF, including unlisted values, is sent as Auto.
        SignalType.WPCSettingParam out = mode == WORKING_MODE_OFF ? SignalType.WPCSettingParam.Off : SignalType.WPCSettingParam.Auto;
        // 0 is returned when the set reached the car; 1 when there is no binder or the remote set
        // throws.
        int ret = 0;
        if (this.carSignalBinder != null) {
            try {
                // The setter takes a char, so the enum's numeric value is cast down to one.
                this.carSignalBinder.SET_wpc_setting((char) out.V);
            } catch (Exception e) {
                e.printStackTrace();
                ret = 1;
            }
        } else {
            ret = 1;
        }
        return ret;
    }
}

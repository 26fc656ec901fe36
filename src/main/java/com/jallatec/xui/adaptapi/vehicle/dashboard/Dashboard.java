/*
 * Turns signals from an ICarSignalManager into dashboard readings and observer callbacks for
 * speed, fuel level, mileage, fuel consumption, key usage state and warnings. The constructor
 * starts two HandlerThreads and then registers carSignalReceiver for fourteen signals. For each
 * bundle key, the receiver decodes the value, updates the shared warning state at once, and posts
 * a message to NotifyHandler, which calls the observers on its own thread. The second handler does
 * no work: it only holds delayed empty messages, so frequent signals such as speed, fuel level and
 * distances are forwarded at most once per window. Other getters query the signal manager directly
 * on each call, while the consumption getters return values cached by NotifyHandler.
 */
package com.jallatec.xui.adaptapi.vehicle.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.jallatec.xui.adaptapi.Tribool;

import jallatec.arccore.carsignalcommon.CarSignalFilter;
import jallatec.arccore.carsignalcommon.CarSignalReceiver;
import jallatec.arccore.carsignalcommon.ICarSignalManager;
import jallatec.arccore.carsignalcommon.SignalsInfo;
import jallatec.arccore.carsignalcommon.SignalsToFilter;
import jallatec.cma.platform.util.CarSignalUtil;
import jallatec.os.SystemProperties;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Dashboard implements IDashboard {
    public static final int MIN_CALLBACK_DELAY_TIME = 1000;
    public static final String TAG = "Dashboard";

    /**
     * Model names returned by getVehicleType for each car-config code; of these, only CS11, CX11
     * and CC11 are compared later, in getFullFuelLevel.
     */
    private static final String V542 = "V542";
    private static final String V543 = "V543";
    private static final String V526 = "V526";
    private static final String V426 = "V426";
    private static final String V541 = "V541";
    private static final String L541 = "L541";
    private static final String V316 = "V316";
    private static final String V320 = "V320";
    private static final String V323 = "V323";
    private static final String V431 = "V431";
    private static final String V432 = "V432";
    private static final String L431 = "L431";
    private static final String V433 = "V433";
    private static final String PS14 = "PS14";
    private static final String V331 = "V331";
    private static final String CX11 = "CX11";
    private static final String CS11 = "CS11";
    private static final String CH11 = "CH11";
    private static final String CC11 = "CC11";
    private static final String CS12 = "CS12";
    private static final String DCY11 = "DCY11";
    private static final String HRE1 = "HRE1";

    // Full tank capacities
    private static final int V40 = 40;
    private static final int V50 = 50;
    private static final int V55 = 55;

    /**
     * Message codes used as Message.what on both mHandler and mHandlerEmpty. Each signal kind
     * needs its own value because removeMessages and hasMessages match on it, so two kinds sharing
     * a code would cancel or throttle each other.
     */
    private static final int FULVLINDCD_FULVLVAL = 1;
    private static final int ENGOILPWARN = 2;
    private static final int FULVLLOINDCN = 3;
    private static final int FULVLLOWARN = 4;
    private static final int DSTTOEMPTY = 5;
    private static final int DSTTRVLDMST2 = 6;
    private static final int DSTTOSRV = 7;
    private static final int DSTTRVLD1 = 8;
    private static final int FUCNSINDCDVAL = 9;
    private static final int VEHSPDINDCD = 10;
    private static final int PWRSPLYERRSTS = 11;
    private static final int ESCST = 12;
    private static final int USGMOD = 13;
    private static final int FUCNSAVGINDCD = 14;
    private static final int FUCNSINDCD = 15;
    private ICarSignalManager mCarSignal;
    /**
     * Observer lists are copy-on-write, so NotifyHandler can iterate them on mThread while callers
     * attach or detach on other threads.
     */
    private List<IVehicleWarningObserver> mWarningObservers;
    private List<IVehicleMileageObserver> mMileageObservers;
    private List<IVehicleFuelLevelObserver> mFuelLevelObservers;
    private List<IVehicleACCStatusObserver> mACCStatusObservers;
    private NotifyHandler mHandler;
    /**
     * Timer-only handler: a delayed empty message queued here marks a signal kind as recently
     * forwarded. Nothing handles these messages; they just expire when their delay ends, which
     * reopens the window.
     */
    private Handler mHandlerEmpty;
    private HandlerThread mThread, mThreadEmpty;
    /**
     * One warning object per kind, reused for the life of this instance; whether a warning is
     * active is decided by its membership in mWarningInfos together with its id.
     */
    private IWarningInfoImpl mFuelWarningYellow;
    private IWarningInfoImpl mFuelWarningRed;
    private IWarningInfoImpl mOilPWarning;
    private IWarningInfoImpl mPwrErrWarning;
    private IWarningInfoImpl mEscWarning;
    /**
     * Active warnings, changed by the receiver and by getWanringInfo and read by
     * notifyVehicleWarningChanged on mThread; it is wrapped as a synchronized list because these
     * run on different threads.
     */
    private List<IWarningInfo> mWarningInfos;
    /**
     * Used only to look up each signal's byte length in getIntSignal.
     */
    private SignalsInfo signalsInfo = new SignalsInfo();
    public List<IVehicleSpeedObserver> mSpeedObserverList;
    /**
     * Last decoded consumption values, written by NotifyHandler and returned by the getters; both
     * stay 0 until the first signal of each kind has been handled.
     */
    private double mAvgConsumeFul = 0;
    private double mInstantConsumeFul = 0;

    /**
     * Handles each delivered bundle key by key. Warning state is updated right here, while
     * observer calls are posted to mHandler so they run on mThread. Throttled kinds check
     * mHandlerEmpty before posting; warning, consumption and usage kinds instead remove the
     * pending message of their kind, so only the newest one is queued.
     */
    public CarSignalReceiver carSignalReceiver = new CarSignalReceiver() {

        @Override
        public void onSignalReceive(Bundle bundle) throws RemoteException {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // Enum valueOf throws IllegalArgumentException for a key that is not a
                // SignalsToFilter name, which ends the loop and leaves the remaining keys of that
                // bundle unhandled.
                SignalsToFilter signal = SignalsToFilter.valueOf(key);
                switch (signal) {
                    case FuLvlIndcd_FuLvlValFromFuTbl:
                        // Forwards at most one fuel-level value per 5000 ms, because the delayed
                        // empty message stays queued for the whole window and blocks further
                        // sends. Example: updates at 0 s, 2 s and 5.5 s forward the first and the
                        // third; the 2 s value is dropped, not deferred.
                        if (mHandler != null && mHandlerEmpty != null) {
                            if (!mHandlerEmpty.hasMessages(FULVLINDCD_FULVLVAL)) {
                                Message msg = mHandler.obtainMessage(FULVLINDCD_FULVLVAL);
                                // The first two bytes are read little-endian as a signed short.
                                // For example, bytes {0xF4, 0x01} give 500, which NotifyHandler
                                // scales by 0.2 to 100.0.
                                msg.arg1 = ByteBuffer.wrap(bundle.getByteArray(key)).order(ByteOrder.LITTLE_ENDIAN).getShort();
                                mHandler.sendMessage(msg);
                                // Queued only after a value was actually forwarded, so the window
                                // always starts from a real notification.
                                mHandlerEmpty.sendEmptyMessageDelayed(FULVLINDCD_FULVLVAL, 5000);
                            }
                        }
                        break;
                    case EngOilPWarn:
                        Log.i(TAG, "onSignalReceive: EngOilPWarn");
                        int engOilPWarn = getIntSignal(key, bundle);
                        // getIntSignal returns 0 for a byte length it does not decode, so such a
                        // payload clears the warning. Values other than 0 and 1 leave the state as
                        // it was but still trigger a notification.
                        if (engOilPWarn == 0) {
                            Log.i(TAG, "EngOilPWarn: 油压警报解除");
                            // Each warning kind reuses one shared object, and its id is changed in
                            // place. Id 0 marks it cleared. A repeated active signal does not add it
                            // again.
                            mOilPWarning.setWarningId(0);
                            mWarningInfos.remove(mOilPWarning);
                        } else if (engOilPWarn == 1) {
                            Log.i(TAG, "EngOilPWarn: 油压警报");
                            mOilPWarning.setWarningId(5);
                            if (!mWarningInfos.contains(mOilPWarning)) {
                                mWarningInfos.add(mOilPWarning);
                            }
                        }
                        // The pending warning notification is removed first, so a burst of warning
                        // signals collapses into one call. No update is lost, because
                        // notifyVehicleWarningChanged reads the list when it runs, not when the
                        // message was posted.
                        if (mHandler != null) {
                            mHandler.removeMessages(ENGOILPWARN);
                            Message msg = mHandler.obtainMessage(ENGOILPWARN);
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case FuLvlLoIndcn:
                        int fuelLowIndcate = getIntSignal(key, bundle);
                        // Only exactly 1 raises the yellow fuel warning and only exactly 0 clears
                        // it; any other value keeps the current state. The notification below is
                        // sent either way.
                        if (fuelLowIndcate == 1) {
                            Log.i(TAG, "FuLvlLoIndcn 黄色警报  ");
                            mFuelWarningYellow.setWarningId(9);
                            if (!mWarningInfos.contains(mFuelWarningYellow)) {
                                mWarningInfos.add(mFuelWarningYellow);
                            }
                        } else if (fuelLowIndcate == 0) {
                            Log.i(TAG, "FuLvlLoIndcn 黄色警报清除  ");
                            mFuelWarningYellow.setWarningId(0);
                            mWarningInfos.remove(mFuelWarningYellow);
                        }
                        // Same collapse of pending messages as for EngOilPWarn.
                        if (mHandler != null) {
                            mHandler.removeMessages(FULVLLOINDCN);
                            Message msg = mHandler.obtainMessage(FULVLLOINDCN);
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case FuLvlLoWarn:
                        int fuelLowWarn = getIntSignal(key, bundle);
                        // Same 1-raises, 0-clears rule as the yellow warning, applied to
                        // mFuelWarningRed with id 16.
                        if (fuelLowWarn == 1) {
                            Log.i(TAG, "onSignalReceive:  油量红色警报  ");

                            mFuelWarningRed.setWarningId(16);
                            if (!mWarningInfos.contains(mFuelWarningRed)) {
                                mWarningInfos.add(mFuelWarningRed);
                            }
                        } else if (fuelLowWarn == 0) {
                            Log.i(TAG, "onSignalReceive: 油量红色警报清除  ");
                            mFuelWarningRed.setWarningId(0);
                            mWarningInfos.remove(mFuelWarningRed);
                        }
                        if (mHandler != null) {
                            mHandler.removeMessages(FULVLLOWARN);
                            Message msg = mHandler.obtainMessage(FULVLLOWARN);
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case DstToEmptyIndcd_DstToEmpty:
                        // Each distance signal has its own 5000 ms window. All four lead to
                        // notifyVehicleMileageChanged, which passes observers the object from
                        // MileageInfoImpl.getmInstance rather than this payload, so the signal
                        // bytes are never read here.
                        if (mHandler != null && mHandlerEmpty != null) {
                            if (!mHandlerEmpty.hasMessages(DSTTOEMPTY)) {
                                Message msg = mHandler.obtainMessage(DSTTOEMPTY);
                                mHandler.sendMessage(msg);
                                mHandlerEmpty.sendEmptyMessageDelayed(DSTTOEMPTY, 5000);
                            }
                        }
                        break;
                    case DstTrvldMst2:
                        // A separate code means this window does not throttle the other distance
                        // signals; each of the four can fire once per 5000 ms.
                        if (mHandler != null && mHandlerEmpty != null) {
                            if (!mHandlerEmpty.hasMessages(DSTTRVLDMST2)) {
                                Message msg = mHandler.obtainMessage(DSTTRVLDMST2);
                                mHandler.sendMessage(msg);
                                mHandlerEmpty.sendEmptyMessageDelayed(DSTTRVLDMST2, 5000);
                            }
                        }
                        break;
                    case DstToSrv:
                        if (mHandler != null && mHandlerEmpty != null) {
                            if (!mHandlerEmpty.hasMessages(DSTTOSRV)) {
                                Message msg = mHandler.obtainMessage(DSTTOSRV);
                                mHandler.sendMessage(msg);
                                mHandlerEmpty.sendEmptyMessageDelayed(DSTTOSRV, 5000);
                            }
                        }
                        break;
                    case DstTrvld1:
                        if (mHandler != null && mHandlerEmpty != null) {
                            if (!mHandlerEmpty.hasMessages(DSTTRVLD1)) {
                                Message msg = mHandler.obtainMessage(DSTTRVLD1);
                                mHandler.sendMessage(msg);
                                mHandlerEmpty.sendEmptyMessageDelayed(DSTTRVLD1, 5000);
                            }
                        }
                        break;
                    case FuCnsAvgIndcd_FuCnsIndcdVal:
                        // Not time-throttled: older pending messages of this kind are removed and
                        // only the newest raw value is queued. The little-endian short is
                        // sign-extended into arg1; for example, bytes {0x37, 0x00} give 55.
                        if (mHandler != null) {
                            short value = ByteBuffer.wrap(bundle.getByteArray(key)).order(ByteOrder.LITTLE_ENDIAN).getShort();
                            mHandler.removeMessages(FUCNSAVGINDCD);
                            Message msg = mHandler.obtainMessage(FUCNSAVGINDCD);
                            msg.arg1 = value;
                            mHandler.sendMessage(msg);
                        }
                        break;
                    // Same decoding and replacement of pending messages as the average value, but
                    // the result feeds mInstantConsumeFul.
                    case FuCnsIndcd_FuCnsIndcdVal:
                        if (mHandler != null) {
                            short value = ByteBuffer.wrap(bundle.getByteArray(key)).order(ByteOrder.LITTLE_ENDIAN).getShort();
                            mHandler.removeMessages(FUCNSINDCD);
                            Message msg = mHandler.obtainMessage(FUCNSINDCD);
                            msg.arg1 = value;
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case VehSpdLgt_VehSpdLgt:
                        double VehSpdLgt;
                        // Any exception while reading or posting is swallowed, so only this speed
                        // update is dropped and the remaining keys are still processed.
                        try {
                            if (mHandler != null && mHandlerEmpty != null) {
                                // Speed uses a 1000 ms window instead of the 5000 ms used for fuel
                                // level and distances.
                                if (!mHandlerEmpty.hasMessages(VEHSPDINDCD)) {
                                    Message msg = mHandler.obtainMessage(VEHSPDINDCD);
                                    VehSpdLgt = CarSignalUtil.getUnIntSignal(key, bundle);
                                    Bundle data = new Bundle();
                                    // The raw value is multiplied by 0.00391 and then by 3.6; for
                                    // example, raw 1000 gives 3.91 and then 14.076. The result
                                    // travels in the message Bundle because arg1 holds only an
                                    // int.
                                    data.putDouble("SPEED", VehSpdLgt * 0.00391 * 3.6);
                                    msg.setData(data);
                                    mHandler.sendMessage(msg);
                                    mHandlerEmpty.sendEmptyMessageDelayed(VEHSPDINDCD, 1000);
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case EscSt_EscSt:
                        //车稳系统
                        int escst = getIntSignal(key, bundle);
                        // Codes 2 and 3 raise mEscWarning. Every other code, including the 0 that
                        // getIntSignal returns for an undecoded length, clears it.
                        if (escst == 2 || escst == 3) {
                            Log.i(TAG, "onSignalReceive: 车稳系统警告  " + escst);
                            mEscWarning.setWarningId(8);
                            if (!mWarningInfos.contains(mEscWarning)) {
                                mWarningInfos.add(mEscWarning);
                            }
                        } else {
                            Log.i(TAG, "onSignalReceive: 车稳系统警告解除  " + escst);
                            mEscWarning.setWarningId(0);
                            mWarningInfos.remove(mEscWarning);
                        }
                        if (mHandler != null) {
                            mHandler.removeMessages(ESCST);
                            Message msg = mHandler.obtainMessage(ESCST);
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case PwrSplyErrSts:
                        //电源故障
                        if (getIntSignal(key, bundle) != 0) {
                            Log.i(TAG, "onSignalReceive: 发动机故障");
                            mPwrErrWarning.setWarningId(4);
                            if (!mWarningInfos.contains(mPwrErrWarning)) {
                                mWarningInfos.add(mPwrErrWarning);
                            }
                        } else {
                            Log.i(TAG, "onSignalReceive: 发动机故障解除");
                            mPwrErrWarning.setWarningId(0);
                            mWarningInfos.remove(mPwrErrWarning);
                        }
                        if (mHandler != null) {
                            mHandler.removeMessages(PWRSPLYERRSTS);
                            Message msg = mHandler.obtainMessage(PWRSPLYERRSTS);
                            mHandler.sendMessage(msg);
                        }
                        break;
                    case VehModMngtGlbSafe1_UsgModSts:
                        int usageMode = getIntSignal(key, bundle);
                        // Codes outside the switch are forwarded as CAR_KEY_STATUS_UNKNOWN. The mapping
                        // must stay the same as in getAccStatus.
                        int accStatus = CAR_KEY_STATUS_UNKNOWN;
                        switch (usageMode) {
                            case 0:
                                accStatus = CAR_KEY_STATUS_REMOVE;
                                break;
                            case 1:
                                accStatus = CAR_KEY_STATUS_OFF;
                                break;
                            case 2:
                                accStatus = CAR_KEY_STATUS_ACC;
                                break;
                            case 11:
                                accStatus = CAR_KEY_STATUS_CRANK;
                                break;
                            case 13:
                                accStatus = CAR_KEY_STATUS_RUN;
                                break;
                        }
                        // The mapped status, not the raw usage mode, goes into arg1 for
                        // notifyVehicleACCStatus, and an older pending status is dropped.
                        if (mHandler != null) {
                            mHandler.removeMessages(USGMOD);
                            Message msg = mHandler.obtainMessage(USGMOD);
                            msg.arg1 = accStatus;
                            mHandler.sendMessage(msg);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Order matters: both handler threads are started and all lists and warning objects are built
     * before registerReceiver, because the receiver uses them as soon as a signal arrives. If
     * registration throws RemoteException, the exception is only printed; the direct getters still
     * work, but no signal callbacks arrive.
     */
    public Dashboard(ICarSignalManager router) {
        Log.i(TAG, "Dashboard: constructor ");
        mCarSignal = router;
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new NotifyHandler(mThread.getLooper());

        // A separate looper for the throttle timers keeps their expiring messages out of
        // mHandler's queue.
        mThreadEmpty = new HandlerThread(TAG + "Empry");
        mThreadEmpty.start();
        mHandlerEmpty = new Handler(mThreadEmpty.getLooper());
        try {
            mWarningObservers = new CopyOnWriteArrayList<>();
            mMileageObservers = new CopyOnWriteArrayList<>();
            mFuelLevelObservers = new CopyOnWriteArrayList<>();
            mACCStatusObservers = new CopyOnWriteArrayList<>();
            mWarningInfos = Collections.synchronizedList(new ArrayList<>());
            mFuelWarningYellow = new IWarningInfoImpl();
            mFuelWarningRed = new IWarningInfoImpl();
            mOilPWarning = new IWarningInfoImpl();
            mPwrErrWarning = new IWarningInfoImpl();
            mEscWarning = new IWarningInfoImpl();
            mSpeedObserverList = new CopyOnWriteArrayList<>();
            // The fourteen signals added here are the same fourteen that onSignalReceive has cases
            // for.
            CarSignalFilter filter = new CarSignalFilter();
            filter.AddSignal(SignalsToFilter.VehSpdLgt_VehSpdLgt);
            filter.AddSignal(SignalsToFilter.FuLvlIndcd_FuLvlValFromFuTbl);
            filter.AddSignal(SignalsToFilter.FuLvlLoIndcn);
            filter.AddSignal(SignalsToFilter.FuLvlLoWarn);
            filter.AddSignal(SignalsToFilter.DstToEmptyIndcd_DstToEmpty);
            filter.AddSignal(SignalsToFilter.FuCnsAvgIndcd_FuCnsIndcdVal);
            filter.AddSignal(SignalsToFilter.DstToSrv);
            filter.AddSignal(SignalsToFilter.DstTrvld1);
            filter.AddSignal(SignalsToFilter.DstTrvldMst2);
            filter.AddSignal(SignalsToFilter.EngOilPWarn);
            filter.AddSignal(SignalsToFilter.FuCnsIndcd_FuCnsIndcdVal);
            filter.AddSignal(SignalsToFilter.PwrSplyErrSts);
            filter.AddSignal(SignalsToFilter.EscSt_EscSt);
            filter.AddSignal(SignalsToFilter.VehModMngtGlbSafe1_UsgModSts);
            mCarSignal.registerReceiver(carSignalReceiver, filter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a signal by the byte length that signalsInfo reports for it: 1 byte as a signed byte
     * (0xFF gives -1), 2 bytes as a big-endian short ({0x01, 0x02} gives 258) and 4 bytes as a
     * big-endian int. A missing key or any other length returns 0, which callers treat as the
     * cleared or lowest state.
     */
    private int getIntSignal(String signalString, Bundle bundle) {
        int intSignal = 0;
        if (bundle.containsKey(signalString)) {
            int mSignCount = signalsInfo.GetLength(SignalsToFilter.valueOf(signalString));
            if (mSignCount == 1) {
                intSignal = bundle.getByteArray(signalString)[0];
            } else if (mSignCount == 2) {
                intSignal = ByteBuffer.wrap(bundle.getByteArray(signalString))
                        .order(ByteOrder.BIG_ENDIAN)
                        .getShort();
            } else if (mSignCount == 4) {
                intSignal = ByteBuffer.wrap(bundle.getByteArray(signalString))
                        .order(ByteOrder.BIG_ENDIAN)
                        .getInt();
            }
        }
        return intSignal;
    }

    /**
     * Maps car-config slot 1 to a model name. Codes 1 to 15, 128 to 133 and 224 have names, and
     * any other code gives null. A RemoteException skips the switch and returns the initial empty
     * string instead.
     */
    private String getVehicleType() {
        String vehicleType = "";
        try {
            // GET_CAR_CONFIG returns a char, so each case label is compared with its numeric code;
            // for example, 129 selects CS11.
            char Config1 = mCarSignal.GET_CAR_CONFIG(1);
            switch (Config1) {
                case 1:
                    vehicleType = L541;
                    break;
                case 2:
                    vehicleType = V542;
                    break;
                case 3:
                    vehicleType = V543;
                    break;
                case 4:
                    vehicleType = V526;
                    break;
                case 5:
                    vehicleType = V426;
                    break;
                case 6:
                    vehicleType = V541;
                    break;
                case 7:
                    vehicleType = V316;
                    break;
                case 8:
                    vehicleType = V320;
                    break;
                case 9:
                    vehicleType = V323;
                    break;
                case 10:
                    vehicleType = V431;
                    break;
                case 11:
                    vehicleType = V432;
                    break;
                case 12:
                    vehicleType = L431;
                    break;
                case 13:
                    vehicleType = V433;
                    break;
                case 14:
                    vehicleType = PS14;
                    break;
                case 15:
                    vehicleType = V331;
                    break;
                case 128:
                    vehicleType = CX11;
                    break;
                case 129:
                    vehicleType = CS11;
                    break;
                case 130:
                    vehicleType = CH11;
                    break;
                case 131:
                    vehicleType = CC11;
                    break;
                case 132:
                    vehicleType = CS12;
                    break;
                case 133:
                    vehicleType = DCY11;
                    break;
                case 224:
                    vehicleType = HRE1;
                    break;
                default:
                    vehicleType = null;
                    break;
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return vehicleType;
    }

    /**
     * Runs on mThread, and the value it receives has already been scaled by 0.2 in NotifyHandler.
     */
    private void notifyFuelLevelChanged(float loadLevelValue) {
        if (mFuelLevelObservers.size() > 0) {
            for (IVehicleFuelLevelObserver observer : mFuelLevelObservers) {
                observer.onVehicleFuelLevelChanged(loadLevelValue);
            }
        } else {
            Log.i(TAG, "notifyFuelLevelChanged: mFulLevelObservers.size() == 0 ");
        }
    }

    private void notifyVehicleACCStatus(int status) {
        if (mACCStatusObservers.size() > 0) {
            for (IVehicleACCStatusObserver observer : mACCStatusObservers) {
                observer.onVehicleACCStatusChanged(status);
            }
        }
    }

    /**
     * Each observer gets the object from MileageInfoImpl.getmInstance, which is fetched again on
     * every pass of the loop, rather than any value decoded from a signal.
     */
    private void notifyVehicleMileageChanged() {
        if (mMileageObservers.size() > 0) {
            for (IVehicleMileageObserver observer : mMileageObservers) {
                observer.onVehicleMileageChanged(MileageInfoImpl.getmInstance(mCarSignal));
            }
        } else {
            Log.i(TAG, "notifyVehicleMileageChanged: mMileageObservers.size() == 0");
        }
    }

    /**
     * The speed arrives already scaled, taken from the SPEED entry of the message Bundle.
     */
    private void notifyVehicleSpeedChanged(final double speed) {
        for (IVehicleSpeedObserver observer : mSpeedObserverList) {
            observer.onVehicleSpeedChanged(speed);
        }
    }

    /**
     * The list is snapshotted before iterating so signal updates cannot change it mid-loop. When
     * no warning is active, observers get an empty array, so a cleared warning goes away.
     */
    private void notifyVehicleWarningChanged() {
        List<IWarningInfo> warnings = new ArrayList<>(mWarningInfos);
        int count = warnings.size();
        Log.i(TAG, "notifyVehicleWarningChanged: observers size: " + mWarningObservers.size() + "   warninginfo size: " + count);
        // The array is sized exactly, so toArray fills it in place. An empty list yields a
        // zero-length array rather than null.
        IWarningInfo[] infos = new IWarningInfo[count];
        warnings.toArray(infos);
        if (mWarningObservers.size() > 0) {
            for (IVehicleWarningObserver observer : mWarningObservers) {
                observer.onVehicleWarningChanged(infos);
            }
        }
    }

    @Override
    public boolean attachVehicleACCStatusObserver(IVehicleACCStatusObserver observer) {
        boolean attached = false;
        // The attach methods return false for an observer that is already present and true only
        // when it was actually added.
        if (!mACCStatusObservers.contains(observer)) {
            attached = mACCStatusObservers.add(observer);
        }
        return attached;
    }

    @Override
    public boolean attachVehicleFuelLevelObserver(IVehicleFuelLevelObserver observer) {
        boolean attached = false;
        if (!mFuelLevelObservers.contains(observer)) {
            attached = mFuelLevelObservers.add(observer);
        }
        return attached;
    }

    @Override
    public boolean attachVehicleMileageObserver(IVehicleMileageObserver observer) {
        boolean attached = false;
        if (!mMileageObservers.contains(observer)) {
            attached = mMileageObservers.add(observer);
            // A new mileage observer also triggers an immediate DSTTOEMPTY message, so it gets
            // current mileage without waiting for a signal. This bypasses the 5000 ms window, and
            // every attached mileage observer is called again.
            if (mHandler != null) {
                mHandler.removeMessages(DSTTOEMPTY);
                Message msg = mHandler.obtainMessage(DSTTOEMPTY);
                mHandler.sendMessage(msg);
            }
        }
        return attached;
    }

    /**
     * Unlike the other attach methods, this one returns true even when the observer was already
     * attached.
     */
    @Override
    public boolean attachVehicleSpeedObserver(IVehicleSpeedObserver observer) {
        if (!mSpeedObserverList.contains(observer)) {
            mSpeedObserverList.add(observer);
        }
        return true;
    }

    @Override
    public boolean attachVehicleWarningObserver(IVehicleWarningObserver observer) {
        boolean attached = false;
        if (!mWarningObservers.contains(observer)) {
            attached = mWarningObservers.add(observer);
        }
        return attached;
    }

    /**
     * Returns false without contacting the vehicle.
     */
    @Override
    public boolean clearMaintenanceWarning() {
        return false;
    }

    @Override
    public void detachVehicleACCStatusObserver(IVehicleACCStatusObserver observer) {
        // remove on CopyOnWriteArrayList already returns false for an absent element, so the
        // contains check only skips that call.
        if (mACCStatusObservers.contains(observer)) {
            mACCStatusObservers.remove(observer);
        }
    }

    @Override
    public void detachVehicleFuelLevelObserver(IVehicleFuelLevelObserver observer) {
        if (mFuelLevelObservers.contains(observer)) {
            mFuelLevelObservers.remove(observer);
        }
    }

    @Override
    public void detachVehicleMileageObserver(IVehicleMileageObserver observer) {
        if (mMileageObservers.contains(observer)) {
            mMileageObservers.remove(observer);
        }
    }

    @Override
    public void detachVehicleSpeedObserver(IVehicleSpeedObserver observer) {
        mSpeedObserverList.remove(observer);
    }

    @Override
    public void detachVehicleWarningObserver(IVehicleWarningObserver observer) {
        if (mWarningObservers.contains(observer)) {
            mWarningObservers.remove(observer);
        }
    }

    /**
     * Queries the usage mode directly instead of relying on the last signal, so a result is
     * available before any callback arrives.
     */
    @Override
    public int getAccStatus() {
        // The MIN_VALUE start is either overwritten by the remote result or bypassed by the early
        // return, so it never reaches the switch.
        int usageMode = Integer.MIN_VALUE;
        int accStatus = CAR_KEY_STATUS_UNKNOWN;
        try {
            usageMode = mCarSignal.GET_VehModMngtGlbSafe1_UsgModSts();
        } catch (RemoteException e) {
            e.printStackTrace();
            return accStatus;
        }
        // Same mapping as the signal callback. Any other code or a remote failure returns
        // CAR_KEY_STATUS_UNKNOWN.
        switch (usageMode) {
            case 0:
                accStatus = CAR_KEY_STATUS_REMOVE;
                break;
            case 1:
                accStatus = CAR_KEY_STATUS_OFF;
                break;
            case 2:
                accStatus = CAR_KEY_STATUS_ACC;
                break;
            case 11:
                accStatus = CAR_KEY_STATUS_CRANK;
                break;
            case 13:
                accStatus = CAR_KEY_STATUS_RUN;
                break;
            default:
                break;
        }
        return accStatus;
    }

    /**
     * Returns the value cached from the last average-consumption signal. Zero, negative values
     * (including the -1 set for unit 4) and the state before any signal all report 0.0.
     */
    @Override
    public double getAverageFuelConsumptionLevel() {
        double AverageFuelConsumptionLevel = 0.0f;
        if (mAvgConsumeFul > 0) {
            AverageFuelConsumptionLevel = mAvgConsumeFul;
        }
        return AverageFuelConsumptionLevel;
    }

    /**
     * Reads the raw level from the manager on each call and scales it by 0.2; for example, raw 200
     * gives 40.0. A null manager or a RemoteException gives 0.0.
     */
    @Override
    public double getFuelLevel() {
        short fuelLevel = 0;
        if (mCarSignal != null) {
            try {
                fuelLevel = mCarSignal.GET_FuLvlIndcd_FuLvlValFromFuTbl();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0.2 * fuelLevel;
    }

    /**
     * Picks a capacity from the model name and energy-type config slot 13. Only CS11, CX11 and
     * CC11 are matched: types 1 to 3 give a capacity and type 4 gives 0.0. For example, CX11 with
     * type 1 returns 55.0, and with type 2 returns 40.0. Any other model, a null name or an
     * unmatched type returns 0.0.
     */
    @Override
    public double getFullFuelLevel() {
        double defaultFuelLevel = 0.0f;
        String vehicleType = getVehicleType();
        // If the remote call fails, -1 stays and matches no branch, so the result is 0.0.
        int energyType = -1;
        try {
            energyType = mCarSignal.GET_CAR_CONFIG(13);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Calling equals on the constant keeps a null model name from throwing.
        if (CS11.equals(vehicleType)) {
            if (energyType == 1)
                defaultFuelLevel = V50;
            else if (energyType == 2)
                defaultFuelLevel = V40;
            else if (energyType == 3)
                defaultFuelLevel = V40;
            else if (energyType == 4)
                defaultFuelLevel = 0.0;
        } else if (CX11.equals(vehicleType)) {
            if (energyType == 1)
                defaultFuelLevel = V55;
            else if (energyType == 2)
                defaultFuelLevel = V40;
            else if (energyType == 3)
                defaultFuelLevel = V40;
            else if (energyType == 4)
                defaultFuelLevel = 0.0;
        } else if (CC11.equals(vehicleType)) {
            if (energyType == 1)
                defaultFuelLevel = V50;
            else if (energyType == 2)
                defaultFuelLevel = V40;
            else if (energyType == 3)
                defaultFuelLevel = V40;
            else if (energyType == 4)
                defaultFuelLevel = 0.0;
        }
        return defaultFuelLevel;
    }

    /**
     * Fixed 0; not backed by any signal.
     */
    @Override
    public int getHandBrakeStatus() {
        return 0;
    }

    /**
     * Same rule as the average: an unset or nonpositive cached value reports 0.0.
     */
    @Override
    public double getInstantaneousFuelConsumptionLevel() {
        double instantaneousFuelConsumptionLevel = 0.0;
        if (mInstantConsumeFul > 0) {
            instantaneousFuelConsumptionLevel = mInstantConsumeFul;
        }
        return instantaneousFuelConsumptionLevel;
    }

    /**
     * Returns the same MileageInfoImpl.getmInstance object that mileage notifications pass to
     * observers.
     */
    @Override
    public IMileageInfo getMileageInfo() {
        return MileageInfoImpl.getmInstance(mCarSignal);
    }

    @Override
    @Deprecated
    public int getMileageToNextMaintenance() {
        return 0;
    }

    @Override
    public ITpmsInfo getTpmsInfo() {
        return null;
    }

    /**
     * Uses the same scaling as the speed signal but truncates toward zero with the int cast; for
     * example, raw 1000 gives 14.076 and then 14. Any exception returns 0.
     */
    @Override
    @Deprecated
    public int getVehicleSpeed() {
        int speed = 0;
        try {
            speed = (int) (mCarSignal.GET_VehSpdLgt_VehSpdLgt() * 0.00391 * 3.6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speed;
    }

    /**
     * A direct, unthrottled read with the same 0.00391 * 3.6 scaling; any exception returns 0.0.
     */
    @Override
    public double getVehicleSpeedInDouble() {
        double speed = 0.0;
        try {
            speed = mCarSignal.GET_VehSpdLgt_VehSpdLgt() * 0.00391 * 3.6;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return speed;
    }

    /**
     * With persist.warning.dummy false, returns a snapshot of the active warnings, or null rather
     * than an empty array when none is active. With it true, the shared list and warning ids are
     * rebuilt from the persist.warning flags, replacing the receiver's state, and the next warning
     * notification reports the rebuilt list.
     */
    @Override
    public IWarningInfo[] getWanringInfo() {
        IWarningInfo[] info = null;
        boolean boolDummy = SystemProperties.getBoolean("persist.warning.dummy", false);
        if (!boolDummy) {
            // Copying first keeps the count and the array contents consistent while the receiver
            // changes the list.
            List<IWarningInfo> warnings = new ArrayList<>(mWarningInfos);
            int count = warnings.size();
            if (count > 0) {
                info = new IWarningInfo[count];
                for (int i = 0; i < count; i++) {
                    info[i] = warnings.get(i);
                }
            }
        } else {
            // Clearing first means no add below can duplicate an entry, and each else branch then
            // only resets the id.
            mWarningInfos.clear();
            boolean boolOilPre = SystemProperties.getBoolean("persist.warning.oilpre", false);
            boolean boolOilYellow = SystemProperties.getBoolean("persist.warning.oilyellow", false);
            boolean boolOilRed = SystemProperties.getBoolean("persist.warning.oilred", false);
            boolean boolEngError = SystemProperties.getBoolean("persist.warning.engerror", false);
            boolean boolEsc = SystemProperties.getBoolean("persist.warning.esc", false);
            if (boolOilPre) {
                mOilPWarning.setWarningId(5);
                mWarningInfos.add(mOilPWarning);
            } else {
                mOilPWarning.setWarningId(0);
                mWarningInfos.remove(mOilPWarning);
            }
            if (boolOilYellow) {
                mFuelWarningYellow.setWarningId(9);
                mWarningInfos.add(mFuelWarningYellow);
            } else {
                mFuelWarningYellow.setWarningId(0);
                mWarningInfos.remove(mFuelWarningYellow);
            }
            if (boolOilRed) {
                mFuelWarningRed.setWarningId(16);
                mWarningInfos.add(mFuelWarningRed);
            } else {
                mFuelWarningRed.setWarningId(0);
                mWarningInfos.remove(mFuelWarningRed);
            }
            if (boolEngError) {
                mPwrErrWarning.setWarningId(4);
                mWarningInfos.add(mPwrErrWarning);
            } else {
                mPwrErrWarning.setWarningId(0);
                mWarningInfos.remove(mPwrErrWarning);
            }
            if (boolEsc) {
                mEscWarning.setWarningId(8);
                mWarningInfos.add(mEscWarning);
            } else {
                mEscWarning.setWarningId(0);
                mWarningInfos.remove(mEscWarning);
            }

            // Warnings are returned in the fixed order oil pressure, yellow fuel, red fuel, power
            // error, ESC, for whichever flags are set.
            if (mWarningInfos.size() > 0) {
                info = new IWarningInfo[mWarningInfos.size()];
                for (int i = 0; i < mWarningInfos.size(); i++) {
                    info[i] = mWarningInfos.get(i);
                }
            }
        }
        return info;
    }

    @Override
    public Tribool hasMaintenanceWarning() {
        return null;
    }

    /**
     * equals is not overridden, so contains and remove match only the same shared instance. The id
     * starts at -1 until a signal or getWanringInfo sets it, and the priority is always 0.
     */
    private class IWarningInfoImpl implements IWarningInfo {
        private int mWarningId = -1;

        @Override
        public int getWarningId() {
            return mWarningId;
        }

        public void setWarningId(int warningId) {
            this.mWarningId = warningId;
        }

        @Override
        public int getWarningPriority() {
            return 0;
        }
    }


    /**
     * Runs on mThread: it makes every observer callback and caches the consumption values, so all
     * observer code runs on mThread.
     */
    class NotifyHandler extends Handler {

        NotifyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // All five warning kinds share one path because the notification always sends the
                // whole current list.
                case PWRSPLYERRSTS:
                case ESCST:
                case FULVLLOWARN:
                case FULVLLOINDCN:
                case ENGOILPWARN:
                    notifyVehicleWarningChanged();
                    break;
                case DSTTOEMPTY:
                case DSTTRVLDMST2:
                case DSTTOSRV:
                case DSTTRVLD1:
                    notifyVehicleMileageChanged();
                    break;
                case FULVLINDCD_FULVLVAL:
                    // arg1 holds the raw short, scaled by 0.2; for example, 500 gives 100.0.
                    notifyFuelLevelChanged((float) (msg.arg1 * 0.2));
                    break;
                case USGMOD:
                    notifyVehicleACCStatus(msg.arg1);
                    break;
                case FUCNSAVGINDCD:
                    int avgFuCnsVal = msg.arg1;
                    // A raw 0x1000 (4096) is skipped and the previous average is kept; otherwise
                    // the unit is fetched from the manager before scaling.
                    if (avgFuCnsVal != 0x1000) {
                        char unit = 0;
                        try {
                            unit = mCarSignal.GET_FuCnsAvgIndcd_FuCnsIndcdUnit();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Unit 1 scales by 10 (55 gives 550.0). Units 2 and 3 give 0.0, and unit 4
                        // gives -1, which the getter reports as 0.0. Unit 0 or any other code
                        // scales by 0.1 (55 gives 5.5), and a failed unit read leaves unit at 0.
                        if (unit == 1) {
                            mAvgConsumeFul = avgFuCnsVal * 0.1 * 100;
                        } else if (unit == 2) {
                            mAvgConsumeFul = 0.1 * 0 * (double) avgFuCnsVal;
                        } else if (unit == 3) {
                            mAvgConsumeFul = 0.1 * 0 * (double) avgFuCnsVal;
                        } else if (unit == 4) {
                            mAvgConsumeFul = -1;
                        } else if (unit == 0) {
                            mAvgConsumeFul = (0.1 * avgFuCnsVal);
                        } else {
                            mAvgConsumeFul = (0.1 * avgFuCnsVal);
                        }
                    }
                    break;
                case FUCNSINDCD:
                    int fucnsval = msg.arg1;
                    // Same unit rules as the average, but with no 0x1000 check, so every raw value
                    // is stored.
                    char unit = 0;
                    try {
                        unit = mCarSignal.GET_FuCnsIndcd_FuCnsIndcdUnit();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (unit == 1) {
                        mInstantConsumeFul = fucnsval * 0.1 * 100;
                    } else if (unit == 2) {
                        mInstantConsumeFul = 0.1 * 0 * (double) fucnsval;
                    } else if (unit == 3) {
                        mInstantConsumeFul = 0.1 * 0 * (double) fucnsval;
                    } else if (unit == 4) {
                        mInstantConsumeFul = -1;
                    } else if (unit == 0) {
                        mInstantConsumeFul = (0.1 * fucnsval);
                    } else {
                        mInstantConsumeFul = (0.1 * fucnsval);
                    }
                    break;
                case VEHSPDINDCD:
                    Bundle data = msg.getData();
                    // getDouble returns 0.0 if SPEED is missing, though the receiver always sets
                    // it before sending.
                    double speed = data.getDouble("SPEED");
                    notifyVehicleSpeedChanged(speed);
                    break;
            }
        }
    }
}

// Stand-in for the car's T-Box manager (telematics box): identity strings and type the car side sets,
// reset, the journal-log service, the connection, firmware-over-the-air updates and the calls it
// places (subscription per call type, call state, eCall call-back mode), reported to the attached
// observers. State is process-wide.
package jallatec.app;

import android.content.Context;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jallatec.tbox.TBoxObserver;

public class TBoxManager {
    /** FOTA states: idle, or an update running. */
    private static final int FOTA_IDLE = -1;
    private static final int FOTA_UPDATING = 1;
    private static final TBoxManager sInstance = new TBoxManager();
    private final Map<String, String> mInfo = new HashMap<>();
    private final List<TBoxObserver> mObservers = new ArrayList<>();
    private int mType = 1;
    private boolean mConnected;
    private boolean mJournalLogOn;
    private int mFotaState = FOTA_IDLE;
    private int mResets;
    private final Map<Integer, Boolean> mSubscribed = new HashMap<>();
    private boolean mECallCallbackMode;
    private int mLastECallRemainTime;

    public static TBoxManager get(Context context) {
        return sInstance;
    }

    /** Car side: an identity string, by the name its getter carries ("HWVersion", "MPUVersion", "IMSI", ...). */
    public synchronized void setInfo(String name, String value) {
        mInfo.put(name, value);
    }

    /** Car side: the T-Box type. */
    public synchronized void setTBoxType(int type) {
        mType = type;
    }

    /** Car side: the T-Box connects or drops. */
    public void setConnected(boolean connected) {
        synchronized (this) {
            mConnected = connected;
        }
        notifyObservers(observer -> observer.onTBoxConnectChanged(connected));
    }

    /** Car side: how many resets the T-Box has had. */
    public synchronized int getResetCount() {
        return mResets;
    }

    public synchronized String getTBoxHWVersion() {
        return mInfo.get("HWVersion");
    }

    public synchronized String getTBoxMPUVersion() {
        return mInfo.get("MPUVersion");
    }

    public synchronized String getTBoxIMSI() {
        return mInfo.get("IMSI");
    }

    public synchronized String getTBoxMSISDN() {
        return mInfo.get("MSISDN");
    }

    public synchronized String getTBoxIMEI() {
        return mInfo.get("IMEI");
    }

    public synchronized String getCCID() {
        return mInfo.get("CCID");
    }

    public synchronized String getTBoxID() {
        return mInfo.get("ID");
    }

    public synchronized int getTBoxType() {
        return mType;
    }

    /** A reset is taken while the T-Box is connected. */
    public synchronized boolean setTBoxReset(boolean reset) {
        if (!reset || !mConnected) {
            return false;
        }
        mResets++;
        return true;
    }

    public synchronized void attachTBoxObserver(TBoxObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void enableJournalLogService(boolean on) {
        synchronized (this) {
            mJournalLogOn = on;
        }
        notifyObservers(observer -> observer.onTBoxJournalLogChange(on));
    }

    public synchronized boolean getJournalLogServiceStatus() {
        return mJournalLogOn;
    }

    public synchronized boolean isTBoxConnected() {
        return mConnected;
    }

    public synchronized int getFOATUpdateState() {
        return mFotaState;
    }

    /** Updates the T-Box from the file: begin (0), progress (1), then done (2), or failed (3) when it is missing. */
    public void requestFOTAUpdateByFile(String path) {
        synchronized (this) {
            mFotaState = FOTA_UPDATING;
        }
        notifyObservers(observer -> observer.onFOTAUpdateStatusChange(0, 0));
        if (new File(path).isFile()) {
            for (int progress = 50; progress <= 100; progress += 50) {
                int reached = progress;
                notifyObservers(observer -> observer.onFOTAUpdateStatusChange(1, reached));
            }
            notifyObservers(observer -> observer.onFOTAUpdateStatusChange(2, 100));
        } else {
            notifyObservers(observer -> observer.onFOTAUpdateStatusChange(3, 0));
        }
        synchronized (this) {
            mFotaState = FOTA_IDLE;
        }
    }

    /** Car side: whether calls of a type are subscribed. */
    public synchronized void setCallSubscribed(int type, boolean subscribed) {
        mSubscribed.put(type, subscribed);
    }

    /** Car side: the call of that type changes state (0: ended). */
    public void setCallState(int type, int state) {
        notifyObservers(observer -> observer.onCallStateChanged(type, state));
    }

    /** Car side: an eCall enters or leaves call-back mode; observers get 1 or 0. */
    public void setECallInCallbackMode(boolean callbackMode) {
        synchronized (this) {
            mECallCallbackMode = callbackMode;
        }
        notifyObservers(observer -> observer.onECallModeChanged(callbackMode ? 1 : 0));
    }

    /** Car side: the time left of the last eCall. */
    public synchronized void setLastECallRemainTime(int time) {
        mLastECallRemainTime = time;
    }

    public synchronized boolean isCallSubscribed(int type) {
        return mSubscribed.getOrDefault(type, false);
    }

    /** Places a call of a subscribed type; it is reported as dialling (1). */
    public boolean startCall(int type) {
        if (!isCallSubscribed(type)) {
            return false;
        }
        setCallState(type, 1);
        return true;
    }

    public synchronized boolean isECallInCallbackMode() {
        return mECallCallbackMode;
    }

    public synchronized int getLastECallRemainTime() {
        return mLastECallRemainTime;
    }

    private interface Event {
        void send(TBoxObserver observer) throws RemoteException;
    }

    private void notifyObservers(Event event) {
        List<TBoxObserver> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        try {
            for (TBoxObserver observer : observers) {
                event.send(observer);
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}

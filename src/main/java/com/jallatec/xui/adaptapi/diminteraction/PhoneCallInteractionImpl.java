/*
 * Forwards phone call state to a remote phone display service and relays that service's
 * call-control requests back to a registered callback. updateCallInfo converts the call info with
 * Utils.getPhoneInfo and sends it. registerPhoneCallback wraps the callback in a binder listener
 * stub. The contact, call-log, unregister and device-state methods only log whether the service is
 * present. Each path that talks to the service first checks for a null service, and it logs rather
 * than throws on RemoteException.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.os.RemoteException;

import com.jallatec.dim_interaction.bussiness.bean.IPhoneDI;
import com.jallatec.dim_interaction.bussiness.bean.IPhoneDiListener;

public class PhoneCallInteractionImpl implements IPhoneCallInteraction {
    private static final String TAG = "PhoneCallInteractionImpl";
    private IPhoneDI mPhoneDI;

    public PhoneCallInteractionImpl(IPhoneDI phoneDI) {
        Utils.LogD(TAG, "PhoneCallInteractionImpl()");
        this.mPhoneDI = phoneDI;
    }

    @Override
    public void updateCallInfo(IPhoneCallInteraction.ICallInfo phoneInfo) {
        // A null phoneInfo makes Utils.getPhoneInfo throw NullPointerException, which is not
        // caught here; only a RemoteException from the send is logged.
        Utils.LogD(TAG, "updateCallInfo() mPhoneDI is null: " + (this.mPhoneDI == null));
        if (this.mPhoneDI != null) {
            try {
                this.mPhoneDI.updatePhoneInfo(Utils.getPhoneInfo(phoneInfo));
            } catch (RemoteException e) {
                Utils.LogE(TAG, "updateCallStatus() error: " + e.toString());
            }
        }
    }

    @Override
    public void writeContact2DBCompleted() {
        Utils.LogD(TAG, "writeContact2DBCompleted() mPhoneDI is null: " + (this.mPhoneDI == null));
    }

    @Override
    public void writeCallLog2DBCompleted() {
        Utils.LogD(TAG, "writeCallLog2DBCompleted() mPhoneDI is null: " + (this.mPhoneDI == null));
    }

    @Override
    public void registerPhoneCallback(IPhoneCallInteraction.IPhoneCallInteractionCallback callback) {
        Utils.LogD(TAG, "registerPhoneCallback() mPhoneDI is null: " + (this.mPhoneDI == null));
        if (this.mPhoneDI != null) {
            Utils.LogD(TAG, "registerPhoneCallback() callback is null: " + (callback == null));
            if (callback != null) {
                // Each registration builds a new stub whose four methods pass the call id
                // unchanged to the caller's callback. These calls arrive from the remote service
                // over binder, not from this object.
                IPhoneDiListener.Stub diListener = new IPhoneDiListener.Stub() {
                    @Override
                    public void onAnswerAndEndCall(String callId) throws RemoteException {
                        callback.onAnswerAndEndCall(callId);
                    }

                    @Override
                    public void onAnswerAndHoldCall(String callId) throws RemoteException {
                        callback.onAnswerAndHoldCall(callId);
                    }

                    @Override
                    public void onAnswerCall(String callId) throws RemoteException {
                        callback.onAnswerCall(callId);
                    }

                    @Override
                    public void onEndCall(String callId) throws RemoteException {
                        callback.onEndCall(callId);
                    }
                };
                try {
                    // A failed registration is only logged, so the callback then receives no
                    // events.
                    this.mPhoneDI.registerListener(diListener);
                } catch (RemoteException e) {
                    Utils.LogE(TAG, "registerPhoneCallback() error: " + e.toString());
                }
            }
        }
    }

    @Override
    public void unRegisterPhoneCallback(IPhoneCallInteraction.IPhoneCallInteractionCallback callback) {
        Utils.LogD(TAG, "unRegisterPhoneCallback() mPhoneDI is null: " + (this.mPhoneDI == null));
    }

    @Override
    public void updateConnectedMobileDeviceState(String deviceName, int batteryLevel, int signalStrength) {
        Utils.LogD(TAG, "updateConnectedMobileDeviceState() mPhoneDI is null: " + (this.mPhoneDI == null));
    }
}

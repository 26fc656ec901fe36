/*
 * updateCallInfo pushes call state to the cluster, and updateConnectedMobileDeviceState pushes the
 * phone's name, battery level and signal strength. Two methods mark contacts and call logs as
 * written to the database. Registered callbacks receive answer, end, answer-and-end and
 * answer-and-hold actions, each naming the call by id.
 */
package com.jallatec.xui.adaptapi.diminteraction;

/**
 * The call shown on the cluster, and the call actions taken there.
 */
public interface IPhoneCallInteraction {
    void updateCallInfo(ICallInfo callInfo);

    void writeContact2DBCompleted();

    void writeCallLog2DBCompleted();

    void registerPhoneCallback(IPhoneCallInteractionCallback callback);

    void unRegisterPhoneCallback(IPhoneCallInteractionCallback callback);

    void updateConnectedMobileDeviceState(String deviceName, int batteryLevel, int signalStrength);

    interface ICallInfo {
        int getCallStatus();

        String getCallId();

        /**
         * @return the contact picture's encoded bytes
         */
        byte[] getAvatar();

        String getContactName();

        String getContactNumber();

        int getCallCount();

        String getActiveCallId();

        long getCallDuration();

        boolean isHandFree();

        boolean isMicOnVehicleMuted();
    }

    interface IPhoneCallInteractionCallback {
        void onAnswerCall(String callId);

        void onEndCall(String callId);

        void onAnswerAndEndCall(String callId);

        void onAnswerAndHoldCall(String callId);
    }
}

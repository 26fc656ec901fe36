package com.jallatec.dim_interaction.bussiness.bean;

/** Call actions taken on the cluster. */
interface IPhoneDiListener {
    void onAnswerCall(String callId);

    void onEndCall(String callId);

    void onAnswerAndEndCall(String callId);

    void onAnswerAndHoldCall(String callId);
}

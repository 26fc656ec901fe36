/*
 * Pair of callbacks that tell a microphone requester when its use resumes or is aborted, with a
 * type for the abort.
 */
package com.jallatec.xui.adaptapi.policy;

/**
 * Told when the microphone that was requested is given back or taken away.
 */
public interface IMicResourceCallback {
    void onResume();

    void onAbort(int type);
}

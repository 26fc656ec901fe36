/*
 * Declares OPP receive operations: file path get and set, accepting or interrupting a received
 * file, and IOppCallback registration.
 */
package com.jallatec.xui.adaptapi.bt.opp;

public interface IOpp {
    boolean isOppServiceReady();

    boolean setOppFilePath(String path);

    String getOppFilePath();

    boolean reqOppInterruptReceiveFile();

    boolean reqOppAcceptReceiveFile(boolean isAccept);

    boolean registerOppCallback(IOppCallback cb);

    boolean unregisterOppCallback(IOppCallback cb);
}

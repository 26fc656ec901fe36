package com.jallatec.xui.adaptapi.vehicle.dashboard;

/**
 * Belt ids 1 to 4 run LF, LR, RF, RR, the same numbering as the tire ids in ITpmsInfo.
 */
public interface ISafeBeltInfo {
    /**
     * Left front safe belt
     */
    int LF_SAFE_BELT = 1;

    /**
     * Left rear safe belt
     */
    int LR_SAFE_BELT = 2;

    /**
     * Right front safe belt
     */
    int RF_SAFE_BELT = 3;

    /**
     * Right rear safe belt
     */
    int RR_SAFE_BELT = 4;

    /**
     * @param id Id of the safe belt
     * @return the belt locked state
     */
    boolean isSafeBeltLocked(int id);
}

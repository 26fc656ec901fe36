/*
 * The start and stop calls bracket guidance. In between, the update methods push distances in
 * meters, the ETA in seconds, the next point's name, the drive direction and the turn arrow.
 * Arrival and arrow each accept either a Bitmap or an integer icon id.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.graphics.Bitmap;

/**
 * Turn-by-turn guidance sent to the cluster.
 */
public interface INaviInteraction {
    void notifyTurnByTurnStarted();

    void notifyTurnByTurnStopped();

    void notifyDestinationReached(String message, Bitmap icon);

    void notifyDestinationReached(String message, int iconResId);

    void updateDistanceToDestination(int meters);

    void updateDistanceToNextGuidancePoint(int meters);

    void updateETA(int second);

    void updateNextGuidancePointName(String name);

    void updateDriveDirection(int driveDirectionId);

    void updateTurnByTurnArrow(Bitmap arrow);

    /**
     * @param iconResId one of Turn's ARROW_ICON_* codes
     */
    void updateTurnByTurnArrow(int iconResId);
}

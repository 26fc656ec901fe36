/*
 * Describes parking sensor readings: the distance for each front and rear channel, how many
 * channels each end has, a work mode and a distance range for each channel. The RADAR_ constants
 * number the eight channels.
 */
package com.jallatec.xui.adaptapi.vehicle.pdc;

public interface IPDCState {
    public static final int RADAR_FRONT_LEFT = 1;
    public static final int RADAR_FRONT_MIDDLE_LEFT = 2;
    public static final int RADAR_FRONT_MIDDLE_RIGHT = 3;
    public static final int RADAR_FRONT_RIGHT = 4;
    public static final int RADAR_REAR_LEFT = 5;
    public static final int RADAR_REAR_MIDDLE_LEFT = 6;
    /**
     * Rear channel numbers do not follow position order: middle-right is 8 and right is 7. Refer
     * to a channel by its constant rather than by adding offsets.
     */
    public static final int RADAR_REAR_MIDDLE_RIGHT = 8;
    public static final int RADAR_REAR_RIGHT = 7;

    int[] getChannelDistanceRange(int paramInt);

    int getFrontChannelCount();

    int getFrontLeftDistance();

    int getFrontMiddleLeftDistance();

    int getFrontMiddleRightDistance();

    int getFrontRightDistance();

    int getPDCWorkMode();

    int getRearCHannelCount();

    int getRearLeftDistance();

    int getRearMiddleLeftDistance();

    int getRearMiddleRightDistance();

    int getRearRightDistance();
}

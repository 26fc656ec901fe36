/*
 * Translates navigation guidance events into changes to one shared Turn object, then pushes that
 * object to the remote navigation display service after each change. Each notify or update method
 * with a body sets a turn state and, where it has data, one field of mTurn. It then calls
 * callTurnByTurn, which sends the whole object. Because the same Turn is reused, fields set by
 * earlier calls stay in it and are sent again with later updates until they are overwritten.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.jallatec.dim_interaction.bussiness.bean.INavigationDI;
import com.jallatec.dim_interaction.bussiness.bean.Turn;

public class NaviInteractionImpl implements INaviInteraction {
    private static final String TAG = "NaviInteractionImpl";
    private INavigationDI mNavigationDI;
    /**
     * A single Turn is reused for the whole session, so each send carries every field set so far.
     * For example, the arrow set by updateTurnByTurnArrow is still present when the ETA is sent.
     */
    private Turn mTurn;

    public NaviInteractionImpl(INavigationDI service) {
        Utils.LogD(TAG, "NaviInteractionImpl()");
        this.mNavigationDI = service;
        this.mTurn = new Turn();
    }

    /**
     * Sends the current mTurn only if a service was given. A RemoteException is logged under
     * methodName and dropped, so callers never see a failed send.
     */
    private void callTurnByTurn(String methodName) {
        Utils.LogD(TAG, methodName + " mNavigationDI is null: " + (this.mNavigationDI == null));
        if (this.mNavigationDI != null) {
            try {
                this.mNavigationDI.turnByTurn(this.mTurn);
            } catch (RemoteException e) {
                Utils.LogE(TAG, methodName + " error: " + e.toString());
            }
        }
    }

    @Override
    public void notifyDestinationReached(String message, Bitmap icon) {
    }

    @Override
    public void notifyDestinationReached(String message, int iconResId) {
        this.mTurn.setTurnState(Turn.STATE_REACHED);
        // The reached message goes into the next-guidance distance field, the same field that
        // updateDistanceToNextGuidancePoint fills.
        this.mTurn.setDistanceToNextGuidance9(message);
        this.mTurn.setArrow2(iconResId);
        callTurnByTurn("notifyDestinationReached()");
    }

    @Override
    public void notifyTurnByTurnStarted() {
        this.mTurn.setTurnState(Turn.STATE_READY_FOR_GUIDANCE);
        callTurnByTurn("notifyTurnByTurnStarted()");
    }

    @Override
    public void notifyTurnByTurnStopped() {
        this.mTurn.setTurnState(Turn.STATE_END);
        callTurnByTurn("notifyTurnByTurnStopped()");
    }

    @Override
    public void updateDistanceToDestination(int meters) {
        this.mTurn.setTurnState(Turn.STATE_ONGOING_GUIDANCE);
        // Meters are sent as plain digits, not formatted by Utils.meterToDistance; for example,
        // 1500 becomes "1500".
        this.mTurn.setDistance5(String.valueOf(meters));
        callTurnByTurn("upateDistanceToDestination()");
    }

    @Override
    public void updateDistanceToNextGuidancePoint(int meters) {
        this.mTurn.setTurnState(Turn.STATE_ONGOING_GUIDANCE);
        this.mTurn.setDistanceToNextGuidance9(String.valueOf(meters));
        callTurnByTurn("updateDistanceToNextGuidancePoint()");
    }

    @Override
    public void updateDriveDirection(int driveDirectionId) {
    }

    @Override
    public void updateETA(int second) {
        this.mTurn.setTurnState(Turn.STATE_ONGOING_GUIDANCE);
        this.mTurn.setTimeEstimated7(String.valueOf(second));
        callTurnByTurn("updateETA()");
    }

    @Override
    public void updateNextGuidancePointName(String name) {
        this.mTurn.setTurnState(Turn.STATE_ONGOING_GUIDANCE);
        this.mTurn.setStreetName3(name);
        callTurnByTurn("updateNextGuidancePointName()");
    }

    @Override
    public void updateTurnByTurnArrow(Bitmap arrow) {
    }

    @Override
    public void updateTurnByTurnArrow(int iconResId) {
        this.mTurn.setTurnState(Turn.STATE_ONGOING_GUIDANCE);
        this.mTurn.setArrow2(iconResId);
        callTurnByTurn("updateTurnByTurnArrow()");
    }
}

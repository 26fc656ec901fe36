/*
 * Tests OnCall against car-side state set through TBoxManager: subscription per call type,
 * starting a call and following its states, refusing an unsubscribed type, and eCall callback mode
 * with its remaining time. Results are read through mOnCall and through the broadcasts the
 * application has sent. The @After step ends the eCall, drops its subscription and leaves callback
 * mode, so no test sees another's state.
 */
package com.jallatec.xui.adaptapi.oncall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import jallatec.app.TBoxManager;

@RunWith(RobolectricTestRunner.class)
public class OnCallTest {
    private static final int ECALL = 1;
    private static final int BCALL = 2;
    private final TBoxManager mCar = TBoxManager.get(null);
    private final OnCall mOnCall = OnCall.create(RuntimeEnvironment.getApplication());

    @After
    public void endCalls() {
        mCar.setCallState(ECALL, Call.STATE_ENDED);
        mCar.setCallSubscribed(ECALL, false);
        mCar.setECallInCallbackMode(false);
    }

    /**
     * Returns the most recent broadcast the application sent. It throws IndexOutOfBoundsException
     * if nothing was sent yet, so callers trigger a broadcast first.
     */
    private static Intent lastBroadcast() {
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void subscribedCallStartsAndBecomesCurrent() {
        mCar.setCallSubscribed(ECALL, true);
        assertTrue(mOnCall.isSubscribed(ECALL));
        assertNull(mOnCall.getCurrentCall());
        List<Integer> states = new ArrayList<>();
        // The state listener is expected to get 1 from the start itself, then each state the car
        // reports, ending with STATE_ENDED. After that, getCurrentCall returns null again.
        Call call = mOnCall.startCall(ECALL, states::add);
        assertSame(call, mOnCall.getCurrentCall());
        assertEquals(OnCall.ACTION_ONCALL_STARTED, lastBroadcast().getAction());
        assertEquals(ECALL, lastBroadcast().getIntExtra(OnCall.EXTRA_ONCALL_TYPE, -1));
        mCar.setCallState(ECALL, 2);
        mCar.setCallState(ECALL, Call.STATE_ENDED);
        assertEquals(List.of(1, 2, Call.STATE_ENDED), states);
        assertNull(mOnCall.getCurrentCall());
    }

    @Test
    public void unsubscribedCallIsRefused() {
        List<Integer> refused = new ArrayList<>();
        mOnCall.setSubscribeCallback(refused::add);
        assertFalse(mOnCall.isSubscribed(BCALL));
        assertNull(mOnCall.startCall(BCALL, state -> { }));
        assertEquals(List.of(BCALL), refused);
        assertEquals(OnCall.ACTION_ONCALL_UNSUBSCRIBED, lastBroadcast().getAction());
        assertEquals(BCALL, lastBroadcast().getIntExtra(OnCall.EXTRA_ONCALL_TYPE, -1));
        assertNull(mOnCall.getCurrentCall());
    }

    @Test
    public void eCallModeListenerAndRemainingTime() {
        List<Integer> modes = new ArrayList<>();
        OnCall.IECallModeListener listener = modes::add;
        mOnCall.setECallModeListener(listener);
        mCar.setECallInCallbackMode(true);
        assertTrue(mOnCall.isECallInCallbackMode());
        // After the listener is unset, the switch back out of callback mode is not delivered, so
        // modes holds only the single 1 from the switch on.
        mOnCall.unsetECallModeListener(listener);
        mCar.setECallInCallbackMode(false);
        assertFalse(mOnCall.isECallInCallbackMode());
        assertEquals(List.of(1), modes);
        mCar.setLastECallRemainTime(540);
        assertEquals(540, mOnCall.getLastECallRemainTime());
    }
}

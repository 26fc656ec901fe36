/*
 * Tests hard-key interception through Input. One instance claims key codes with a callback.
 * Presses and releases sent through the HardKeyManager obtained with a null argument are then
 * expected to reach that callback. A second Input instance may only claim codes that are not
 * already held. Callback calls are recorded as text in mEvents, and the @After step abandons
 * interception on both instances so held keys do not carry into the next test.
 */
package com.jallatec.xui.adaptapi.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jallatec.app.HardKeyManager;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
    private final List<String> mEvents = new ArrayList<>();
    /**
     * The first test expects pressKey and releaseKey to return this callback's answers: true for a
     * press and false for a release. With no callback registered, pressKey is expected to return
     * false.
     */
    private final IKeyCallback mCallback = new IKeyCallback() {
        @Override
        public boolean onKeyPressed(int keyCode) {
            mEvents.add("pressed " + keyCode);
            return true;
        }

        @Override
        public boolean onKeyReleased(int keyCode) {
            mEvents.add("released " + keyCode);
            return false;
        }
    };
    private final Input mInput = Input.create(RuntimeEnvironment.getApplication());
    private final Input mOther = Input.create();

    @After
    public void releaseKeys() {
        mInput.abandonKeysInterception(mCallback);
        mOther.abandonKeysInterception(mCallback);
    }

    @Test
    public void interceptedKeysReachTheCallback() {
        assertArrayEquals(new int[] {24, 25}, mInput.requestKeysInterception(new int[] {24, 25}, mCallback));
        HardKeyManager keys = HardKeyManager.get(null);
        assertTrue(keys.pressKey(24));
        assertFalse(keys.releaseKey(24));
        assertEquals(List.of("pressed 24", "released 24"), mEvents);
    }

    @Test
    public void keysHeldByAnotherInstanceAreNotGranted() {
        mInput.requestKeysInterception(new int[] {24}, mCallback);
        assertArrayEquals(new int[] {25}, mOther.requestKeysInterception(new int[] {24, 25}, mCallback));
    }

    @Test
    public void abandonedKeysNoLongerReachTheCallback() {
        mInput.requestKeysInterception(new int[] {24}, mCallback);
        assertTrue(mInput.abandonKeysInterception(mCallback));
        assertFalse(HardKeyManager.get(null).pressKey(24));
        assertTrue(mEvents.isEmpty());
        assertFalse(mInput.abandonKeysInterception(mCallback));
    }
}

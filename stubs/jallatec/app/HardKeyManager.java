// Stand-in for the car's hard-key manager: hands each key to one listener at a time and lets the
// car side press and release keys. State is process-wide, as the system service's is.
package jallatec.app;

import android.content.Context;
import android.view.IKeyEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardKeyManager {
    private static final HardKeyManager sInstance = new HardKeyManager();
    private final Map<Integer, IKeyEventListener> mHolders = new HashMap<>();

    public static HardKeyManager get(Context context) {
        return sInstance;
    }

    /** Grants the keys that no other listener holds and returns them. */
    public synchronized int[] requestKeysInterception(int[] keyCodes, IKeyEventListener listener) {
        List<Integer> granted = new ArrayList<>();
        for (int keyCode : keyCodes) {
            IKeyEventListener holder = mHolders.get(keyCode);
            if (holder == null || holder == listener) {
                mHolders.put(keyCode, listener);
                granted.add(keyCode);
            }
        }
        int[] result = new int[granted.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = granted.get(i);
        }
        return result;
    }

    /** Drops the listener's keys; says whether it held any. */
    public synchronized boolean abandonKeysInterception(IKeyEventListener listener) {
        return mHolders.values().removeIf(holder -> holder == listener);
    }

    /** Car side: the key is pressed; returns whether its holder consumed it. */
    public boolean pressKey(int keyCode) {
        IKeyEventListener holder = holderOf(keyCode);
        return holder != null && holder.onKeyPressed(keyCode);
    }

    /** Car side: the key is released; returns whether its holder consumed it. */
    public boolean releaseKey(int keyCode) {
        IKeyEventListener holder = holderOf(keyCode);
        return holder != null && holder.onKeyReleased(keyCode);
    }

    private synchronized IKeyEventListener holderOf(int keyCode) {
        return mHolders.get(keyCode);
    }
}

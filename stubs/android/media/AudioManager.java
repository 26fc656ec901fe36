// Compile-time stand-in for the head unit's android.media.AudioManager, which carries the vendor
// navigation-voice mix members. Under Robolectric the framework's own class is loaded instead.
package android.media;

import android.content.Context;

public class AudioManager {
    private static boolean sMixEnable;

    public AudioManager(Context context) {
    }

    public void setMixEnable(boolean enable) {
        sMixEnable = enable;
    }

    public boolean isMixEnable() {
        return sMixEnable;
    }
}

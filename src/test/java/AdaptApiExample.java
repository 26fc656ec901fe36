/*
 * Runs under Robolectric the way an app on the head unit would. It prints the PKI certificate
 * alias, asks Input to intercept key codes 24 and 25, then presses and releases 25 through
 * HardKeyManager so the callback prints, and finally gives the keys back.
 */
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.jallatec.xui.adaptapi.input.IKeyCallback;
import com.jallatec.xui.adaptapi.input.Input;
import com.jallatec.xui.adaptapi.pki.PKI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jallatec.app.HardKeyManager;

/**
 * Uses the library as an app on the head unit does, against the stand-in car, and prints what came back.
 * Run with: mvn -q test -Dtest=AdaptApiExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptApiExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("PKI alias: " + PKI.create(context).getCertificateAlias());

        Input input = Input.create(context);
        IKeyCallback callback = new IKeyCallback() {
            @Override
            public boolean onKeyPressed(int keyCode) {
                System.out.println("key pressed: " + keyCode);
                return true;
            }

            @Override
            public boolean onKeyReleased(int keyCode) {
                System.out.println("key released: " + keyCode);
                return true;
            }
        };
        // The printed result shows which of the requested codes were actually granted.
        int[] granted = input.requestKeysInterception(new int[] {24, 25}, callback);
        System.out.println("keys granted: " + java.util.Arrays.toString(granted));
        // Drives a hardware press and release of 25, so the callback prints "key pressed: 25" and
        // "key released: 25" when 25 was granted.
        HardKeyManager.get(context).pressKey(25);
        HardKeyManager.get(context).releaseKey(25);
        // Ends the interception so that later key events no longer reach this callback.
        input.abandonKeysInterception(callback);
    }
}

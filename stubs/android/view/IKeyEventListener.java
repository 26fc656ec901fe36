// Stand-in for the car system's hard-key listener interface (AIDL shape), which the framework jar lacks.
package android.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IKeyEventListener extends IInterface {
    boolean onKeyPressed(int keyCode);

    boolean onKeyReleased(int keyCode);

    abstract class Stub extends Binder implements IKeyEventListener {
        public static final String DESCRIPTOR = IKeyEventListener.class.getCanonicalName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a remote binder, where AIDL-generated asInterface would return a Proxy.
         */
        public static IKeyEventListener asInterface(IBinder binder) {
            return binder == null ? null : (IKeyEventListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Binds to the Bluetooth UI service and hands out one shared wrapper per Bluetooth profile, all
 * held in static fields. The constructor starts the binding; mConnection then gets the service's
 * control interface and registers mUiCb. When the service reports it is ready, mUiCb fetches the
 * UiCommand binder and hands it to every profile built so far. Profiles are built lazily by the
 * getters with whatever sCmd holds at that moment, which is null before the service is ready. The
 * getters and that hand-over synchronize on the same BtImpl instance, so a profile is never built
 * while the command is being handed out.
 */
package com.jallatec.xui.adaptapi.bt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.jallatec.xui.adaptapi.bt.a2dp.A2dpImpl;
import com.jallatec.xui.adaptapi.bt.a2dp.IA2dp;
import com.jallatec.xui.adaptapi.bt.avrcp.AvrcpImpl;
import com.jallatec.xui.adaptapi.bt.avrcp.IAvrcp;
import com.jallatec.xui.adaptapi.bt.gattserver.GattServerImpl;
import com.jallatec.xui.adaptapi.bt.gattserver.IGattServer;
import com.jallatec.xui.adaptapi.bt.hfp.HfpImpl;
import com.jallatec.xui.adaptapi.bt.hfp.IHfp;
import com.jallatec.xui.adaptapi.bt.hid.HidImpl;
import com.jallatec.xui.adaptapi.bt.hid.IHid;
import com.jallatec.xui.adaptapi.bt.map.IMap;
import com.jallatec.xui.adaptapi.bt.map.MapImpl;
import com.jallatec.xui.adaptapi.bt.pbap.IPbap;
import com.jallatec.xui.adaptapi.bt.pbap.PbapImpl;
import com.jallatec.xui.adaptapi.bt.settings.BtSettingsImpl;
import com.jallatec.xui.adaptapi.bt.settings.IBtSettings;
import com.jallatec.xui.adaptapi.bt.spp.ISpp;
import com.jallatec.xui.adaptapi.bt.spp.SppImpl;
import com.nforetek.bt.aidl.UiCallbackForBtUiService;
import com.nforetek.bt.aidl.UiCommand;
import com.nforetek.bt.aidl.UiCommandForBtUiService;

public class BtImpl extends Bt {
    /**
     * Gates only the log() helper, which the profile classes also use; the Log.d and Log.e calls
     * in this class are not affected by it.
     */
    public static boolean DBG = false;
    private static final String TAG = "BtImpl";
    /**
     * Name under which the UiCommand binder is looked up in ServiceManager once the service
     * reports it is ready.
     */
    private static final String BT_SERVICE = "jallatec_btuiservice";
    private static BtImpl sInstance;
    /**
     * Null until mUiCb.onServiceConnected runs; each profile constructor receives its current
     * value.
     */
    private static UiCommand sCmd;
    /**
     * The profile fields are static, and each is set only by its getter below, always with the
     * matching Impl class; the casts in mUiCb rely on that.
     */
    private static IA2dp sA2dp;
    private static IAvrcp sAvrcp;
    private static IBtSettings sBtSettings;
    private static IGattServer sGattServer;
    private static IHfp sHfp;
    private static IHid sHid;
    private static IMap sMap;
    private static IPbap sPbap;
    private static ISpp sSpp;

    /**
     * Action-only intent: the system resolves which service to bind from this action alone.
     */
    private static final String BT_UI_SERVICE_ACTION = "jallatec.bt.START_UI_SERVICE";
    private Object lock;
    /**
     * Set when the bind completes and cleared on disconnect, so it is non-null only while bound.
     */
    private UiCommandForBtUiService mUiCommandForBtUiService = null;

    /**
     * UiCallbackForBtUiService instance used to register to BtUiService
     * after UiCommandForBtUiService successfully binds to BtUiService.
     */
    private UiCallbackForBtUiService.Stub mUiCb = new UiCallbackForBtUiService.Stub() {

        // The service is now ready. Each profile that exists, built with a null command or with the
        // one of a service that has since restarted, gets the command here and registers its
        // callback with the service. Profiles created after this point receive sCmd through their
        // constructor instead; the lock keeps a getter from building one in between.
        @Override
        public void onServiceConnected() throws RemoteException {
            synchronized (BtImpl.this) {
                Log.d(TAG, "mUiCallbackForBtUiService->onServiceConnected()");

                // Get UiCommand object to control bluetooth
                sCmd = UiCommand.Stub.asInterface(ServiceManager.getService(BT_SERVICE));
                Log.e(TAG, "sCmd = " + sCmd);
                // setCmd must come before the register call, because registerA2dpCallback
                // registers through the command it holds; in the other order a new profile would
                // try to register with a null or stale command.
                if (null != sA2dp) {
                    ((A2dpImpl) sA2dp).setCmd(sCmd);
                    ((A2dpImpl) sA2dp).registerA2dpCallback();
                }

                if (null != sAvrcp) {
                    ((AvrcpImpl) sAvrcp).setCmd(sCmd);
                    ((AvrcpImpl) sAvrcp).registerAvrcpCallback();
                }

                if (null != sGattServer) {
                    ((GattServerImpl) sGattServer).setCmd(sCmd);
                    ((GattServerImpl) sGattServer).registerGattServerCallback();
                }

                if (null != sHfp) {
                    ((HfpImpl) sHfp).setCmd(sCmd);
                    ((HfpImpl) sHfp).registerHfpCallback();
                }

                if (null != sHid) {
                    ((HidImpl) sHid).setCmd(sCmd);
                    ((HidImpl) sHid).registerHidCallback();
                }

                if (null != sMap) {
                    ((MapImpl) sMap).setCmd(sCmd);
                    ((MapImpl) sMap).registerMapCallback();
                }

                if (null != sPbap) {
                    ((PbapImpl) sPbap).setCmd(sCmd);
                    ((PbapImpl) sPbap).registerPbapCallback();
                }

                if (null != sBtSettings) {
                    ((BtSettingsImpl) sBtSettings).setCmd(sCmd);
                    ((BtSettingsImpl) sBtSettings).registerBtCallback();
                }

                if (null != sSpp) {
                    ((SppImpl) sSpp).setCmd(sCmd);
                    ((SppImpl) sSpp).registerSppCallback();
                }
            }
        }

        @Override
        public void onServiceDisconnected() throws RemoteException {
            // Only logs: sCmd and the commands held by the profiles stay as they are until the
            // next ready signal replaces them.
            Log.d(TAG, "mUiCallbackForBtUiService->onServiceDisconnected()");
        }
    };

    /**
     * mConnection instance used to connect BtUiService.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mUiCommandForBtUiService = UiCommandForBtUiService.Stub.asInterface(service);
            Log.d(TAG, "mConnection->onServiceConnected()->mUiCommandForBtUiService = " + mUiCommandForBtUiService);
            // Register a UiCallbackForBtUiService to get notify when BtUiService is ready.
            if (mUiCommandForBtUiService != null) {
                try {
                    // Without this registration the service has no way to report readiness, so
                    // sCmd would stay null. A failure here is only printed.
                    mUiCommandForBtUiService.registerBtServiceCallback(mUiCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "mConnection->onServiceDisconnected()");

            // Unregister UiCallbackForBtUiService and release UiCommandForBtUiService
            if (mUiCommandForBtUiService != null) {
                try {
                    // The stub is unregistered and the reference dropped, so a later bind starts
                    // from null and registers again.
                    mUiCommandForBtUiService.unregisterBtServiceCallback(mUiCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mUiCommandForBtUiService = null;
            }
        }

    };

    /**
     * A null context gets past the log line but throws at bindService. BIND_AUTO_CREATE has the
     * system create the service if it is not running.
     */
    private BtImpl(Context context) {
        Log.d(TAG, "BtImlp, context = " + (context != null));
        Intent intent = new Intent();
        intent.setAction(BT_UI_SERVICE_ACTION);
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "BtImlp->bind BtUiService");
    }

    /**
     * Only the context from the first call is used; later calls return the cached instance and
     * ignore their argument, so the service is bound once per process.
     */
    public static BtImpl getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new BtImpl(context);
        }
        return sInstance;
    }

    /**
     * Prints only when DBG is true, at debug level, under the caller's tag.
     */
    public static void log(String tag, String log) {
        if (DBG) {
            Log.d(tag, log);
        }
    }

    /**
     * Example: getA2dp() called before the service is ready builds A2dpImpl(null), whose calls
     * return false, null or -1 until onServiceConnected supplies the command and registers its
     * callback.
     */
    @Override
    public synchronized IA2dp getA2dp() {
        if (null == sA2dp) {
            sA2dp = new A2dpImpl(sCmd);
        }
        return sA2dp;
    }

    @Override
    public synchronized IAvrcp getAvrcp() {
        if (null == sAvrcp) {
            sAvrcp = new AvrcpImpl(sCmd);
        }
        return sAvrcp;
    }

    @Override
    public synchronized IBtSettings getBtSettings() {
        if (null == sBtSettings) {
            sBtSettings = new BtSettingsImpl(sCmd);
        }
        return sBtSettings;
    }

    @Override
    public synchronized IGattServer getGattServer() {
        if (null == sGattServer) {
            sGattServer = new GattServerImpl(sCmd);
        }
        return sGattServer;
    }

    @Override
    public synchronized IHfp getHfp() {
        if (null == sHfp) {
            sHfp = new HfpImpl(sCmd);
        }
        return sHfp;
    }

    @Override
    public synchronized IHid getHid() {
        if (null == sHid) {
            sHid = new HidImpl(sCmd);
        }
        return sHid;
    }

    @Override
    public synchronized IMap getMap() {
        if (null == sMap) {
            sMap = new MapImpl(sCmd);
        }
        return sMap;
    }

    @Override
    public synchronized IPbap getPbap() {
        if (null == sPbap) {
            sPbap = new PbapImpl(sCmd);
        }
        return sPbap;
    }

    /**
     * Same lazy pattern as the other getters; a later call returns the same object even after the
     * service restarts, since only its command is replaced.
     */
    @Override
    public synchronized ISpp getSpp() {
        if (null == sSpp) {
            sSpp = new SppImpl(sCmd);
        }
        return sSpp;
    }
}

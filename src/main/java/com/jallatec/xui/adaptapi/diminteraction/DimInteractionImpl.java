/*
 * Binds to a remote service when constructed and hands out wrappers around the sub-interfaces it
 * provides. The connection callback fills the navigation, phone and media handles from the adapter
 * binder. The disconnect callback clears them all, so the getters return null before the binding
 * completes and after the service drops. Each getter call wraps the current handle in a new
 * object, and the contacts and voice getters always return null.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.dim_interaction.bussiness.bean.IAdapterDI;
import com.jallatec.dim_interaction.bussiness.bean.IMediaDI;
import com.jallatec.dim_interaction.bussiness.bean.INavigationDI;
import com.jallatec.dim_interaction.bussiness.bean.IPhoneDI;

public class DimInteractionImpl extends DimInteraction {
    private static final String TAG = "DimInteractionImpl";
    private static DimInteractionImpl mInstance = null;
    private IAdapterDI mAdapterDI;
    private String mAppType;
    private final Context mContext;
    private IMediaDI mMediaDI;
    private INavigationDI mNavigationDI;
    private IPhoneDI mPhoneDI;
    /**
     * Runs asynchronously after bindService. If one of the three fetch calls throws, the handles
     * fetched before it stay set and the later ones stay null.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Utils.LogD(TAG, "onServiceConnected()");
            mAdapterDI = IAdapterDI.Stub.asInterface(iBinder);
            Utils.LogD(TAG, "onServiceConnected() mAdapterDI is null: " + (mAdapterDI == null));
            if (mAdapterDI != null) {
                try {
                    mNavigationDI = mAdapterDI.getINavigationDI();
                    mPhoneDI = mAdapterDI.getIPhoneDI();
                    mMediaDI = mAdapterDI.getIMediaDI();
                } catch (RemoteException e) {
                    Utils.LogE(TAG, "onServiceConnected() error: " + e.toString());
                }
            }
        }

        // Clearing the handles makes later getter calls return null, but wrappers handed out
        // earlier keep their own reference to the old binder.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Utils.LogD(TAG, "onServiceDisconnected()");
            mAdapterDI = null;
            mNavigationDI = null;
            mPhoneDI = null;
            mMediaDI = null;
        }
    };

    /**
     * Binding starts before the constructor returns, so getters called right after construction
     * return null until onServiceConnected runs.
     */
    public DimInteractionImpl(Context pContext) {
        Utils.LogD(TAG, "DimInteractionImpl()");
        this.mContext = pContext;
        init();
    }

    private void bindService(String pAppType) {
        Utils.LogD(TAG, "bindService()");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(Utils.SERVICE_PACKAGE, Utils.SERVICE_CLASS));
        // The service receives the app type as an extra; init always passes APP_TYPE_ALL.
        intent.putExtra(Utils.APP_TYPE, pAppType);
        // A false result means no connection callback will come, and the getters stay null.
        boolean result = this.mContext.bindService(intent, this.mServiceConnection, Context.BIND_AUTO_CREATE);
        Utils.LogD(TAG, "bindService() result: " + result);
    }

    private void init() {
        Utils.LogD(TAG, "init()");
        this.mAppType = Utils.APP_TYPE_ALL;
        bindService(this.mAppType);
    }

    @Override
    public INaviInteraction getNaviInteraction() {
        Utils.LogD(TAG, "getNaviInteraction() mNavigationDI is null: " + (this.mNavigationDI == null));
        if (this.mNavigationDI == null) {
            return null;
        }
        // Builds a new wrapper on each call, and every wrapper shares the same remote handle.
        return new NaviInteractionImpl(this.mNavigationDI);
    }

    @Override
    public IPhoneCallInteraction getPhoneCallInteraction() {
        Utils.LogD(TAG, "getPhoneCallInteraction() mPhoneDI is null: " + (this.mPhoneDI == null));
        if (this.mPhoneDI == null) {
            return null;
        }
        return new PhoneCallInteractionImpl(this.mPhoneDI);
    }

    @Override
    public IMediaInteraction getMediaInteraction() {
        Utils.LogD(TAG, "getMediaInteraction() mMediaDI is null: " + (this.mMediaDI == null));
        if (this.mMediaDI == null) {
            return null;
        }
        return new MediaInteractionImpl(this.mMediaDI);
    }

    /**
     * Always null, so callers must handle a missing contacts interaction.
     */
    @Override
    public IContactsInteraction getContactsInteraction() {
        return null;
    }

    @Override
    public IVrInteraction getVrInteraction() {
        Utils.LogD(TAG, "getVrInteraction()");
        return null;
    }
}

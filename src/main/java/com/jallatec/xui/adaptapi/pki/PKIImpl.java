/*
 * Lazily built PKI singleton whose alias getter returns a fixed constant. The first call's context
 * is kept, and later getInstance calls return that same instance and ignore their context
 * argument.
 */
package com.jallatec.xui.adaptapi.pki;

import android.content.Context;

public class PKIImpl extends PKI {
    private static String TAG = "PKIImpl";
    private static PKIImpl sPKIImpl;
    private static final String PKI_ALIAS = "JALLATEC_IHU";
    private Context mContext;

    private PKIImpl(Context context){
        mContext = context;
    }
    public static PKIImpl getInstance(Context context){
        if (sPKIImpl == null){
            sPKIImpl = new PKIImpl(context);
        }
        return sPKIImpl;
    }

    @Override
    public String getCertificateAlias() {
        return PKI_ALIAS;
    }
}

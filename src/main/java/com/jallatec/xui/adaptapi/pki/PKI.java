/*
 * Abstract PKI entry point whose create method returns the PKIImpl singleton; subclasses supply
 * the certificate alias.
 */
package com.jallatec.xui.adaptapi.pki;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class PKI extends AdaptAPI {
    public static PKI create(Context context){
        return PKIImpl.getInstance(context);
    }

    public abstract String getCertificateAlias();
}

/*
 * Lazily builds one shared ITBoxMessager; getInstance is synchronized so that concurrent first
 * calls cannot create two.
 */
package com.jallatec.xui.adaptapi.tbox.tboxmessager;

import android.content.Context;

/**
 * Process-wide messager.
 */
public class TBoxMessagerImpl implements ITBoxMessager {
    private static TBoxMessagerImpl sInstance;

    public static synchronized TBoxMessagerImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TBoxMessagerImpl();
        }
        return sInstance;
    }
}

/*
 * Robolectric shadow of ContextImpl that makes validateServiceIntent a no-op. Binding or starting
 * a service with an action-only intent therefore proceeds instead of throwing. It applies only in
 * tests that list it among their shadows.
 */
package com.jallatec.xui.adaptapi;

import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The head unit's system lets its own services be bound by action alone, as BtImpl does; Robolectric
 * refuses such an intent. This shadow accepts it, as the vendor system does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowVendorContextImpl extends ShadowContextImpl {
    @Implementation
    @Override
    protected void validateServiceIntent(Intent service) {
    }
}

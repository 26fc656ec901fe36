/*
 * Abstract entry point for the per-feature interaction objects, with create as the factory.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class DimInteraction extends AdaptAPI {
    public abstract IContactsInteraction getContactsInteraction();

    public abstract IMediaInteraction getMediaInteraction();

    public abstract INaviInteraction getNaviInteraction();

    public abstract IPhoneCallInteraction getPhoneCallInteraction();

    public abstract IVrInteraction getVrInteraction();

    /**
     * Each call builds a new implementation, which starts its own service binding.
     */
    public static DimInteraction create(Context pContext) {
        return new DimInteractionImpl(pContext);
    }
}

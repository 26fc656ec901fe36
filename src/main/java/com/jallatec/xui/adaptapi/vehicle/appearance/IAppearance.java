package com.jallatec.xui.adaptapi.vehicle.appearance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Bumper design codes. DEFAULT is Integer.MAX_VALUE - 10 = 2147483637, far from the small codes 2
 * and 8.
 */
public interface IAppearance {

    /**
     * Source-only marker with no value list, so it restricts nothing when compiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BUMPERDESIGN {
    }

    /**
     * default fbumper design.
     *
     * @value 2147483637
     */
    public static final int BUMPER_DESIGN_DEFAULT = Integer.MAX_VALUE - 10;
    public static final int BUMPER_DESIGN_RDESIGN = 2;
    /**
     * low fbumper design.
     *
     * @value 8
     */
    public static final int BUMPER_DESIGN_LOWFRONT = 8;

    /**
     * Get bumper type .
     *
     * @return the type of bumper design, One of{@link #BUMPER_DESIGN_DEFAULT}, {@link #BUMPER_DESIGN_RDESIGN} or {@link #BUMPER_DESIGN_LOWFRONT}.
     */
    @BUMPERDESIGN
    int getBumperDesign();
}

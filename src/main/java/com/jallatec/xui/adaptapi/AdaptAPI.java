/*
 * Holds the adapter API version, once as text and once as an integer.
 */
package com.jallatec.xui.adaptapi;

public class AdaptAPI {
    /**
     * 版本号
     */
    public static final String VERSION = "1.0.16";
    /**
     * 版本号 int值
     */
    public static final int VERSION_INT = 16;

    public AdaptAPI() {

    }
}

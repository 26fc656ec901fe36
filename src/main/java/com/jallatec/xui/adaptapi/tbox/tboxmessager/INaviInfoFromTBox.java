/*
 * Read-only fields of a navigation message pushed through the T-Box; latitude and longitude arrive
 * as strings.
 */
package com.jallatec.xui.adaptapi.tbox.tboxmessager;

/**
 * A navigation destination sent to the car through the T-Box.
 */
public interface INaviInfoFromTBox {
    String getSender();

    String getMessageTitle();

    String getMessageId();

    String getLat();

    String getLon();
}

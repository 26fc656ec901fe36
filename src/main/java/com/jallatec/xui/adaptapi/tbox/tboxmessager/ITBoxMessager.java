package com.jallatec.xui.adaptapi.tbox.tboxmessager;

/**
 * Messages the T-Box passes on to the head unit.
 */
public interface ITBoxMessager {
}

package com.jallatec.xui.adaptapi.bt.hfp;

/**
 * Hands-free profile. It offers no requests yet.
 */
public interface IHfp {
}

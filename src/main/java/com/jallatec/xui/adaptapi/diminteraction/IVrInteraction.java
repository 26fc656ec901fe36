package com.jallatec.xui.adaptapi.diminteraction;

/**
 * Voice recognition shown on the cluster. Not offered: DimInteraction.getVrInteraction() returns null.
 */
public interface IVrInteraction {
}

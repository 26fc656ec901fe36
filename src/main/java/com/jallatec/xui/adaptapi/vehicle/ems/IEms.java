package com.jallatec.xui.adaptapi.vehicle.ems;

/**
 * Engine management. Not offered on this head unit: Vehicle.getEngine() returns null.
 */
public interface IEms {
}

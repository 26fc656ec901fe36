/*
 * Read-only view of one tire's temperature, pressure, leak and warning state.
 */
package com.jallatec.xui.adaptapi.tpms;

public interface ITireState
{

    int getTemperature();


    double getDetailTemperature();


    float getPressure();


    boolean isQuickLeaking();


    boolean hasPressureWarning();
}

/*
 * Declares four constants only; their ordinals run from 0 (active) to 3 (error).
 */
package com.jallatec.xui.adaptapi;

/**
 * State of a vehicle function as the platform reports its availability.
 */
public enum FunctionStatus {
    active,
    notactive,
    notavailable,
    error
}

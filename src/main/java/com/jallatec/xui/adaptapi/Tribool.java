/*
 * Ordinals run 0 yes, 1 no, 2 indeterminate; no other state exists.
 */
package com.jallatec.xui.adaptapi;

/**
 * A three-valued answer: yes, no, or not known (yet).
 */
public enum Tribool {
    yes,
    no,
    indeterminate
}

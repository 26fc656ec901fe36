/*
 * Single lookup that turns a caller's code into a window type.
 */
package com.jallatec.xui.adaptapi.policy;

public interface IWindowManagerPolicy {
    /**
     * @return the window type for the code, or -1 for an unknown code
     */
    int getWindowTypeByCode(int code);
}

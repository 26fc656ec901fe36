package com.jallatec.xui.adaptapi.input;

/**
 * Receives the hard keys that were intercepted with {@link Input#requestKeysInterception}.
 */
public interface IKeyCallback {
    /**
     * @param keyCode the key that was pressed
     * @return true if the key was consumed
     */
    boolean onKeyPressed(int keyCode);

    /**
     * @param keyCode the key that was released
     * @return true if the key was consumed
     */
    boolean onKeyReleased(int keyCode);
}

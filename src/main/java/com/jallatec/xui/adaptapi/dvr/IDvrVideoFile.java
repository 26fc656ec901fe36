package com.jallatec.xui.adaptapi.dvr;

/**
 * A video on the recorder.
 */
public interface IDvrVideoFile extends IDvrFile {
    /**
     * @return the length in seconds, -1 if unknown
     */
    int getDuration();
}

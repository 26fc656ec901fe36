package com.jallatec.xui.adaptapi.dvr;

/**
 * A photo on the recorder.
 */
public interface IDvrPhotoFile extends IDvrFile {
}

/*
 * Video entry that adds a duration in seconds-agnostic units to DvrFile. Its type is either the
 * normal-video constant by default or the value the caller passes in.
 */
package com.jallatec.xui.adaptapi.dvr;

public class DvrVideoFile extends DvrFile implements IDvrVideoFile {
    /**
     * Stays -1 until setDuration is called, so callers can tell an unknown duration from a real
     * one.
     */
    protected int duration = -1;

    public DvrVideoFile() {
        super.type = FILE_TYPE_NORMAL_VIDEO;
    }

    /**
     * The type is stored as given, so the same class holds both normal and emergency videos.
     */
    public DvrVideoFile(String id, int type) {
        super.id = id;
        super.type = type;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

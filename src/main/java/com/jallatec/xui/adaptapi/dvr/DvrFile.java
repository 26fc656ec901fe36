/*
 * Mutable record of one file on the dashcam: its id, thumbnail, local file, lock flag and an
 * integer type that callers compare with the IDvrFile type constants. The getters expose the
 * fields through IDvrFile, and the public setters let code that builds or updates an entry change
 * any field after construction.
 */
package com.jallatec.xui.adaptapi.dvr;

import android.graphics.Bitmap;

import java.io.File;

public class DvrFile implements IDvrFile {

    protected File file;
    protected String id;
    protected boolean locked;
    protected Bitmap thumbnail;
    protected int type;

    /**
     * Leaves every field at its Java default: null id, file and thumbnail, unlocked, and type 0,
     * which matches none of the IDvrFile type constants 1, 2 or 4.
     */
    public DvrFile() {
    }

    /**
     * Creates an entry with only an id: no thumbnail, no file, unlocked, and type FILE_TYPE_PHOTO.
     */
    public DvrFile(String id) {
        this(id, null, null, false, FILE_TYPE_PHOTO);
    }

    /**
     * Stores each argument as given with no checks, so null id, file or thumbnail are all kept.
     */
    public DvrFile(String id, Bitmap thumbnail, File file, boolean locked, int type) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.file = file;
        this.locked = locked;
        this.type = type;
    }

    @Override
    public File getFile() {
        return this.file;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Bitmap getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }


    public void setFile(File file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocked(boolean lock) {
        this.locked = lock;
    }

    public void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Photo entry whose constructors set the fields directly and fix the type to FILE_TYPE_PHOTO,
 * leaving it unlocked with no file or thumbnail.
 */
package com.jallatec.xui.adaptapi.dvr;

public class DvrPhotoFile extends DvrFile implements IDvrPhotoFile {

    public DvrPhotoFile() {
        super.type = FILE_TYPE_PHOTO;
    }

    public DvrPhotoFile(String id) {
        super.id = id;
        super.type = FILE_TYPE_PHOTO;
    }
}

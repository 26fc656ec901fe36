package com.jallatec.xui.adaptapi.dvr;

import android.graphics.Bitmap;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The file type constants are the distinct bit values 1, 2 and 4. getType returns one of them.
 */
public interface IDvrFile {

    /**
     * 紧急视频
     */
    int FILE_TYPE_EMERGENCY_VIDEO = 1;
    /**
     * 普通视频
     */
    int FILE_TYPE_NORMAL_VIDEO = 2;
    /**
     * 相册照片
     */
    int FILE_TYPE_PHOTO = 4;

    /**
     * Kept in source only, as a marker on getType; it does not list or enforce the allowed values
     * itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FileType {

    }

    /**
     * 文件地址
     *
     * @return 文件地址
     */
    File getFile();

    /**
     * 文件 Id
     *
     * @return 文件 Id
     */
    String getId();


    /**
     * 文件缩略图
     *
     * @return 文件缩略图
     */
    Bitmap getThumbnail();

    /**
     * 文件类型
     *
     * @return 文件类型
     * @see #FILE_TYPE_EMERGENCY_VIDEO
     * @see #FILE_TYPE_NORMAL_VIDEO
     * @see #FILE_TYPE_PHOTO
     */
    @FileType
    int getType();

    /**
     * 文件是否被锁了
     *
     * @return 文件是否被锁了
     */
    boolean isLocked();
}

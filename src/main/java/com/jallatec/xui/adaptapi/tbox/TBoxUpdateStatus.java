package com.jallatec.xui.adaptapi.tbox;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 * Type values run from 1 to 3, with 1 for unknown. Update status values run from 1 to 5.
 */
public abstract class TBoxUpdateStatus extends AdaptAPI{

    /*T-BOX 类型*/
    /*T-BOX 未知类型*/
    public static final int UNKNOWN_TEM = 1;
    /*T-BOX ZTE 类型*/
    public static final int ZTE_TEM = 2;
    /*T-BOX LINKSCI 类型*/
    public static final int LINKSCI_TEM = 3;

    /*T-BOX 升级状态*/
    /*T-BOX 默认状态*/
    public static final int TBOX_DEFAULT_UPFATE = 1;
    /*T-BOX 开始升级*/
    public static final int TBOX_START_UPFATE = 2;
    /*T-BOX 升级进行中*/
    public static final int TBOX_UPFATING  = 3;
    /*T-BOX 升级成功*/
    public static final int TBOX_UPFATE_SUCESS = 4;
    /*T-BOX 升级不成功*/
    public static final int TBOX__UPFATE_FAILED = 5;

    /**
     * Create new TBoxUpdateStatus.
     *
     * @param context context
     * @return TBoxUpdateStatus instance
     */
    public static TBoxUpdateStatus create(Context context) {
        // Returns the shared instance, so repeated calls give the same object rather than a new
        // one.
        return TBoxUpdateStatusImpl.getInstance(context);
    }

    /**
     * getTBoxType function
     *
     * @return T-Box type
     */
    public abstract int getTBoxType();

    /**
     * setTBoxUpdateStatus function
     *
     * @param status T-Box update status
     */

    public abstract void setTBoxUpdateStatus(int status);
}

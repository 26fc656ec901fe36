/*
 * Base class that keeps the DVRManager handed to it and gives subclasses one shared rule for
 * reading status codes.
 */
package com.jallatec.xui.adaptapi.dvr;

import jallatec.app.DVRManager;

/**
 * 辅助类，仅内部使用
 */
public abstract class DvrHelper {

    protected DVRManager dvrManager;

    public DvrHelper(DVRManager dvrManager) {
        this.dvrManager = dvrManager;
    }

    /**
     * 判断操作是否成功
     *
     * @param status 操作执行的返回值
     * @return 成功或失败
     */
    public boolean isSucceed(int status) {
        // Only a status of exactly 1 counts as success; 0, negative or any other value returns
        // false.
        return status == 1;
    }
}

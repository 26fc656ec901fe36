/*
 * Error sentinels: the ints sit at Integer.MIN_VALUE and one above it; both temperature doubles
 * are -500.
 */
package com.jallatec.xui.adaptapi;

public interface ErrorCode {
    /**
     * 硬件不支持
     */
    int HARDWARE_NOT_SUPPORTED = -2147483647;
    /**
     * 未知错误
     */
    int ERR_UNKNOWN = -2147483648;

    /**
     * 温度值超出范围
     */
    double OUT_OF_TEMPERATURE_RANG = -500;
    /**
     * 该温度不支持获取
     */
    double GET_TEMPERATURE_NOT_SUPPORT = -500;
}

/*
 * Defines seat and zone bit masks where each seat occupies its own bit, rows three bits each, so
 * masks combine with | and are tested with &. The SEAT_ and ZONE_ constants share bit values, and
 * the two annotations carry no members and are discarded after compilation.
 */
package com.jallatec.xui.adaptapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CommonInfo {
    /**
     * Bits 0 to 8 run row by row, left, center, right; SEAT_ROW1_LEFT is 1 and SEAT_ROW3_RIGHT is
     * 256.
     */
    int SEAT_ROW1_LEFT = 1;
    int SEAT_ROW1_CENTER = 1 << 1;
    int SEAT_ROW1_RIGHT = 1 << 2;
    int SEAT_ROW2_LEFT = 1 << 3;
    int SEAT_ROW2_CENTER = 1 << 4;
    int SEAT_ROW2_RIGHT = 1 << 5;
    int SEAT_ROW3_LEFT = 1 << 6;
    int SEAT_ROW3_CENTER = 1 << 7;
    int SEAT_ROW3_RIGHT = 1 << 8;
    /**
     * Row masks work out to 7, 56 and 448 for rows 1, 2 and 3.
     */
    int SEAT_ROW1 = SEAT_ROW1_LEFT | SEAT_ROW1_CENTER | SEAT_ROW1_RIGHT;
    int SEAT_ROW2 = SEAT_ROW2_LEFT | SEAT_ROW2_CENTER | SEAT_ROW2_RIGHT;
    int SEAT_ROW3 = SEAT_ROW3_LEFT | SEAT_ROW3_CENTER | SEAT_ROW3_RIGHT;

    /**
     * 车内区域枚举定义
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VehicleZone {
    }

    /**
     * 车内区域枚举定义
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SeatZone {
    }
    /**
     * 包含所有座位
     */
    int ZONE_ALL = 0x80000000;
    /**
     * ZONE_ALL is the sign bit, Integer.MIN_VALUE, outside bits 0 to 8, so ANDing it with any
     * single seat zone gives 0.
     */
    int ZONE_ROW_1_LEFT = 1;
    int ZONE_ROW_1_CENTER = 2;
    int ZONE_ROW_1_RIGHT = 4;
    int ZONE_ROW_1_ALL = ZONE_ROW_1_LEFT | ZONE_ROW_1_CENTER | ZONE_ROW_1_RIGHT;
    int ZONE_ROW_2_LEFT = 8;
    int ZONE_ROW_2_CENTER = 16;
    int ZONE_ROW_2_RIGHT = 32;
    int ZONE_ROW_2_ALL = ZONE_ROW_2_LEFT | ZONE_ROW_2_CENTER | ZONE_ROW_2_RIGHT;
    int ZONE_ROW_3_LEFT = 64;
    int ZONE_ROW_3_CENTER = 128;
    int ZONE_ROW_3_RIGHT = 256;
    int ZONE_ROW_3_ALL = ZONE_ROW_3_LEFT | ZONE_ROW_3_CENTER | ZONE_ROW_3_RIGHT;
    //第一排去除中间座位
    int ZONE_ROW_1_ALL_NO_CENTER = ZONE_ROW_1_LEFT | ZONE_ROW_1_RIGHT;
}

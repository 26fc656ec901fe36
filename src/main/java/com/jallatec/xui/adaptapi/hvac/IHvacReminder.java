/*
 * The payload passed to onHvacWarning. Callers switch on getHvacReminderType, whose values are the
 * REMINDER_ codes 1 and 2.
 */
package com.jallatec.xui.adaptapi.hvac;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提醒的数据：
 * 这里的宗旨是使用返回的提醒类型，区分对应的提醒参数。
 * 如果显示则显示。
 */
public interface IHvacReminder {
    /**
     * 第二排的锁住了。
     */
    int REMINDER_ROW2_LOCKED = 1;
    /**
     * 按摩功能开启。
     */
    int REMINDER_MASSAGE_ON = 2;

    /**
     * A source-only marker, and nothing checks that a tagged int is one of the REMINDER_ codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ReminderType {
    }

    /**
     * 返回warning的类型。
     * @return
     */
    @ReminderType
    int getHvacReminderType();
}

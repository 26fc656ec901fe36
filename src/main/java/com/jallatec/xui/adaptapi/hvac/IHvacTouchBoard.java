/*
 * The interface to the hardware touch panel. It reports the panel size and which panel functions
 * exist, and it sends touch events to registered listeners as a function code, a touch phase and
 * coordinates.
 */
package com.jallatec.xui.adaptapi.hvac;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * mtk触摸板。
 * 语义问题： 总是将触摸板接口和虚拟触摸板接口区分开来命名。
 * 比如：  触摸板， 也就是mtk触摸板，主要是4个chip的之类的东西。
 * 虚拟触摸板： 我们定的触摸板上鼠标事件，实际上是模拟的。
 */

public interface IHvacTouchBoard {

    int HARD_BOARD_TOUCH_DOWN  = 1;
    int HARD_BOARD_TOUCH_MOVE  = 1 << 1;
    /**
     * UP is 3, the OR of the DOWN and MOVE bits, so the phases are distinct codes and not flags to
     * test with &.
     */
    int HARD_BOARD_TOUCH_UP    = 1 << 1 | 1;
    int HARD_BOARD_TOUCH_CLICK = 1 << 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface BoardTouchMode {

    }

    int HARD_BOARD_BLOWING_LEVEL_DEC = 1;
    int HARD_BOARD_BLOWING_LEVEL_ADD = 1 << 1;
    /**
     * BLOWING_MODE is 3 and DEFROST_REAR is 5, so, like the touch phases, these are plain codes
     * compared with ==.
     */
    int HARD_BOARD_BLOWING_MODE      = 1 << 1 | 1;
    int HARD_BOARD_DEFROST_FRONT     = 1 << 2;
    int HARD_BOARD_DEFROST_REAR      = 1 << 2 | 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface BoardTouchFunc {

    }

    /**
     * @return 触摸板的宽度
     */
    public int getTouchBoardWidth();

    /**
     * @return 触摸板的高度
     */
    public int getTouchBoardHeight();

    /**
     * @param downUpClickListener 触摸板相关的参数设置。这里的监听器，需要与状态监听器一致。isupportxxxxFunc
     */
    public void registerStateListener(ITouchBoardListener downUpClickListener);

    public void unregisterStateListener(ITouchBoardListener downUpClickListener);

    /**
     * Returns HARD_BOARD_ function codes; HvacTouchBoardImpl returns an empty array.
     */
    public int[] getSupportBoardTouchFunc();

    /**
     * The function code comes before the touch phase in the parameter list, and both are small
     * ints, so swapped arguments still compile.
     */
    interface ITouchBoardListener {
        /**
         * @param touchBoardMode touchUP, touchDown, touchMove 单点数据模式
         * @param touchBoardFunc
         * @param x              要么是绝对值，要么是相对值。
         * @param y
         */
        public void onHardBoardTouch(
                                     @BoardTouchFunc int touchBoardFunc,
                                     @BoardTouchMode int touchBoardMode,
                                     int x,
                                     int y);

    }
}

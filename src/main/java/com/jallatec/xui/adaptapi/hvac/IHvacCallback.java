package com.jallatec.xui.adaptapi.hvac;

/**
 * callback函数： warning ：warning就是提醒数据，全部统一好，放在提醒数据调用里面。
 * client 需要自己取消显示。
 */
public interface IHvacCallback {

    /**
     * 空调信号
     * @param available
     */
    void onHvacAvailable(boolean available);

    /**
     * callback : 空调当前的状态改变回调，如果对象都是新的，那么对象内构成的所有内容。
     * @param hvacState
     */
    void onStateChanged(IHvacState hvacState);


    /**
     * warning 拥有的参数： warningType， 参数的数组个数。 warning的内容。 warning 是增量的
     * @param hvacReminder
     */
    void onHvacWarning(IHvacReminder hvacReminder);
}

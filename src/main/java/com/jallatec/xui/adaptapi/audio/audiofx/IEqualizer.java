package com.jallatec.xui.adaptapi.audio.audiofx;

/**
 * 均衡器控制
 */
public interface IEqualizer {
    /**
     * 设置指定带宽的Level 范围由getBandLevelRange获得
     *
     * @param para_band  带宽具体为哪一个
     * @param para_level 设置值
     */
    void setBandLevel(short para_band, short para_level);

    /**
     * 根据带宽查询其Level
     *
     * @param para_band 带宽具体为哪一个
     * @return 真实Level
     */
    short getBandLevel(short para_band);

    /**
     * 获取带宽具体值得取值范围
     *
     * @return 具体范围
     */
    short[] getBandLevelRange();

    /**
     * 获取当前预设的预设值
     *
     * @return 当前预设值
     */
    short getCurrentPreset();

    /**
     * 返回制定带宽的对应值
     *
     * @param para_band 第几个带宽
     * @return 真实带宽
     */
    short getBand(int para_band);

    /**
     * 获取该带宽的中心频率
     *
     * @param para_band 第几个带宽
     * @return 中心频率
     */
    int getCenterFreq(short para_band);

    /**
     * 获取具体带宽对应的频率范围
     *
     * @param para_band 第几个频率
     * @return 具体范围 int[2] 第一个值为频率的最小值 第二个值为频率的最大值
     */
    int[] getBandFreqRange(short para_band);

    /**
     * 返回该车均衡器带宽数量
     */
    short getNumberOfBands();

    /**
     * 返回该车均衡器均衡预设模式数量
     */
    short getNumberOfPresets();

    /**
     * 获取指定预设值
     *
     * @param para_index 决定预设的值
     * @return 具体预设方式
     */
    String getPresetName(short para_index);

    /**
     * 使用指定的预设模式
     *
     * @param para_preset 预设模式
     */
    void usePreset(short para_preset);
}

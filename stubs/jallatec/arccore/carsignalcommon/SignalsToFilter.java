// Stand-in for the car-signal service's signal names that receivers can filter on. Each carries the
// byte length and layout the car sends it in.
package jallatec.arccore.carsignalcommon;

public enum SignalsToFilter {
    VehSpdLgt_VehSpdLgt(2, Layout.BIG_ENDIAN),
    FuLvlIndcd_FuLvlValFromFuTbl(2, Layout.LITTLE_ENDIAN),
    FuLvlLoIndcn(1, Layout.BIG_ENDIAN),
    FuLvlLoWarn(1, Layout.BIG_ENDIAN),
    DstToEmptyIndcd_DstToEmpty(2, Layout.BIG_ENDIAN),
    FuCnsAvgIndcd_FuCnsIndcdVal(2, Layout.LITTLE_ENDIAN),
    DstToSrv(2, Layout.BIG_ENDIAN),
    DstTrvld1(4, Layout.BIG_ENDIAN),
    DstTrvldMst2(4, Layout.BIG_ENDIAN),
    EngOilPWarn(1, Layout.BIG_ENDIAN),
    FuCnsIndcd_FuCnsIndcdVal(2, Layout.LITTLE_ENDIAN),
    PwrSplyErrSts(1, Layout.BIG_ENDIAN),
    EscSt_EscSt(1, Layout.BIG_ENDIAN),
    VehModMngtGlbSafe1_UsgModSts(1, Layout.BIG_ENDIAN),
    wpc_availability(4, Layout.BYTE_1),
    wpc_setting(4, Layout.BYTE_1),
    incharge_status(4, Layout.BYTE_1);

    enum Layout { BIG_ENDIAN, LITTLE_ENDIAN, BYTE_1 }

    final int length;
    final Layout layout;

    SignalsToFilter(int length, Layout layout) {
        this.length = length;
        this.layout = layout;
    }
}

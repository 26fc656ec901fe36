// Stand-in for the car platform's signal value types: one enum per kind of signal value. V is the
// value the car sends for the constant.
package jallatec.cma.platform.datatype;

public class SignalType {
    public enum API_RESULT { SUCCEED, FAILED }

    public enum AvailabilitySts {
        NotActive(0), Active(1), Error(2), NotAvailable(3);
        public final int V;

        AvailabilitySts(int v) {
            V = v;
        }
    }

    public enum ActrReq { Off, On }

    public enum ChrgrWirelsSts {
        Stopped, Charging, Missaligned, UnknownObj, Completed, SwError, HwError;

        public static ChrgrWirelsSts valueOf(int v) {
            return values()[v];
        }
    }

    public enum ClimatSyncParam { Both, Left, Right }

    public enum ClimatVariantParam { ECC, MCC }

    public enum ClimtAutoSettingParam { Silent, Normal, High }

    public enum ClimtLvlParam { Lvl1, Lvl2, Lvl3 }

    public enum ClimtTmrParam { Off, Tmr1, Tmr2, Tmr3 }

    public enum DayModSetting {
        Day, Night, Auto;
        public final int V = ordinal();

        public static DayModSetting valueOf(int v) {
            return values()[v];
        }
    }

    public enum HmiCmptmtAirDistbnFrnt { Flr, Vent, Defrst, FlrDefrst, FlrVent, VentDefrst, FlrVentDefrst, Aut }

    public enum HmiCmptmtCoolgReq { Off, Auto }

    public enum HmiHvacFanLvl {
        Off, LvlMan1, LvlMan2, LvlMan3, LvlMan4, LvlMan5, LvlMan6, LvlMan7, Max,
        LvlAutMinusMinus, LvlAutMinus, LvlAutoNorm, LvlAutPlus, LvlAutPlusPlus
    }

    public enum HmiHvacFanLvlFrnt { LvlAutoMinus, LvlAutoNorm, LvlAutoPlus }

    public enum HvacFanLvlFb { Off, Lvl1, Lvl2, Lvl3, Lvl4, Lvl5, Lvl6, Lvl7 }

    public enum OnOff1 {
        Off, On;
        public final int V = ordinal();

        public static OnOff1 valueOf(int v) {
            return values()[v];
        }
    }

    public enum OnOff2 { Off, On }

    public enum PACCameraTypeParam { None, Rear, Surround }

    public enum SeatClimaLvl { Off, Lvl1, Lvl2, Lvl3 }

    public enum SeatHeatDurgClimaEnad { SeatHeatOff, SeatDrvOn, SeatPassOn, SeatDrvrAndPass }

    public enum SVCLvlParam { Lvl1, Lvl2, Lvl3 }

    public enum SVCStsParam { Off, Lvl1, Lvl2, Lvl3 }

    public enum SVCVentSideParam { Left, Right }

    public enum WPCSettingParam {
        Off(1), Auto(2);
        public final int V;

        WPCSettingParam(int v) {
            V = v;
        }
    }

    public enum TempStatusParam { Idle, Increased, Decreased }

    public enum TUnit { Celsius, Fahrenheit }
}

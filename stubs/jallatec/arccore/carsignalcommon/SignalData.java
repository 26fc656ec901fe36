// Stand-in for the car-signal service's record of one raw signal value (wireless charger setting and
// charging status).
package jallatec.arccore.carsignalcommon;

public class SignalData {
    public char Data;
}

// Stand-in for the car-signal service's signal description: how many bytes a signal takes.
package jallatec.arccore.carsignalcommon;

public class SignalsInfo {
    public int GetLength(SignalsToFilter signal) {
        return signal.length;
    }
}

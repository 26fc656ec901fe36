// Stand-in for the car-signal service's wireless charger availability record.
package jallatec.arccore.carsignalcommon;

public class WpcAvailability {
    public int Avl;
}

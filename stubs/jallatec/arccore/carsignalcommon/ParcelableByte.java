// Stand-in for the car-signal service's byte record, in which it hands out text one byte at a time.
package jallatec.arccore.carsignalcommon;

public class ParcelableByte {
    public byte aByte;
}

// Stand-in for the car-signal service's receiver filter: the signals a receiver wants.
package jallatec.arccore.carsignalcommon;

import java.util.EnumSet;
import java.util.Set;

public class CarSignalFilter {
    private final Set<SignalsToFilter> mSignals = EnumSet.noneOf(SignalsToFilter.class);

    public void AddSignal(SignalsToFilter signal) {
        mSignals.add(signal);
    }

    boolean contains(SignalsToFilter signal) {
        return mSignals.contains(signal);
    }
}

// Stand-in for the car platform's listener filter: the signal ids a listener wants to hear of.
package jallatec.cma.platform.api;

import java.util.EnumSet;
import java.util.Set;

public class PAFilter {
    private final Set<PA_ID> mIds = EnumSet.noneOf(PA_ID.class);

    public void add(PA_ID id) {
        mIds.add(id);
    }

    boolean contains(PA_ID id) {
        return mIds.contains(id);
    }
}

// Stand-in for AdMob's request builder internals (not served, R8 name): d = test device ids.
package b8;

import java.util.ArrayList;
import java.util.List;

public final class zm {
    public final List<String> d = new ArrayList<>();
}

// Stand-in for AdMob's built ad request internals (not served, R8 name).
package b8;

import java.util.ArrayList;
import java.util.List;

public final class an {
    public final List<String> testDeviceIds;

    public an(zm builder) {
        this.testDeviceIds = new ArrayList<>(builder.d);
    }
}

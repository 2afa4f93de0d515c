// Stand-in for Fetch2's NetworkInfoProvider (not served). This engine does not watch the network.
package modules;

import android.content.Context;

public final class SharedModule {
    public final Context context;

    public SharedModule(Context context) {
        this.context = context;
    }
}

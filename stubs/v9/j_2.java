// Stand-in for Play In-App Update's component module (library internals under an R8 name): holds
// the context the update manager is made from.
package v9;

import android.content.Context;

public final class j_2 {
    public final Context context;

    public j_2(Context context, int unused) {
        this.context = context;
    }
}

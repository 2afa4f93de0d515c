// Stand-in for AdMob's request converter (not served, R8 name): a.a(context, request) makes the
// request a loader takes; here the request itself.
package b8;

import android.content.Context;

public final class bk {
    public static final bk a = new bk();

    public an a(Context context, an request) {
        return request;
    }
}

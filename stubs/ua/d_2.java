// Stand-in for Firebase Realtime Database's DatabaseReference (not served): b = path,
// a = addValueEventListener. The data never changes, so the listener gets one snapshot, on the
// main thread after the caller returns, as Firebase delivers it.
package ua;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final f_2 database;
    public final za.h_2 b;

    public d_2(f_2 database, za.h_2 path) {
        this.database = database;
        this.b = path;
    }

    public j_2 a(j_2 listener) {
        gb.n_2 node = database.root;
        for (String key : b.segments) {
            node = node == null ? null : node.children.get(key);
        }
        a_2 snapshot = new a_2(gb.i_2.e(node == null ? new gb.n_2(null) : node), this);
        new Handler(Looper.getMainLooper()).post(() -> listener.b(snapshot));
        return listener;
    }
}

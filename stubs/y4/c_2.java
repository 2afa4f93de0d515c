// Stand-in for ExoPlayer's DefaultDrmSessionManager (and its PreacquiredSessionReference e_2) under R8 short names (merged library code the app never runs).
package y4;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public int p;
    public Looper t;
    public final Set<e_2> n = new HashSet<>();

    public Object e(Looper looper, i_2.a_2 dispatcher, t4.d0_2 format, boolean shouldReportError) {
        throw new UnsupportedOperationException();
    }

    public static class e_2 {
        public c_2 this$0;
        public i_2.a_2 s;
        public Object t;
        public boolean u;
    }
}

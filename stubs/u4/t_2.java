// Stand-in for ExoPlayer's AnalyticsCollector under its R8 short name (merged library code the app never runs).
package u4;

import android.util.SparseArray;

public class t_2 {
    public final SparseArray<u_2.a_2> w = new SparseArray<>();
}

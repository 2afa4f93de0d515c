// Stand-in for ExoPlayer's ExoFlags under its R8 short name (merged library code the app never
// runs): c = size, b = get; each hands on to the real flags.
package t6;

import com.google.android.exoplayer2.util.ExoFlags;

public final class j_2 {
    public final ExoFlags flags;

    public j_2(ExoFlags flags) {
        this.flags = flags;
    }

    public int c() {
        return flags.size();
    }

    public int b(int index) {
        return flags.get(index);
    }
}

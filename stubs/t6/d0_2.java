// Stand-in for ExoPlayer's TimestampAdjuster under its R8 short name (merged library code the app
// never runs): holds the real adjuster.
package t6;

import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class d0_2 {
    public final TimestampAdjuster adjuster;

    public d0_2(long firstSampleTimestampUs) {
        adjuster = new TimestampAdjuster(firstSampleTimestampUs);
    }
}

// Stand-in for ExoPlayer's SeekMap (and SeekMap.Unseekable) as named in merged library code (TaskRunnable kind 11, never run).
package app.extractor;

public class SeekTable {
    public long getDurationUs() {
        return -9223372036854775807L;
    }

    public boolean isSeekable() {
        return false;
    }

    public static class Unseekable extends SeekTable {
        public Unseekable(long durationUs, long startPosition) {
        }
    }
}

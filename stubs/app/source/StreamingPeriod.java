// Stand-in for ExoPlayer's ProgressiveMediaPeriod as named in merged library code (TaskRunnable kind 11, never run).
package app.source;

import app.extractor.SeekTable;

public class StreamingPeriod {
    public SeekTable seekTable;
    public Object metadataHeaders;
    public long durationUs;
    public long length;
    public boolean isLive;
    public int dataType;
    public Object listener;
    public boolean prepared;

    public void maybeFinishPrepare() {
    }
}

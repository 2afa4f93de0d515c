// Stand-in for an old ExoPlayer MergingMediaSource copied into GMA (decompiler name; not served;
// never run by the app).
package ads;

import java.util.ArrayList;

public class MergedSource {
    public MergeFailure mergeError;
    public Object window;
    public int periodCount = -1;
    public final ArrayList<Object> pendingSources = new ArrayList<>();
    public Object[] sources = new Object[0];
    public MediaTimeline primaryTimeline;
    public SourceCallback listener;
}

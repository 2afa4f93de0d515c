// Stand-in for ExoPlayer's AnalyticsCollector as named in merged library code (DownloadProgressRunnable
// kind 2, never run): the media period queue, event times and the listener queue.
package collector;

import android.util.SparseArray;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

import util.ListenerQueue;

public class EventCollector {
    public final QueueTracker queueTracker = new QueueTracker();
    public final SparseArray<EventSink.Info> eventInfos = new SparseArray<>();
    public final ListenerQueue listeners = new ListenerQueue();

    public EventSink.Info eventInfoFor(MediaSource.MediaPeriodId periodId) {
        throw new UnsupportedOperationException();
    }

    public static class QueueTracker {
        public final List<MediaSource.MediaPeriodId> queue = new ArrayList<>();
    }
}

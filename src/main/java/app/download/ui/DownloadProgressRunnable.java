/*
 * Carries one download-progress update, a percentage plus downloaded and total byte counts, to one
 * of three receivers chosen by kind. Kind 0 updates an in-progress row, kind 1 passes the three
 * values to an EventListener, and kind 2 wraps them in a QueuedEvent and pushes it through an
 * EventCollector's listener queue. The constructors take their numbers in different orders: the
 * row version takes (downloaded, total, progress), and the other two take (progress, downloaded,
 * total).
 */
package app.download.ui;

import android.view.View;
import android.widget.TextView;

import com.brametor.videodownloader.R;

import collections.Elements;

import collector.EventCollector;
import collector.EventSink;
import collector.QueuedEvent;

import events.EventListener;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import stats.StatsSource;

import util.ListenerQueue;
import util.Platform;

public final class DownloadProgressRunnable implements Runnable {
    /**
     * Set to 0, 1 or 2 by the constructor; any value other than 0 and 1 runs the collector branch.
     */
    public final int kind;

    public final Object target;

    public final long downloaded;

    public final long total;

public final int progress;

public DownloadProgressRunnable(InProgressAdapter.ProgressViewHolder progressVH, long downloaded, long total, int progress) {
    this.kind = 0;
    this.target = progressVH;
    this.downloaded = downloaded;
    this.total = total;
    this.progress = progress;
}

public DownloadProgressRunnable(EventListener.Dispatcher dispatcher, int progress, long downloaded, long total) {
    this.kind = 1;
    this.target = dispatcher;
    this.progress = progress;
    this.downloaded = downloaded;
    this.total = total;
}

public DownloadProgressRunnable(StatsSource.Listener.Dispatcher.ListenerEntry listenerEntry, int progress, long downloaded, long total) {
    this.kind = 2;
    this.target = listenerEntry;
    this.progress = progress;
    this.downloaded = downloaded;
    this.total = total;
}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InProgressAdapter.ProgressViewHolder progressViewHolder = (InProgressAdapter.ProgressViewHolder) target;
                long downloaded = this.downloaded;
                long total = this.total;
                Intrinsics.checkNotNullParameter(progressViewHolder, "this$0");
                // Each progress update resets the button to visible with the pause icon.
                progressViewHolder.controlButton.setVisibility(View.VISIBLE);
                progressViewHolder.controlButton.setImageResource(R.drawable.ic_pause);
                TextView textView = progressViewHolder.infoView;
                String str = "%.2f MB/%.2f MB";
                float unit = 1024;
                // Bytes become megabytes by dividing twice by 1024 as floats, so 5242880 of
                // 10485760 bytes shows as 5.00 MB/10.00 MB, with the decimal mark of the default
                // locale.
                textView.setText(String.format(Locale.getDefault(), str, Arrays.copyOf(new Object[]{Float.valueOf((downloaded / unit) / unit), Float.valueOf((total / unit) / unit)}, 2)));
                progressViewHolder.progressBar.setProgress(progress);
                break;
            case 1:
                EventListener.Dispatcher dispatcher = (EventListener.Dispatcher) target;
                int progress1 = progress;
                long downloaded1 = this.downloaded;
                long total1 = this.total;
                EventListener listener = dispatcher.listener;
                int version = Platform.version;
                listener.onEvent(progress1, downloaded1, total1);
                break;
            default:
                StatsSource.Listener.Dispatcher.ListenerEntry listenerEntry = (StatsSource.Listener.Dispatcher.ListenerEntry) target;
                int progress2 = progress;
                long downloaded2 = this.downloaded;
                long total2 = this.total;
                EventCollector collector = (EventCollector) listenerEntry.listener;
                EventCollector.QueueTracker tracker = collector.queueTracker;
                // The info comes from an element picked from the tracker's queue, or from null
                // when that queue is empty. It is stored under 1006, and the event is queued under
                // the same key before flush is called.
                EventSink.Info info = collector.eventInfoFor(tracker.queue.isEmpty() ? null : Elements.pick(tracker.queue));
                QueuedEvent event = new QueuedEvent(info, progress2, downloaded2, total2, 0);
                collector.eventInfos.put(1006, info);
                ListenerQueue listeners = collector.listeners;
                listeners.queue(1006, event);
                listeners.flush();
                break;
        }
    }
}

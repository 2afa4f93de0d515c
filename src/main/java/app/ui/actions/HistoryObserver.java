/*
 * Reacts to List<History> updates for HistoryActivity in one of two ways chosen by kind. Kind 0
 * copies the list into the activity's adapter and redraws it. Any other kind starts a separate
 * TaskRunnable thread per entry using the activity's view model. Both kinds read activity fields
 * when a change arrives, so adapter or viewModel must already be set by then.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;

import app.download.dao.DownloadViewModel;
import app.download.dao.TaskRunnable;
import app.download.ui.HistoryAdapter;
import app.model.History;
import com.brametor.videodownloader.ui.HistoryActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryObserver implements Observer {
    // 0 refreshes the adapter, anything else processes each history entry.
    public final int kind;
    public final HistoryActivity activity;

    @Override
    public final void onChanged(Object it) {
        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        if (kind == 0) {
            List<History> historyList = (List) it;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            HistoryAdapter historyAdapter = activity.adapter;
            // An adapter that is not yet set throws UninitializedPropertyAccessException rather
            // than a plain null pointer error.
            if (historyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(historyList, "it");
            // Clearing and then calling addAll replaces the adapter's contents wholesale, and
            // notifyDataSetChanged redraws every row.
            historyAdapter.historyList.clear();
            historyAdapter.historyList.addAll(historyList);
            historyAdapter.notifyDataSetChanged();

        } else {
            Iterable<History> historyList = (List<History>) it;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(historyList, "it");
            // One thread starts per entry. Three histories start three threads, and an empty list
            // starts none and never checks viewModel.
            for (History history : historyList) {
                DownloadViewModel downloadViewModel = activity.viewModel;
                if (downloadViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each TaskRunnable gets a one-element array holding just this entry.
                History[] histories = {history};
                Thread thread = new Thread(new TaskRunnable(downloadViewModel,
                    histories));
                thread.start();
            }
        }
    }

    public HistoryObserver(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

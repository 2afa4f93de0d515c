package app.media;

import androidx.lifecycle.Observer;

import app.download.ui.DownloadedFilesAdapter;
import app.model.DownloadedFile;
import app.ui.DownloadedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the stored downloads to DownloadedFragment's list. Each change replaces the adapter's list
 * with a copy, so row edits in the adapter never touch the LiveData's own list.
 */
public final class DownloadsObserver implements Observer<List<DownloadedFile>> {
    public final DownloadedFragment fragment;
    public final DownloadedFilesAdapter adapter;

    public DownloadsObserver(DownloadedFragment fragment, DownloadedFilesAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<DownloadedFile> downloadedFiles) {
        adapter.downloadedFiles = downloadedFiles == null ? new ArrayList<>() : new ArrayList<>(downloadedFiles);
        adapter.notifyDataSetChanged();
    }
}

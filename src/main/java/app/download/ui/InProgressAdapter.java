/*
 * Shows active downloads, one row per DownloadService.DownloadTask in downloads. Each bind fills
 * in the title, progress and thumbnail from the task's DownloadProgress and wires the source,
 * cancel and control buttons. bind then sets the row's look for the current status. Finally a
 * DownloadCallbacks is installed as the task's listener, so later updates reach this holder. The
 * holders receive the same list object that the adapter reads.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.main.listeners.DownloadClickListener;
import app.model.DownloadProgress;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class InProgressAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores this reference as given. The adapter and every holder read this same
     * list, and getItemCount is its current size.
     */
    public final ArrayList<DownloadService.DownloadTask> downloads;

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final InProgressAdapter adapter;
        /**
         * The same list object as the adapter's downloads field.
         */
        public final ArrayList<DownloadService.DownloadTask> progressList;
        public final TextView titleView;
        public final TextView infoView;
        public final ProgressBar progressBar;
        public final ImageView thumbnailView;
        public final ImageButton sourceButton;
        public final ImageButton controlButton;
        public final ImageButton cancelButton;

        public ProgressViewHolder(InProgressAdapter adapter, ArrayList<DownloadService.DownloadTask> progressList, View view) {
            super(view);
            Intrinsics.checkNotNullParameter(progressList, "progressList");
            this.adapter = adapter;
            this.progressList = progressList;
            View title = view.findViewById(R.id.tvVideoTitle);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.tvVideoTitle)");
            this.titleView = (TextView) title;
            View info = view.findViewById(R.id.tvProgressInfo);
            Intrinsics.checkNotNullExpressionValue(info, "itemView.findViewById(R.id.tvProgressInfo)");
            this.infoView = (TextView) info;
            View progress = view.findViewById(R.id.progressDownload);
            Intrinsics.checkNotNullExpressionValue(progress, "itemView.findViewById(R.id.progressDownload)");
            this.progressBar = (ProgressBar) progress;
            View thumbnail = view.findViewById(R.id.ivThumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.ivThumbnail)");
            this.thumbnailView = (ImageView) thumbnail;
            View source = view.findViewById(R.id.btnGotoSource);
            Intrinsics.checkNotNullExpressionValue(source, "itemView.findViewById(R.id.btnGotoSource)");
            this.sourceButton = (ImageButton) source;
            View control = view.findViewById(R.id.btnDownloadControl);
            Intrinsics.checkNotNullExpressionValue(control, "itemView.findViewById(R.id.btnDownloadControl)");
            this.controlButton = (ImageButton) control;
            View cancel = view.findViewById(R.id.btnCancelDownload);
            Intrinsics.checkNotNullExpressionValue(cancel, "itemView.findViewById(R.id.btnCancelDownload)");
            this.cancelButton = (ImageButton) cancel;
        }

        // Updates the control button and the info text for the download's current status.
        public final void bind(DownloadProgress download, DownloadService.DownloadTask downloader) {
            // A recycled row may still show a finished download's look.
            this.controlButton.setVisibility(View.VISIBLE);
            // Clearing the row click here means that only status 6 leaves a click handler on the
            // row.
            this.itemView.setOnClickListener(null);
            switch (download.status) {
                case 1:
                    this.controlButton.setImageResource(R.drawable.ic_pause);
                    TextView textView = this.infoView;
                    Locale locale = Locale.getDefault();
                    Object[] args = new Object[2];
                    // Running downloads show sizes in megabytes. For example, 3,145,728 of
                    // 10,485,760 bytes gives 3072 and 10240 KB, and the text "3.00 MB/10.00 MB".
                    float downloaded = download.downloadedSize;
                    float downloadedKb = downloaded / 1024.0f;
                    float divisor = 1024;
                    args[0] = Float.valueOf(downloadedKb / divisor);
                    args[1] = Float.valueOf(((((float) download.totalSize) / 1024.0f) * 1.0f) / divisor);
                    // An explicit default locale is used, so the decimal separator follows the
                    // device setting.
                    String format = String.format(locale, "%.2f MB/%.2f MB", Arrays.copyOf(args, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                    textView.setText(format);
                    return;
                case 2:
                    this.controlButton.setImageResource(R.drawable.ic__start_arrow);
                    this.infoView.setText(R.string.Paused);
                    return;
                case 3:
                    this.controlButton.setImageResource(R.drawable.ic_pause);
                    this.infoView.setText(R.string.Please_Wait);
                    return;
                case 4:
                    this.controlButton.setImageResource(R.drawable.ic_retry);
                    this.infoView.setText(R.string.Error);
                    return;
                case 5:
                    this.controlButton.setImageResource(R.drawable.ic_retry);
                    this.infoView.setText(R.string.Cancelled);
                    return;
                case 6:
                    // Completed: the bar is forced to 100 and the control button is hidden.
                    // Tapping the row now goes to a DownloadClickListener for this task.
                    this.progressBar.setProgress(100);
                    this.controlButton.setVisibility(View.GONE);
                    this.infoView.setText(R.string.Completed);
                    this.itemView.setOnClickListener(new DownloadClickListener(this, downloader));
                    return;
                case 7:
                    // Status 7 hides the control button like the completed status, but it sets no
                    // row click and leaves the progress bar as it was.
                    this.controlButton.setVisibility(View.GONE);
                    this.infoView.setText(R.string.already_down);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(progressViewHolder, "holder");
        Object item = this.downloads.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "progressList[position]");
        DownloadService.DownloadTask downloadTask = (DownloadService.DownloadTask) item;
        Intrinsics.checkNotNullParameter(downloadTask, "downloader");
        DownloadProgress downloadProgress = downloadTask.download;
        progressViewHolder.titleView.setText(downloadProgress.fileTitle);
        // The bar is set from the stored progress value here; bind only overrides it for a
        // completed download.
        progressViewHolder.progressBar.setProgress(downloadProgress.progress);
        ((RequestBuilder) Glide.with(progressViewHolder.itemView).asBitmap().load(downloadProgress.fileThumbnail).placeholder(R.drawable.app_icon))
                .into(progressViewHolder.thumbnailView);
        // The source button gets only the progress record, while the control button below gets the
        // whole task. They use two different ActionClickListener constructors.
        progressViewHolder.sourceButton.setOnClickListener(new ActionClickListener(downloadProgress));
        progressViewHolder.cancelButton.setOnClickListener(new ItemActionClickListener(progressViewHolder, downloadTask));
        // bind runs first, so the row shows the current status at once. The listener assignment
        // then overwrites any previous one on the task, so the task reports to the holder that
        // bound it most recently.
        progressViewHolder.bind(downloadProgress, downloadTask);
        downloadTask.listener = new DownloadCallbacks(progressViewHolder, downloadProgress, downloadTask);
        progressViewHolder.controlButton.setOnClickListener(new ActionClickListener(downloadTask));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_in_progress_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026ress_view, parent, false)");
        // The holder gets the same downloads list as the adapter.
        return new ProgressViewHolder(this, this.downloads, inflate);
    }

    public InProgressAdapter(Fragment fragment, ArrayList<DownloadService.DownloadTask> downloads) {
        this.downloads = downloads;
    }

    @Override
    public int getItemCount() {
        return this.downloads.size();
    }
}

/*
 * Lists download qualities, one row per DownloadProgress, marks the row at selectedIndex and shows
 * each entry's size in megabytes. A row tap goes through DelegatingClickListener, which sets
 * selectedIndex on this adapter through the holder and redraws all rows. A row whose size is still
 * 0 starts a DispatchRunnable on a new thread, which gets both the entry and the holder.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.R;

import java.util.List;

import app.media.DispatchRunnable;
import app.model.DownloadProgress;

public final class DownloadQualityAdapter extends RecyclerView.Adapter<DownloadQualityAdapter.QualityViewHolder> {

    public final List<DownloadProgress> qualities;
    /**
     * Starts at 0, so the first row shows as selected until a row is tapped.
     */
    public int selectedIndex = 0;

    public DownloadQualityAdapter(List<DownloadProgress> qualities) {
        this.qualities = qualities;
    }

    @Override
    public int getItemCount() {
        return qualities.size();

    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {

        DownloadProgress downloadProgress = qualities.get(position);

        // Both branches set visibility, so a reused holder never keeps the icon from the row it
        // showed before.
        if (position == holder.adapter.selectedIndex) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        holder.quality.setText(downloadProgress.videoQuality);

        // A totalSize of 0 means the size is not known yet, so the row shows the loading text.
        // Otherwise bytes become megabytes with one decimal in the default locale; for example,
        // 5,767,168 / 1024 / 1024 gives 5.5 MB.
        if (downloadProgress.totalSize == 0) {
            holder.size.setText(R.string.loading);

        } else {
            var videoSizeMb = String.format("%.1f MB", downloadProgress.totalSize / 1024F / 1024F);

            holder.size.setText(videoSizeMb);
        }

        if (downloadProgress.totalSize == 0) {

            // A new thread starts on every bind while totalSize is still 0, including rebinds of
            // the same row.
            new Thread(new DispatchRunnable(downloadProgress, holder)).start();

        }

        // The listener is replaced on each bind so that it carries the position this holder shows
        // now.
        holder.itemView.setOnClickListener(new DelegatingClickListener(holder, position));
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_quality_item, parent, false);
        return new QualityViewHolder(this, view);
    }

    /**
     * Keeps its adapter so that the click listener can reach selectedIndex from the holder alone.
     */
    public static final class QualityViewHolder extends RecyclerView.ViewHolder {

        public final TextView quality;
        public final TextView size;
        public final ImageView selectedIcon;
        public final DownloadQualityAdapter adapter;

        public QualityViewHolder(DownloadQualityAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            TextView textView = itemView.findViewById(R.id.tvVideoQuality);
            this.quality = textView;
            textView = itemView.findViewById(R.id.tvVideoSize);
            this.size = textView;
            ImageView imageView = itemView.findViewById(R.id.ivItemSelected);
            this.selectedIcon = imageView;
        }

    }
}

/*
 * Shows one row per DownloadedFile and loads the file's path as a bitmap thumbnail through Glide.
 * files starts as an empty list and displayMode as 1. Callers replace them through the public
 * fields and must then notify the adapter. The share and download buttons get the shared no-op
 * listener, and the play icon shows only when displayMode is 2.
 */
package app.download.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brametor.videodownloader.R;

import java.util.Collections;
import java.util.List;

import app.model.DownloadedFile;

public final class WhatsAppDataAdapter extends RecyclerView.Adapter<WhatsAppDataAdapter.DownloadedFileViewHolder> {

    public List<DownloadedFile> files;
    public int displayMode;

    public WhatsAppDataAdapter() {
        super();
        // Collections.emptyList() cannot be modified, so files has to be replaced by assignment
        // rather than added to.
        this.files = Collections.emptyList();
        // The default of 1 hides the play icon. Only 2 shows it, and any other value hides it.
        this.displayMode = 1;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadedFileViewHolder holder, int position) {
        DownloadedFile downloadedFile = files.get(position);
        int currentDisplayMode = this.displayMode;

        var img = Uri.parse(downloadedFile.filePath);
        // Glide.with(itemView) ties the load to the lifecycle of the row view's host. Calling
        // into() on a reused thumbnail clears that view's earlier request first.
        Glide.with(holder.itemView).asBitmap().load(img).into(holder.thumbnail);

        holder.shareButton.setOnClickListener(NoOpClickListener.SHARED);
        holder.downloadButton.setOnClickListener(NoOpClickListener.SHARED);
        // Both outcomes set visibility, so a reused row never keeps the play icon state from its
        // previous bind.
        holder.playButton.setVisibility(currentDisplayMode == 2 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public DownloadedFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.whats_app_data_view_item, parent, false);
        return new DownloadedFileViewHolder(view);
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static final class DownloadedFileViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView playButton;
        public final ImageButton shareButton;
        public final ImageView downloadButton;

        public DownloadedFileViewHolder(View itemView) {
            super(itemView);

            ImageView imageView = itemView.findViewById(R.id.ivThumbnail);
            this.thumbnail = imageView;
            imageView = itemView.findViewById(R.id.btnPlay);
            this.playButton = imageView;
            ImageButton imageButton = itemView.findViewById(R.id.btnShare);
            this.shareButton = imageButton;
            imageView = itemView.findViewById(R.id.btnDownload);
            this.downloadButton = imageView;
        }
    }
}

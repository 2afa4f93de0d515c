/*
 * Shows finished downloads in a RecyclerView, one row per DownloadedFile in downloadedFiles.
 * onCreateViewHolder inflates downloaded_item and gives each holder this adapter and the shared
 * view model. onBindViewHolder fills in the thumbnail, title and size and attaches listeners for
 * share, delete, playback and the options button. Holders keep the adapter so that delete
 * confirmation can remove the row from downloadedFiles and notify the list. They keep the view
 * model so that click handlers can start background record tasks.
 */
package app.download.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.download.dao.DownloadViewModel;
import app.main.listeners.DownloadClickListener;
import app.main.listeners.PurchaseClickListener;
import app.model.DownloadedFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brametor.videodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedFilesAdapter extends RecyclerView.Adapter {

    /**
     * One instance is passed to every holder, so all rows share it.
     */
    public final DownloadViewModel viewModel;
    /**
     * Starts empty and is not final. getItemCount and onBindViewHolder read it on every call, and
     * DialogClickListener removes entries from it directly.
     */
    public ArrayList<DownloadedFile> downloadedFiles;

    /**
     * Caches the row's child views and carries the references that the click listeners need:
     * adapter, viewModel and editNameDialog.
     */
    public static final class DownloadedViewHolder extends RecyclerView.ViewHolder {
        /**
         * The rename dialog (ItemMenuCallback). This may stay null. The rename path checks it
         * before dismissing.
         */
        public androidx.appcompat.app.AlertDialog editNameDialog;
        public final DownloadedFilesAdapter adapter;
        public final DownloadViewModel viewModel;
        /**
         * Tag for the error log written when sharing fails.
         */
        public final String logTag;
        public final ImageView thumbnailView;
        public final TextView titleView;
        public final TextView sizeView;
        public final ImageButton shareButton;
        public final ImageView moreOptionsView;
        public final ImageButton deleteButton;

        /**
         * Looks up each child view once, so binding does not search the view tree again.
         * checkNotNullExpressionValue throws if the layout lacks any of these ids.
         */
        public DownloadedViewHolder(DownloadedFilesAdapter adapter, DownloadViewModel viewModel, View view) {
            super(view);
            Intrinsics.checkNotNullParameter(viewModel, "databaseViewModel");
            this.adapter = adapter;
            this.viewModel = viewModel;
            this.logTag = "DownloadedFilesAdapter";
            View thumbnail = view.findViewById(R.id.ivThumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.ivThumbnail)");
            this.thumbnailView = (ImageView) thumbnail;
            View title = view.findViewById(R.id.tvVideoTitle);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.tvVideoTitle)");
            this.titleView = (TextView) title;
            View size = view.findViewById(R.id.tvVideoSize);
            Intrinsics.checkNotNullExpressionValue(size, "itemView.findViewById(R.id.tvVideoSize)");
            this.sizeView = (TextView) size;
            View share = view.findViewById(R.id.btnShare);
            Intrinsics.checkNotNullExpressionValue(share, "itemView.findViewById(R.id.btnShare)");
            this.shareButton = (ImageButton) share;
            View moreOptions = view.findViewById(R.id.iv_more_options);
            Intrinsics.checkNotNullExpressionValue(moreOptions, "itemView.findViewById(R.id.iv_more_options)");
            this.moreOptionsView = (ImageView) moreOptions;
            View delete = view.findViewById(R.id.btnDelete);
            Intrinsics.checkNotNullExpressionValue(delete, "itemView.findViewById(R.id.btnDelete)");
            this.deleteButton = (ImageButton) delete;
        }

        public final void confirmDelete(DownloadedFile file) {
            // Only the Yes button has a listener, so No just closes the dialog. The delete-mode
            // DialogClickListener then removes the file, the row and the record.
            new AlertDialog.Builder(this.itemView.getContext()).setTitle(R.string.delete_file).setMessage(R.string.delete_msg).setPositiveButton(R.string.yes, new DialogClickListener(file, this)).setNegativeButton(R.string.no, null).create().show();
        }

        public final void shareFile(String filePath) {
            try {
                // FileProvider builds a content URI under the given authority. It throws
                // IllegalArgumentException when the file lies outside the provider's configured
                // paths, and the catch below handles that.
                Uri uriForFile = FileProvider.getUriForFile(this.itemView.getContext(), "com.brametor.videodownloader.provider", new File(filePath));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // The receiving app may read the content URI. setFlags replaces any other flags.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                // startActivity throws when no app handles a video SEND intent. The catch also
                // covers that case, so the tap then only logs an error.
                this.itemView.getContext().startActivity(intent);
            } catch (Exception e) {
                Log.e(this.logTag, "shareFile: ", e);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DownloadedViewHolder downloadedViewHolder = (DownloadedViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(downloadedViewHolder, "holder");
        Object item = this.downloadedFiles.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "downloadedFiles[position]");
        DownloadedFile downloadedFile = (DownloadedFile) item;
        Intrinsics.checkNotNullParameter(downloadedFile, "downloadedFile");
        ((RequestBuilder) Glide.with(downloadedViewHolder.itemView).asBitmap().placeholder(R.drawable.app_icon)).load(new File(downloadedFile.filePath))
                .into(downloadedViewHolder.thumbnailView);
        downloadedViewHolder.titleView.setText(downloadedFile.fileTitle);
        TextView textView = downloadedViewHolder.sizeView;
        // Bytes are divided by 1024 and then by 1024.0f. For example, 5,242,880 bytes gives 5120,
        // then 5.0, and the text "5.0 MB". No locale is passed, so the decimal separator follows
        // the device default.
        String format = String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(downloadedFile.fileSize / 1024 / 1024.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // All four listeners are created again on every bind, so a recycled holder never keeps the
        // listeners of the file it showed before.
        downloadedViewHolder.shareButton.setOnClickListener(new PurchaseClickListener(downloadedViewHolder, downloadedFile));
        downloadedViewHolder.deleteButton.setOnClickListener(new ItemActionClickListener(downloadedViewHolder, downloadedFile));
        downloadedViewHolder.itemView.setOnClickListener(new PlaybackClickListener(downloadedViewHolder, downloadedFile));
        downloadedViewHolder.moreOptionsView.setOnClickListener(new DownloadClickListener(downloadedViewHolder, downloadedFile));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downloaded_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026aded_item, parent, false)");
        // The holder gets this adapter so that delete handling can reach downloadedFiles.
        return new DownloadedViewHolder(this, this.viewModel, inflate);
    }

    public DownloadedFilesAdapter(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
        this.downloadedFiles = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.downloadedFiles.size();
    }
}

package app.main.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuInflater;
import android.view.View;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.player.PlayerActivity;
import com.brametor.videodownloader.ui.HowToDownloadNewActivity;

import dialogs.OkClickListener;

import app.download.ui.DownloadedFilesAdapter;
import app.download.ui.InProgressAdapter;
import app.download.ui.ItemMenuCallback;
import app.model.DownloadedFile;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import java.io.File;
import java.util.List;

/**
 * Click listener for five targets. The constructor fixes kind and the types of target and payload,
 * which onClick casts back. default serves kind 4, the only value left.
 */
public final class DownloadClickListener implements android.view.View.OnClickListener {

    public final Object target;
    public final Object payload;
    public final int kind;

    public DownloadClickListener(MainActivity target, File payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }
    public DownloadClickListener(InProgressAdapter.ProgressViewHolder target, DownloadService.DownloadTask payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }
    public DownloadClickListener(DownloadedFilesAdapter.DownloadedViewHolder target, DownloadedFile payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    public DownloadClickListener(PlayerActivity target, String payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    public DownloadClickListener(HowToDownloadNewActivity target, List payload) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {

            case 0: {
                MainActivity activity = (MainActivity) this.target;
                File downloadFile = (File) this.payload;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setTitle(R.string.Downloaded_location);
                // String concatenation gives the File's path, or "null" for a null file.
                builder.setMessage("" + downloadFile);
                // A null listener still lets the button close the dialog.
                builder.setNegativeButton(R.string.ok, null).create().show();
                return;
            }

            case 1: {
                InProgressAdapter.ProgressViewHolder holder = (InProgressAdapter.ProgressViewHolder) this.target;
                DownloadService.DownloadTask task = (DownloadService.DownloadTask) this.payload;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(holder.itemView.getContext(), PlayerActivity.class);
                intent.setData(Uri.fromFile(task.file));
                context.startActivity(intent);
                return;
            }

            case 2: {
                DownloadedFilesAdapter.DownloadedViewHolder holder = (DownloadedFilesAdapter.DownloadedViewHolder) this.target;
                DownloadedFile downloadedFile = (DownloadedFile) this.payload;
                // A fresh menu is inflated on every click and anchored to the clicked view.
                MenuBuilder menuBuilder = new MenuBuilder(view.getContext());
                MenuInflater inflater = new MenuInflater(view.getContext());
                menuBuilder.setOptionalIconsVisible(true);
                inflater.inflate(R.menu.more_options, menuBuilder);
                MenuPopupHelper optionsHelper = new MenuPopupHelper(view.getContext(), menuBuilder, view, false, R.attr.popupMenuStyle, 0);
                optionsHelper.setForceShowIcon(true);
                // tryShow() fails only when there is no anchor view, and here the anchor is the
                // clicked view.
                if (!optionsHelper.tryShow()) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }

                // The callback is attached after the popup shows. Selections go to
                // ItemMenuCallback with the holder, the file and the anchor view.
                menuBuilder.setCallback(new ItemMenuCallback(holder, downloadedFile, view));
                return;
            }

            case 3: {
                PlayerActivity activity = (PlayerActivity) this.target;
                String message = (String) this.payload;
                // This is the framework AlertDialog, not the androidx one used for kind 0.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, OkClickListener.INSTANCE);
                builder.create().show();
                return;
            }

            default: {
                HowToDownloadNewActivity activity = (HowToDownloadNewActivity) this.target;
                List howToDownloadModels = (List) this.payload;
                // Moves to the next page and hides the navigation buttons on the last one.
                if ((activity.pagePosition = activity.screenPager.getCurrentItem()) < howToDownloadModels.size()) {
                    int next = ++activity.pagePosition;
                    activity.screenPager.setCurrentItem(next);
                }
                if (activity.pagePosition == howToDownloadModels.size() - 1) {
                    activity.nextButton.setVisibility(View.INVISIBLE);
                    activity.skipButton.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }

}

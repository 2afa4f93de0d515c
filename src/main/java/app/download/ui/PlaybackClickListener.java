/*
 * A click handler with two modes chosen by the constructor. Mode 0 opens PlayerActivity for a
 * downloaded file, passing a file Uri as the intent data. Mode 1 edits the TrackChooser's current
 * parameters so that one renderer index gets an override and is enabled while every other index is
 * cleared and disabled. It then applies the edits, calls d with trackInfo.d and calls dismiss on
 * F0.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.DownloadedFile;

import com.brametor.videodownloader.player.PlayerActivity;

import java.io.File;
import java.util.Objects;

import tracks.TrackChooser;
import tracks.TrackMapper;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackClickListener implements View.OnClickListener {
    /**
     * 0 is playback of a downloaded file, and 1 is the track choice. Only the constructors set it.
     */
    public final int mode;
    /**
     * owner and data are cast back in onClick according to mode.
     */
    public final Object owner;
    public final Object data;

    public PlaybackClickListener(DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder, DownloadedFile downloadedFile) {
        this.mode = 0;
        this.owner = downloadedViewHolder;
        this.data = downloadedFile;
    }

    public PlaybackClickListener(com.google.android.exoplayer2.ui.d_2.l_2 trackAdapter, com.google.android.exoplayer2.ui.d_2.k_2 trackInfo) {
        this.mode = 1;
        this.owner = trackAdapter;
        this.data = trackInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DownloadedFilesAdapter.DownloadedViewHolder downloadedViewHolder = (DownloadedFilesAdapter.DownloadedViewHolder) this.owner;
                DownloadedFile downloadedFile = (DownloadedFile) this.data;
                Intrinsics.checkNotNullParameter(downloadedViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(downloadedFile, "$downloadedFile");
                Context context = downloadedViewHolder.itemView.getContext();
                Intent intent = new Intent(downloadedViewHolder.itemView.getContext(), PlayerActivity.class);
                intent.setData(Uri.fromFile(new File(downloadedFile.filePath)));
                context.startActivity(intent);
                return;
            default:
                com.google.android.exoplayer2.ui.d_2.l_2 trackAdapter = (com.google.android.exoplayer2.ui.d_2.l_2) this.owner;
                com.google.android.exoplayer2.ui.d_2.k_2 trackInfo = (com.google.android.exoplayer2.ui.d_2.k_2) this.data;
                // When c is null the click does nothing: no parameters change and no dismiss
                // happens.
                if (trackAdapter.c != null) {
                    TrackChooser trackChooser = trackAdapter.this$0.I0;
                    // When I0 is null the click is dropped as well.
                    if (trackChooser == null) {
                        return;
                    }
                    TrackChooser.ParameterEditor editor = trackChooser.getParameters().buildUpon();
                    // Each value in a is used as a renderer index. The one equal to trackInfo.a
                    // gets an override built from trackInfo.b and trackInfo.c and is enabled, and
                    // every other index is cleared and disabled. For example, with a = [0, 1, 2]
                    // and trackInfo.a = 1, only index 1 stays enabled.
                    for (int index = 0; index < trackAdapter.a.size(); index++) {
                        int intValue = trackAdapter.a.get(index).intValue();
                        if (intValue == trackInfo.a) {
                            TrackMapper.MappedInfo mappedInfo = trackAdapter.c;
                            Objects.requireNonNull(mappedInfo);
                            // trackGroups is indexed by the same value, so every matching entry in
                            // a must be a valid index into it.
                            editor.setOverride(intValue, mappedInfo.trackGroups[intValue], new TrackChooser.TrackOverride(trackInfo.b, trackInfo.c));
                            editor.setRendererDisabled(intValue, false);
                        } else {
                            editor.clearOverrides(intValue);
                            editor.setRendererDisabled(intValue, true);
                        }
                    }
                    // I0 is read again instead of reusing trackChooser, and requireNonNull throws
                    // if it is null now.
                    TrackChooser currentChooser = trackAdapter.this$0.I0;
                    Objects.requireNonNull(currentChooser);
                    // Nothing takes effect until this call, because the loop only builds up
                    // editor.
                    currentChooser.applyParameters(editor);
                    trackAdapter.d(trackInfo.d);
                    trackAdapter.this$0.F0.dismiss();
                    return;
                }
                return;
        }
    }
}

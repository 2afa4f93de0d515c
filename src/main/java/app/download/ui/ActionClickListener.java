/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * stores its argument in target and sets a fixed kind from 0 to 10, and onClick switches on kind
 * to cast target back and run that screen's action. The actions include opening the player or
 * ProcessingActivity for an item, pausing or requeuing a download task, closing a rename dialog,
 * returning to MainActivity, pulling a video id from the current WebView address for a background
 * thread, and changing track settings on a d_2 view. The casts hold only because each kind is set
 * by the constructor that takes the matching type.
 */
package app.download.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.downloader.DownloadService;
import com.brametor.videodownloader.ui.FacebookPlayer;
import com.brametor.videodownloader.ui.HowToDownloadNewActivity;
import com.brametor.videodownloader.ui.ProcessingActivity;
import com.brametor.videodownloader.ui.fragments.DailyMotionFragment;
import com.brametor.videodownloader.ui.fragments.VimeoFragment;
import com.google.android.exoplayer2.ui.d_2;

import app.download.dao.MediaTaskRunnable;
import app.download.dao.TaskRunnable;
import app.model.DownloadProgress;
import app.model.History;
import app.model.StringTriple;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import tracks.TrackSelectionHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Holds the constructor argument; its real type is fixed by kind, and onClick casts it back on
     * that basis.
     */
    public final Object target;
    /**
     * Values run from 0 to 10, one per constructor; onClick sends 10, and any value without its
     * own case, to the default branch.
     */
    public final int kind;

    public ActionClickListener(StringTriple model) {
        this.target = model;
        kind = 0;
    }

    public ActionClickListener(DownloadProgress model) {
        this.target = model;
        kind = 1;
    }

    public ActionClickListener(DownloadService.DownloadTask downloader) {
        this.target = downloader;
        kind = 2;
    }

    public ActionClickListener(DownloadedFilesAdapter.DownloadedViewHolder holder) {
        kind = 3;
        this.target = holder;
    }

    public ActionClickListener(History history) {
        kind = 4;
        this.target = history;
    }

    public ActionClickListener(HowToDownloadNewActivity.PageListener pageListener) {
        kind = 5;
        this.target = pageListener;
    }

    public ActionClickListener(DailyMotionFragment dailyMotionFragment) {
        kind = 6;
        this.target = dailyMotionFragment;
    }

    public ActionClickListener(VimeoFragment vimeoFragment) {
        kind = 7;
        this.target = vimeoFragment;
    }

    public ActionClickListener(d_2.b_2 autoSelectOption) {
        kind = 8;
        this.target = autoSelectOption;
    }

    public ActionClickListener(d_2.g_2 viewHolder) {
        kind = 9;
        this.target = viewHolder;
    }

    public ActionClickListener(d_2.j_2 disableTracksOption) {
        kind = 10;
        this.target = disableTracksOption;
    }

    /**
     * Runs on each click of the view this is attached to; the view is used only for its Context in
     * kinds 0, 1 and 4 and is ignored otherwise.
     */
    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        // Loop counter shared by the track loops in kind 8 and the default branch; it is a local,
        // so each click starts at 0.
        int index = 0;
        switch (kind) {
            case 0:
                StringTriple model = (StringTriple) this.target;
                Intent intent = new Intent(it.getContext(), FacebookPlayer.class);
                // The whole model is handed to FacebookPlayer under the key SOURCE_TRENDING, not
                // just one of its fields.
                intent.putExtra("SOURCE_TRENDING", model);
                it.getContext().startActivity(intent);
                break;
            case 1:
                DownloadProgress download = (DownloadProgress) this.target;
                Intent intent1 = new Intent(it.getContext(), ProcessingActivity.class);
                // ProcessingActivity gets the name() of urlType under key_url_type and the address
                // under source_url; kind 4 sends the same two keys from a History entry, so both
                // callers must stay in step.
                it.getContext().startActivity(intent1.putExtra("key_url_type", download.urlType.name())
                        .putExtra("source_url", download.source));
                break;
            case 2:
                DownloadService.DownloadTask downloader = (DownloadService.DownloadTask) this.target;
                Intrinsics.checkNotNullParameter(downloader, "$downloader");
                // The status decides the action: 1 and 3 pause, 2, 4 and 5 call markWaiting, and
                // any other value does nothing. Status 5 is what CancelDownloadListener writes
                // after a cancel, so a click on a cancelled task goes to markWaiting.
                int status = downloader.download.status;
                if (status != 1) {
                    if (status != 2) {
                        if (status != 3) {
                            if (status == 4 || status == 5) {
                                downloader.markWaiting();
                                break;
                            } else {
                                break;
                            }
                        }
                    } else {
                        downloader.markWaiting();
                        break;
                    }
                }
                // Reached from status 1 directly and from status 3 by falling out of the nested
                // checks.
                downloader.pause();
                break;
            case 3:
                DownloadedFilesAdapter.DownloadedViewHolder holder = (DownloadedFilesAdapter.DownloadedViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                AlertDialog dialog = holder.editNameDialog;
                // This only closes an open rename dialog. If none is open, the click does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 4:
                History history = (History) this.target;
                Intrinsics.checkNotNullParameter(history, "$history");
                Intent intent2 = new Intent(it.getContext(), ProcessingActivity.class);
                it.getContext().startActivity(intent2.putExtra("key_url_type", history.urlType.name())
                        .putExtra("source_url", history.link));
                break;
            case 5:
                HowToDownloadNewActivity.PageListener pageListener = (HowToDownloadNewActivity.PageListener) this.target;
                Objects.requireNonNull(pageListener);
                // this$0 serves as the Context for launching MainActivity; FLAG_ACTIVITY_CLEAR_TOP
                // closes the activities above an existing MainActivity in the task instead of
                // stacking on top of them.
                Intent intent3 = new Intent(pageListener.this$0, MainActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pageListener.this$0.startActivity(intent3);
                break;
            case 6:
                DailyMotionFragment fragment = (DailyMotionFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reads the address the fragment's WebView shows at click time; checkNotNull
                // throws when getUrl returns null, so the click fails rather than passing on a
                // null id.
                String url = ((WebView) fragment._$_findCachedViewById(R.id.webBrowser)).getUrl();
                Intrinsics.checkNotNull(url);
                String dailymotionId = StringsKt.replace(url, "https://www.dailymotion.com/video/", "", false);
                if (StringsKt.contains(dailymotionId, "?playlist=", false)) {
                    dailymotionId = (String) StringsKt.split(dailymotionId, new String[]{"?playlist="}, false, 0).get(0);
                }
                // showProgress runs on the click thread before the worker starts, and the lookup
                // runs on a new plain Thread with the id and the fragment; nothing here waits for
                // it or cancels it.
                fragment.showProgress();
                new Thread(new MediaTaskRunnable(dailymotionId, fragment)).start();
                break;
            case 7:
                VimeoFragment vimeoFragment = (VimeoFragment) this.target;
                Intrinsics.checkNotNullParameter(vimeoFragment, "this$0");
                String pageUrl = ((WebView) vimeoFragment._$_findCachedViewById(R.id.webBrowser)).getUrl();
                Intrinsics.checkNotNull(pageUrl);
                String vimeoId = StringsKt.replace(pageUrl, "https://vimeo.com/", "", false);
                if (StringsKt.contains(vimeoId, "channels/", false)) {
                    // Keeps the last path segment, the video id with any query string.
                    vimeoId = vimeoId.substring(vimeoId.lastIndexOf('/') + 1);
                    Intrinsics.checkNotNullExpressionValue(vimeoId, "this as java.lang.String…ing(startIndex, endIndex)");
                }
                if (StringsKt.contains(vimeoId, "?", false)) {
                    // Keeps the text before the query, e.g. "123456789?share=copy" becomes
                    // "123456789".
                    vimeoId = vimeoId.substring(0, vimeoId.indexOf('?'));
                    Intrinsics.checkNotNullExpressionValue(vimeoId, "this as java.lang.String…ing(startIndex, endIndex)");
                }
                vimeoFragment.showProgress();
                // Same pattern as kind 6: progress first, then a new Thread running TaskRunnable
                // with the id and the fragment.
                new Thread(new TaskRunnable(vimeoId, vimeoFragment)).start();
                break;
            case 8:
                d_2.b_2 autoSelectOption = (d_2.b_2) this.target;
                // With a selector present, the overrides for every index listed in a are cleared
                // and the edit is applied through I0; without one, the code skips straight to the
                // label and dismissal.
                TrackSelectionHolder selector = autoSelectOption.this$0$.I0;
                if (selector != null) {
                    TrackSelectionHolder.Editor editor = selector.getParameters().edit();
                    for (; index < autoSelectOption.a.size(); index++) {
                        editor.clearOverrides(autoSelectOption.a.get(index).intValue());
                    }
                    TrackSelectionHolder selector1 = autoSelectOption.this$0$.I0;
                    Objects.requireNonNull(selector1);
                    selector1.apply(editor);
                }
                d_2 controlView = autoSelectOption.this$0$;
                d_2.h_2 settingsAdapter = controlView.D0;
                // This runs whether or not a selector was found, so slot 1 of b shows the auto
                // string even when no override was cleared.
                String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                settingsAdapter.b[1] = string;
                autoSelectOption.this$0$.F0.dismiss();
                break;
            case 9:
                d_2.g_2 viewHolder = (d_2.g_2) this.target;
                d_2 controlView2 = viewHolder.this$0;
                // Position 0 passes E0 to f, position 1 passes K0, and any other position,
                // including the -1 RecyclerView returns for a holder no longer bound, only
                // dismisses F0.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        controlView2.F0.dismiss();
                        break;
                    } else {
                        RecyclerView.Adapter<?> secondAdapter = controlView2.K0;
                        controlView2.f(secondAdapter);
                        break;
                    }
                } else {
                    RecyclerView.Adapter<?> firstAdapter = controlView2.E0;
                    controlView2.f(firstAdapter);
                    break;
                }
            default:
                // Kind 10 lands here. For each index in a, the overrides are cleared and that
                // index is marked disabled, the edit is applied, and F0 is dismissed; when I0 is
                // null nothing happens at all, unlike kind 8, which still dismisses.
                d_2.j_2 disableTracksOption = (d_2.j_2) this.target;
                TrackSelectionHolder selector2 = disableTracksOption.this$0$.I0;
                if (selector2 != null) {
                    TrackSelectionHolder.Editor editor2 = selector2.getParameters().edit();
                    for (; index < disableTracksOption.a.size(); index++) {
                        int intValue = disableTracksOption.a.get(index).intValue();
                        editor2.clearOverrides(intValue);
                        editor2.setDisabled(intValue, true);
                    }
                    TrackSelectionHolder selector3 = disableTracksOption.this$0$.I0;
                    Objects.requireNonNull(selector3);
                    selector3.apply(editor2);
                    disableTracksOption.this$0$.F0.dismiss();
                    break;
                }
                break;
        }
    }
}

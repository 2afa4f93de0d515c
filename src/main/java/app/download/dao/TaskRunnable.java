/*
 * Packs many unrelated small jobs into one Runnable. Each constructor stores a kind code plus its
 * two arguments in first and second, and run() switches on kind, casts both back to the types that
 * constructor took, and does the matching job. The jobs delete history or downloaded-file rows
 * through the view model's DownloadDao, scrape a Vimeo player page into a sorted list of
 * DownloadProgress entries for a fragment, open the FacebookPlayer activity, and forward player,
 * stream and sampler events to their owners. Kind 10 counts completions under a tracker's lock,
 * and the default branch feeds a PendingValueSet under its monitor. The kind a constructor stores
 * must match the case that reads it, or the casts in run() throw ClassCastException.
 */
package app.download.dao;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;

import app.common.MediaTimeline;
import kotlin.jvm.internal.Intrinsics;

import app.components.PendingValueSet;

import app.decoder.DecoderStats;

import app.extractor.SeekTable;

import org.jsoup.Jsoup;
import org.jsoup.Connection;

import app.inject.ValueProvider;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.FacebookPlayer;
import com.brametor.videodownloader.ui.fragments.FacebookFragment;
import com.brametor.videodownloader.ui.fragments.LikeeFragment;
import com.brametor.videodownloader.ui.fragments.VimeoFragment;

import app.media.DispatchRunnable;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.ui.actions.ErrorToastRunnable;
import app.ui.actions.InputUrlFragment;
import app.ui.actions.VideoQualityComparator;

import app.model.DownloadProgress;
import app.model.DownloadedFile;
import app.model.History;

import org.json.JSONArray;
import org.json.JSONObject;

import app.player.PlaybackInfo;
import app.player.PlaybackTimeline;
import app.player.PlayerImpl;
import app.player.PlayerMessageHandler;
import app.player.PlaylistTimeline;

import app.util.StateChecks;

import app.video.SampleStream;
import app.video.TrackSampler;

import v4.StreamController;

import app.source.StreamingPeriod;
import app.source.StreamingSource;

import source.SourceType;

import kotlin.text.StringsKt;

import app.tasks.AwaitingTask;

/**
 * Instances never change after construction. Cases 2 and 5 block on a network fetch in the calling
 * thread and only switch to the UI thread to hand over their results.
 */
public final class TaskRunnable implements Runnable
{

    @Override
    public final void run()
    {
        // These locals are shared scratch space for several cases; none of them keeps a value from
        // one run to the next.
        long playbackPositionMs;
        int i;
        int size;
        Iterator<Element> scripts;
        String string;
        ArrayList qualities;
        Element scriptElement;

        // Written only by kind 6. It is true when an update moves playback to another period or to
        // a new requested position.
        boolean playingPeriodChanged;
        // Kinds 0 to 13 each have a case. Kind 14, the only other value a constructor stores,
        // falls through to the default branch.
        switch (kind)
        {
            case 0:

                DownloadViewModel viewModel = (DownloadViewModel) first;
                History[] history = (History[]) second;

                DownloadDao downloadDao = viewModel.dao;
                // deleteHistory receives a fresh array. The copy is shallow, so the History
                // objects themselves are shared with the caller.
                History[] objectArray = Arrays.copyOf(history, history.length);
                downloadDao.deleteHistory(objectArray);
                return;


            case 1:

                viewModel = (DownloadViewModel)first;
                DownloadedFile downloadedFile = (DownloadedFile)second;

                // Removes one downloaded-file row through the same DAO that kind 0 uses for
                // history rows.
                DownloadDao dao1 = viewModel.dao;
                dao1.deleteDownloadedFile(downloadedFile);
                return;

            case 2:

                String videoId = (String) first;
                InputUrlFragment fragment = (InputUrlFragment) second;
                try
                {
                    // Fetches the embed player page for the id. The id is appended unchanged, so
                    // any extra path or query text in it becomes part of the requested URL.
                    Connection doc = Jsoup.connect(Intrinsics.stringPlus("https://player.vimeo.com/video/", videoId));
                    scripts = doc.get().getElementsByTag("script").iterator();
                    // Finds the script holding the player's config object
                    do
                    {
                        // If no script contains the marker, scriptElement stays null. checkNotNull
                        // then throws, and the catch block below handles that like any other
                        // failure.
                        if (!scripts.hasNext())
                        {
                            scriptElement = null;
                            break;
                        }
                        Object next = scripts.next();
                        string = ((Element) next).data();
                        if (!StringsKt.contains(string, "(function(document, player) { var config =", false))
                        {
                            continue;
                        }
                        scriptElement = (Element) next;
                        break;
                    } while (true);

                    string = scriptElement == null ? null : scriptElement.data();
                    Intrinsics.checkNotNull(string);
                    // Index 1 is the text between the first and second marker. For the script 'x
                    // (function(document, player) { var config = {"video":{}}; y' it is '
                    // {"video":{}}; y'.
                    String jsonData = (String) StringsKt.split(string, new String[]{"(function(document, player) { var config ="}, false, 0).get(1);
                    // Cuts at the first semicolon, which gives ' {"video":{}}' in that example. If
                    // there is no semicolon, the whole remainder is kept, because it is also
                    // passed as the fallback value.
                    String configJson = StringsKt.substringBefore(jsonData, ";", jsonData);
                    JSONObject mainObject = new JSONObject(StringsKt.trim(configJson).toString());
                    // The title and thumbnail are read once and shared by every quality entry. A
                    // missing key throws JSONException, which ends in the catch block.
                    String videoTitle = mainObject.getJSONObject("video").getString("title");
                    String thumbnail = mainObject.getJSONObject("video").getJSONObject("thumbs").getString("base");
                    JSONArray qualitiesUrls = mainObject.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                    ArrayList vimeoQualities = new ArrayList();
                    int count = qualitiesUrls.length();
                    // Builds one DownloadProgress per progressive entry. All entries share the
                    // title with ".mp4" added, the page address built from the id, and the
                    // thumbnail; they differ only in url and quality label.
                    for (int k = 0; k < count; ++k)
                    {
                        DownloadProgress progressVideo = new DownloadProgress();
                        progressVideo.setFileTitle(Intrinsics.stringPlus(videoTitle, ".mp4"));
                        String videoUrl = qualitiesUrls.getJSONObject(k).getString("url");
                        progressVideo.setUrl(videoUrl);
                        progressVideo.setSource(Intrinsics.stringPlus("https://vimeo.com/", videoId));
                        String quality = qualitiesUrls.getJSONObject(k).getString("quality");
                        progressVideo.setVideoQuality(quality);
                        progressVideo.setFileThumbnail(thumbnail);
                        vimeoQualities.add(progressVideo);
                    }
                    qualities = vimeoQualities;
                    // With zero or one entry the sort is skipped. An empty progressive array still
                    // reaches the UI callback, as an empty list.
                    size = qualities.size();
                    i = 1;
                    if (size > i)
                    {
                        CollectionsKt.sortWith(qualities, new VideoQualityComparator<>());
                    }
                    // requireActivity throws if the fragment is detached. Inside this try that
                    // lands in the catch block, where getActivity then returns null and nothing is
                    // shown.
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    fragmentActivity.runOnUiThread(new DispatchRunnable(fragment, qualities));
                }

                catch (Exception e) {
                    // Any failure, from the connection to the JSON reads, ends here, so the UI
                    // callback is never given a partial list.
                    // The user may have left the screen, and then there is nothing to tell.
                    Activity activity = fragment.getActivity();
                    ErrorToastRunnable errorToastRunnable = new ErrorToastRunnable(fragment, 3);
                    if (activity != null) activity.runOnUiThread(errorToastRunnable);
                }
                return;

            case 3:

                FacebookFragment facebookFragment = (FacebookFragment) first;
                String sourceUrl = (String) second;
                FragmentActivity hostActivity = facebookFragment.requireActivity();
                // The media URL given to the constructor goes in as source_url. The page address
                // is read from the fragment's webBrowser view when the task runs, not when it was
                // built.
                Intent intent = (new Intent(facebookFragment.getContext(), FacebookPlayer.class)).putExtra("source_url", sourceUrl).putExtra("url", ((WebView) facebookFragment._$_findCachedViewById(R.id.webBrowser)).getUrl());
                hostActivity.startActivity(intent);
                return;

            case 4:

                LikeeFragment likeeFragment = (LikeeFragment) first;
                qualities = (ArrayList) second;
                // The progress indicator is hidden first, and then the prepared quality list is
                // handed to the fragment to build its download choices.
                likeeFragment.hideProgress();
                likeeFragment.setupDownloadOptions(qualities);
                return;

            case 5:

                // The same page scrape as kind 2. It differs in tagging each entry VIMEO,
                // delivering through MediaTaskRunnable, and passing the exception itself on
                // failure.
                String vimeoVideoId = (String) first;
                VimeoFragment vimeoFragment = (VimeoFragment) second;
                try
                {
                    Connection doc = Jsoup.connect(Intrinsics.stringPlus("https://player.vimeo.com/video/", vimeoVideoId));
                    scripts = doc.get().getElementsByTag("script").iterator();
                    // Finds the script holding the player's config object
                    do
                    {
                        if (!scripts.hasNext())
                        {
                            scriptElement = null;
                            break;
                        }
                        Object next = scripts.next();
                        string = ((Element) next).data();
                        if (!StringsKt.contains(string, "(function(document, player) { var config =", false))
                        {
                            continue;
                        }
                        scriptElement = (Element) next;
                        break;
                    } while (true);

                    string = scriptElement == null ? null : scriptElement.data();
                    Intrinsics.checkNotNull(string);
                    String jsonData = (String) StringsKt.split(string, new String[]{"(function(document, player) { var config ="}, false, 0).get(1);
                    String configJson = StringsKt.substringBefore(jsonData, ";", jsonData);
                    JSONObject mainObject = new JSONObject(StringsKt.trim(configJson).toString());
                    String videoTitle = mainObject.getJSONObject("video").getString("title");
                    String thumbnail = mainObject.getJSONObject("video").getJSONObject("thumbs").getString("base");
                    JSONArray qualitiesUrls = mainObject.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                    ArrayList progressVideos = new ArrayList();
                    int count = qualitiesUrls.length();
                    for (int k = 0; k < count; ++k)
                    {
                        DownloadProgress progressVideo = new DownloadProgress();
                        progressVideo.setFileTitle(Intrinsics.stringPlus(videoTitle, ".mp4"));
                        String videoUrl = qualitiesUrls.getJSONObject(k).getString("url");
                        progressVideo.setUrl(videoUrl);
                        progressVideo.setSource(Intrinsics.stringPlus("https://vimeo.com/", vimeoVideoId));
                        String quality = qualitiesUrls.getJSONObject(k).getString("quality");
                        progressVideo.setVideoQuality(quality);
                        progressVideo.setFileThumbnail(thumbnail);
                        // Unlike kind 2, entries here are tagged as VIMEO sources.
                        progressVideo.urlType = SourceType.VIMEO;
                        progressVideos.add(progressVideo);
                    }
                    size = progressVideos.size();
                    if (size > 1)
                    {
                        CollectionsKt.sortWith(progressVideos, new VideoQualityComparator<>());
                    }
                    FragmentActivity activity = vimeoFragment.requireActivity();
                    activity.runOnUiThread(new MediaTaskRunnable(vimeoFragment, progressVideos));
                }

                catch (Exception e)
                {
                    // The user may have left the screen, and then there is nothing to tell.
                    Activity activity = vimeoFragment.getActivity();
                    // The caught exception itself is forwarded to the fragment, where kind 2 sends
                    // a fixed code instead.
                    DispatchRunnable errorRunnable = new DispatchRunnable(vimeoFragment, e);
                    if (activity != null) activity.runOnUiThread(errorRunnable);
                }
                return;

            case 6:

                PlayerImpl player = (PlayerImpl)first;
                PlayerMessageHandler.PlaybackInfoUpdate eventInfo_2 = (PlayerMessageHandler.PlaybackInfoUpdate)second;
                // Each update says how many pending operations it acknowledges. For example, with
                // 2 pending and an update acknowledging 1, the count drops to 1 and the method
                // returns early. Its discontinuity flag and reasons are still recorded, and a
                // later update's reason overwrites an earlier one.
                player.pendingOperationAcks -= eventInfo_2.operationAcks;
                if (eventInfo_2.positionDiscontinuity)
                {
                    player.pendingDiscontinuityReason = eventInfo_2.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (eventInfo_2.hasPlayWhenReadyChangeReason)
                {
                    player.pendingPlayWhenReadyChangeReason = eventInfo_2.playWhenReadyChangeReason;
                }
                // Applies the update only once every pending operation has been acknowledged
                if (player.pendingOperationAcks != 0)
                {
                    return;
                }

                PlaybackTimeline timeline_2 = eventInfo_2.playbackInfo.timeline;
                // When a non-empty timeline becomes empty, the masking window index and position
                // are reset to -1 and 0.
                if (!player.playbackInfo.timeline.isEmpty() && timeline_2.isEmpty())
                {
                    player.maskingWindowIndex = -1;
                    player.maskingWindowPositionMs = 0L;
                }
                if (!timeline_2.isEmpty())
                {
                    // A non-empty timeline is expected to be a PlaylistTimeline; any other type
                    // makes this cast throw.
                    List timelines_2 = Arrays.asList(((PlaylistTimeline)timeline_2).timelines);

                    // checkState fails unless there is one child timeline per media source holder.
                    // Each holder then takes the child at its own index.
                    if (timelines_2.size() == player.mediaSourceHolders.size())
                    {
                        i = 1;
                    }
                    else
                    {
                        i = 0;
                    }
                    StateChecks.checkState(i != 0);
                    for (i = 0; i < timelines_2.size(); ++i)
                    {
                        player.mediaSourceHolders.get(i).timeline = (PlaybackTimeline) timelines_2.get(i);
                    }
                }

                if (player.pendingDiscontinuity)
                {
                    // Example: the period is the same, the requested position is 5000000 and the
                    // current position is 3000000, so the result is true. A different period id
                    // gives true whatever the positions are.
                    if (!eventInfo_2.playbackInfo.periodId.equals(player.playbackInfo.periodId) || eventInfo_2.playbackInfo.requestedContentPositionUs != player.playbackInfo.positionUs)
                    {
                        playingPeriodChanged = true;
                    }
                    else
                    {
                        playingPeriodChanged = false;
                    }
                    if (playingPeriodChanged)
                    {
                        // For a non-empty timeline and a non-ad period, the period position is
                        // converted to a window position. Otherwise the requested position is
                        // passed through unchanged.
                        if (!timeline_2.isEmpty() && !eventInfo_2.playbackInfo.periodId.isAd())
                        {
                            PlaybackInfo mediaPeriodId = eventInfo_2.playbackInfo;
                            playbackPositionMs = player.periodPositionToWindowPositionMs(timeline_2, mediaPeriodId.periodId, mediaPeriodId.requestedContentPositionUs);
                        }
                        else
                        {
                            playbackPositionMs = eventInfo_2.playbackInfo.requestedContentPositionUs;
                        }
                    }
                    else
                    {
                        // When nothing moved, the same fixed value is passed as in the branch
                        // where there is no pending discontinuity.
                        playbackPositionMs = -9223372036854775807L;
                    }
                }
                else
                {
                    playingPeriodChanged = false;
                    playbackPositionMs = -9223372036854775807L;
                }
                // The flag is cleared before notifying, so each discontinuity is reported once.
                // The pending reasons are not cleared and are passed on as they stand.
                player.pendingDiscontinuity = false;
                player.updatePlaybackInfo(eventInfo_2.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, playingPeriodChanged, player.pendingDiscontinuityReason, playbackPositionMs, -1);
                return;

            case 7:

                StreamController.StreamControllerListener listener = (StreamController.StreamControllerListener)first;
                Exception e6 = (Exception)second;
                StreamController controller = listener.controller;
                // Hands the exception to the controller held by the listener, on whatever thread
                // runs this task.
                controller.onSinkError(e6);
                return;


            case 8:

                listener = (StreamController.StreamControllerListener)first;
                DecoderStats bandwidthMeter = (DecoderStats)second;
                controller = listener.controller;
                // Passes the stats object on to the listener's controller.
                controller.onEnabled(bandwidthMeter);
                return;

            case 9:

                MediaTimeline.MediaPeriodHolder mediaPeriodHolder = (MediaTimeline.MediaPeriodHolder)first;
                MediaTimeline timeline = (MediaTimeline)second;
                // Asks the timeline to dispatch an event for the holder's window index and media
                // period id.
                timeline.dispatchEvent(mediaPeriodHolder.windowIndex, mediaPeriodHolder.mediaPeriodId);
                return;

            case 10:

                AwaitingTask tracker = (AwaitingTask)first;
                Runnable runnable = (Runnable)second;
                // Runs the task once the last awaited completion has arrived
                synchronized (tracker.lock)
                {
                    // Once the tracker is done, later completions are ignored and the count is
                    // left alone.
                    if (tracker.done)
                    {
                        return;
                    }
                    // Example: with pendingCount 2, the first run leaves 1 and returns, and the
                    // second leaves 0, completes the tracker and runs the task. A count already at
                    // 0 becomes -1 and fails the tracker.
                    long totalAwaitingCompletion = tracker.pendingCount - 1L;
                    tracker.pendingCount = totalAwaitingCompletion;
                    if (totalAwaitingCompletion > 0L)
                    {
                        return;
                    }
                    if (totalAwaitingCompletion < 0L)
                    {
                        tracker.fail(new IllegalStateException());
                        return;
                    }
                    // complete() is called before the task runs, and both happen while the lock is
                    // held. If the task then throws, fail() follows complete(). An
                    // IllegalStateException is passed on as is; any other exception is wrapped in
                    // one.
                    tracker.complete();
                    try
                    {
                        runnable.run();
                    }
                    catch (IllegalStateException stateException)
                    {
                        tracker.fail(stateException);
                        return;
                    }
                    catch (Exception e3)
                    {
                        tracker.fail(new IllegalStateException(e3));
                        return;
                    }
                }
                return;

            case 12:

                TrackSampler.TrackSamplerListener samplerListener = (TrackSampler.TrackSamplerListener)first;
                SampleStream sampleStream = (SampleStream)second;
                TrackSampler sampler = samplerListener.sampler;
                // Tells the listener's sampler which sample stream it now uses.
                sampler.onSampleStreamChanged(sampleStream);
                return;

            case 13:

                samplerListener = (TrackSampler.TrackSamplerListener)first;
                DecoderStats format = (DecoderStats)second;
                sampler = samplerListener.sampler;
                // Passes the stats object to the sampler's onDisabled.
                sampler.onDisabled(format);
                return;


            case 11:

                StreamingPeriod period = (StreamingPeriod)first;
                SeekTable timeline1 = (SeekTable)second;
                // Without metadata headers the given table is stored. With headers an unseekable
                // table built from fixed values is stored instead, but the duration below is still
                // read from the given table.
                period.seekTable = period.metadataHeaders == null ? timeline1 : new SeekTable.Unseekable(-9223372036854775807L, 0L);
                period.durationUs = timeline1.getDurationUs();
                // Example: length -1 and a table duration equal to that fixed value give isLive
                // true and dataType 7. A known length gives false and dataType 1.
                boolean z = period.length == -1L && timeline1.getDurationUs() == -9223372036854775807L;
                period.isLive = z;
                final int mediaErrorType = z ? 7 : 1;
                period.dataType = mediaErrorType;
                StreamingSource handler = (StreamingSource)period.listener;
                long duration = period.durationUs;
                boolean isSeekable = timeline1.isSeekable();
                z = period.isLive;
                // The listener must be a StreamingSource, or this cast throws. It receives the
                // given table's seekability even when the stored table is the unseekable one.
                handler.onSourceInfoRefreshed(duration, isSeekable, z);
                // Only the first refresh finishes preparation; a refresh after that just notifies
                // the listener.
                if (!period.prepared)
                {
                    period.maybeFinishPrepare();
                }
                return;

            default:
                PendingValueSet awaitableListSet = (PendingValueSet)first;
                ValueProvider supplier = (ValueProvider)second;
                // Locks on the set object itself, so only one of these tasks updates it at a time.
                synchronized (awaitableListSet)
                {
                    // While values is null, the provider is queued and its get() is not called
                    // yet. Otherwise get() runs now, while the monitor is held, and its result is
                    // appended.
                    if (awaitableListSet.values == null)
                    {
                        awaitableListSet.providers.add(supplier);
                        return;
                    }
                    else
                    {
                        awaitableListSet.values.add(supplier.get());
                        return;
                    }
                }

        }
    }

    // Selects which task run() carries out
    public final int kind;

    /**
     * The first constructor argument, cast back in run() by kind. It is a DownloadViewModel for
     * kinds 0 and 1 and a video id for kinds 2 and 5.
     */
    public final Object first;

    /**
     * The second constructor argument. For kinds 2 and 5 it is the fragment that receives the
     * quality list or the error.
     */
    public final Object second;


    /**
     * Kind 3: the fragment whose webBrowser address is read at run time, and the reported media
     * URL.
     */
    public TaskRunnable(FacebookFragment facebookFragment, String sourceUrl)
    {
        this.kind = 3;
        this.first = facebookFragment;
        this.second = sourceUrl;
    }

    public TaskRunnable(LikeeFragment likeeFragment, ArrayList arrayList)
    {
        this.kind = 4;
        this.first = likeeFragment;
        this.second = arrayList;
    }

    public TaskRunnable(DownloadViewModel viewModel, DownloadedFile downloadedFile)
    {
        this.kind = 1;
        this.first = viewModel;
        this.second = downloadedFile;
    }

    /**
     * Kind 0: the array is copied only when the task runs, so changing it before then changes what
     * gets deleted.
     */
    public TaskRunnable(DownloadViewModel viewModel, History[] historyArr)
    {
        this.kind = 0;
        this.first = viewModel;
        this.second = historyArr;
    }

    /**
     * Only the fragment type separates this from the next constructor: a VimeoFragment gives kind
     * 5 with VIMEO-tagged entries, an InputUrlFragment gives kind 2.
     */
    public TaskRunnable(String videoId, VimeoFragment vimeoFragment)
    {
        this.kind = 5;
        this.first = videoId;
        this.second = vimeoFragment;
    }

    public TaskRunnable(String videoId, InputUrlFragment fragment)
    {
        this.kind = 2;
        this.first = videoId;
        this.second = fragment;
    }

    /**
     * Kind 10: each run counts as one completion of the tracker, and the task runs only on the run
     * that brings the count to zero.
     */
    public TaskRunnable(AwaitingTask tracker, Runnable runnable)
    {
        this.kind = 10;
        this.first = tracker;
        this.second = runnable;
    }

    public TaskRunnable(PlayerImpl player, PlayerMessageHandler.PlaybackInfoUpdate update)
    {
        this.kind = 6;
        this.first = player;
        this.second = update;
    }

    /**
     * Stores 14, which has no case of its own and is handled by the default branch of run().
     */
    public TaskRunnable(PendingValueSet valueSet, ValueProvider provider)
    {
        this.kind = 14;
        this.first = valueSet;
        this.second = provider;
    }

    /**
     * Shares its first parameter type with the next constructor; a SampleStream selects kind 12
     * and DecoderStats selects kind 13.
     */
    public TaskRunnable(TrackSampler.TrackSamplerListener samplerListener, SampleStream stream)
    {
        this.kind = 12;
        this.first = samplerListener;
        this.second = stream;
    }

    public TaskRunnable(TrackSampler.TrackSamplerListener samplerListener, DecoderStats format)
    {
        this.kind = 13;
        this.first = samplerListener;
        this.second = format;
    }

    /**
     * An Exception selects kind 7, the sink error path; the DecoderStats overload below selects
     * kind 8.
     */
    public TaskRunnable(StreamController.StreamControllerListener listener, Exception e)
    {
        this.kind = 7;
        this.first = listener;
        this.second = e;
    }

    public TaskRunnable(StreamController.StreamControllerListener listener, DecoderStats stats)
    {
        this.kind = 8;
        this.first = listener;
        this.second = stats;
    }

    public TaskRunnable(MediaTimeline.MediaPeriodHolder mediaPeriodHolder, MediaTimeline timeline)
    {
        this.kind = 9;
        this.first = mediaPeriodHolder;
        this.second = timeline;
    }

    /**
     * Kind 11: the period takes its seek table, duration and live state from the given table when
     * the task runs.
     */
    public TaskRunnable(StreamingPeriod period, SeekTable timeline)
    {
        this.kind = 11;
        this.first = period;
        this.second = timeline;
    }
}

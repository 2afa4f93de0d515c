/*
 * Packs a task code, a receiver and an argument into one Runnable, so that background and UI steps
 * can be posted to a thread or view queue without a separate class for each. Each public
 * constructor fixes the code for its own argument types, and run() switches on that code, casts
 * both values back and performs the matching step. Code 3 fetches video metadata and a stream
 * playlist over the network and builds a sorted list of download options with duplicates removed.
 * It then posts a new code 4 instance to the UI thread, which shows that list.
 */
package app.media

import com.brametor.videodownloader.ui.fragments.LikeeFragment
import app.download.ui.DownloadQualityAdapter
import app.download.dao.DownloadViewModel
import app.model.DownloadProgress
import app.model.DownloadedFile
import source.SourceType
import app.ui.TrendingVideoFragment
import app.ui.actions.ErrorToastRunnable
import app.ui.actions.InputUrlFragment
import app.ui.actions.VideoQualityComparator
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Objects
import org.json.JSONObject
import za.j0_2

/**
 * Runs one of several deferred actions; [taskKind] selects the action,
 * [taskTarget] and [taskArg] are its receiver and argument.
 */
class ActionRunnable private constructor(
    val taskKind: Int,
    val taskTarget: Any?,
    val taskArg: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The casts below hold for objects built through the public constructors, because each one
        // pairs its code with exactly the types its branch expects.
        when (taskKind) {
            0 -> {
                val request = taskTarget as ResultRequest
                val message = taskArg as String
                // Hands the message to the listener with an empty result list.
                request.listener.onResult(message, ArrayList(0))
            }

            // DispatchRunnable code 1 builds this after its HEAD request and posts it through the
            // size view, so the label text is set on the UI thread.
            1 -> {
                (taskTarget as DownloadQualityAdapter.QualityViewHolder).size.setText(taskArg as String)
            }

            2 -> {
                val viewModel = taskTarget as DownloadViewModel
                val downloadedFile = taskArg as DownloadedFile
                // Stores the finished download record through the view model's DAO, on whichever
                // thread runs this Runnable.
                viewModel.dao.insertDownloadedFile(downloadedFile)
            }

            3 -> {
                val videoId = taskArg as String
                val fragment = taskTarget as InputUrlFragment
                try {
                    // The video id is appended to the metadata path as given, without encoding.
                    val sourceUrl = "https://www.dailymotion.com/player/metadata/video/" + videoId
                    val stream = URL(sourceUrl).openStream()
                    // Reads the whole response as UTF-8 text; use() closes the stream even when
                    // reading throws.
                    val metadata = JSONObject(String(stream.use { it.readBytes() }, Charsets.UTF_8))
                    val qualities = metadata.getJSONObject("qualities")
                    val title = metadata.getString("title")
                    // The title, the 360 poster and the first entry of the auto quality list are
                    // all required; a missing key throws JSONException, which the catch below
                    // handles.
                    val thumbnail = metadata.getJSONObject("posters").getString("360")
                    val playlistUrl = qualities.getJSONArray("auto").getJSONObject(0).getString("url")
                    val connection = URL(playlistUrl).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // No request body: on Android, output would turn the GET into a POST.
                    connection.doOutput = false
                    // The auto URL returns a text playlist, which is read line by line below.
                    connection.connect()
                    val lines = BufferedReader(InputStreamReader(connection.inputStream)).readLines()
                    // only the odd-indexed playlist lines describe a stream
                    val streamLines = lines.filterIndexed { index, _ -> index % 2 != 0 }
                    val videos = ArrayList<DownloadProgress>()
                    for (line in streamLines) {
                        val parts = line.split(",")
                        // The fifth comma-separated field carries the name: NAME="720" becomes
                        // 720P, because the closing quote is replaced by P. A line with fewer than
                        // five fields throws and ends the whole task in the catch.
                        val quality = parts[4].replace("NAME=\"", "").replace("\"", "P").trim()
                        // The last comma-separated field is taken as the direct file URL once its
                        // attribute prefix and quotes are stripped.
                        val videoUrl = parts.last().replace("PROGRESSIVE-URI=\"", "").replace("\"", "")
                        val video = DownloadProgress()
                        video.setFileTitle(title + ".mp4")
                        video.setUrl(videoUrl)
                        video.setSource("https://www.dailymotion.com/video/" + videoId)
                        video.setVideoQuality(quality)
                        video.setFileThumbnail(thumbnail)
                        video.urlType = SourceType.DAILYMOTION
                        videos.add(video)
                    }
                    // Drops duplicates using DownloadProgress.equals, keeping the first occurrence
                    // of each and the playlist order.
                    val finalList = ArrayList<DownloadProgress>()
                    for (video in videos) {
                        if (!finalList.contains(video)) {
                            finalList.add(video)
                        }
                    }
                    finalList.sortWith(VideoQualityComparator<Any>())
                    // requireActivity throws when the fragment is detached, and that also lands in
                    // the catch; otherwise the finished list goes to a code 4 instance on the UI
                    // thread.
                    fragment.requireActivity().runOnUiThread(ActionRunnable(fragment, finalList))
                } catch (e: Exception) {
                    // Every network, parse or index failure ends here with the same toast.
                    // The user may have left the screen, and then there is nothing to tell.
                    fragment.activity?.runOnUiThread(ErrorToastRunnable(fragment, 4))
                }
            }

            // Reached on the UI thread from code 3, so the spinner is hidden before the choices
            // are filled in.
            4 -> {
                val fragment = taskTarget as InputUrlFragment
                val finalList = taskArg as ArrayList<DownloadProgress>
                fragment.hideProgress()
                fragment.setupDownloadOptions(finalList)
            }

            5 -> {
                val fragment = taskTarget as LikeeFragment
                val progressVideos = taskArg as ArrayList<DownloadProgress>
                // Hands the Likee fragment its download options without touching any progress
                // state.
                fragment.setupDownloadOptions(progressVideos)
            }

            6 -> {
                // Delegates to the fragment's static updater, passing the list on unchanged.
                TrendingVideoFragment.updateTrendingVideos(
                    taskTarget as TrendingVideoFragment,
                    taskArg as ArrayList<*>)
            }

            7 -> {
                val holder = taskTarget as v4.n_2.a_2
                val exception = taskArg as Exception
                holder.b.e(exception)
            }

            8 -> {
                val holder = taskTarget as y4.i_2.a_2
                (taskArg as y4.i_2).S(holder.a, holder.b)
            }

            9 -> {
                val holder = taskTarget as z5.b_2.a_2
                taskArg as y5.s_2.a_2
                Objects.requireNonNull(holder)
                throw NullPointerException()
            }

            10 -> {
                val tracker = taskTarget as t6.t_2
                val callback = taskArg as t6.t_2.b_2
                // The value is read while holding the lock on the tracker's c object, and the
                // callback runs only after the lock is released.
                val value = synchronized(tracker.c) { tracker.d }
                callback.a(value)
            }

            11 -> {
                val holder = taskTarget as u6.s_2.a_2
                val exception = taskArg as Exception
                holder.b.N(exception)
            }

            12 -> {
                val provider = taskTarget as ta.t_2
                val value = taskArg as mb.b_2
                // Allows a single successful run: the first run replaces b with the supplied
                // value, so any later run throws here.
                if (provider.b !== ta.s_2.a) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: mb.a_2.a_3
                // Takes the pending handler, clears it and stores the value in one locked step, so
                // no other thread sees the value set while the handler is still attached; the
                // handler is called outside the lock.
                synchronized(provider) {
                    handler = provider.a
                    provider.a = null
                    provider.b = value
                }
                handler.e(value)
            }

            13 -> {
                (taskTarget as j0_2.b_2).a((taskArg as rb.b_2).a)
            }

            else -> {
                (taskTarget as xa.b_2.a_2).b(taskArg as String)
            }
        }
    }

    constructor(fragment: LikeeFragment, downloadProgresses: ArrayList<*>) : this(
        5,
        fragment,
        downloadProgresses
    ) {
    }

    constructor(holder: DownloadQualityAdapter.QualityViewHolder, size: String) : this(
        1,
        holder,
        size
    ) {
    }

    constructor(viewModel: DownloadViewModel, downloadedFile: DownloadedFile) : this(
        2,
        viewModel,
        downloadedFile
    ) {
    }

    /**
     * Code 3 does blocking network I/O, so run this instance on a background thread, not on the UI
     * thread.
     */
    constructor(videoId: String, fragment: InputUrlFragment) : this(
        3,
        fragment,
        videoId
    ) {
    }

    constructor(fragment: InputUrlFragment, downloadProgresses: ArrayList<*>) : this(
        4,
        fragment,
        downloadProgresses
    ) {
    }

    constructor(fragment: TrendingVideoFragment, trendingVideoList: ArrayList<*>) : this(
        6,
        fragment,
        trendingVideoList
    ) {
    }

    constructor(tracker: t6.t_2, callback: t6.t_2.b_2) : this(
        10,
        tracker,
        callback
    ) {
    }

    constructor(provider: ta.t_2, value: mb.b_2) : this(
        12,
        provider,
        value
    ) {
    }

    constructor(holder: u6.s_2.a_2, exception: Exception) : this(
        11,
        holder,
        exception
    ) {
    }

    constructor(holder: v4.n_2.a_2, exception: Exception) : this(
        7,
        holder,
        exception
    ) {
    }

    /**
     * No branch matches code 14, so run() handles it in the else branch.
     */
    constructor(holder: xa.b_2.a_2, value: String) : this(
        14,
        holder,
        value
    ) {
    }

    constructor(holder: y4.i_2.a_2, target: y4.i_2) : this(
        8,
        holder,
        target
    ) {
    }

    constructor(callback: j0_2.b_2, event: rb.b_2) : this(
        13,
        callback,
        event
    ) {
    }

}

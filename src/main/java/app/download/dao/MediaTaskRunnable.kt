/*
 * Bundles many small jobs into one Runnable. Each constructor fixes a job code in switchField and
 * keeps two untyped references. run() switches on that code, casts the references back to the
 * types that constructor took, and does the job. Codes 2 and 4 fetch a Dailymotion video's
 * metadata and quality playlist over the network, build DownloadProgress items and post them to
 * the UI thread; the other codes forward their two references to a view model, fragment, listener
 * or view. A branch's casts only hold for the constructor that set its code, so adding a job needs
 * a new code, a matching constructor and a branch.
 */
package app.download.dao

import android.graphics.SurfaceTexture
import android.view.Surface
import app.ui.actions.SmallTaskRunnable
import app.media.DispatchRunnable
import app.model.DownloadProgress
import app.model.DownloadedFile
import source.SourceType
import app.ui.actions.VideoQualityComparator
import app.ui.TrendingVideoFragment
import app.ui.actions.FacebookPlayerRunnable
import app.ui.actions.InputUrlFragment
import com.brametor.videodownloader.ui.FacebookPlayer
import com.brametor.videodownloader.ui.fragments.DailyMotionFragment
import com.brametor.videodownloader.ui.fragments.VimeoFragment
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects
import org.json.JSONObject
import t4.a0_2
import t4.y0_2
import u6.s_2
import v4.n_2
import v6.j_2
import y4.c_2
import y4.i_2

class MediaTaskRunnable : Runnable {
    // Selects which task run() performs
    @JvmField
    val switchField: Int
    /**
     * Receiver or first input of the job. Its runtime type depends on switchField, so it is only
     * read through the cast in the matching branch of run().
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?

    constructor(fragment: InputUrlFragment, videoList: List<DownloadProgress>) {
        // Code 3: run() hides the fragment's progress first and then shows the download options
        // built from the list.
        switchField = 3
        target = fragment
        argument = videoList
    }

    /**
     * Code 4 does blocking network I/O in run(), so this runnable has to be run off the UI thread;
     * results come back through the fragment's activity.
     */
    constructor(videoId: String, dailyMotionFragment: DailyMotionFragment) {
        switchField = 4
        target = videoId
        argument = dailyMotionFragment
    }

    constructor(trendingVideoFragment: TrendingVideoFragment, videos: ArrayList<*>) {
        switchField = 5
        target = trendingVideoFragment
        argument = videos
    }

    constructor(vimeoFragment: VimeoFragment, progressVideos: ArrayList<DownloadProgress>) {
        switchField = 6
        target = vimeoFragment
        argument = progressVideos
    }

    constructor(viewModel: DownloadViewModel, downloadProgress: DownloadProgress) {
        switchField = 0
        target = viewModel
        argument = downloadProgress
    }

    /**
     * Code 2 does the same network work as code 4, but reports to the player instead of a
     * fragment, and it neither trims the quality labels nor sorts the results.
     */
    constructor(videoId: String, player: FacebookPlayer) {
        switchField = 2
        target = videoId
        argument = player
    }

    constructor(viewModel: DownloadViewModel, downloadedFile: DownloadedFile) {
        switchField = 1
        target = viewModel
        argument = downloadedFile
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any code outside 0 to 13 reaches the else branch, which the Map.Entry constructor (code
        // 14) relies on.
        when (switchField) {
            0 -> {
                val viewModel = target as DownloadViewModel
                val download = argument as DownloadProgress
                viewModel.dao.updateDownloadProgress(download)
            }
            1 -> {
                val viewModel = target as DownloadViewModel
                val downloaded = argument as DownloadedFile
                viewModel.dao.updateDownloadedFile(downloaded)
            }
            2 -> {
                val videoId = target as String
                val player = argument as FacebookPlayer
                try {
                    val sourceUrl = "https://www.dailymotion.com/player/metadata/video/" + videoId
                    // Reads the whole metadata response into memory as UTF-8; use closes the
                    // stream even when reading throws.
                    val response = String(URL(sourceUrl).openStream().use { it.readBytes() }, Charsets.UTF_8)
                    val jsonObject = JSONObject(response)
                    val listOfStreams = jsonObject.getJSONObject("qualities")
                    val title = jsonObject.getString("title")
                    // A missing qualities, title or posters key throws JSONException, which ends
                    // the job in the catch below.
                    val thumbnail = jsonObject.getJSONObject("posters").getString("360")
                    // Only the first entry of the auto array is used; its url is the playlist
                    // fetched next.
                    val qualityUrl = listOfStreams.getJSONArray("auto").getJSONObject(0).getString("url")
                    val connection = URL(qualityUrl).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // No request body: on Android, output would turn the GET into a POST.
                    connection.doOutput = false
                    connection.connect()
                    val inputStreamReader = InputStreamReader(connection.inputStream)
                    val playlistLines = BufferedReader(inputStreamReader).readLines()
                    // Keep only the odd-indexed lines of the quality playlist
                    val filteredList = playlistLines.filterIndexed { index, _ -> index % 2 != 0 }
                    val parsedItems = ArrayList<DownloadProgress>()
                    for (item in filteredList) {
                        // Field 4 must hold the NAME attribute and the last field the
                        // PROGRESSIVE-URI one. A line with fewer than five fields throws
                        // IndexOutOfBoundsException and aborts the whole list, not just that line.
                        val parsedLine = item.split(",")
                        // Example: NAME="720" loses its prefix, and the one remaining quote turns
                        // into P, giving 720P.
                        val qualityWithNoQuotes = parsedLine[4].replace("NAME=\"", "").replace("\"", "P")
                        val qualityStream = parsedLine.last()
                        // Strips the attribute prefix and both quotes, leaving the bare stream
                        // URL.
                        val qualityStreamUrl = qualityStream.replace("PROGRESSIVE-URI=\"", "").replace("\"", "")
                        val downloadProgress = DownloadProgress()
                        downloadProgress.fileTitle = title + ".mp4"
                        downloadProgress.url = qualityStreamUrl
                        downloadProgress.source = "https://www.dailymotion.com/video/" + videoId
                        downloadProgress.videoQuality = qualityWithNoQuotes
                        downloadProgress.fileThumbnail = thumbnail
                        downloadProgress.urlType = SourceType.DAILYMOTION
                        parsedItems.add(downloadProgress)
                    }
                    val finalDownloadItems = ArrayList<DownloadProgress>()
                    for (item in parsedItems) {
                        // Keeps the first of any equal items in their original order; this depends
                        // on DownloadProgress equality, and the scan is quadratic in the item
                        // count.
                        if (!finalDownloadItems.contains(item)) {
                            finalDownloadItems.add(item)
                        }
                    }
                    // The list can be empty if the playlist had no odd-indexed lines; the player
                    // gets it anyway.
                    player.runOnUiThread(DispatchRunnable(player, finalDownloadItems))
                } catch (e: Exception) {
                    // Network, JSON and parsing failures all end in the same failure callback on
                    // the UI thread.
                    player.runOnUiThread(FacebookPlayerRunnable(player, 1))
                }
            }
            3 -> {
                val fragment = target as InputUrlFragment
                val videoList = argument as List<DownloadProgress>
                fragment.hideProgress()
                fragment.setupDownloadOptions(videoList)
            }
            4 -> {
                val videoId = target as String
                val fragment = argument as DailyMotionFragment
                try {
                    val sourceUrl = "https://www.dailymotion.com/player/metadata/video/" + videoId
                    val response = String(URL(sourceUrl).openStream().use { it.readBytes() }, Charsets.UTF_8)
                    val jsonObject = JSONObject(response)
                    val listOfStreams = jsonObject.getJSONObject("qualities")
                    val title = jsonObject.getString("title")
                    val thumbnail = jsonObject.getJSONObject("posters").getString("360")
                    val qualityUrl = listOfStreams.getJSONArray("auto").getJSONObject(0).getString("url")
                    val connection = URL(qualityUrl).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // No request body: on Android, output would turn the GET into a POST.
                    connection.doOutput = false
                    connection.connect()
                    val inputStreamReader = InputStreamReader(connection.inputStream)
                    val playlistLines = BufferedReader(inputStreamReader).readLines()
                    // Keep only the odd-indexed lines of the quality playlist
                    val filteredList = playlistLines.filterIndexed { index, _ -> index % 2 != 0 }
                    val parsedItems = ArrayList<DownloadProgress>()
                    for (item in filteredList) {
                        val parsedLine = item.split(",")
                        // Unlike code 2, the label is trimmed, so spaces around the field do not
                        // reach videoQuality.
                        val qualityWithNoQuotes = parsedLine[4].replace("NAME=\"", "").replace("\"", "P").trim()
                        val qualityStream = parsedLine.last()
                        val qualityStreamUrl = qualityStream.replace("PROGRESSIVE-URI=\"", "").replace("\"", "")
                        val downloadProgress = DownloadProgress()
                        downloadProgress.fileTitle = title + ".mp4"
                        downloadProgress.url = qualityStreamUrl
                        downloadProgress.source = "https://www.dailymotion.com/video/" + videoId
                        downloadProgress.videoQuality = qualityWithNoQuotes
                        downloadProgress.fileThumbnail = thumbnail
                        downloadProgress.urlType = SourceType.DAILYMOTION
                        parsedItems.add(downloadProgress)
                    }
                    val finalDownloadItems = ArrayList<DownloadProgress>()
                    for (item in parsedItems) {
                        if (!finalDownloadItems.contains(item)) {
                            finalDownloadItems.add(item)
                        }
                    }
                    // The comparator only runs when there is more than one item.
                    if (finalDownloadItems.size > 1) {
                        finalDownloadItems.sortWith(VideoQualityComparator<Any>())
                    }
                    // requireActivity throws IllegalStateException once the fragment is detached;
                    // that throw is inside the try, so the catch below handles it.
                    fragment.requireActivity().runOnUiThread(DispatchRunnable(fragment, finalDownloadItems))
                } catch (e: Exception) {
                    // The user may have left the screen, and then there is nothing to tell.
                    fragment.activity?.runOnUiThread(SmallTaskRunnable(fragment))
                }
            }
            // Hands the fragment and the untyped list to a static method, which does all the work.
            5 -> TrendingVideoFragment.updateTrendingVideos(target as TrendingVideoFragment, argument as ArrayList<*>)
            6 -> {
                val vimeoFragment = target as VimeoFragment
                val progressVideos = argument as ArrayList<DownloadProgress>
                vimeoFragment.hideProgress()
                vimeoFragment.setupDownloadOptions(progressVideos)
            }
            7 -> {
                val handler = target as a0_2
                val message = argument as y0_2
                try {
                    // On failure the error is logged first and then rethrown wrapped in a
                    // RuntimeException, so it escapes run() on whatever thread executes it.
                    handler.b(message)
                } catch (e: t4.o_2) {
                    t6.o_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            8 -> {
                val dispatcher = target as n_2.a_2
                val url = argument as String
                // Passes the string on to U of the dispatcher's b field.
                dispatcher.b.U(url)
            }
            9 -> {
                val reference = target as c_2.e_2
                val format = argument as t4.d0_2
                val manager = reference.`this$0`
                // Does nothing unless p is non-zero and u is false.
                if (manager.p != 0 && !reference.u) {
                    val looper = manager.t
                    // Throws NullPointerException if t is null, before e is called with it.
                    Objects.requireNonNull(looper)
                    // The result of e is stored in reference.t, and then reference joins the
                    // manager's n collection.
                    reference.t = manager.e(looper, reference.s, format, false)
                    reference.`this$0`.n.add(reference)
                }
            }
            10 -> {
                val dispatcher = target as i_2.a_2
                (argument as i_2).Z(dispatcher.a, dispatcher.b)
            }
            11 -> {
                TargetChecks.check(target)
                argument as z5.b_2.b_3
                throw NullPointerException()
            }
            12 -> {
                val dispatcher = target as s_2.a_2
                val counters = argument as w4.d_2
                synchronized(counters) {}
                // Passes the counters to i0 on the dispatcher's b field.
                dispatcher.b.i0(counters)
            }
            13 -> {
                val view = target as j_2
                val surfaceTexture = argument as SurfaceTexture
                // The previous texture and surface are kept so they can be released once the swap
                // is done; both are null on the first call.
                val oldSurfaceTexture = view.y
                val oldSurface = view.z
                // Wraps the new texture in a Surface before storing anything, so y and z are
                // always updated as a pair.
                val surface = Surface(surfaceTexture)
                view.y = surfaceTexture
                view.z = surface
                // Every listener in s gets the new surface before the old one is released.
                for (listener in view.s) {
                    listener.f(surface)
                }
                // Released last, after y and z already point to the new objects.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            else -> {
                // The event goes to the entry's key, not its value; the key is cast to kb.b_2 when
                // it is used.
                val entry = target as Map.Entry<*, *>
                val event = argument as kb.a_2
                (entry.key as kb.b_2).a(event)
            }
        }
    }

    constructor(entry: Map.Entry<*, *>, event: kb.a_2) {
        // 14 only needs to fall outside 0 to 13 so that run() reaches its else branch.
        switchField = 14
        target = entry
        argument = event
    }

    constructor(streamManagerListener: n_2.a_2, qualityType: String) {
        switchField = 8
        target = streamManagerListener
        argument = qualityType
    }

    constructor(reference: c_2.e_2, format: t4.d0_2) {
        switchField = 9
        target = reference
        argument = format
    }

    constructor(view: j_2, surfaceTexture: SurfaceTexture) {
        // Code 13 replaces the view's current surface with one built on this texture.
        switchField = 13
        target = view
        argument = surfaceTexture
    }

    constructor(dispatcher: s_2.a_2, counters: w4.d_2) {
        switchField = 12
        target = dispatcher
        argument = counters
    }

    constructor(dispatcher: i_2.a_2, listener: i_2) {
        switchField = 10
        target = dispatcher
        argument = listener
    }

    constructor(handler: a0_2, message: y0_2) {
        switchField = 7
        target = handler
        argument = message
    }
}

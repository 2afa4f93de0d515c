/*
 * Bundles a task code with a receiver and an argument into one Runnable, so the download screens
 * can post background and UI steps without a class for each. Each public constructor fixes the
 * code for its own argument types, and run() casts both values back and performs the matching
 * step. Some codes do slow work, such as a HEAD request for a file's size or queuing a Volley
 * request. They return results by posting an ActionRunnable or through listeners. Other codes
 * change views, read a WebView or show dialogs, and those must themselves run on the UI thread.
 */
package app.media

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.l0_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brametor.videodownloader.R
import app.tasks.ServiceStatus
import com.brametor.videodownloader.ui.FacebookPlayer
import com.brametor.videodownloader.ui.fragments.DailyMotionFragment
import com.brametor.videodownloader.ui.fragments.LikeeFragment
import com.brametor.videodownloader.ui.fragments.VimeoFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.download.dao.DownloadViewModel
import app.download.dao.ObjectChecks
import app.download.ui.ConfirmClickListener as DownloadClickListener
import app.download.ui.DownloadQualityAdapter
import app.model.DownloadProgress
import app.model.History
import app.ui.TrendingVideoFragment
import app.ui.actions.InputUrlFragment
import app.ui.actions.SheetDismissListener
import app.ui.actions.VideoActionClickListener
import app.ui.actions.WebResponseListener
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

/**
 * Runs one of several deferred actions; [taskKind] selects the action,
 * [taskTarget] and [taskArg] are its receiver and argument.
 */
class DispatchRunnable private constructor(
    val taskKind: Int,
    val taskTarget: Any?,
    val taskArg: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskKind) {
            0 -> {
                val request = taskTarget as ResultRequest
                val message = taskArg as String
                // Hands the message to the listener with an immutable empty result list.
                request.listener.onResult(message, Collections.emptyList())
            }

            1 -> {
                val fileUrl = taskTarget as DownloadProgress
                val vh = taskArg as DownloadQualityAdapter.QualityViewHolder
                try {
                    // Requests headers only, so the file size is known without downloading the
                    // body.
                    val url = URL(fileUrl.url)
                    val urlConnection = url.openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "HEAD"
                    val fileSize = urlConnection.contentLength
                    // For example, 5242880 bytes divided by 1024 twice gives 5.0, shown as "5.0
                    // MB". String.format uses the default locale, so the decimal separator can be
                    // a comma.
                    val fileSizeInMB =
                        String.format("%.1f MB", fileSize.toFloat() / 1024.toFloat() / 1024.toFloat())
                    // The byte count is kept on the option, and the caller then reads it back from
                    // the same object.
                    fileUrl.totalSize = fileSize.toLong()
                    urlConnection.disconnect()
                    // Posting through the size view puts the text update on the UI thread. Any
                    // failure is only logged, and the label keeps its previous text.
                    vh.size.post(ActionRunnable(vh, fileSizeInMB))
                } catch (e: Exception) {
                    Log.e("QualitySelectorAdapter", "bind: ", e)
                }

            }

            2 -> {
                val viewModel = taskTarget as DownloadViewModel
                val history = taskArg as History
                // Inserts a history record through the view model's DAO.
                viewModel.dao.insertHistory(history)
            }

            3 -> {
                (taskTarget as ServiceStatus.TaskHandler.StatusCallback).onStatus(taskArg as String)
            }

            4 -> {
                val player = taskTarget as FacebookPlayer
                val finalList = taskArg as ArrayList<DownloadProgress>
                player.dismissProgressDialog()
                // A single option starts downloading at once, and several options open a bottom
                // sheet to choose from. The sheet reads finalList[0] for its title and thumbnail,
                // so the list must hold at least one entry.
                if (finalList.size == 1) {
                    player.beginDownload(finalList[0])
                } else {
                    val view = player.layoutInflater
                        .inflate(R.layout.selecte_video_quality_dialog, FrameLayout(player), false)
                    val dialog = BottomSheetDialog(player)
                    dialog.setContentView(view)
                    val window = dialog.window!!
                    // A ColorDrawable of colour 0 is fully transparent, so only the sheet layout's
                    // own background shows.
                    window.setBackgroundDrawable(ColorDrawable(0))
                    dialog.show()
                    val adapter = DownloadQualityAdapter(finalList)
                    (view.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter
                    (view.findViewById<View>(R.id.tvVideoTitle) as TextView).text = finalList[0].fileTitle
                    view.findViewById<View>(R.id.btnClose).setOnClickListener(SheetDismissListener(dialog, 0))
                    // The thumbnail is loaded only when a URL is present, with the app icon as a
                    // placeholder while it loads.
                    if (finalList[0].fileThumbnail.isNotEmpty()) {
                        val request = Glide.with(view)
                            .asBitmap().load(finalList[0].fileThumbnail).placeholder(R.drawable.app_icon)
                        val thumbnailView = view.findViewById<View>(R.id.ivThumbnail) as ImageView
                        request.into(thumbnailView)
                    }
                    view.findViewById<View>(R.id.btnRename)
                        .setOnClickListener(VideoActionClickListener(player, view, finalList))
                    view.findViewById<View>(R.id.btnDownload)
                        .setOnClickListener(DownloadClickListener(dialog, player, finalList, adapter))
                }
            }

            5 -> {
                val fragment = taskTarget as InputUrlFragment
                val url = taskArg as String
                try {
                    // The page URL is appended to the fragment's API base as is, without encoding.
                    val requestUrl = fragment.apiUrl + url
                    Log.d(fragment.TAG, "getDataFromWeb: " + requestUrl)
                    // Queues a Volley StringRequest with method 0, which is GET in Volley's
                    // Request.Method. The two WebResponseListener modes receive the success and
                    // the error.
                    b3.l_2.a(fragment.requireContext()).a(
                        com.android.volley.toolbox.StringRequest(0, requestUrl, WebResponseListener(fragment, 4), WebResponseListener(fragment, 5))
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(fragment.TAG, "onPageFinished: ", e)
                }
            }

            6 -> {
                val fragment = taskTarget as InputUrlFragment
                val progressVideos = taskArg as ArrayList<DownloadProgress>
                fragment.hideProgress()
                // Same UI steps as ActionRunnable code 4: the spinner is hidden first, then the
                // options are shown.
                fragment.setupDownloadOptions(progressVideos)
            }

            7 -> {
                val fragment = taskTarget as DailyMotionFragment
                val finalList = taskArg as ArrayList<DownloadProgress>
                // Hides the DailyMotion fragment's progress indicator and then lists the download
                // options.
                fragment.hideProgress()
                fragment.setupDownloadOptions(finalList)
            }

            8 -> {
                // Reads the web view's URL and animates views, so this branch must run on the UI
                // thread. The html value must not be null, or the !! below throws.
                val html = taskArg as String?
                val fragment = taskTarget as LikeeFragment
                val treeBuilder: jd.j_2 = jd.b_2()
                val document: id.h_2 = treeBuilder.d(StringReader(html!!), "", l0_2(treeBuilder))
                val pageUrl = (fragment.`_$_findCachedViewById`(R.id.webBrowser) as WebView).url!!
                val dataElements: kd.c_2 =
                    document.J("id", if (pageUrl.contains("tiktok")) "_NEXT_DATA__" else "videoObject")
                val currentUrl = (fragment.`_$_findCachedViewById`(R.id.webBrowser) as WebView).url!!
                val videoElements: kd.c_2
                if (currentUrl.contains("tiktok")) {
                    videoElements = document.K("video")
                } else {
                    org.jsoup.helper.Validate.notEmpty("video active")
                    videoElements = kd.a_2.a(org.jsoup.select.Evaluator.Class("video active"), document)
                }
                // A match of either kind reveals the button and shakes it. With no match the
                // button becomes INVISIBLE, so it keeps its space in the layout.
                if (!dataElements.isEmpty() || !videoElements.isEmpty()) {
                    (fragment.`_$_findCachedViewById`(R.id.btnDownload) as FloatingActionButton).clearAnimation()
                    (fragment.`_$_findCachedViewById`(R.id.btnDownload) as FloatingActionButton).visibility = View.VISIBLE
                    (fragment.`_$_findCachedViewById`(R.id.btnDownload) as FloatingActionButton)
                        .startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.shake))
                } else {
                    (fragment.`_$_findCachedViewById`(R.id.btnDownload) as FloatingActionButton).visibility = View.INVISIBLE
                }
                (fragment.`_$_findCachedViewById`(R.id.btnDownload) as FloatingActionButton)
                    .setOnClickListener(VideoActionClickListener(videoElements, fragment, dataElements))
            }

            9 -> {
                TrendingVideoFragment.updateTrendingVideos(
                    taskTarget as TrendingVideoFragment,
                    taskArg as ArrayList<*>
                )
            }

            10 -> {
                val frag = taskTarget as VimeoFragment
                val ex: Exception = taskArg as Exception
                // Hides the Vimeo progress indicator and shows the exception's message in a short
                // toast.
                frag.hideProgress()
                Toast.makeText(frag.requireContext(), ex.message, Toast.LENGTH_SHORT).show()
                return
            }

            11 -> {
                val holder = taskTarget as v4.n_2.a_2
                val counters = taskArg as w4.d_2
                Objects.requireNonNull(holder)
                synchronized(counters) {}
                holder.b.D(counters)
            }

            12 -> {
                val holder = taskTarget as y4.i_2.a_2
                (taskArg as y4.i_2).I(holder.a, holder.b)
            }

            13 -> {
                ObjectChecks.check(taskTarget)
                taskArg as z5.b_2.b_3
                throw NullPointerException()
            }

            14 -> {
                val listener = taskTarget as e6.b_2.c_2
                val uri = taskArg as Uri
                // The flag is reset before b is called, so b runs with it already cleared.
                listener.A = false
                listener.b(uri)
            }

            15 -> {
                val holder = taskTarget as u6.s_2.a_2
                val value = taskArg as String
                // Forwards the string unchanged to the holder's b member.
                holder.b.i(value)
            }

            else -> {
                (taskTarget as xa.b_2.a_2).a(taskArg as String)
            }
        }

    }

    constructor(callback: ServiceStatus.TaskHandler.StatusCallback, message: String) : this(
        3,
        callback,
        message
    ) {
    }

    constructor(player: FacebookPlayer, list: ArrayList<*>) : this(
        4,
        player,
        list
    ) {
    }

    constructor(fragment: DailyMotionFragment, list: ArrayList<*>) : this(
        7,
        fragment,
        list
    ) {
    }

    constructor(fragment: VimeoFragment, ex: Exception) : this(
        10,
        fragment,
        ex
    ) {
    }

    constructor(listener: e6.b_2.c_2, uri: Uri) : this(
        14,
        listener,
        uri
    ) {
    }

    constructor(viewModel: DownloadViewModel, history: History) : this(
        2,
        viewModel,
        history
    ) {
    }

    /**
     * Code 1 makes a blocking HEAD request, so run it off the main thread, where Android rejects
     * network calls.
     */
    constructor(progress: DownloadProgress, vh: DownloadQualityAdapter.QualityViewHolder) : this(
        1,
        progress,
        vh
    ) {
    }

    /**
     * The html may be null when the object is built, but code 8 needs it to be non-null by the
     * time run() executes.
     */
    constructor(str: String?, fragment: LikeeFragment) : this(
        8,
        fragment,
        str
    ) {
    }

    constructor(fragment: InputUrlFragment, urlString: String) : this(
        5,
        fragment,
        urlString
    ) {
    }

    constructor(fragment: InputUrlFragment, list: ArrayList<*>) : this(
        6,
        fragment,
        list
    ) {
    }

    constructor(fragment: TrendingVideoFragment, trendingVideoList: ArrayList<*>) : this(
        9,
        fragment,
        trendingVideoList
    ) {
    }

    constructor(holder: u6.s_2.a_2, str: String) : this(
        15,
        holder,
        str
    ) {
    }

    constructor(holder: v4.n_2.a_2, counters: w4.d_2) : this(
        11,
        holder,
        counters
    ) {
    }

    /**
     * No branch matches code 16, so run() handles it in the else branch.
     */
    constructor(holder: xa.b_2.a_2, str: String) : this(
        16,
        holder,
        str
    ) {
    }

    constructor(holder: y4.i_2.a_2, target: y4.i_2) : this(
        12,
        holder,
        target
    ) {
    }

}

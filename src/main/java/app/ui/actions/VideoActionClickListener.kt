/*
 * Handles clicks that either open a rename dialog before saving downloads or turn a scraped web
 * page into a downloadable video. Three constructors store their arguments in untyped fields plus
 * a kind tag, and onClick casts the fields back according to that tag, so a field's real type
 * depends on which constructor built the listener. Kinds 0 and 1 build the same edit-name dialog
 * from an activity or a fragment and pass saving to SaveVideosListener. Kind 2 reads jsoup
 * elements and either starts a background extraction or queues an ActionRunnable on the UI thread.
 */
package app.ui.actions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.files.FileNameUtils
import org.jsoup.nodes.Element as ScriptElement
import org.jsoup.select.Elements as ScriptResultList
import app.main.listeners.DismissDialogListener
import app.media.ActionRunnable
import app.model.DownloadProgress
import source.SourceType
import app.ui.DownloadFragment
import com.brametor.videodownloader.R
import com.brametor.videodownloader.ui.FacebookPlayer
import com.brametor.videodownloader.ui.fragments.LikeeFragment
import com.google.android.material.textfield.TextInputLayout

class VideoActionClickListener : View.OnClickListener {

    /**
     * Holds the FacebookPlayer, the DownloadFragment or the element list to search, depending on
     * kind, and must only be cast to the type that matches kind.
     */
    private val owner: Any
    /**
     * A row View containing the title text for kinds 0 and 1, but the LikeeFragment for kind 2.
     */
    private val view: Any
    /**
     * The DownloadProgress list for kinds 0 and 1, and the page's script elements for kind 2.
     */
    private val videos: Any?
    private val kind: Int

    constructor(owner: FacebookPlayer, view: View, videos: List<DownloadProgress?>?) {
        this.owner = owner
        this.view = view
        this.videos = videos
        kind = 0
    }

    constructor(owner: DownloadFragment, view: View, videos: List<DownloadProgress?>?) {
        this.owner = owner
        this.view = view
        this.videos = videos
        kind = 1
    }

    /**
     * Kind 2: the first list is searched for a video element, and the second supplies the page
     * scripts used when that list is empty.
     */
    constructor(owner: ScriptResultList, view: LikeeFragment, videos: ScriptResultList) {
        this.owner = owner
        this.view = view
        this.videos = videos
        kind = 2
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as FacebookPlayer).run {
                // The cast to a generic List is unchecked, so an element of the wrong type only
                // fails later, when an element is read.
                val dialogView = this@VideoActionClickListener.view as View
                val videoList = this@VideoActionClickListener.videos as List<DownloadProgress?>

                val viewById: TextView = dialogView.findViewById(R.id.tvVideoTitle)

                val editNameDialog = View.inflate(this, R.layout.edit_name_dialog, null)
                val layout: TextInputLayout = editNameDialog.findViewById(R.id.etName)
                val btnCancel = editNameDialog.findViewById<Button>(R.id.btnCancelEditName)
                val btnSave = editNameDialog.findViewById<Button>(R.id.btnOKEditName)
                val fileName = layout.editText!!
                // The name field is filled from the first entry only, so the list must be
                // non-empty and its first element non-null, or this throws.
                fileName.setText(videoList[0]!!.fileTitle)
                val editNameDialogBuilder = AlertDialog.Builder(this)
                editNameDialogBuilder.setView(editNameDialog)

                val alertDialog = editNameDialogBuilder.create().apply {
                    // The window background is made transparent so only the inflated layout's own
                    // drawing shows; window is null-asserted after create().
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                alertDialog.show()
                // The integers given to DismissDialogListener and SaveVideosListener differ
                // between the activity and fragment paths (1 and 0 here, 4 and 1 below); both
                // listeners receive this same dialog instance.
                btnCancel.setOnClickListener(DismissDialogListener(alertDialog, 1))
                btnSave.setOnClickListener(
                    SaveVideosListener(
                        layout,
                        viewById,
                        videoList,
                        alertDialog,
                        0
                    )
                )
                // Focus moves to the name field and the soft keyboard is requested for it, so the
                // prefilled title can be edited at once.
                layout.requestFocus()
                val inputMethodManager = getSystemService("input_method")
                inputMethodManager as InputMethodManager
                inputMethodManager.showSoftInput(layout, 0)

            }
            1 -> (owner as DownloadFragment).run {
                val dialogView = this@VideoActionClickListener.view as View
                val videoList = this@VideoActionClickListener.videos as List<DownloadProgress?>

                val viewById: TextView = dialogView.findViewById(R.id.tvVideoTitle)

                // Same flow as kind 0, but the fragment supplies the context through
                // requireContext and requireActivity, which throw if the fragment is detached.
                val editNameDialog = View.inflate(requireContext(), R.layout.edit_name_dialog, null)
                val layout: TextInputLayout = editNameDialog.findViewById(R.id.etName)
                val btnCancel = editNameDialog.findViewById<Button>(R.id.btnCancelEditName)
                val btnSave = editNameDialog.findViewById<Button>(R.id.btnOKEditName)
                val fileName = layout.editText!!
                fileName.setText(videoList[0]!!.fileTitle)
                val editNameBuilder = AlertDialog.Builder(requireContext())

                editNameBuilder.setView(editNameDialog)

                val alertDialog = editNameBuilder.create().apply {
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                alertDialog.show()
                btnCancel.setOnClickListener(DismissDialogListener(alertDialog, 4))
                btnSave.setOnClickListener(
                    SaveVideosListener(layout, viewById, videoList, alertDialog, 1)
                )
                layout.requestFocus()
                val inputMethodManager = requireActivity().getSystemService("input_method")
                inputMethodManager as InputMethodManager
                inputMethodManager.showSoftInput(layout, 0)

            }
            2 -> (owner as ScriptResultList).run {
                val fragment = this@VideoActionClickListener.view as LikeeFragment
                val scripts = this@VideoActionClickListener.videos as ScriptResultList
                // The receiver is the owner list, so isEmpty, size and get refer to it and not to
                // scripts; when it is empty, scripts must hold at least one element, because the
                // first one is read.
                if (isEmpty()) {
                    // No video element found: extract the video from the page script in the background
                    val content =
                        (scripts[0] as ScriptElement).data()
                    // Progress is shown before the thread starts. The page URL is read here on the
                    // click thread, because WebView must be used from the UI thread, and it is
                    // null-asserted, so a WebView with no URL throws.
                    fragment.showProgress()
                    val pageUrl = fragment.requireView().findViewById<WebView>(R.id.webBrowser).url!!
                    // ResolvedVideoRunnable gets the script text, the page URL and the fragment,
                    // and runs on a new plain thread.
                    Thread(
                        ResolvedVideoRunnable(
                            content,
                            pageUrl,
                            fragment
                        )
                    ).start()
                } else {
                    // With more than one element the second is used, otherwise the first: three
                    // matches give index 1, and a single match gives index 0.
                    val videoElement =
                        (if (size > 1) get(1) else get(0)) as ScriptElement
                    val src = videoElement.attr("src")
                    val videoList = ArrayList<DownloadProgress>()
                    val download = DownloadProgress()
                    // The title is the name FileNameUtils derives from the src URL, with .mp4
                    // appended.
                    download.setFileTitle(FileNameUtils.nameFromUrl(src) + ".mp4")
                    download.setUrl(src)
                    download.urlType = SourceType.LIKEE
                    videoList.add(download)
                    // ActionRunnable is posted to the UI thread with a one-item list holding this
                    // Likee download.
                    fragment.requireActivity().runOnUiThread(

                        ActionRunnable(fragment, videoList)
                    )

                }
            }
        }
    }
}

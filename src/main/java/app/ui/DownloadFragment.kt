/*
 * Lets the user pick a video quality and start its download, and saves images behind a progress
 * dialog. setupDownloadOptions hides the download button, then either hands a single entry
 * straight to startDownload or shows a bottom sheet whose listeners get the list, the adapter and
 * this fragment. startDownload records the item in pendingDownload and asks for write permission
 * on Android 9 and older. It then either shows a warning dialog or sends the item to
 * DownloadService. showProgress and hideProgress share progressDialog: saveImage shows it before
 * its worker thread starts, and finishTask dismisses it.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.download.dao.DownloadViewModel
import app.download.ui.ConfirmClickListener
import app.download.ui.DialogClickListener
import app.download.ui.DownloadQualityAdapter
import app.helpers.ActivityHelper
import app.media.TypedCallbackAdapter
import app.model.DownloadProgress
import app.ui.actions.SheetDismissListener
import app.ui.actions.VideoActionClickListener
import app.utils.AppUtils
import com.bumptech.glide.Glide
import com.brametor.videodownloader.R
import com.brametor.videodownloader.downloader.DownloadService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

open class DownloadFragment : Fragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DownloadViewModel
    /**
     * Set at the start of every startDownload call, before the permission check, so it holds the
     * latest item even when that call returns early to ask for permission.
     */
    var pendingDownload: DownloadProgress? = null

    companion object {
        /**
         * Ends a background task started with showProgress (ResultRunnable kinds 1 and 3): the
         * progress dialog goes away.
         */
        @JvmStatic
        fun finishTask(fragment: DownloadFragment) {
            fragment.hideProgress()
        }
    }

    /**
     * Maps view ids to views of the current layout; onDestroyView empties it so no view of a
     * destroyed layout is handed out.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Caches only hits, like the browser fragments that override it. Returns null without a view.
     */
    open fun `_$_findCachedViewById`(id: Int): View? {
        viewCache[id]?.let { return it }
        // Misses are not stored: with no view or an unknown id the result is null, and the next
        // call looks again.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    open fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    /**
     * Registered as a property so that registration happens while the fragment is constructed, as
     * AndroidX requires it before the fragment is created. The RequestPermission contract delivers
     * a Boolean, true when granted, hence the callback type.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        TypedCallbackAdapter(this) as ActivityResultCallback<Boolean>)

    fun hideProgress() {
        // The isInitialized check lets this run before any showProgress call, where reading the
        // lateinit would throw.
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same model instance survives configuration changes.
        viewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()

        `_$_clearFindViewByIdCache`()
    }

    /**
     * Replaced by each showProgress call, so hideProgress only reaches the dialog shown last.
     */
    private lateinit var progressDialog: AlertDialog

    fun showProgress() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setView(R.layout.download_progress)
        // Back presses and outside taps cannot close it; only hideProgress does.
        builder.setCancelable(false)
        progressDialog = builder.show()
        // A transparent window, so only the shape drawn by the layout shows.
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    fun saveImage(imageUrl: String, imageTitle: String) {
        // The dialog is up before the thread starts, so the task cannot finish before there is
        // something for finishTask to dismiss.
        showProgress()
        Thread(
            SaveImageTask(imageUrl, imageTitle, this)
        ).start()

    }


    fun setupDownloadOptions(videoList: List<DownloadProgress>) {

        // Hidden in every case, even for an empty list; with no view the safe calls skip it.
        val fab = view?.findViewById<FloatingActionButton>(R.id.btnDownload)
        fab?.visibility = View.GONE

        // No qualities were found: there is nothing to offer.
        if (videoList.isEmpty()) return
        // One quality leaves nothing to choose, so no sheet is shown.
        if (videoList.size == 1) {
            startDownload(videoList[0])
            return
        }

        // A throwaway FrameLayout lets the root's layout params be resolved without attaching the
        // view; the sheet then hosts it.
        val dialogView = layoutInflater.inflate(
            R.layout.selecte_video_quality_dialog,
            FrameLayout(requireContext()),
            false
        )
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val qualityAdapter = DownloadQualityAdapter(videoList)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = qualityAdapter
        val tvVideoTitle = dialogView.findViewById<TextView>(R.id.tvVideoTitle)
        // The title and the thumbnail come from the first entry only.
        tvVideoTitle.text = videoList[0].fileTitle

        val btnClose = dialogView.findViewById<View>(R.id.btnClose)
        btnClose.setOnClickListener(SheetDismissListener(dialog, 1))

        // With an empty thumbnail the ImageView keeps its layout default; otherwise the app icon
        // shows while the image loads.
        if (videoList[0].fileThumbnail.isNotEmpty()) {
            Glide.with(dialogView)
                .asBitmap()
                .load(videoList[0].fileThumbnail)
                .placeholder(R.drawable.app_icon)
                .into(dialogView.findViewById<ImageView>(R.id.ivThumbnail))
        }

        dialogView.findViewById<View>(R.id.btnRename)
            .setOnClickListener(VideoActionClickListener(this, dialogView, videoList))
        dialogView.findViewById<View>(R.id.btnDownload)
            .setOnClickListener(ConfirmClickListener(dialog, this, videoList, qualityAdapter))

    }

    fun startDownload(downloadProgress: DownloadProgress) {
        pendingDownload = downloadProgress
        // P is API 28, so the check runs only on Android 9 and older. There, without the grant,
        // the request is launched and the call ends; on Android 10 and newer the check is skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        // The warning shows only when the device is online and the helper says so; its positive
        // button carries the item to DialogClickListener. Offline, or when the helper says no, the
        // download starts at once.
        if (AppUtils.isOnline(requireContext()) && ActivityHelper.shouldShowRewardedAd(requireActivity())) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.warning)
                    .setMessage(R.string.warning_msg)
                    .setPositiveButton(R.string.continune,
                        DialogClickListener(this, downloadProgress))
                    .setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE)
                    .show()
        }
        else{
            val intent = Intent(requireContext(), DownloadService::class.java)
            // The item itself is the extra, so its type must be one that putExtra accepts.
            intent.putExtra("start_download_command", downloadProgress)
            requireActivity().startService(intent)
            Toast.makeText(requireContext(), R.string.Download_started, Toast.LENGTH_SHORT).show()
        }
    }

}

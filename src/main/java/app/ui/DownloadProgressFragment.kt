/*
 * Shows download progress by binding to DownloadService for as long as the fragment is resumed.
 * onResume binds, and onServiceConnected takes the service from its binder. It then observes
 * downloadsLiveData with a TypedCallbackAdapter on this fragment's lifecycle. onPause unbinds, so
 * each bind is paired with one unbind.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.media.TypedCallbackAdapter
import com.brametor.videodownloader.R
import com.brametor.videodownloader.downloader.DownloadService

class DownloadProgressFragment : Fragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Caches only hits (TypedCallbackAdapter type 9 fills the list). Returns null without a view.
     */
    fun `_$_findCachedViewById`(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * Set only in onServiceConnected; reading it before the first connection throws.
     */
    private lateinit var downloadService: DownloadService

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
            // Any binder other than DownloadService.ServiceConnector makes this cast throw
            // ClassCastException.
            val localBinder: DownloadService.ServiceConnector = binder as DownloadService.ServiceConnector
            downloadService = localBinder.connection
            // Each resume binds again: the observer of the last connection goes first.
            downloadService.downloadsLiveData.removeObservers(this@DownloadProgressFragment)
            // With this fragment as the owner, updates arrive only while it is at least STARTED,
            // and the observer is removed when the fragment is destroyed.
            downloadService.downloadsLiveData.observe(this@DownloadProgressFragment, TypedCallbackAdapter(this@DownloadProgressFragment))
        }

        // Nothing is reset, so downloadService keeps the last service reference.
        override fun onServiceDisconnected(componentName: ComponentName?) {

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_progress, container, false)
    }

    override fun onPause() {
        requireContext().unbindService(serviceConnection)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val intent = Intent(context, DownloadService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
}

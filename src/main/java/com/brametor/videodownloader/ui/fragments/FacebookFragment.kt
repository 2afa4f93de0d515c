/*
 * Shows a Facebook page in a WebView and injects two script strings into it. onCreate registers a
 * listener on database that fills firstScript and secondScript from children whose keys match two
 * names. onViewCreated configures the WebView, exposes the fragment to page JavaScript as "mJava"
 * and loads the source_url argument. Page scripts report media URLs through getData, which sets
 * them on viewModel, and the observer on viewModel.media runs TaskRunnable for each one.
 * Navigations that are not reloads are saved to history with source type FACEBOOK.
 */
package com.brametor.videodownloader.ui.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brametor.videodownloader.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.download.dao.TaskRunnable
import app.ui.DownloadFragment
import app.model.History
import source.SourceType

import ua.a_2
import ua.b_2
import ua.d_2
import ua.f_2
import ua.j_2

import za.h_2

class FacebookFragment : DownloadFragment() {
    /**
     * Stays null until a matching child arrives, and nothing is injected until both scripts are
     * non-null.
     */
    var firstScript : String? = null
    var secondScript: String? = null

    /**
     * Called from page JavaScript off the main thread, so the URL is posted to the UI thread; if
     * the fragment has no activity the URL is dropped.
     */
    @JavascriptInterface
    public fun getData(mediaUrl: String) {
        if (activity != null) requireActivity().runOnUiThread { viewModel.setMedia(mediaUrl) }
    }

    /**
     * Obtained when the fragment is constructed, before onCreate registers the listener on it.
     */
    val database: d_2 = f_2.a().b()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so the scripts may arrive before or after the first
        // page starts loading.
        database.a(object : j_2 {
            // Stores the two scripts that get injected into the loaded pages
            override fun b(snapshot: a_2) {
                Log.d(
                    "FacebookFragment",
                    "onDataChange: ${snapshot.a.s.J().toLong()}"
                )
                // Each child's key is checked against two names; a child matching neither is
                // skipped, and a later match overwrites an earlier value.
                for (child in snapshot.a) {
                    if (!snapshot.b.b.isEmpty()) {
                        cb.i_2.a(child.a.s)
                    } else {
                        cb.i_2.b(child.a.s)
                    }
                    val ref: h_2 = snapshot.b.b.g(h_2(child.a.s))
                    val node = gb.i_2.e(child.b)
                    // An empty ref gives a null key, which matches neither name; a matched value
                    // must be a String or the cast throws.
                    if ((if (ref.isEmpty()) null else ref.n().s) == "facebook_script_1") {
                        this@FacebookFragment.firstScript = node.s.value as String
                    } else if ((if (ref.isEmpty()) null else ref.n().s) == "facebook_script_2"){
                        this@FacebookFragment.secondScript = node.s.value as String
                    }
                }
            }

            // Errors are ignored, so the scripts stay null and nothing is injected.
            override fun a(error: b_2) {

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.browser_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The download button is hidden, since downloads start from URLs reported through getData.
        requireView().findViewById<FloatingActionButton>(R.id.btnDownload).visibility = View.GONE
        requireView().findViewById<WebView>(R.id.webBrowser).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.defaultTextEncodingName =
            "UTF-8"
        requireView().findViewById<WebView>(R.id.webBrowser).settings.setSupportZoom(false)
        requireView().findViewById<WebView>(R.id.webBrowser).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NORMAL
        requireView().findViewById<WebView>(R.id.webBrowser).settings.pluginState =
            WebSettings.PluginState.ON_DEMAND
        requireView().findViewById<WebView>(R.id.webBrowser).settings.useWideViewPort =
            true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.loadWithOverviewMode =
            true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.mediaPlaybackRequiresUserGesture =
            true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.javaScriptCanOpenWindowsAutomatically =
            true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.domStorageEnabled =
            true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.allowContentAccess =
            true
        requireView().findViewById<WebView>(R.id.webBrowser).settings.setGeolocationEnabled(true)
        requireView().findViewById<WebView>(R.id.webBrowser).settings.setDatabaseEnabled(true)
        // Lets page JavaScript call getData as mJava.getData(url); only methods marked
        // @JavascriptInterface are reachable.
        requireView().findViewById<WebView>(R.id.webBrowser)
            .addJavascriptInterface(this, "mJava")

        requireView().findViewById<WebView>(R.id.webBrowser)
            .setWebViewClient(object : WebViewClient() {
                override fun doUpdateVisitedHistory(
                    view: WebView,
                    url: String,
                    isReload: Boolean
                ) {
                    // Reloads are skipped, so a refresh adds no second history entry; the page
                    // title must be non-null or !! throws.
                    if (!isReload) {
                        viewModel.insert(
                            History(
                                0,
                                view.title!!,
                                url,
                                SourceType.FACEBOOK
                            )
                        )
                    }
                }


                // Runs for every resource the page requests, so both scripts are injected again on
                // each one.
                override fun onLoadResource(webView: WebView, url: String) {

                    super.onLoadResource(webView, url)
                    if (firstScript != null && secondScript != null) {
                        // The first script always runs before the second, each passed to loadUrl
                        // unchanged.
                        webView.loadUrl(firstScript!!)
                        webView.loadUrl(secondScript!!)
                    }


                }

                // Injects on each navigation request, then defers to the default, which returns
                // false so the WebView loads the URL itself.
                @RequiresApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    if (firstScript != null && secondScript != null) {
                        webView.loadUrl(firstScript!!)
                        webView.loadUrl(secondScript!!)
                    }
                    return super.shouldOverrideUrlLoading(webView, request)
                }

            })


        requireView().findViewById<WebView>(R.id.webBrowser)
            .setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    val root = this@FacebookFragment.view
                    // Progress callbacks can arrive after the view is destroyed, when view is
                    // null, so the lookup is guarded.
                    if (root != null && root.findViewById<SwipeRefreshLayout>(R.id.swapToRefresh) != null) {
                        // For example, progress 98 keeps the refresh spinner showing, while 99 or
                        // 100 hides it.
                        root.findViewById<SwipeRefreshLayout>(R.id.swapToRefresh).isRefreshing =
                            newProgress < 99
                        root.findViewById<TextView>(R.id.tvURL).text = view.url
                    }
                }
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swapToRefresh)
            .setOnRefreshListener { requireView().findViewById<WebView>(R.id.webBrowser).reload() }
        val webView = requireView().findViewById<WebView>(R.id.webBrowser)
        val sourceUrl = requireArguments().getString("source_url")
        // The source_url argument must be set; !! throws if it is missing.
        webView.loadUrl(sourceUrl!!)
        // Each media URL the page script hands to getData opens the player for it
        viewModel.media.observe(viewLifecycleOwner) { url -> TaskRunnable(this, url).run() }
    }

}

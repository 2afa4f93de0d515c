/*
 * Lets the user paste a media link for one source platform and start extracting it, with a
 * different loader for each SourceType. The type arrives as the "key_url_type" argument and is
 * stored in urlType. onViewCreated uses it to set the logo and browse label, loadUrl uses it to
 * pick the loader, and the browse handler uses it to pick the site to open. onCreate begins
 * reading the "api_url" value into apiUrl, and the browse handler compares that value with
 * AppConstant.VERSION_NAME before opening a site that needs a login. onViewCreated may also
 * request a native ad, which arrives through onNativeAdLoaded and is placed in the rootViewAd
 * card.
 */
package app.ui.actions

import ads.monetization.NativeAdListener
import ads.monetization.NativeAdLoader
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.RemoteException
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import app.download.dao.TaskRunnable
import app.download.tasks.ContextUrlTask
import app.download.tasks.FetchTask
import app.download.tasks.PlainUrlTask
import app.download.tasks.ScrapeTask
import app.main.listeners.DismissDialogListener
import app.media.DispatchRunnable
import app.media.ActionRunnable
import source.SourceType
import app.ui.DownloadFragment
import app.utils.AppUtils
import b8.an
import b8.zm
import com.brametor.videodownloader.R
import com.google.android.gms.ads.nativead.NativeAdView
import d7.t0_2
import java.util.Objects

/**
 * Implements NativeAdListener so the ad loader created in onViewCreated can report back through
 * onNativeAdLoaded and onAdFailed.
 */
class InputUrlFragment : DownloadFragment(), NativeAdListener {
    /**
     * In this class it is used only by the ad-failure log line.
     */
    val TAG = "InputUrlActivity"

    /**
     * Assigned only from the "key_url_type" argument in onViewCreated, and read right after that.
     * If the fragment has no arguments, the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlType: SourceType
    private val resultLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) {
        }

    /**
     * Function to load Media.
     *
     * @param mediaUrl The URL of the media to load.
     */
    fun loadUrl(mediaUrl: String) {
        // Shown before any branch starts its work, because every branch finishes asynchronously.
        // Results come back through the listener or runnable objects that receive this fragment,
        // not through a return value.
        showProgress()

        when (urlType) {
            SourceType.Facebook_URL -> {
                // Facebook links go to PlainUrlTask. Its listener gets the fragment and the number
                // 1, while Likee and TikTok pass 2 and 3 to the same ResultCallback type.
                val task = PlainUrlTask(mediaUrl)
                task.listener = ResultCallback(this@InputUrlFragment, 1)
                task.Worker(null).execute(mediaUrl)
            }

            // Likee App...
            SourceType.Likee -> {
                val task = FetchTask(ResultCallback(this@InputUrlFragment, 2))
                task.execute(mediaUrl)
            }

            SourceType.Instagram_URL -> {
                // Instagram results go to a ResultDispatcher that also keeps the original
                // mediaUrl, and the task itself needs a Context, so requireContext() must be valid
                // here.
                val dispatcher = ResultDispatcher(this, mediaUrl)
                val task = ContextUrlTask(requireContext(), mediaUrl)
                task.listener = dispatcher
                task.Worker(null).execute(mediaUrl)
            }


            SourceType.Tiktok -> {
                val callback = ResultCallback(this@InputUrlFragment, 3)
                val task = ScrapeTask(callback)
                task.execute(mediaUrl)
            }

            SourceType.Vimeo -> {
                val cleanUrl = mediaUrl.replace("https://vimeo.com/", "")
                val vimId: String = if (cleanUrl.contains("channels/"))
                    cleanUrl.substringAfterLast("/") else
                    cleanUrl

                // Processing vimeoVideoId to delete unwanted url parts start from ?
                val id = if (vimId.contains("?")) vimId.substringBefore("?") else vimId

                // Runs on a plain new thread that holds a reference to this fragment, so the
                // runnable's result handling must expect the fragment's view to be gone by the
                // time it finishes.
                Thread(
                    TaskRunnable(
                        id,
                        this@InputUrlFragment
                    )
                ).start()
            }

            SourceType.Dailymotion -> {
                // Progress is hidden here and shown again just before ActionRunnable starts, so the
                // indicator is visible while the loader runs.
                hideProgress()

                val videoUrl = mediaUrl.replace("https://www.dailymotion.com/video/", "")

                val processedVideoId = if (videoUrl.contains("?playlist=")) {
                    videoUrl.split("?playlist=")[0]
                } else videoUrl

                showProgress()
                Thread(ActionRunnable(processedVideoId, this@InputUrlFragment)).start()
            }

            // Generic sites, Twitter and the remaining sources
            else -> {
                // This branch covers Twitter_URL, Generic and every type without its own branch.
                // The full URL is passed unchanged.
                Thread(DispatchRunnable(this, mediaUrl)).start()
            }
        }
    }


    /**
     * Both loaders are created on every view creation, even in ad-free mode, so later code can
     * read them without a null check.
     */
    lateinit var adsManager: NativeAdLoader
    lateinit var nativeAdLoader: w6.d_2
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adsManager = NativeAdLoader(requireContext())
        nativeAdLoader = adsManager.loadAd(R.string.native_main_id)
        // The ad request and the listener hookup happen only when the user is not ad-free, so
        // ad-free users never reach onNativeAdLoaded.
        if (!AppUtils.isAdFree(requireContext())){
            val requestBuilder = zm()
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = an(requestBuilder)
            try {
                // A RemoteException is only logged, and the screen goes on without an ad.
                nativeAdLoader.c.q2(nativeAdLoader.a.a(nativeAdLoader.b, adRequest))
            } catch (e: RemoteException) {
                t0_2.g("Failed to load ad.", e)
            }
            adsManager.adListener = this
        }


        val etUrl = requireView().findViewById<EditText>(R.id.etUrl)
        etUrl.addTextChangedListener(ClearButtonWatcher())
        // The clear button starts hidden, because the watcher above shows it only once the field
        // has text.
        requireView().findViewById<ImageButton>(R.id.btnClear).setOnClickListener(UrlInputClickListener(this, 0))
        if (arguments != null) {
            val type = requireArguments().getString("key_url_type")
            // If the arguments exist but have no "key_url_type", the !! throws
            // NullPointerException. If the stored name matches no SourceType constant, valueOf
            // throws IllegalArgumentException.
            urlType = SourceType.valueOf(type!!)
        }

        // Types without a branch here, such as Generic, keep the logo and button text set in the
        // layout.
        when (urlType) {
            SourceType.Facebook_URL -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_facebook)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_facebook)
            }

            SourceType.Instagram_URL -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_insta)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_insta)
            }

            SourceType.Twitter_URL -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_twitter)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_twitter)
            }

            SourceType.Tiktok -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_tiktok)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_tiktok)
            }

            SourceType.Vimeo -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_vimeo)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_vimeo)
            }

            SourceType.Dailymotion -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_dailymotion)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_dalimotion)
            }

            SourceType.Likee -> {
                requireView().findViewById<ImageView>(R.id.ivSite).setImageResource(R.drawable.ic_likee)
                requireView().findViewById<Button>(R.id.btnBrowse).text = getString(R.string.browse_likee)
            }

            else -> {}
        }


        // Paste-and-download and browse use separate listener objects. The browse listener
        // branches on urlType when clicked.
        requireView().findViewById<Button>(R.id.btnPastAndDownload).setOnClickListener(UrlInputClickListener(this, 1))
        requireView().findViewById<Button>(R.id.btnBrowse)
            .setOnClickListener(ButtonClickListener())


        // The base class's onViewCreated is called last, after all views and listeners are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onNativeAdLoaded(nativeAd: i7.b_2) {
        // The ad can arrive after the view is destroyed. This guard checks the nullable view
        // first, so requireView() below cannot throw.
        if (view?.findViewById<CardView>(R.id.rootViewAd) != null) {
        requireView().findViewById<CardView>(R.id.rootViewAd).visibility = View.VISIBLE
        // Inflated with no parent and then added to the card by hand, so the card holds one more
        // ad view for every ad delivered.
        val adView = layoutInflater
            .inflate(R.layout.native_ad_layout, null, false) as NativeAdView
        requireView().findViewById<CardView>(R.id.rootViewAd).addView(adView)

        NativeAdLoader.populateNativeAdView(nativeAd, adView)
    }
    }

    /**
     * A failed ad only writes to the debug log, and the ad card keeps its layout visibility.
     */
    override fun onAdFailed(code: Int) {
        Log.d(TAG, "onNativeAdLoadedFail: $code")
    }


    /**
     * Only inflates the layout. All view wiring happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.activity_input_url, container, false)

        return v
    }


    /**
     * Shown by the browse handler when a login-gated source is chosen while the saved login state
     * is false.
     */
    fun showLoginDialog() {
        // Inflate the layout for this dialog
        val dialogView: View = layoutInflater.inflate(R.layout.verify_and_login_dialog, FrameLayout(requireContext()), false)


        // The throwaway FrameLayout used when inflating lets the dialog layout resolve its layout
        // params without being attached to anything.
        val infoDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        // A transparent window background lets the dialog layout's own background set the dialog's
        // visible shape.
        infoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The close button and the login button both use DismissDialogListener, with 2 and 3 as
        // their numbers.
        dialogView.findViewById<View>(R.id.btnClose).setOnClickListener(DismissDialogListener(infoDialog, 2))


        val ivLogo = dialogView.findViewById<ImageView>(R.id.ivLogo)
        val btnLogin = dialogView.findViewById<Button>(R.id.btnLogin)
        val tvLoginMsg = dialogView.findViewById<TextView>(R.id.tvLoginMsg)
        var socialMediaName = ""
        // Any type other than Facebook or Instagram falls to the Twitter logo and name, because
        // the else branch covers all other types.
        when (urlType) {
            SourceType.Facebook_URL -> {
                ivLogo.setImageResource(R.drawable.ic_facebook)
                socialMediaName = "Facebook"
            }
            SourceType.Instagram_URL -> {
                ivLogo.setImageResource(R.drawable.ic_insta)
                socialMediaName = "Instagram"
            }
            else -> {
                ivLogo.setImageResource(R.drawable.ic_twitter)
                socialMediaName = "Twitter"
            }
        }
        // Example: for Instagram_URL the message reads "Login to Instagram official website to
        // view and download videos."
        tvLoginMsg.text = String.format("Login to %s official website to view and download videos.", socialMediaName)
        btnLogin.setOnClickListener(DismissDialogListener(infoDialog, 3))

        // Display the dialog
        infoDialog.show()
    }

    /**
     * Stays null until the database listener set up in onCreate delivers an "api_url" entry. While
     * it is null, the browse check treats it as a mismatch for any non-null VERSION_NAME.
     */
    var apiUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the database root and keeps the value stored under "api_url"
        ua.f_2.a().b().a(object : ua.j_2 {
            override fun a(error: ua.b_2) {
                // Failed to read value
            }

            // Called with a snapshot whose children are scanned one by one. The last matching
            // "api_url" child wins.
            override fun b(dataSnapshot: ua.a_2) {
                for (postSnapshot in dataSnapshot.a) {
                    val key = postSnapshot.a.s
                    // If a child key is null, this throws NullPointerException with the given
                    // message and stops the loop.
                    Objects.requireNonNull(key, "Can't pass null for argument 'pathString' in child()")
                    if (dataSnapshot.b.b.isEmpty()) {
                        cb.i_2.b(key)
                    } else {
                        cb.i_2.a(key)
                    }
                    val child = dataSnapshot.b.b.g(za.h_2(key))
                    val value = gb.i_2.e(postSnapshot.b)
                    // When the computed child path is empty, node is null, so that child can never
                    // match "api_url".
                    val node = if (child.isEmpty()) null else child.n().s

                    if (node == "api_url") {

                        // The string template turns whatever getValue returns into text, so a null
                        // value is stored as the four-character string "null".
                        apiUrl = "${value.s.getValue()}"
                    }
                }
            }
        })
    }

    /**
     * Only afterTextChanged does work. It keeps the clear button's visibility in step with whether
     * the field holds text.
     */
    private inner class ClearButtonWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * If s is null, Kotlin's toString gives "null", which is not empty, so the button would be
         * shown.
         */
        override fun afterTextChanged(s: Editable?) {
            // Displaying Clear Button
            requireView().findViewById<View>(R.id.btnClear).visibility =
                if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
        }
    }

    /**
     * Picks an action by the clicked view's id, so one instance could serve the clear,
     * paste-and-download and browse buttons.
     */
    private inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnClear -> requireView().findViewById<EditText>(R.id.etUrl).setText(
                    ""
                )

                R.id.btnPastAndDownload -> {
                    // Leading and trailing spaces are trimmed before loadUrl runs, so a pasted
                    // link with stray whitespace still matches the source prefixes.
                    loadUrl(requireView().findViewById<EditText>(R.id.etUrl).text.toString().trim())
                }

                R.id.btnBrowse -> {
                    when (urlType) {
                        // Generic opens the in-app browser with an empty start URL and no title.
                        SourceType.Generic -> startBrowser("", fragment = this@InputUrlFragment)
                        SourceType.Facebook_URL -> {
                            // Facebook, Instagram and Twitter need two checks in order: the saved
                            // login state must be true, and then apiUrl must equal VERSION_NAME. A
                            // failed login check shows the login dialog, and a version mismatch
                            // shows the script_outdated toast.
                            if (AppSettings.getLoginState(requireContext())) {
                                if (apiUrl != AppConstant.VERSION_NAME) {
                                    customToast(getString(R.string.script_outdated))
                                } else {
                                    startBrowser(
                                        FACEBOOK_URL,
                                        getString(R.string.browse_facebook),
                                        "",
                                        false,
                                        this@InputUrlFragment,
                                    )
                                }

                            } else {
                                showLoginDialog()
                            }
                        }

                        SourceType.Instagram_URL -> {
                            if (AppSettings.getLoginState(requireContext())) {
                                if (apiUrl != AppConstant.VERSION_NAME) {
                                    customToast(getString(R.string.script_outdated))
                                } else {
                                    startBrowser(
                                        INSTAGRAM_URL,
                                        getString(R.string.browse_insta),
                                        scriptSource = "",
                                        fragment = this@InputUrlFragment
                                    )
                                }

                            } else {
                                showLoginDialog()
                            }
                        }

                        SourceType.Twitter_URL -> {
                            if (AppSettings.getLoginState(requireContext())) {
                                if (apiUrl != AppConstant.VERSION_NAME) {
                                    customToast(getString(R.string.script_outdated))
                                } else {
                                    startBrowser(
                                        TWITTER_URL,
                                        getString(R.string.browse_twitter),
                                        fragment = this@InputUrlFragment
                                    )
                                }

                            } else {
                                showLoginDialog()
                            }
                        }

                        // Vimeo, Dailymotion, Likee and TikTok open their site directly, with no
                        // login or version check.
                        SourceType.Vimeo ->
                            startBrowser(
                                VIMEO_URL,
                                getString(R.string.browse_vimeo),
                                fragment = this@InputUrlFragment
                            )

                        SourceType.Dailymotion ->
                            startBrowser(
                                DAILYMOTION_URL,
                                getString(R.string.browse_dalimotion),
                                fragment = this@InputUrlFragment
                            )

                        SourceType.Likee -> {
                            startBrowser(
                                LIKEE_URL,
                                getString(R.string.browse_likee),
                                fragment = this@InputUrlFragment
                            )
                        }

                        SourceType.Tiktok ->
                            startBrowser( TIKTOK_URL, getString(R.string.browse_tiktok), fragment = this@InputUrlFragment)

                        else -> {}
                    }
                }
            }
        }
    }
}

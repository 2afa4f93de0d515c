/*
 * Home screen that turns a pasted link into a ProcessingActivity launch and shows a native ad.
 * detectPlatform maps the link to a SourceType by substring. submitSearch then either warns about
 * empty text, marks the field invalid, or starts ProcessingActivity with the link and its type. A
 * link passed in the arguments is put into the field and submitted once, from onViewCreated.
 * onCreate builds the ad loader and, unless the user is ad-free, requests an ad, which
 * onNativeAdLoaded places into the rootViewAd card when it arrives.
 */
package app.ui

import ads.monetization.NativeAdListener
import ads.monetization.NativeAdLoader
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import source.SourceType
import app.utils.AppUtils
import com.brametor.videodownloader.R
import com.brametor.videodownloader.ui.ProcessingActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import i7.b_2 as NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class MainFragment : Fragment(), NativeAdListener {
    private val TAG = "MainFragment"
    /**
     * Read from the arguments in onCreate; when present it is submitted once, and it makes the
     * key_wait extra true for every later search.
     */
    private var sourceUrl: String? = null

    private lateinit var nativeAdLoader: AdLoader
    private lateinit var adsManager: NativeAdLoader

    companion object {
        const val DEFAULT_INT = 0
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Caches only hits (HomeClickListener, SearchKeyListener). Returns null without a view.
     */
    fun `_$_findCachedViewById`(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /** The search button and the Enter key (HomeClickListener 9, SearchKeyListener). */
    fun performSearch() {
        submitSearch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sourceUrl = arguments?.getString("source_url")
        adsManager = NativeAdLoader(requireContext())
        // The AdLoader is built for every user; only the request and the listener depend on
        // isAdFree.
        nativeAdLoader = adsManager.loadAd(R.string.native_main_id)

        if (!AppUtils.isAdFree(requireContext())) {
            nativeAdLoader.loadAd(AdRequest.Builder().build())

            adsManager.listener = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Without a view there is no ad slot to fill.
        if (view == null) return

        requireView().findViewById<CardView>(R.id.rootViewAd).visibility = View.VISIBLE
        // Inflated with no parent, then added to the card by hand.
        val adView = LayoutInflater.from(requireContext())
            .inflate(R.layout.native_ad_layout, null, false) as NativeAdView
        requireView().findViewById<CardView>(R.id.rootViewAd)?.addView(adView)
        NativeAdLoader.populateNativeAdView(unifiedNativeAd, adView)
    }

    override fun onAdFailed(errorCode: Int) {
        Log.d(TAG, "onNativeAdLoadedFail: $errorCode")
    }

    fun detectPlatform(url: String): SourceType {
        return when {
            url.contains("facebook.com") || url.contains("fb.watch") || url.contains("fb.com") -> SourceType.FACEBOOK
            url.contains("www.instagram.com") -> SourceType.INSTAGRAM
            url.contains("likee.video") -> SourceType.LIKEE
            url.contains("tiktok.com") -> SourceType.TOKTOK
            url.contains("www.dailymotion.com") -> SourceType.DAILYMOTION
            url.contains("vimeo.com") -> SourceType.VIMEO
            else -> SourceType.NO_URL
        }
    }

    fun submitSearch() {
        with(requireView().findViewById<EditText>(R.id.searchView)) {
            when {
                // An empty field gets a toast and nothing else.
                text.isNullOrEmpty() -> {
                    Toast.makeText(requireContext(), "enter text", Toast.LENGTH_SHORT).show()

                }
                detectPlatform(text.toString()) != SourceType.NO_URL -> {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden before another activity takes over.
                    imm.hideSoftInputFromWindow(windowToken, 0)
                    val processingIntent = Intent(requireContext(), ProcessingActivity::class.java)
                    processingIntent.putExtra("source_url", text.toString())
                    processingIntent.putExtra("key_url_type", detectPlatform(text.toString()).toString())
                    // True whenever this fragment was opened with a source_url.
                    processingIntent.putExtra("key_wait", !sourceUrl.isNullOrEmpty())

                    startActivity(processingIntent)
                    // Clearing the field also hides btn_cross through the text watcher.
                    text.clear()

                }
                else -> {
                    // Any non-empty text that matches no platform only marks the field with an
                    // error.
                    error = requireContext().getString(R.string.invalid_url)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mian, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!sourceUrl.isNullOrEmpty() && arguments?.getBoolean("source_url_sent") != true) {
            // Sent once: a view or a screen made again does not send the link again.
            arguments?.putBoolean("source_url_sent", true)
            // submitSearch reads the field, so the link must be set there first.
            requireView().findViewById<EditText>(R.id.searchView).setText(sourceUrl);
            submitSearch()
        }
        // The number tells HomeClickListener which control was tapped: 1 is btn_cross, 9 is
        // btnSearch, and each of the others belongs to one platform button.
        requireView().findViewById<LinearLayout>(R.id.btnFaceBook)
            .setOnClickListener(HomeClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.btnInstagram)
            .setOnClickListener(HomeClickListener(this, 2))
        requireView().findViewById<LinearLayout>(R.id.btnFbWatch)
            .setOnClickListener(HomeClickListener(this, 3))
        requireView().findViewById<LinearLayout>(R.id.btnTwitter)
            .setOnClickListener(HomeClickListener(this, 4))
        requireView().findViewById<LinearLayout>(R.id.btnTikTok)
            .setOnClickListener(HomeClickListener(this, 5))
        requireView().findViewById<LinearLayout>(R.id.btnVimeo)
            .setOnClickListener(HomeClickListener(this, 6))
        requireView().findViewById<LinearLayout>(R.id.btnDailymotion)
            .setOnClickListener(HomeClickListener(this, 7))
        requireView().findViewById<LinearLayout>(R.id.btnlikee)
            .setOnClickListener(HomeClickListener(this, 8))
        requireView().findViewById<EditText>(R.id.searchView).setOnKeyListener(SearchKeyListener(this))
        requireView().findViewById<ImageView>(R.id.btnSearch)
            .setOnClickListener(HomeClickListener(this, 9))
        requireView().findViewById<EditText>(R.id.searchView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button shows only while the field holds text.
                requireView().findViewById<ImageView>(R.id.btn_cross).visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {}
        })
        requireView().findViewById<ImageView>(R.id.btn_cross)
            .setOnClickListener(HomeClickListener(this, 1))
    }
}

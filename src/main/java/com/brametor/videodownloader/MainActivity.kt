/*
 * Runs the app's main screen, which combines a drawer menu, a bottom navigation bar and a
 * ViewPager of tabs built by TabsPagerAdapter from any text shared into the app. onCreate does the
 * setup in order: update checks, billing and prefs helpers, the sign-in check, ads, menu click
 * listeners, the pager and its navigation sync, and the download-list observer. A page is picked
 * from the "key_download_completed" extra on three paths: the launch intent in onCreate, a later
 * intent in onNewIntent, and the notification-click broadcast caught by notificationClickReceiver.
 * Every view lookup goes through findViewCached, which stores views by id. The receiver is
 * registered in onCreate and unregistered in onDestroy, and DownloadService.useBroadcastClick is
 * true only between onStart and onStop.
 */
package com.brametor.videodownloader

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import app.download.ui.TabsPagerAdapter
import app.main.listeners.DownloadClickListener
import app.main.listeners.InstallStateListener
import app.main.listeners.MainMenuClickListener
import app.main.listeners.MainUpdateObserver
import app.main.listeners.PagerNavSync
import ads.monetization.BannerAdCallback
import ads.monetization.BillingManager
import app.utils.AppUtils
import app.download.dao.DownloadViewModel

import com.airbnb.lottie.LottieAnimationView
import com.brametor.videodownloader.downloader.DownloadService
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.auth.FirebaseAuth

import androidx.appcompat.app.AppCompatActivity

import h8.pc_2

import qa.q0_2

import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {
    lateinit var databaseViewModel: DownloadViewModel
    lateinit var prefs: AppUtils
    lateinit var appHelper: BillingManager
    /**
     * Built when the activity is constructed and holds a reference to it; it is registered with
     * appUpdateManager only in onCreate, after the manager has been created.
     */
    val updateListener: InstallStateListener = InstallStateListener(this)
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Holds the most recent loading dialog from showInterstitialAd, so the ad callbacks can
     * dismiss it; each new show replaces the reference.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * Receives only the notification-click action it is registered for in onCreate, and moves the
     * pager to the page in the broadcast's extra, as a launch intent would.
     */
    val notificationClickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            selectTabFromIntent(intent)
        }
    }
    /**
     * Maps a view id to the view found for it, so each id is looked up once for the activity's
     * life; ids with no view are not stored.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * When the drawer is open, it is closed first; the press is still passed to the dispatcher, so
     * one press closes the drawer and also runs the default back handling.
     */
    override fun onBackPressed() {
        closeDrawer()
        onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The factory keeps one update manager for the app, made from the application context.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // MainUpdateObserver takes a mode code, here 2, and its result is delivered on the main
        // thread.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, MainUpdateObserver(this, 2))
        appUpdateManager.registerListener(updateListener)
        appHelper = BillingManager(this)
        prefs = AppUtils(this)
        findViewCached(R.id.iv_arrow)!!.apply {
            rotation = 90f
        }

        // Initialize the ViewModel
        databaseViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        val auth = FirebaseAuth.getInstance() //Initialize Firebase Auth
        // Sign in anonymously when there is no current user
        if (auth.f == null) {
            val api = auth.e
            val app = auth.a
            val callback = q0_2(auth)
            val request = pc_2(auth.i)
            request.e(app)
            request.c(callback)
            api.a(request)
        }
        // Both setupAds and setupSubscriptionButton read the same no-ads flag, so the ad container
        // and the no-ads button are hidden or shown together.
        setupAds()
        setupSubscriptionButton()
        // Each button gets a MainMenuClickListener with its own code: 0 and 3 to 10 here, and 1
        // and 2 below; the listener chooses the action from that code.
        findViewCached(R.id.iBtnOpenDrawer)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 0))
        }
        findViewCached(R.id.btnHistory)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 3))
        }
        findViewCached(R.id.iv_info)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 4))
        }
        findViewCached(R.id.btnDownloaded)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 5))
        }
        findViewCached(R.id.btnNewTab)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 6))
        }
        findViewCached(R.id.btnShareApp)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 7))
        }
        findViewCached(R.id.btnHowToDownload)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 8))
        }
        findViewCached(R.id.btnMoreApps)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 9))
        }
        findViewCached(R.id.iv_arrow)!!.apply {
            rotation = -90f
        }

        findViewCached(R.id.btnSettings)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 10))
        }
        // getExternalFilesDir can return null when shared storage is not available; the label
        // would then read "null", and DownloadClickListener receives the same null.
        val path = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        findViewCached(R.id.tv_file_location).apply { this as TextView
            this.text = "$path"
        }

        findViewCached(R.id.lay_storage)!!.apply {
            setOnClickListener(DownloadClickListener(this@MainActivity, path))
        }
        findViewCached(R.id.lay_language)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 1))
        }
        findViewCached(R.id.iBtnNoAds)!!.apply {
            setOnClickListener(MainMenuClickListener(this@MainActivity, 2))
        }

        // The shared text is handed to the adapter, so its pages can start from a link sent to the
        // app.
        val arguments: String? = extractSharedText(intent)
        findViewCached(R.id.viewPager).apply {
            val pager = this as ViewPager
            pager.adapter = TabsPagerAdapter(arguments, supportFragmentManager)
        }
        findViewCached(R.id.viewPager).apply {
            val pager = this as ViewPager
            pager.addOnPageChangeListener(PagerNavSync(this@MainActivity))
        }
        findViewCached(R.id.bottomNavView).apply {
            val bottomNavView = this as BottomNavigationView
            // Mode 0 of MainUpdateObserver handles item selection; setting home right after
            // attaching it runs that listener once before the intent below can change the item.
            bottomNavView.setOnNavigationItemSelectedListener(MainUpdateObserver(this@MainActivity, 0))
            bottomNavView.selectedItemId = R.id.action_home
        }
        // Observed with the activity as lifecycle owner, so updates stop after destroy; only
        // downloads whose status is not 6 are delivered, through mode 1 of the observer.
        databaseViewModel.dao.getDownloadsNotInStatus(6).observe(
            this, MainUpdateObserver(this@MainActivity, 1)
        )
        intent?.let {
            // A missing extra gives -1 and falls to home. Example: an extra of 2 selects
            // action_progress here, and selectTabFromIntent then sets the pager to page 2.
            when (it.getIntExtra("key_download_completed", -1)) {
                1 -> findViewCached(R.id.bottomNavView).apply {
                    this as BottomNavigationView
                    this.selectedItemId = R.id.action_trending
                }

                2 -> findViewCached(R.id.bottomNavView).apply {
                    this as BottomNavigationView
                    this.selectedItemId = R.id.action_progress
                }

                3 -> findViewCached(R.id.bottomNavView).apply {
                    this as BottomNavigationView
                    this.selectedItemId = R.id.action_downloaded

                }

                else -> findViewCached(R.id.bottomNavView).apply {
                    this as BottomNavigationView
                    this.selectedItemId = R.id.action_home
                }
            }
        }
        // Sets the pager index directly from the same extra; its default is 0, so a plain launch
        // stays on the first page.
        selectTabFromIntent(intent)
        val filter = IntentFilter("com.brametor.videodownloader.ACTION_NOTIFICATION_CLICK")
        registerReceiver(notificationClickReceiver, filter)
    }

    /**
     * The drawer's switch shows the Wi-Fi-only setting that the settings screen keeps, read again
     * each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        findViewCached(R.id.sw_wifi).apply {
            val wifiSwitch = this as Switch
            wifiSwitch.isChecked = AppUtils.isAllowOnlyWifi(this@MainActivity)
        }
    }

    /**
     * getOrPut stores only non-null views: the `return null` inside the lambda leaves the whole
     * function before anything is put, so a missing id is searched again on every call.
     */
    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }

    private fun setupAds() {
        if (AppUtils.hasNoAds(this)) {
            findViewCached(R.id.adContainer).apply {
                this as FrameLayout
                this.visibility = View.GONE
            }
        } else {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, activeNetworkInfo is null, the flag becomes false, and the
            // ad container is hidden.
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            val isInternetConnected: Boolean = activeNetwork?.isConnected ?: false
            if (isInternetConnected) {
                // Show the interstitial, then load the banner ad
                showInterstitialAd()
                findViewCached(R.id.adContainer).apply {
                    val container = this as FrameLayout
                    // The banner view is created from the container's context, takes its unit id
                    // from resources and its size from getAdSize, and BannerAdCallback receives
                    // both the container and the view.
                    val adView = w6.h_2(container.context)
                    adView.adUnitId = getString(R.string.banner_ad)
                    val adSize = getAdSize()
                    adView.adSize = adSize
                    adView.adListener = BannerAdCallback(container, adView)
                    val adRequest = w6.e_2(w6.e_2.a_2())
                    adView.a(adRequest)
                }
            } else {
                findViewCached(R.id.adContainer).apply {
                    this as FrameLayout
                    this.visibility = View.GONE
                }
            }
        }
    }
    /**
     * When the no-ads flag is set the button is GONE, so it takes no layout space; otherwise it is
     * VISIBLE.
     */
    private fun setupSubscriptionButton() {
        findViewCached(R.id.iBtnNoAds).apply {
            val subscriptionButton = this as LottieAnimationView
            subscriptionButton.visibility =
                if (AppUtils.hasNoAds(this@MainActivity)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Determine the adaptive ad size based on the device's screen width.
     */
    private fun getAdSize(): w6.f_2 {
        // Determine the screen width in dp from the default display.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        // Raw screen width in dp
        val screenWidthDp = (outMetrics.widthPixels / outMetrics.density).toInt()

        val adWidthDp: Int = screenWidthDp

        // Screen height in dp, or -1 when the resources are not available
        val screenHeightDp =
            run {
                val resources: Resources? = (applicationContext ?: this).resources
                val displayMetrics = resources?.displayMetrics

                if (resources == null || displayMetrics == null ||
                    resources.configuration == null
                ) {
                    -1
                } else {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                }
            }

        // If no display metrics can be read, the shared preset in f_2.q is returned, flagged
        // through d in the same way as the computed size.
        if (screenHeightDp == -1) {
            return w6.f_2.q.also { it.d = true }
        }

        // Limits of the adaptive height
        val MAX_HEIGHT_PERCENTAGE = 0.15f
        val MIN_HEIGHT_DP = 50
        val MAX_HEIGHT_DP = 90

        // Share of the screen height, capped at the max height
        val adaptiveHeightDp = min(MAX_HEIGHT_DP, (screenHeightDp * MAX_HEIGHT_PERCENTAGE).roundToInt())

        // Height for the ad width, scaled from the standard banner sizes
        val calculatedAdHeightDp = when {
            // The breakpoints fall between the 320-, 468- and 728-wide banner shapes, and widths
            // in the gaps get fixed heights. Example: 700 dp gives 700/728*90 = 86.5, which rounds
            // to 87.
            adWidthDp > 655 -> {
                // Scale the 728x90 size to the width
                val maxWidthThreshold = 728f
                val maxHeightThreshold = 90f
                (adWidthDp / maxWidthThreshold * maxHeightThreshold).roundToInt()
            }
            adWidthDp > 632 -> {
                // Fixed height for widths from 633 to 655dp
                81
            }
            adWidthDp > 526 -> {
                // Scale the 468x60 size to the width
                val maxWidthThreshold = 468f
                val maxHeightThreshold = 60f
                (adWidthDp / maxWidthThreshold * maxHeightThreshold).roundToInt()
            }
            adWidthDp > 432 -> {
                // Fixed height for widths from 433 to 526dp
                68
            }

            else -> {
                // Scale the 320x50 size to the width
                val maxWidthThreshold = 320f
                val maxHeightThreshold = 50f
                (adWidthDp / maxWidthThreshold * maxHeightThreshold).roundToInt()
            }

        }

        // The height is clamped between 50 and the adaptive cap. Example: a 411 dp width gives 64
        // from the 320x50 scale; min(64, 90) is 64, and 64 stays above 50. In landscape, 843 wide
        // by 411 tall gives min(104, 62) = 62.
        val dynamicHeightDp = maxOf(min(calculatedAdHeightDp, adaptiveHeightDp), MIN_HEIGHT_DP)

        // Set the final ad size
        return w6.f_2(adWidthDp, dynamicHeightDp).also { it.d = true }
    }
    /**
     * Closes the start drawer with animation, and only when it is open.
     */
    fun closeDrawer() {
        findViewCached(R.id.mainDrawer).apply {
            val drawer = this as DrawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                // Throws IllegalArgumentException when no drawer view has that gravity.
                drawer.closeDrawer(GravityCompat.START, true)
            }
        }
    }

    fun showInterstitialAd() {
        // The static counter allows at most two interstitial loads while its value lasts; each
        // call after that does nothing.
        if (AppUtils.interstitialCount < 2) {
            AppUtils.interstitialCount = AppUtils.interstitialCount + 1
            // Because the dialog cannot be cancelled, it blocks the screen until one of the load
            // callbacks dismisses it.
            loadingDialog = AlertDialog.Builder(this).apply {
                setView(R.layout.loading_add)
                setCancelable(false)
            }.show()
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val adUnitId = getString(R.string.interstitial_splash_ad_id)
            val adRequest = w6.e_2(w6.e_2.a_2())
            // Both overrides dismiss the loading dialog; the one that receives an object casts it
            // to e7.a_2 and calls d with this activity.
            e7.a_2.a(this, adUnitId, adRequest, object : e7.b_2() {
                override fun a(error: w6.k_2) {
                    loadingDialog?.dismiss()
                }

                override fun b(loadedAd: Any) {
                    val interstitialAd = loadedAd as e7.a_2
                    loadingDialog?.dismiss()
                    interstitialAd.d(this@MainActivity)
                }
            })
        }
    }

    /**
     * Runs from onCreate, from the broadcast receiver and from onNewIntent; an absent extra gives
     * page 0.
     */
    fun selectTabFromIntent(intent: Intent) {
        val tabIndex = intent.getIntExtra("key_download_completed", 0)
        findViewCached(R.id.viewPager).apply {
            val pager = this as ViewPager
            pager.currentItem = tabIndex
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(notificationClickReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        // Each new intent replaces the adapter, so the pages are rebuilt with the newly shared
        // text.
        // destroyItem keeps the old pages' fragments attached, so the new adapter would only find
        // them again by their tags, without their views: remove them first, so it builds new ones.
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.filter { it.id == R.id.viewPager }.forEach { remove(it) }
        }.commitNowAllowingStateLoss()
        // The same parsing as in onCreate, so a new share produces new pages.
        val arguments: String? = extractSharedText(intent)
        findViewCached(R.id.viewPager).apply {
            val viewPager = this as ViewPager
            viewPager.adapter = TabsPagerAdapter(arguments, supportFragmentManager)
        }
        // A notification's tap reaches this singleTop activity here: its page is picked as in onCreate.
        intent?.let { selectTabFromIntent(it) }
        // The base class is called last, after the pages are rebuilt and the tab is chosen.
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Set to true only while the activity is started, and cleared again in onStop.
        DownloadService.useBroadcastClick = true
    }

    override fun onStop() {
        super.onStop()
        DownloadService.useBroadcastClick = false
    }



    /**
     * ACTION_SEND returns EXTRA_TEXT, which may be null. ACTION_VIEW returns the data URI as text,
     * and a null URI becomes the text "null" through the string template. Any other action, or a
     * null intent, returns an empty string.
     */
    fun extractSharedText(intent: Intent?): String? {
        return when (intent?.action) {
            Intent.ACTION_SEND -> intent?.getStringExtra(Intent.EXTRA_TEXT)
            Intent.ACTION_VIEW -> "${intent?.data}"
            else -> ""
        }
    }
}

package app.ui.actions

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brametor.videodownloader.R
import com.brametor.videodownloader.ui.ProcessingActivity

// Start pages of the sites' browsers (as the home screen opens them)
const val FACEBOOK_URL = "https://m.facebook.com/login/"
const val INSTAGRAM_URL = "https://www.instagram.com/"
const val TWITTER_URL = "https://twitter.com/"
const val VIMEO_URL = "https://vimeo.com/watch"
const val DAILYMOTION_URL = "https://www.dailymotion.com"
const val LIKEE_URL = "https://likee.video/trending"
const val TIKTOK_URL = "https://www.tiktok.com/"

/**
 * Opens the site's browser for the URL tab [fragment]: the Browser tab beside it when it sits
 * in the processing screen, else a processing screen of its site opened on [url]. The browser
 * tab keeps its own page and scripts, so [title], [scriptSource] and [desktopMode] change nothing
 * there.
 */
fun startBrowser(
    url: String,
    title: String = "",
    scriptSource: String = "",
    desktopMode: Boolean = false,
    fragment: InputUrlFragment
) {
    val pager = fragment.activity?.findViewById<ViewPager>(R.id.processingViewPager)
    if (pager != null) {
        pager.currentItem = 0
        return
    }
    val intent = Intent(fragment.requireContext(), ProcessingActivity::class.java)
        .putExtra("key_url_type", fragment.urlType.name)
        .putExtra("source_url", url)
    fragment.startActivity(intent)
}

/**
 * A short toast with [message].
 */
fun Fragment.customToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

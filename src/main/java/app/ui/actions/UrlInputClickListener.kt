/*
 * Handles clicks on an input-URL screen, with one listener class serving three buttons chosen by
 * the kind passed at construction. Kind 0 clears the URL field. Kind 1 pastes the clipboard's
 * first item into the field, checks the text against the owner's urlType and then calls loadUrl.
 * Any other kind opens a login dialog or an external app, depending on the source type's ordinal.
 * All screen state lives in the owning InputUrlFragment, and the listener keeps only the kind.
 */
package app.ui.actions

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Toast
import source.SourceType
import com.brametor.videodownloader.R

class UrlInputClickListener(private val owner: InputUrlFragment, kind: Int) :
    View.OnClickListener {
    /**
     * Selects what onClick runs: 0 clears, 1 pastes and validates, and any other value dispatches
     * on the source type; it is set once in init.
     */
    private val kind: Int

    init {
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.run {
                requireView()
                    .findViewById<EditText>(R.id.etUrl).text.clear()
            }
            1 -> owner.run {

                // The clipboard service is looked up by its string name and cast; requireActivity
                // throws if the fragment is detached when the button is pressed.
                val clipboardManager =
                    requireActivity().getSystemService("clipboard") as ClipboardManager
                // The field is replaced only when the clipboard holds at least one item, otherwise
                // the text already typed is validated below. Only the first item's text is used,
                // and a null text leaves the field empty, which the check below reports as input
                // url.
                if (clipboardManager.hasPrimaryClip()) {

                    val clipData = clipboardManager.primaryClip
                    if (clipData != null && clipData.itemCount != 0) {
                        requireView()
                            .findViewById<EditText>(R.id.etUrl)
                            .setText(
                                clipboardManager.primaryClip?.getItemAt(0)?.text
                            )
                    }
                }
                // Validation has three stages: empty text sets the input url error, a missing http
                // or https prefix sets Enter valid Url, and a prefixed URL is then matched against
                // the domain required for urlType.
                if (requireView().findViewById<EditText>(R.id.etUrl).text.isNotEmpty()) {
                    if (!requireView().findViewById<EditText>(R.id.etUrl).text.startsWith(
                            "https://",
                            true
                        ) && !requireView().findViewById<EditText>(R.id.etUrl).text.startsWith(
                            "http://",
                            true
                        )
                    ) {
                        requireView().findViewById<EditText>(R.id.etUrl).error =
                            "Enter valid Url"
                    } else if (urlType == SourceType.LIKEE && requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                            "likee.video"
                        ) ||
                        // Each listed source type only accepts URLs of its own site, any other type accepts every URL
                        (urlType != SourceType.LIKEE &&
                        (urlType != SourceType.INSTAGRAM || requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                            "instagram.com"
                        )) &&

                        (urlType != SourceType.FACEBOOK ||
                                (requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                                    "facebook.com"
                                ) ||
                                        requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                                            "fb.watch"
                                        ) ||
                                        requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                                            "fb.com"
                                        ))
                                )
                        &&
                        (urlType != SourceType.DAILYMOTION || requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                            "dailymotion.com/video"
                        )) &&

                        (urlType != SourceType.VIMEO || requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                            "vimeo.com"
                        )) &&

                        (urlType != SourceType.TWITTER || requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                            "twitter.com"
                        )) &&
                        (urlType != SourceType.TOKTOK ||
                                requireView().findViewById<EditText>(R.id.etUrl).text.contains(
                                    "tiktok.com"
                                )))
                    ) {
                        loadUrl(
                            requireView().findViewById<EditText>(R.id.etUrl).text.toString()
                        )
                    } else {
                        // Reached when the prefix is valid but the text lacks the domain that the
                        // current urlType requires.
                        requireView().findViewById<EditText>(R.id.etUrl).error = "invalid url"
                    }
                } else {
                    requireView().findViewById<EditText>(R.id.etUrl).error = "input url"
                }
            }
            else -> owner.run {

                // Dispatch on the position of the source type in its enum
                when (urlType.ordinal) {
                    // Ordinals 0, 2 and 4 share the login dialog, and any ordinal not listed does
                    // nothing; the mapping follows the declaration order of SourceType, so
                    // reordering its constants changes which action runs.
                    0, 2, 4 -> {
                        showLoginDialog()
                    }
                    // Ordinal 5 pins a package on a VIEW intent for the site's page. startActivity
                    // throws ActivityNotFoundException when that package is not installed, which
                    // moves on to the second package, and a toast is shown if that fails too.
                    5 -> try {
                        val action = Intent(
                            "android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/en")
                        )
                        action.setPackage("com.zhiliaoapp.musically")
                        startActivity(action)
                    } catch (e: Exception) {
                        try {
                            val action = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://www.tiktok.com/en")
                            )
                            action.setPackage("com.zhiliaoapp.musically.go")
                            startActivity(action)
                        } catch (e1: Exception) {
                            Toast.makeText(requireContext(), "Add soon!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

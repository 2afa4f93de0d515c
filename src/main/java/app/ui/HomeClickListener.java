/*
 * One click handler shared by several home-screen buttons, where kind chooses the action. Kinds 0
 * and 2 to 8 start ProcessingActivity with a type string under key_url_type and a start page under
 * source_url. Kind 1 and any unknown kind clear the search field, and kind 9 runs the fragment's
 * search. Every activity-starting kind calls requireContext, so the fragment must be attached when
 * clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.ProcessingActivity;

import app.ui.actions.InputUrlFragment;

public final class HomeClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int kind;
    /**
     * The host fragment. Its view must exist for the search-field kinds, because the cached lookup
     * returns null without one and getText would then throw.
     */
    public final MainFragment fragment;

    public HomeClickListener(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 3 share the same mobile host but send different type strings, FACEBOOK
        // versus FACEBOOK_WATCH, and different start pages.
        switch (kind) {
            case 0: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                // Both extras are plain strings passed as they are, so changing a spelling such as
                // TOKTOK changes what ProcessingActivity receives.
                intent.putExtra("key_url_type", "FACEBOOK");
                intent.putExtra("source_url", "https://m.facebook.com/login/");
                target.startActivity(intent);
                return;
            }
            // Clears the field in place through its Editable, so the EditText itself and its
            // listeners are kept.
            case 1:
                ((EditText) this.fragment._$_findCachedViewById(R.id.searchView)).getText().clear();
                return;
            case 2: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                intent.putExtra("key_url_type", "INSTAGRAM");
                intent.putExtra("source_url", "https://www.instagram.com/");
                target.startActivity(intent);
                return;
            }
            case 3: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                intent.putExtra("key_url_type", "FACEBOOK_WATCH");
                intent.putExtra("source_url", "https://m.facebook.com/watch/");
                target.startActivity(intent);
                return;
            }
            case 4: {
                Fragment target = this.fragment;
                // Twitter has no browser tab of its own; ProcessingActivity shows its link box.
                target.startActivity(new Intent(target.requireContext(), ProcessingActivity.class).putExtra("key_url_type", "TWITTER").putExtra("source_url", "https://twitter.com/"));
                return;
            }
            case 5: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                intent.putExtra("key_url_type", "TOKTOK");
                intent.putExtra("source_url", "https://www.tiktok.com/");
                target.startActivity(intent);
                return;
            }
            case 6: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                intent.putExtra("key_url_type", "VIMEO");
                intent.putExtra("source_url", "https://vimeo.com/watch");
                target.startActivity(intent);
                return;
            }
            case 7: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                intent.putExtra("key_url_type", "DAILYMOTION");
                intent.putExtra("source_url", "https://www.dailymotion.com");
                target.startActivity(intent);
                return;
            }
            case 8: {
                Fragment target = this.fragment;
                Intent intent = new Intent(target.requireContext(), ProcessingActivity.class);
                intent.putExtra("key_url_type", "LIKEE");
                intent.putExtra("source_url", "https://likee.video/trending");
                target.startActivity(intent);
                return;
            }
            case 9:
                // Unlike the other kinds, this delegates to the fragment instead of starting an
                // activity.
                this.fragment.performSearch();
                return;
            // Covers any kind outside 0 to 9, such as the 10 that SearchKeyListener gives the
            // cross button, which therefore clears the search field like kind 1.
            default:
                ((EditText) this.fragment._$_findCachedViewById(R.id.searchView)).getText().clear();
                return;
        }
    }
}

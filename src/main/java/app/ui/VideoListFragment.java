package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Page of TabsPagerAdapter's saved-status mode (arguments "is_viewing_saved_status" and
 * "is_videos"). Nothing opens that mode, so the page has no content of its own.
 */
public final class VideoListFragment extends Fragment {
}

package app.download.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import source.SourceType;

/**
 * Always two tabs. showUrlTab does not change the count.
 */
public final class SourceTabsAdapter extends h0_2 {

    public final SourceType urlType;
    public final String url;
    public final boolean showUrlTab;

    public SourceTabsAdapter(FragmentManager fm, SourceType urlType, String url, boolean showUrlTab) {
        super(fm, 1);
        this.urlType = urlType;
        this.url = url;
        this.showUrlTab = showUrlTab;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 1 is "URL". Every other position, including 0, is "Browser".
        return position != 1 ? "Browser" : "URL";
    }
}

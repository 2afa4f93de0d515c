/*
 * Orders DownloadProgress items by their videoQuality field through ActivityHelper.compareValues.
 */
package app.ui.actions;

import java.util.Comparator;

import app.helpers.ActivityHelper;
import app.model.DownloadProgress;

public final class VideoQualityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast, so any element that is not a DownloadProgress throws
        // ClassCastException.
        return ActivityHelper.compareValues(((DownloadProgress) first).videoQuality, ((DownloadProgress) second).videoQuality);
    }
}

package app.ui.actions;

import java.util.Comparator;

import app.helpers.ActivityHelper;
import app.model.DownloadProgress;

/**
 * Same ordering as ItemValueComparator: by each DownloadProgress item's videoQuality.
 */
public final class ItemValueComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ActivityHelper.compareValues(((DownloadProgress) first).videoQuality, ((DownloadProgress) second).videoQuality);
    }
}

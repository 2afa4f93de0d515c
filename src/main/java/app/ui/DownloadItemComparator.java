package app.ui;

import app.model.DownloadProgress;

import compare.Comparisons;

import java.util.Comparator;

/**
 * Orders DownloadProgress items by videoQuality. Any other element type fails the cast.
 */
public final class DownloadItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((DownloadProgress) obj).videoQuality, ((DownloadProgress) obj2).videoQuality);
    }
}

package app.ui;

import app.model.DownloadProgress;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders DownloadProgress items by videoQuality. Any other element type fails the cast.
 */
public final class DownloadItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DownloadProgress) obj).videoQuality, ((DownloadProgress) obj2).videoQuality);
    }
}

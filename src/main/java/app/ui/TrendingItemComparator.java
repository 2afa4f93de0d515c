package app.ui;

import app.model.DownloadProgress;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TrendingItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Orders DownloadProgress items by videoQuality. Any other element type fails the cast.
        return ComparisonsKt.compareValues(((DownloadProgress) obj).videoQuality, ((DownloadProgress) obj2).videoQuality);
    }
}

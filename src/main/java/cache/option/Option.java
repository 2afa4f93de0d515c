package cache.option;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/** A class holding a key and value for a single piece of data exposed through {@link Options}. */
public final class Option<T> {
    public final T value;
    public final String key;
    public final KeyUpdater<T> updater;
    /**
     * Filled lazily by Options.a on first use and then reused. Volatile makes the stored array
     * visible to other threads. A race only encodes the same key twice.
     */
    public volatile byte[] keyBytes;

    /**
     * Returns an {@link Option} for the given id and default value.
     *
     * @param key A unique id used to retrieve values from {@link Options} (must not be null or empty).
     * @param value A default value to be used if no alternate value is provided in {@link Options}.
     * @param <T> The type of the default value.
     */
    @SuppressWarnings("unchecked")
    public static<T> Option<T> of(String key, T value) {
        // The shared no-op updater makes this option add nothing to a digest. The cast holds
        // because that updater ignores its arguments.
        return new Option<>(key, value, (KeyUpdater<T>) EMPTY_UPDATER);
    }

    public Option(String key, T value, KeyUpdater<T> updater) {
        // Equality and hashing rest on the key alone, so it must be present.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    public interface KeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public static final KeyUpdater<Object> EMPTY_UPDATER = new KeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    @Override
    public boolean equals(Object o) {
        // Only the key is compared. Options with the same key but different defaults or updaters
        // count as one entry in an Options map.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }
}

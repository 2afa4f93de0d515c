package cache.option;

import java.security.MessageDigest;

/**
 * Contains a map of {@link Option} to values.
 */
@SuppressWarnings("rawtypes")
public final class Options implements c_2 {
    /**
     * Keyed by Option, so an entry is found by the option's key string alone.
     */
    public final s.a_2<Option<?>, Object> values = new a4.b_2<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Each stored option feeds its cached key bytes and value to its own updater, in the map's
        // index order.
        for (int i = 0; i < values.u; i++) {
            Option<?> key = (Option<?>) values.h(i);
            Object value = values.l(i);
            Option.KeyUpdater keyUpdater = key.updater;
            // Encoded once with c_2.a and cached on the Option itself, so every Options holding it
            // shares the bytes.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(c_2.a);
            }
            keyUpdater.update(key.keyBytes, value, messageDigest);
        }
    }

    /**
     * Returns the value for the given {@link Option} or the default value if no alternate value is
     * set in this {@link Options} object.
     *
     * @param option The id.
     */
    @SuppressWarnings("unchecked")
    public <T>T get(Option<T> option) {
        // Checking presence separately lets an explicitly stored null come back as null. Only an
        // absent option falls back to option.value.
        boolean containsKey = values.e(option) >= 0;
        return containsKey ? (T) values.getOrDefault(option, null) : option.value;
    }

    /**
     * Copy all of the {@link Option}s and their values from the given
     * {@link Options} into this object.
     *
     * @param other The options object we copied values from.
     */
    public void putAll(Options other) {
        values.i(other.values);
    }
}

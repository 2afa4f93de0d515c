// Stand-in for Glide's CachedHashCodeArrayMap under its R8 short name (library copy in
// cache.option; the real one is final).
package a4;

public final class b_2<K, V> extends s.a_2<K, V> {
}

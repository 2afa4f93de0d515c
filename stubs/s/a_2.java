// Stand-in for androidx.collection's ArrayMap under its R8 short name (library copy in
// cache.option): the real map; u = size (kept by each change), h = keyAt, l = valueAt,
// e = indexOfKey, i = putAll.
package s;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
    public int u;

    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }

    public int e(Object key) {
        return indexOfKey(key);
    }

    public void i(SimpleArrayMap<? extends K, ? extends V> map) {
        putAll(map);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        u = size();
        return previous;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        super.putAll(map);
        u = size();
    }

    @Override
    public V removeAt(int index) {
        V removed = super.removeAt(index);
        u = size();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        u = size();
    }
}

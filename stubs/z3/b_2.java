// Stand-in for Glide's ObjectKey under its R8 short name (library copies in app.stream; the real
// one is final): hands on to a real ObjectKey.
package z3;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

public final class b_2 implements Key {
    private final ObjectKey key;

    public b_2(Object object) {
        key = new ObjectKey(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && key.equals(((b_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}

// Stand-in for Glide's Key under its R8 short name (library copy in cache.option): the real
// interface; a(digest) = updateDiskCacheKey, field a = CHARSET.
package cache.option;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface c_2 extends Key {
    Charset a = Key.CHARSET;

    void a(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }
}

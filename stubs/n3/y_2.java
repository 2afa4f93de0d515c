// Stand-in for Glide's VideoDecoder under its R8 short name (library copy in app.stream): d =
// TARGET_FRAME, the real option.
package n3;

import cache.option.d_2;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public final class y_2 {
    public static final d_2<Long> d = new d_2<>(VideoDecoder.TARGET_FRAME);
}

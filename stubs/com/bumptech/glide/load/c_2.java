// Stand-in for Glide's EncodeStrategy under its R8 short name (library copy in cache.option; the
// real one is an enum, so it cannot be extended).
package com.bumptech.glide.load;

public enum c_2 {
    SOURCE,
    TRANSFORMED,
    NONE
}

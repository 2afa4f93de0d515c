// Stand-in for Glide's HttpUrlFetcher under its R8 short name (library copy in app.stream): the real class.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.model.GlideUrl;

public class j_2 extends HttpUrlFetcher {
    public j_2(GlideUrl url, int timeout) {
        super(url, timeout);
    }
}

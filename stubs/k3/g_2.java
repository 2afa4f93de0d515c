// Stand-in for Glide's GlideUrl under its R8 short name (library copy in app.stream): the real class.
package k3;

import com.bumptech.glide.load.model.GlideUrl;

public class g_2 extends GlideUrl {
    public g_2(String url) {
        super(url);
    }
}

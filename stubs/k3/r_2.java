// Stand-in for Glide's MultiModelLoaderFactory under its R8 short name (library copies in
// app.stream): holds the real factory.
package k3;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class r_2 {
    public final MultiModelLoaderFactory factory;

    public r_2(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}

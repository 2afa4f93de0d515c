// Stand-in for Glide's ModelLoaderFactory under its R8 short name (library copies in app.stream):
// the real interface, whose build is handed to b.
package k3;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface o_2<T, Y> extends ModelLoaderFactory<T, Y> {
    n_2<T, Y> b(r_2 multiFactory);

    @Override
    default ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory) {
        return b(new r_2(multiFactory));
    }

    @Override
    default void teardown() {
    }
}

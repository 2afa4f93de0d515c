// Stand-in for Glide's ModelLoader under its R8 short name (library copies in app.stream): the
// real interface, whose handles/buildLoadData are handed to a/b; a_2 = the real LoadData.
package k3;

import cache.option.e_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public interface n_2<Model, Data> extends ModelLoader<Model, Data> {
    boolean a(Model model);

    a_2<Data> b(Model model, int width, int height, e_2 options);

    @Override
    default boolean handles(Model model) {
        return a(model);
    }

    @Override
    default LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        return b(model, width, height, new e_2(options));
    }

    class a_2<Data> extends ModelLoader.LoadData<Data> {
        public a_2(Key sourceKey, DataFetcher<Data> fetcher) {
            super(sourceKey, fetcher);
        }
    }
}

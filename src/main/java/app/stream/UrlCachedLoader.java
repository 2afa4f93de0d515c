package app.stream;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Objects;

import cache.option.d_2;
import cache.option.e_2;
import k3.m_2;
import k3.n_2;
import k3.o_2;
import k3.r_2;

/**
 * Loader for GlideUrl models that pairs the url with the timeout from options; when modelCache is set,
 * the url comes from modelCache instead of straight from the model.
 */
public class UrlCachedLoader implements n_2 {
    public static final d_2<Integer> TIMEOUT_OPTION =
        d_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Override
    public boolean a(Object o) {
        // The cast throws ClassCastException for any model that is not a GlideUrl, even though this
        // always returns true.
        GlideUrl url = (GlideUrl) o;
        return true;
    }

    @Override
    public n_2.a_2 b(Object o, int width, int height, e_2 options) {
        GlideUrl model = (GlideUrl) o;
        GlideUrl url = model;
        // With a null modelCache the model is used as is and nothing is stored.
        if (modelCache != null) {
            // Reuse a cached url for the same model, otherwise remember this one.
            m_2.b_2 b = m_2.b_2.a(model, 0, 0);
            url = this.modelCache.a.a(b);
            b.b();
            // On a miss the model is stored under a fresh key and becomes the url.
            if (url == null) {
                m_2<GlideUrl, GlideUrl> cache = this.modelCache;
                Objects.requireNonNull(cache);
                b = m_2.b_2.a(model, 0, 0);
                cache.a.d(b, model);
                url = model;
            }
        }

        int timeout = options.c(TIMEOUT_OPTION).intValue();
        return new n_2.a_2<>(url, new HttpUrlFetcher(url, timeout));
    }

    public final m_2<GlideUrl, GlideUrl> modelCache;
    public UrlCachedLoader(m_2<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }
    public static class UrlCachedLoaderFactory implements o_2<GlideUrl, InputStream> {
        /**
         * Every loader built by this factory shares this one modelCache.
         */
        public final m_2<GlideUrl, GlideUrl> modelCache = new m_2<>(500L);

        @Override
        public n_2<GlideUrl, InputStream> b(r_2 multiFactory) {
            return new UrlCachedLoader(this.modelCache);
        }
    }
}

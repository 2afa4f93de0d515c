package app.stream;

import com.bumptech.glide.load.data.j_2;

import java.io.InputStream;
import java.util.Objects;

import cache.option.d_2;
import cache.option.e_2;
import k3.g_2;
import k3.m_2;
import k3.n_2;
import k3.o_2;
import k3.r_2;

/**
 * Loader for g_2 models that pairs the url with the timeout from options; when modelCache is set,
 * the url comes from modelCache instead of straight from the model.
 */
public class UrlCachedLoader implements n_2 {
    public static final d_2<Integer> TIMEOUT_OPTION =
        d_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Override
    public boolean a(Object o) {
        // The cast throws ClassCastException for any model that is not a g_2, even though this
        // always returns true.
        g_2 url = (g_2) o;
        return true;
    }

    @Override
    public n_2.a_2 b(Object o, int width, int height, e_2 options) {
        g_2 model = (g_2) o;
        g_2 url = model;
        // With a null modelCache the model is used as is and nothing is stored.
        if (modelCache != null) {
            // Reuse a cached url for the same model, otherwise remember this one.
            m_2.b_2 b = m_2.b_2.a(model, 0, 0);
            url = (g_2) this.modelCache.a.a(b);
            b.b();
            // On a miss the model is stored under a fresh key and becomes the url.
            if (url == null) {
                m_2<g_2, g_2> cache = this.modelCache;
                Objects.requireNonNull(cache);
                b = m_2.b_2.a(model, 0, 0);
                cache.a.d(b, model);
                url = model;
            }
        }

        int timeout = options.c(TIMEOUT_OPTION).intValue();
        return new n_2.a_2<>(url, new j_2(url, timeout));
    }

    public final m_2<g_2, g_2> modelCache;
    public UrlCachedLoader(m_2<g_2, g_2> modelCache) {
        this.modelCache = modelCache;
    }
    public static class UrlCachedLoaderFactory implements o_2<g_2, InputStream> {
        /**
         * Every loader built by this factory shares this one modelCache.
         */
        public final m_2<g_2, g_2> modelCache = new m_2<>(500L);

        @Override
        public n_2<g_2, InputStream> b(r_2 multiFactory) {
            return new UrlCachedLoader(this.modelCache);
        }
    }
}

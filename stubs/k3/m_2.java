// Stand-in for Glide's ModelCache under its R8 short name (library copy in app.stream): the real
// cache; a = its LRU map (a = get, d = put), b_2 = ModelKey (a = obtain, b = release).
package k3;

import com.bumptech.glide.load.model.ModelCache;

public class m_2<A, B> extends ModelCache<A, B> {
    public final a_2 a = new a_2();

    public m_2(long size) {
        super(size);
    }

    public class a_2 {
        public B a(b_2<A> key) {
            return get(key.model, key.width, key.height);
        }

        public void d(b_2<A> key, B value) {
            put(key.model, key.width, key.height, value);
        }
    }

    public static final class b_2<A> {
        public final A model;
        public final int width;
        public final int height;

        private b_2(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public static <A> b_2<A> a(A model, int width, int height) {
            return new b_2<>(model, width, height);
        }

        public void b() {
        }
    }
}

// Stand-in for Glide's Option under its R8 short name (library copies in app.stream): holds the
// real option; a = memory(key, defaultValue).
package cache.option;

public final class d_2<T> {
    public final com.bumptech.glide.load.Option<T> option;

    public d_2(com.bumptech.glide.load.Option<T> option) {
        this.option = option;
    }

    public static <T> d_2<T> a(String key, T defaultValue) {
        return new d_2<>(com.bumptech.glide.load.Option.memory(key, defaultValue));
    }
}

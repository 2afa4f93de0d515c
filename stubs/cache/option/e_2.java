// Stand-in for Glide's Options under its R8 short name (library copies in app.stream): holds the
// real options; c = get.
package cache.option;

public final class e_2 {
    public final com.bumptech.glide.load.Options options;

    public e_2(com.bumptech.glide.load.Options options) {
        this.options = options;
    }

    public <T> T c(d_2<T> option) {
        return options.get(option.option);
    }
}

// Stand-in for Glide's engine.Resource under its R8 short name (library copy in cache.option): the
// real interface.
package g3;

public interface v_2<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}

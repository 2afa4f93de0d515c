package cache.option;

import g3.v_2;

/**
 * An {@link Encoder} for data wrapped in a {@link v_2}.
 *
 * @param <T> The type of the wrapped data.
 */
public interface ResourceEncoder<T> extends Encoder<v_2<T>> {
  /**
   * Returns the strategy to use for encoding with the given options.
   *
   * @param options The options the encoder should use to
   *                encode the data.
   */
  com.bumptech.glide.load.c_2 getEncodeStrategy(Options options);
}

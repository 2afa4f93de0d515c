package cache.option;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Encoder} for data wrapped in a {@link Resource}.
 *
 * @param <T> The type of the wrapped data.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Returns the strategy to use for encoding with the given options.
   *
   * @param options The options the encoder should use to
   *                encode the data.
   */
  com.bumptech.glide.load.c_2 getEncodeStrategy(Options options);
}

/*
 * Passes any resource through unchanged at any requested size, and adds nothing to the disk cache
 * key.
 */
package app.transform;

import android.content.Context;

import cache.engine.Resource;
import cache.option.Transformation;

import java.security.MessageDigest;

public final class IdentityTransformation<T>
  implements Transformation<T>
{
  public static final Transformation<?> INSTANCE = new IdentityTransformation<>();
  
  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int width, int height)
  {
    return resource;
  }
  
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {}
}

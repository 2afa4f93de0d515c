// Stand-in for Glide's Transformation under the decompiler's name (library copy in
// app.transform): the real interface; a real resource is handed to transform as a
// cache.engine.Resource, and one returned unchanged comes back as the original.
package cache.option;

import android.content.Context;

import cache.engine.Resource;

public interface Transformation<T> extends com.bumptech.glide.load.Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);

    @Override
    default com.bumptech.glide.load.engine.Resource<T> transform(Context context,
            com.bumptech.glide.load.engine.Resource<T> resource, int width, int height) {
        Resource<T> input = Resource.of(resource);
        Resource<T> output = transform(context, input, width, height);
        return output == input ? resource : output;
    }
}

// Stand-in for Glide's engine.Resource under the decompiler's name (library copy in
// app.transform): the real interface; of() gives a real resource under this name.
package cache.engine;

public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
    static <Z> Resource<Z> of(com.bumptech.glide.load.engine.Resource<Z> resource) {
        if (resource instanceof Resource) {
            return (Resource<Z>) resource;
        }
        return new Resource<Z>() {
            @Override
            public Class<Z> getResourceClass() {
                return resource.getResourceClass();
            }

            @Override
            public Z get() {
                return resource.get();
            }

            @Override
            public int getSize() {
                return resource.getSize();
            }

            @Override
            public void recycle() {
                resource.recycle();
            }
        };
    }
}

// Stand-in for the collection type WrappedIterable wraps (library internal, possibly Kotlin's
// Sequence; never run by the app).
package app.iterable;

import java.util.Iterator;

public interface ItemCollection {
    Iterator<Object> iterator();
}

// Stand-in for GMA internals merged into DelegateHolder (obfuscated; not served; never run by the
// app): the Splitter strategy (k) and an event callback (a).
package b8;

import java.util.Iterator;

public interface k22 {
    Iterator<?> k(hy1 splitter, CharSequence toSplit);

    void a(n22 event);
}

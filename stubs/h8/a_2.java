// Stand-in for the splitting iterator of firebase-auth's internal Guava copy (obfuscated; not
// served; never run by the app).
package h8;

import java.util.Iterator;
import java.util.NoSuchElementException;

import b8.hy1;
import b8.k22;

public class a_2 implements Iterator<Object> {
    public a_2(k22 strategy, hy1 splitter, CharSequence toSplit) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}

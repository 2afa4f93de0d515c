// Stand-in for GMA's internal content-hash entry order (decompiler name; not served; never run by the app).
package ads;

import java.util.Comparator;

public class HashComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}

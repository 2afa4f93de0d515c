// Stand-in for Firebase Realtime Database's IndexedNode (not served): e = from(node), s = the node;
// iterates the children as named nodes.
package gb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class i_2 implements Iterable<m_2> {
    public final n_2 s;

    public i_2(n_2 node) {
        this.s = node;
    }

    public static i_2 e(n_2 node) {
        return new i_2(node);
    }

    @Override
    public Iterator<m_2> iterator() {
        List<m_2> named = new ArrayList<>();
        for (Map.Entry<String, n_2> child : s.children.entrySet()) {
            named.add(new m_2(new b_2(child.getKey()), child.getValue()));
        }
        return named.iterator();
    }
}

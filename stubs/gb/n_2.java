// Stand-in for Firebase Realtime Database's Node (not served): J = getChildCount.
package gb;

import java.util.LinkedHashMap;
import java.util.Map;

public class n_2 {
    public final Object value;
    public final Map<String, n_2> children = new LinkedHashMap<>();

    public n_2(Object value) {
        this.value = value;
    }

    public int J() {
        return children.size();
    }

    public Object getValue() {
        return value;
    }
}

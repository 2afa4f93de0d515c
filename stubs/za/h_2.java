// Stand-in for Firebase Realtime Database's Path (not served): g = child(path), n = the last key.
package za;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<String> segments = new ArrayList<>();

    public h_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public h_2 g(h_2 child) {
        h_2 path = new h_2("");
        path.segments.addAll(segments);
        path.segments.addAll(child.segments);
        return path;
    }

    public gb.b_2 n() {
        return isEmpty() ? null : new gb.b_2(segments.get(segments.size() - 1));
    }
}

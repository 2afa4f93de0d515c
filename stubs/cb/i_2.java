// Stand-in for Firebase Realtime Database's path validation (not served): a = validatePathString,
// b = validateRootPathString. Keys here come from the app's own settings file; only null is refused.
package cb;

import java.util.Objects;

public final class i_2 {
    public static void a(String path) {
        Objects.requireNonNull(path);
    }

    public static void b(String path) {
        Objects.requireNonNull(path);
    }
}

// Stand-in for firebase-auth's internal callbacks (obfuscated; not served; never run by the app):
// d = report a failure status.
package h8;

import com.google.android.gms.common.api.Status;

public interface yc_2 {
    void d(Status status);
}

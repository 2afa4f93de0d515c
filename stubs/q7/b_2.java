// Stand-in for Play services' ApiException (obfuscated in the merged library copy; never run by the
// app): the real exception, with its status under the short name s (t = status code).
package q7;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b_2 extends ApiException {
    public final a_2 s;

    public b_2(Status status) {
        super(status);
        s = new a_2(status.getStatusCode());
    }

    public static final class a_2 {
        public final int t;

        public a_2(int statusCode) {
            t = statusCode;
        }
    }
}

// Stand-in for a firebase-auth internal that turns an error message into a Status (obfuscated; not
// served; never run by the app).
package w9;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class u0_2 {
    public static Status h(String message) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }
}

// Stand-in name for Play In-App Update's AppUpdateInfo (served: app-update 2.1.0); wraps the real
// one.
package v9;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class a_2 {
    public final AppUpdateInfo info;
    /** updateAvailability (2 = UPDATE_AVAILABLE). */
    public final int a;

    public a_2(AppUpdateInfo info) {
        this.info = info;
        this.a = info.updateAvailability();
    }

    /** The update intent for these options, or null when that update type is not allowed. */
    public Object a(c_2 options) {
        return info.isUpdateTypeAllowed(options.options) ? info : null;
    }
}

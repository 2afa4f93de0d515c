// Stand-in name for Play In-App Update's AppUpdateOptions (served: app-update 2.1.0); wraps the
// real one.
package v9;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public class c_2 {
    public final AppUpdateOptions options;

    public c_2(AppUpdateOptions options) {
        this.options = options;
    }

    /** defaultOptions(appUpdateType). */
    public static c_2 c(int appUpdateType) {
        return new c_2(AppUpdateOptions.defaultOptions(appUpdateType));
    }
}

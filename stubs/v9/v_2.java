// Stand-in name for Play In-App Update's AppUpdateOptions value class (served: app-update 2.1.0):
// options built from an update type and the asset-pack flag.
package v9;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class v_2 extends c_2 {
    public v_2(int appUpdateType, boolean allowAssetPackDeletion) {
        super(AppUpdateOptions.newBuilder(appUpdateType)
                .setAllowAssetPackDeletion(allowAssetPackDeletion)
                .build());
    }
}

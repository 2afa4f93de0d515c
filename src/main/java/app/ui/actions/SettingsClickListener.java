/*
 * Handles clicks on the settings screen, with one instance per button and the action code choosing
 * the behavior. Codes 0 and 1 hand off to ActivityHelper to rate or share the app, 2 asks before
 * clearing history, 3 flips the wifi-only preference and syncs the switch, 4 shows a placeholder
 * toast, and any other code shows the downloads folder path. Every branch first checks that the
 * activity is not null.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.SettingsActivity;

import java.io.File;

import app.helpers.ActivityHelper;
import listeners.ClearHistoryListener;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

final public class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values below 0 or above 4 reach the default branch.
     */
    public final int action;
    public final SettingsActivity settings;

    public SettingsClickListener(SettingsActivity settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsActivity settingsActivity = settings;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                ActivityHelper.rateApp(settingsActivity);
                return;
            case 1:
                SettingsActivity settingsActivity2 = settings;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                ActivityHelper.shareApp(settingsActivity2);
                return;
            case 2:
                SettingsActivity settingsActivity3 = settings;
                Intrinsics.checkNotNullParameter(settingsActivity3, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity3);
                builder.setTitle(R.string.Clear_history);
                builder.setMessage(R.string.do_you_want);
                // Only the yes button runs ClearHistoryListener; the no button has no listener and
                // just closes the dialog.
                builder.setPositiveButton(R.string.yes, new ClearHistoryListener(settingsActivity3)).setNegativeButton(R.string.no, null).create().show();
                return;
            case 3:
                SettingsActivity settingsActivity4 = settings;
                Intrinsics.checkNotNullParameter(settingsActivity4, "this$0");
                // Negates the stored value, so each click turns wifi-only on when it was off and
                // off when it was on.
                boolean allowOnlyWifi = !AppUtils.isAllowOnlyWifi(settingsActivity4);
                // apply() updates the in-memory preferences at once and
                // writes to disk later, so an immediate re-read of "app_pref" already sees the new
                // value.
                settingsActivity4.getSharedPreferences("app_pref", Context.MODE_PRIVATE).
                        edit().putBoolean("is_allow_only_wifi", allowOnlyWifi).apply();
                ((SwitchCompat) settingsActivity4.findViewCached(R.id.btnSwitch)).setChecked(AppUtils.isAllowOnlyWifi(settingsActivity4));
                return;
            case 4:
                SettingsActivity settingsActivity5 = settings;
                Intrinsics.checkNotNullParameter(settingsActivity5, "this$0");
                String str = "Coming Soon!";
                Toast.makeText(settingsActivity5, str, Toast.LENGTH_SHORT).show();
                return;
            default:
                Activity settingsActivity6 = settings;
                Intrinsics.checkNotNullParameter(settingsActivity6, "this$0");
                // Can be null when external storage is not available.
                File downloadsDir = settingsActivity6.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(settingsActivity6);
                builder2.setTitle(R.string.Downloaded_location);
                String str2 = "";
                // stringPlus with an empty string and a null File gives the text null; otherwise
                // the message is the directory's path.
                builder2.setMessage(Intrinsics.stringPlus(str2, downloadsDir));
                builder2.setNegativeButton(R.string.ok, null).create().show();

        }
    }
}

package app.main.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.HistoryActivity;
import com.brametor.videodownloader.ui.HowToDownloadNewActivity;
import com.brametor.videodownloader.ui.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.helpers.ActivityHelper;

/**
 * Handles the clicks of the main screen's navigation drawer and toolbar; kind selects the action.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    /**
     * The switch has only a default branch, so activity is assigned for every kind, as a final
     * field must be.
     */
    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 9 each have a case. Any other value, including a negative one, opens
        // SettingsActivity through default.
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if mainDrawer is not a DrawerLayout.
                DrawerLayout drawer = (DrawerLayout) this.activity.findViewCached(R.id.mainDrawer);
                int gravity = GravityCompat.START;
                drawer.openDrawer(gravity, true);
                return;
            }

            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity)
                        .setTitle("Language");
                builder.setMessage("Coming Soon!");
                builder.setPositiveButton("OK", null);
                builder.create().show();
                return;
            }

            case 2: {
                MainActivity activity = this.activity;
                // The throwaway FrameLayout lets the inflater apply the root's layout params.
                // attachToRoot false keeps the view unattached, so the dialog can take it.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.remove_ads_dialog, new FrameLayout(activity), false);
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
                // getWindow() can return null, hence the check. A ColorDrawable of 0 is fully
                // transparent, so only the layout's own background shows.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                // PurchaseClickListener kind 0 dismisses this dialog before it starts the billing
                // flow.
                dialogView.findViewById(R.id.btnUpgrade).setOnClickListener(new PurchaseClickListener(dialog, activity));
                DismissDialogListener dismissDialogListener = new DismissDialogListener(dialog, 0);
                dialogView.findViewById(R.id.btnClose).setOnClickListener(dismissDialogListener);
                // Shown only after both buttons have listeners, so no click reaches an unwired
                // button.
                dialog.show();

                return;
            }

            case 3:
                this.activity.closeDrawer();
                this.activity.startActivity(new Intent(this.activity, HistoryActivity.class));
                return;
            // Kind 8 opens the same screen but closes the drawer first; this kind leaves the
            // drawer open.
            case 4: {
                MainActivity activity = this.activity;
                Intent it = new Intent(activity, HowToDownloadNewActivity.class);
                activity.startActivity(it);
                return;
            }
            case 5: {
                MainActivity activity = this.activity;
                activity.closeDrawer();
                BottomNavigationView bottomNavView = (BottomNavigationView) activity.findViewCached(R.id.bottomNavView);

                bottomNavView.setSelectedItemId(R.id.action_downloaded);
                return;
            }
            case 6:
                this.activity.closeDrawer();
                return;
            case 7:
                this.activity.closeDrawer();
                ActivityHelper.openPrivacy(this.activity);
                return;
            case 8: {
                MainActivity activity = this.activity;
                activity.closeDrawer();
                activity.startActivity(new Intent(activity, HowToDownloadNewActivity.class));
                return;
            }
            case 9:
                this.activity.closeDrawer();
                ActivityHelper.shareApp(this.activity);
                return;
            default: {
                MainActivity activity = this.activity;
                activity.closeDrawer();
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            }
        }

    }
}

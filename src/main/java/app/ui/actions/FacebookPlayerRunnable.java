/*
 * Runs one of two FacebookPlayer UI actions chosen by kind. Kind 0 shakes the download button, and
 * any other kind hides progress and shows a "Failed!" toast. Both actions touch views or toasts,
 * so Android requires them to run on the UI thread.
 */
package app.ui.actions;

import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.ui.FacebookPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookPlayerRunnable implements Runnable {
   // 0 shakes the download button, anything else reports a failure.
   public final int kind;
   public final FacebookPlayer fpl;

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            // Throws if fpl is null, before any view is touched.
            Intrinsics.checkNotNullParameter(fpl, "this$0");
            ((ImageButton) fpl.findViewCached(R.id.btnDownload)).startAnimation(
                AnimationUtils.loadAnimation(fpl, R.anim.shake));
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(fpl, "this$0");
            // Progress is hidden before the toast, so the failure path always ends the progress
            // display.
            fpl.hideProgress();
            Toast.makeText(fpl, "Failed!", Toast.LENGTH_SHORT).show();
            return;
         }
      }
   }

   public FacebookPlayerRunnable(FacebookPlayer fpl, int kind) {
      this.kind = kind;
      this.fpl = fpl;
   }
}

// Stand-in for AdMob's client utilities (not served, R8 name): b = the main-thread handler. The
// stand-in ads answer through runOnMain, at once when already on the main thread.
package b8;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class x30 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private x30() {
    }

    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            b.post(task);
        }
    }

    /** The plain placeholder that stands where a real ad would show. */
    public static TextView placeholder(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        return label;
    }
}

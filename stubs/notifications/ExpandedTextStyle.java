// Stand-in name for androidx.core's NotificationCompat.BigTextStyle (served, R8-renamed): expanded, the
// notification shows its whole content text.
package notifications;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

public class ExpandedTextStyle extends NotificationStyle {
    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        new Notification.BigTextStyle(builder.getBuilder());
    }
}

// Stand-in name for androidx.core's NotificationCompat.Builder (served; R8 inlined its fields, which
// the served class keeps package-private): the fields the app sets are handed to the builder in build().
// limitText = limitCharSequenceLength.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {
    // Only its icon (the small icon) is read.
    public final Notification notification = new Notification();
    public int priority;
    public RemoteViews contentView;
    public CharSequence contentText;
    public NotificationStyle style;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setPriority(priority);
        setCustomContentView(contentView);
        setContentText(contentText);
        setStyle(style);
        setContentIntent(contentIntent);
        return super.build();
    }
}

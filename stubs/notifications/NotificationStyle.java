// Stand-in name for androidx.core's NotificationCompat.Style (served, R8-renamed).
package notifications;

import androidx.core.app.NotificationCompat;

public abstract class NotificationStyle extends NotificationCompat.Style {
}

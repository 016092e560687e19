package notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Helpers for the app's notifications.
 */
public class NotificationUtils {

    /** Removes every notification the app has shown. */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}

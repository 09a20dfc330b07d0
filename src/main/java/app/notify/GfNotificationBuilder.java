package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The keep-alive service's ongoing notification. A tap on it sends the service the action
 * "com.dn.vi.gf.NOTIFY_CLICKED", and the service then calls show, which brings the app to the front.
 */
public final class GfNotificationBuilder {

    private static final String CHANNEL_ID = "gf_keep_alive";

    private final Context context;

    private final int iconResId;

    public GfNotificationBuilder(Context context, int iconResId) {
        this.context = context;
        this.iconResId = iconResId;
    }

    public Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_LOW));
        }
        Intent clicked = new Intent("com.dn.vi.gf.NOTIFY_CLICKED").setPackage(context.getPackageName());
        PendingIntent contentIntent = PendingIntent.getService(context, 0, clicked,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconResId)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .build();
    }

    public void show(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}

/*
 * Shows download notifications keyed by URL and updates their progress, title, icon and finished
 * state. show hashes the URL into an id stored in notificationIds, builds a standard or
 * custom-layout notification and keeps its builder and RemoteViews in fields. The update methods
 * change that shared builder and re-post it under the id found for their key, so every key renders
 * whatever show built last. show must run for a key before any update, cancelByKey or
 * finishDownload for it. Taps send a broadcast to NotificationClickReceiver carrying type, id and
 * url.
 */
package com.brilavan.core.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.qq.fp.receiver.NotificationClickReceiver;
import com.brilavan.core.common.R;

import java.io.File;
import java.util.HashMap;

/**
 *
 * 通知栏管理类。
 * <p>
 * 创建。展示。隐藏
 */

public class NotificationHelper {

    /**
     * Created on the first getInstance call; the Context given then is kept and later ones are
     * ignored.
     */
    private static NotificationHelper instance;
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Builder from the last show call; every update method edits and rebuilds it.
     */
    private NotificationCompat.Builder builder;
    /**
     * URL key to notification id, filled by show.
     */
    private HashMap<String, Integer> notificationIds;
    /**
     * Files recorded by finishDownload, read by getFile and dropped by cancelByKey.
     */
    private HashMap<String, File> downloadedFiles;
    private Notification notification;
    private int smallIcon = R.drawable.app_icon;
    /**
     * Set by buildStyledNotification and cleared by the standard style in show; while non-null,
     * the update methods edit these views instead of the builder's text.
     */
    private RemoteViews remoteViews;

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        notificationIds = new HashMap<>();
        downloadedFiles = new HashMap<>();
    }

    /**
     * ELF hashing keeps results below 2^28, so the id fits in a non-negative int and the same URL
     * maps to the same id.
     */
    private int hashId(String str) {
        return (int) (hashBytes(str.getBytes()) & 0xffffffff);
    }


    /**
     * On Android O and later, creates a channel named by the title whose id is the notification
     * id, so each URL gets its own silent, minimum-importance channel.
     */
    private NotificationCompat.Builder buildNotification(Context context, int id, String title, String text, String url, int smallIcon, int type) {
        Bitmap bIcon = BitmapFactory.decodeResource(context.getResources(), smallIcon);

        Intent broadcastIntent = new Intent(context, NotificationClickReceiver.class);
        broadcastIntent.setAction("notification_clicked");
        broadcastIntent.putExtra("type", type);
        broadcastIntent.putExtra("id", id);
        broadcastIntent.putExtra("url", url);
        // Using the id as request code keeps each URL's pending intent separate;
        // FLAG_UPDATE_CURRENT refreshes the extras when the same id is shown again.
        PendingIntent actionIntent = PendingIntent.getBroadcast(context, id, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(text);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(id));
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(bIcon)
                .setContentIntent(actionIntent)
                .setPriority(-1)
                .setDefaults(8)
                .setVisibility(1)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        return builder;
    }


    /**
     * Same as buildNotification, but the content comes from the notification_style layout, whose
     * views stay in the remoteViews field for later updates.
     */
    private NotificationCompat.Builder buildStyledNotification(Context context, int id, String title, String text, String url, int smallIcon, int type) {

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_style);
        remoteViews.setImageViewResource(R.id.notification_style_icon, smallIcon);
        remoteViews.setTextViewText(R.id.notification_style_title, title);
        remoteViews.setTextViewText(R.id.notification_style_subtitle, text);

        Bitmap bIcon = BitmapFactory.decodeResource(context.getResources(), smallIcon);

        Intent broadcastIntent = new Intent(context, NotificationClickReceiver.class);
        broadcastIntent.setAction("notification_clicked");
        broadcastIntent.putExtra("type", type);
        broadcastIntent.putExtra("id", id);
        broadcastIntent.putExtra("url", url);
        PendingIntent actionIntent = PendingIntent.getBroadcast(context, id, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(text);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(id));
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(id))
                .setLargeIcon(bIcon)
                .setContentIntent(actionIntent)
                .setPriority(-1)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(1)
                .setOngoing(true)
                .setAutoCancel(true);
        return builder;
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void cancel(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            notificationIds.remove(notificationId);
        }
    }

    public void cancelByKey(String key) {
        if (notificationManager != null) {
            // Unboxing the stored id requires that show ran for this key.
            int notificationId = notificationIds.get(key);
            notificationManager.cancel(notificationId);
            notificationIds.remove(notificationId);
            downloadedFiles.remove(key);
        }
    }

    /**
     * Marks the download done: the custom layout hides its bar and shows the subtitle under a new
     * title, the standard one sets text and a full bar; the file is then kept for getFile.
     */
    public void finishDownload(File file, String key) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.notification_style_bar, View.GONE);
                remoteViews.setTextViewText(R.id.notification_style_title, "下载完成");
                remoteViews.setViewVisibility(R.id.notification_style_subtitle, View.VISIBLE);
                remoteViews.setProgressBar(R.id.notification_style_bar, 100, 100, false);
            } else {
                builder.setContentText("下载完成");
                builder.setProgress(100, 100, false);
            }
            int notificationId = notificationIds.get(key);
            notificationManager.notify(notificationId, builder.build());
            downloadedFiles.put(key, file);
        }
    }

    //ELF 哈希
    public long hashBytes(byte[] str) {
        // Shifts in each byte four bits at a time: for "ab" the hash is 97, then 97 * 16 + 98 =
        // 1650, with no folding until bits above 27 appear.
        long hash = 0;
        int stringLength = str.length;
        for (int i = 0; i < stringLength; i++) {
            hash = (hash << 4) + (str[i] & 0xff);
            // Bits 28 and up, which are folded back into the low bits and then cleared so the hash
            // stays below 2^28.
            long overflow = hash & ~0xfffffffL;
            if (overflow != 0) {
                hash ^= overflow >> 24;
                hash ^= overflow;
            }
        }
        return hash;
    }

    /**
     * Null until finishDownload records a file for the key.
     */
    public File getFile(String key) {
        return downloadedFiles.get(key);
    }

    public void updateIcon(Bitmap bitmap, String key) {
        if (notificationManager != null && builder != null) {
            builder.setLargeIcon(bitmap);
            int id = notificationIds.get(key);
            notificationManager.notify(id, builder.build());
        }
    }

    public void updateTitle(String title, String key) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setTextViewText(R.id.notification_style_title, title);
            } else {
                builder.setContentTitle(title);
            }
            int id = notificationIds.get(key);
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * Empty URLs are ignored; style 2 builds the custom layout, style 3 posts the previous builder
     * unchanged under this URL's id and so needs an earlier show, and any other style builds the
     * standard notification.
     */
    public void show(String title, String text, String url, int type, int style) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        int id = hashId(url);
        notificationIds.put(url, id);

        if (style == 2) {
            builder = buildStyledNotification(
                    context,
                    id,
                    title,
                    text,
                    url,
                    smallIcon,
                    type);
        } else if (style == 3) {
            //沿用上一次创建的通知
        } else {
            // Clearing the views sends later updates to the builder's own text and progress.
            remoteViews = null;
            builder = buildNotification(
                    context,
                    id,
                    title,
                    text,
                    url,
                    smallIcon,
                    type);
        }
        notification = builder.build();
        // Removes any notification already posted under this id before posting the new one.
        cancel(id);
        notificationManager.notify(id, notification);
    }

    /**
     * Progress is out of 100: in the standard style 45 shows "45%" with the bar at 45, and 100 or
     * more shows "下载完成" instead; the custom layout shows its bar and hides the subtitle.
     */
    public void updateProgress(int progress, String key) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.notification_style_bar, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_style_subtitle, View.GONE);
                remoteViews.setProgressBar(R.id.notification_style_bar, 100, progress, false);
            } else {
                builder.setContentText(progress + "%");
                builder.setProgress(100, progress, false);
                if (progress >= 100) {
                    builder.setContentText("下载完成");
                }
            }
            int id = notificationIds.get(key);
            notificationManager.notify(id, builder.build());
        }
    }

}

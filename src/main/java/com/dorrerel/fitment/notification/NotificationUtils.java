/*
 * Posts low-priority notifications whose tap sends a broadcast with a string extra named content
 * to a given receiver. On Android 8.0 and later, setNotificationChannel must run before showLow,
 * because both use the channel_low id and a notification on a missing channel is not shown there.
 */
package com.dorrerel.fitment.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * 通知栏工具类
 */
public class NotificationUtils {

    /** 低优先级通知渠道 */
    private static final String CHANNEL_LOW = "channel_low";

    /** 创建通知渠道，8.0以上需要 */
    public static void setNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the importance the user
            // chose, so calling this again changes nothing the user set.
            NotificationChannel channel = new NotificationChannel(CHANNEL_LOW, "普通通知", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 低优先级通知，点击后把content发给receiver
     */
    public static void showLow(Context context, String title, String text, Class<? extends BroadcastReceiver> receiver, String content) {
        Intent intent = new Intent(context, receiver);
        intent.putExtra("content", content);
        // Casting the millisecond clock to int keeps its low 32 bits. The same number is the
        // request code and the notification id, so calls made in different milliseconds get
        // separate intents and separate notifications instead of replacing each other.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE exists from API 23, and newer Android versions require a mutability flag
        // on every PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flags);
        // The small icon is the app icon from ApplicationInfo, and setAutoCancel removes the
        // notification on tap. PRIORITY_LOW matters below 8.0, where there are no channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_LOW)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}

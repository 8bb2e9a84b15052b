package com.syrabex.libservice.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.router.RouterPaths;
import com.syrabex.libservice.ui.activity.WelcomeActivity;

/**
 * The app's notifications: its channel, a notification, or a dialog over the current page.
 */
public class NotificationHelper {

    public static final String CHANNEL_MESSAGE_PUSH = "message_push";

    /**
     * Creates the push channel (Android 8 and later).
     */
    public static void init() {
        if (Build.VERSION.SDK_INT >= 26) {
            Context context = BaseApplication.getAppContext();
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_MESSAGE_PUSH,
                        CHANNEL_MESSAGE_PUSH, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public static void showNotification(String channelId, String title, String text) {
        showNotification(channelId, title, text, 0L);
    }

    /**
     * A notification whose tap opens the app by the launcher's link (jumpPath, userId): at the chat
     * with sender, the system messages for the system account, the app alone without a sender.
     */
    public static void showNotification(String channelId, String title, String text, long sender) {
        Context context = BaseApplication.getAppContext();
        Uri.Builder link = new Uri.Builder().scheme(context.getPackageName()).authority("push");
        if (sender != 0) {
            link.appendQueryParameter("jumpPath", sender == MessageFlags.SYSTEM_ID
                    ? RouterPaths.MESSAGE_SYSTEM_MSG : RouterPaths.MESSAGE_CHAT);
            link.appendQueryParameter("userId", String.valueOf(sender));
        }
        Intent open = new Intent(context, WelcomeActivity.class).setData(link.build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, (int) sender, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * A dialog with the text over the current page; nothing when no page is open.
     */
    public static void showDialog(String text) {
        Activity activity = ActivityCollector.get().getLastActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(R.string.i_know, null)
                .show());
    }
}

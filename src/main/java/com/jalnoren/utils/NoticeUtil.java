package com.jalnoren.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.jalnoren.app.App;

/**
 * 通知栏通知：点击后从启动页进入，jumpUrl 在首页打开
 */
public class NoticeUtil {
    private static final String CHANNEL_ID = "jalnoren_notice";

    public static void showNotice(String title, String content, String jumpUrl) {
        Context context = App.get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ApkUtil.getAppName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pending = null;
        if (launch != null) {
            if (!TextUtils.isEmpty(jumpUrl)) {
                // SchemeManager.SCHEME_OPEN_URL: the launcher opens it once the home page shows
                launch.putExtra("SCHEME_OPEN_URL", jumpUrl);
            }
            pending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        if (pending != null) {
            builder.setContentIntent(pending);
        }
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}

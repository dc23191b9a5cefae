/*
 * Shows and updates one progress notification per download id through a lazily created singleton.
 * On the first call for an id, sendNotification creates a Notification.Builder, creating the
 * notification channel first on Android O and later. It stores the builder in builderMap and
 * builderHolder, starts an optional Glide load of the download's icon, and posts. Later calls for
 * the same id only update the progress text and bar on the cached builder. publish posts under id
 * + 256, and the cancel methods remove the posted notification and the cached builders. Every
 * method first lets PatchProxy supply the result through changeQuickRedirect.
 */
package com.jalnoren.plugin.downloadmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.jalnoren.app.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.download.core.DownloadInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：下载 Notification 管理类
 */
public class DownloadNotificationManager {
    /**
     * When PatchProxy reports isSupported for a call, the method returns that result, or simply
     * returns, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static DownloadNotificationManager instance;
    private static final String NotificationChannelID = "Download";
    /**
     * Shown to users as the channel's display name; the channel id is built separately from the
     * package name.
     */
    private final String ChannelNamne = "示例应用下载管理";
    NotificationManager notificationManager;
    /**
     * Builders are held weakly here and kept alive by builderHolder until cancelled; a missing
     * builder is treated as a first update and rebuilt from scratch.
     */
    Map<Integer, WeakReference<Notification.Builder>> builderMap = new HashMap<>();
    /**
     * Keyed by download id, not by the posted notification id; entries are removed only by
     * cancelNotification.
     */
    private final Map<Integer, Notification.Builder> builderHolder = new HashMap<>();


    /**
     * 获取DownloadNotificationManager 单例
     *
     * @return DownloadNotificationManager
     */
    public static DownloadNotificationManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()", new Class[0], DownloadNotificationManager.class);
        if (proxyResult.isSupported) {
            return (DownloadNotificationManager) proxyResult.result;
        }
        // Created on first use; later calls return the same object, so the builder caches and id
        // list are shared by all callers.
        if (null == instance) {
            instance = new DownloadNotificationManager();
        }
        return instance;
    }

    /**
     * Records each id passed to sendNotification once, so cancelAllNotification can cancel them;
     * cancelNotification alone does not remove ids from it.
     */
    List<Integer> notificationIdList = new ArrayList<>();

    /**
     * 发送下载通知
     * >> 下载进度更新显示
     * >> 进度条
     *
     * @param id 通知id
     */
    public void sendNotification(Context context, int id, DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(id), downloadInfo}, this, changeQuickRedirect, false, "sendNotification(Context,int,DownloadInfo)", new Class[]{Context.class, int.class, DownloadInfo.class}, void.class).isSupported) {
            return;
        }
        // A null context returns before anything is recorded, so the id is not tracked and nothing
        // is posted.
        if (context == null) {
            return;
        }

        try {
            if (!notificationIdList.contains(id)) {
                notificationIdList.add(id);
            }

            // Cached from the application context on the first send; until then cancelNotification
            // returns without doing anything.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }

            // A missing map entry and a cleared weak reference both lead to the first-update
            // branch below.
            WeakReference<Notification.Builder> builderWeakReference = builderMap.get(id);
            Notification.Builder builder = builderWeakReference != null ? builderWeakReference.get() : null;

            //1.判断系统版本，8.0 以后需要通知渠道
            if (builder == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (this.channel == null) {
                        // The same package-based string is passed to the Builder constructor
                        // below, so the two must stay identical for the builder to use this
                        // channel.
                        String channelName = context.getPackageName() + "_" + NotificationChannelID;
                        this.channel = new NotificationChannel(channelName, ChannelNamne, NotificationManager.IMPORTANCE_DEFAULT);
                        // Silencing the channel, together with setSound(null) and setOnlyAlertOnce
                        // on the builder, keeps repeated progress updates quiet.
                        this.channel.setSound(null, null);
                    }
                    // Runs each time a new builder is created, not only when the channel object is
                    // first made.
                    notificationManager.createNotificationChannel(channel);
                    builder = new Notification.Builder(context, context.getPackageName() + "_" + NotificationChannelID);
                } else {
                    builder = new Notification.Builder(context);
                }

                builder.setSound(null);
                builder.setOnlyAlertOnce(true);
                builder.setWhen(System.currentTimeMillis());
                builder.setContentTitle("正在下载" + downloadInfo.getTitle());
                builder.setContentText(downloadInfo.getProgress() + "%");
                // On the first call the bar starts at 0 of 100 while the text already shows the
                // current percentage; only later calls move the bar.
                builder.setProgress(100, 0, false);
                builder.setSmallIcon(android.R.drawable.stat_sys_download);
                // The app's own icon is shown until the download's icon, if any, finishes loading.
                builder.setLargeIcon(getIconBitmap());

                // The icon callback reads this entry, so it is stored before the icon load starts.
                builderMap.put(id, new WeakReference<>(builder));
                builderHolder.put(id, builder);
                String iconPath = downloadInfo.getIconPath();
                LogUtil.e("BaseDownloadManager", "DownloadNotificationManager iconPath = " + iconPath);
                // Without an icon path the large icon stays the app icon.
                if (iconPath != null) {
                    // Loading through the application object ties the request to the app's
                    // lifetime rather than to an activity.
                    Glide.with(App.get())
                            .asBitmap()
                            .load(iconPath)
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    LogUtil.e("BaseDownloadManager", "DownloadNotificationManager onResourceReady ");
                                    if (resource == null) {
                                        return;
                                    }

                                    // The builder is looked up again instead of captured, so a
                                    // load that finishes after cancelNotification finds no entry
                                    // and posts nothing.
                                    WeakReference<Notification.Builder> builderWeakReference = builderMap.get(id);
                                    Notification.Builder builder = builderWeakReference != null ? builderWeakReference.get() : null;
                                    if (builder == null) {
                                        return;
                                    }

                                    builder.setLargeIcon(resource);
                                    // Reposts under the same notification id, replacing the shown
                                    // notification with one carrying the loaded icon.
                                    publish(builder, id);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    LogUtil.e("BaseDownloadManager", "DownloadNotificationManager onLoadFailed ");
                                }

                                @Override
                                public void onStart() {
                                    super.onStart();
                                    LogUtil.e("BaseDownloadManager", "DownloadNotificationManager onStart ");
                                }
                            });
                }

            } else {
                // Cached path: only the percentage text and bar change, while the title, icon and
                // timestamp stay as first set. For progress 42 the text becomes 42% and the bar
                // shows 42 of 100.
                LogUtil.e("BaseDownloadManager", "DownloadNotificationManager Use Cache Progress = " + downloadInfo.getProgress());
                builder.setContentText(downloadInfo.getProgress() + "%");
                builder.setProgress(100, downloadInfo.getProgress(), false);
            }

            // Runs on both branches, so the first call posts at once with the app icon and the
            // Glide callback may post again later.
            publish(builder, id);
        } catch (Exception e) {
            // Any exception, including one from a null downloadInfo, is printed and that update is
            // dropped.
            e.printStackTrace();
        }
    }

    /**
     * Relies on notificationManager having been set by sendNotification, which happens before both
     * places that call this method.
     */
    private void publish(Notification.Builder builder, int id) {
        if (PatchProxy.proxy(new Object[]{builder, new Integer(id)}, this, changeQuickRedirect, false, "publish(Notification$Builder,int)", new Class[]{Notification.Builder.class, int.class}, void.class).isSupported) {
            return;
        }
        Notification notification = builder.build();
        // FLAG_AUTO_CANCEL dismisses the notification when it is tapped; FLAG_ONLY_ALERT_ONCE is
        // set on the built notification as well as through the builder.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        // 通知id在下载id基础上偏移 256
        notificationManager.notify(id + 256, notification);
    }

    /**
     * Returns the running app's own icon as a bitmap, drawing it onto one when it is not a
     * BitmapDrawable.
     */
    public static synchronized Bitmap getIconBitmap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getIconBitmap()", new Class[0], Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            // The lookup targets the running app's own package.
            pm = App.get().getApplicationContext().getPackageManager();
            appInfo = pm.getApplicationInfo(App.get().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 忽略，使用已获取的值
        }

        Drawable icon = pm.getApplicationIcon(appInfo);
        // A BitmapDrawable's own bitmap is returned directly instead of being drawn again.
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Any other drawable is drawn onto a new ARGB_8888 bitmap of its intrinsic width and
        // height, with bounds covering the whole canvas.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * Created once, on Android O and later, and reused for every new builder.
     */
    NotificationChannel channel;

    /**
     * 取消通知
     *
     * @param id 通知id
     */
    public void cancelNotification(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "cancelNotification(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (notificationManager == null) {
            return;
        }
        // Uses the same 256 offset as publish, so download id 3 cancels notification 259; the two
        // offsets must change together.
        notificationManager.cancel(id + 256);
        // Removing both entries also stops a pending icon load from reposting this id.
        builderMap.remove(id);
        builderHolder.remove(id);
    }

    /**
     * 取消全部推送
     */
    public void cancelAllNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cancelAllNotification()", new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Nothing to cancel when no id has been sent yet.
            if (notificationIdList == null || notificationIdList.size() == 0) {
                return;
            }
            for (Integer id : notificationIdList) {
                cancelNotification(id);
            }
            // Cleared after the loop rather than inside it, because removing from the list during
            // the for-each iteration would throw.
            notificationIdList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

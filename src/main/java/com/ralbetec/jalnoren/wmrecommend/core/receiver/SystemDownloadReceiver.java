/*
 * Handles the system download manager's broadcasts. A completed download's id is recorded once and
 * handed to DownloadCompleteTask on a worker thread. A tap on a download notification opens the
 * system downloads screen.
 */
package com.ralbetec.jalnoren.wmrecommend.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;

import java.util.ArrayList;

/**
 * @description 系统下载接收器
 */
public class SystemDownloadReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 已下载完成的downloadID
    public static final ArrayList completedDownloadIds = new ArrayList();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, "onReceive(Context,Intent)", new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "android.intent.action.DOWNLOAD_COMPLETE":
                // -1 marks a missing extra. It passes through the same duplicate check, so only
                // the first such broadcast is acted on.
                long longExtra = intent.getLongExtra("extra_download_id", -1);
                if (!completedDownloadIds.contains(Long.valueOf(longExtra))) {
                    completedDownloadIds.add(Long.valueOf(longExtra));
                    WMRLog.i("WMR_下载App", "下载完成:" + longExtra);
                    // The record lookup, the stats and the file opening run off the broadcast
                    // thread.
                    WMRThreadUtil.postWorkThread(new DownloadCompleteTask(longExtra, context));
                    return;
                }
                return;
            case "android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED":
                try {
                    Intent viewDownloads = new Intent("android.intent.action.VIEW_DOWNLOADS");
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an
                    // Activity.
                    viewDownloads.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(viewDownloads);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}

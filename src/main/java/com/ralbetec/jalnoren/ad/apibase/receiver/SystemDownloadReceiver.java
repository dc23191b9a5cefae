/*
 * Handles DownloadManager broadcasts. A notification click opens the system downloads screen. A
 * completion broadcast makes a worker thread scan the saved download records for one whose id
 * matches and whose file exists. For type 0 it reports the downloaded URL, starts the install,
 * then reports the install-start URL. The completed-id list is static and shared by every
 * instance, so an id is handled at most once per process, even when several registered receivers
 * get the same broadcast.
 */
package com.ralbetec.jalnoren.ad.apibase.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.apibase.util.DownloadUtil;
import com.ralbetec.jalnoren.ad.apibase.util.ReportUtil;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 广播接收
 */
public class SystemDownloadReceiver extends BroadcastReceiver {
    /**
     * Grows by one entry for each distinct completed download id and is never cleared in this
     * class.
     */
    private static List<Long> mCompleteList = new ArrayList<>();

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            // 点击通知
            case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                try {
                    Intent intentDownLoad = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    // The receiver's context may not be an Activity, and starting an activity from
                    // a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    intentDownLoad.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打开通知图标管理所有的下载
                    context.startActivity(intentDownLoad);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 下载成功
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                // A broadcast without the extra yields -1, which is recorded and deduplicated like
                // any other id.
                final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if(mCompleteList.contains(downloadId)){//避免两次回调导致安装
                   return;
                }
                // The id is recorded before the background lookup starts, so a repeat broadcast
                // returns early even while the first one is still being processed.
                mCompleteList.add(downloadId);
                LogUtil.i("DownloadUtil", () -> "下载完成: " + downloadId);

                // The database query and the file checks run on a worker thread, so onReceive
                // returns at once and the rest of the work finishes later.
                ThreadHelper.postWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        List<AdDownloadBean> beanList = DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAll();
                        if (null != beanList && !beanList.isEmpty()) {
                            for (final AdDownloadBean bean : beanList) {
                                if (null == bean) {
                                    continue;
                                }
                                LogUtil.i("DownloadUtil", () -> "DownloadReceiver onReceive path:" + bean.path);
                                // Both the id and a non-empty path must match. If several records
                                // share the id, each of them with an existing file is handled.
                                if (downloadId == bean.downloadId && !TextUtils.isEmpty(bean.path)) {
                                    File file = new File(bean.path);
                                    if (file.exists()) {
                                        LogUtil.i("API", () -> "下载完成 path: " + bean.path);
                                        int type = bean.type;
                                        // Only type 0 records lead to reporting and installing;
                                        // every other type is skipped. Order for type 0: report
                                        // downloaded, start install, report install started.
                                        switch (type) {
                                            case 0: {
                                                ReportUtil.reportAd(bean.downloadedUrl);
                                                DownloadUtil.install(context, bean.path);
                                                ReportUtil.reportAd(bean.startInstallUrl);
                                            }
                                            break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

                break;
            default:
                break;
        }
    }
}

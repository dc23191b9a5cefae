/*
 * Runs on a worker thread after the system reports a finished download. It scans RecordDao's
 * stored downloads for rows with this download id whose file still exists. For each such row, it
 * finds the pending recommendation in RecommendClickHandler whose package key equals the row's
 * uniqueId, moves it to click state 6, notifies its callback and queues a download-success stat.
 * Rows of type 0 also get an after-click install stat and are opened through DownloadUtil2. The
 * loop does not stop at a match, so every row carrying the same id is handled.
 */
package com.ralbetec.jalnoren.wmrecommend.core.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.StatsBean;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportManager;
import com.ralbetec.jalnoren.wmrecommend.core.business.RecommendClickHandler;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.util.DownloadUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DownloadCompleteTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The id comes from the download-complete broadcast, which uses -1 when the extra is absent;
     * that value only matches a row stored with -1.
     */
    public final long downloadId;
    /**
     * Used only to open the finished file.
     */
    public final Context context;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<DownloadBean> downloads = RecordDao.getInstance().getDownloads();
        // With no stored downloads the task ends without reporting or opening anything.
        if (!WMRCollectionUtil.isEmpty(downloads)) {
            for (DownloadBean downloadBean : downloads) {
                // Rows with no path, or whose file is already gone, are skipped, so a download
                // deleted before this task runs is neither reported nor opened.
                if (downloadBean != null && this.downloadId == downloadBean.downloadId && !TextUtils.isEmpty(downloadBean.path) && new File(downloadBean.path).exists()) {
                    // 记录下载成功
                    RecommendClickHandler clickHandler = RecommendClickHandler.getInstance();
                    String uniqueId = downloadBean.uniqueId;
                    // The report needs both pending beans and a uniqueId. Without them the row can
                    // still be opened further down.
                    if (!WMRCollectionUtil.isEmpty(clickHandler.pendingBeans) && !TextUtils.isEmpty(uniqueId)) {
                        RecommendsBean downloadedBean = null;
                        Iterator iterator = clickHandler.pendingBeans.iterator();
                        while (iterator.hasNext()) {
                            RecommendsBean item = (RecommendsBean) iterator.next();
                            // Only the first pending bean whose package key matches is used; later
                            // duplicates are ignored.
                            if (item != null && TextUtils.equals(uniqueId, item.getPackageNameKey())) {
                                downloadedBean = item;
                                break;
                            }
                        }
                        if (downloadedBean == null) {
                            WMRLog.i("WMR_点击", "recordDownloadSuccess recommendsBean == null");
                        } else {
                            // Callbacks are keyed by the bean's toString. When none was registered
                            // under that string, null is passed on.
                            IClickActionCallback callback = clickHandler.callbacks.containsKey(downloadedBean.toString())
                                    ? clickHandler.callbacks.get(downloadedBean.toString()) : null;
                            // Sets code 6 on the shared pending bean and sends 6, with appName and
                            // appKey, to its callback. The install receiver uses 7 for the same
                            // bean.
                            downloadedBean.setClickState(6);
                            HashMap params = new HashMap<>();
                            params.put("appName", downloadedBean.getAppName());
                            params.put("appKey", downloadedBean.getPackageNameKey());
                            RecommendClickHandler.callbackActionState(6, callback, params);
                            StatsBean statsBean = new StatsBean();
                            StatsBean.DownloadBean downloadStats = new StatsBean.DownloadBean();
                            downloadStats.setSuccess(1);
                            statsBean.setDownload(downloadStats);
                            // Uses addStats here, while the type 0 branch below uses
                            // addStatsInBackground with false.
                            ReportManager.getInstance().addStats(downloadedBean, statsBean);
                        }
                    }
                    // Only type 0 rows get an install stat and are opened; rows of other types
                    // stop after the download report.
                    if (downloadBean.type == 0) {
                        WMRLog.i("WMR_下载App", "安装:" + this.downloadId);
                        // 记录安装成功
                        RecommendClickHandler installHandler = RecommendClickHandler.getInstance();
                        String installId = downloadBean.uniqueId;
                        // Repeats the earlier search with the same uniqueId against the same
                        // pending list.
                        if (!WMRCollectionUtil.isEmpty(installHandler.pendingBeans) && !TextUtils.isEmpty(installId)) {
                            RecommendsBean installedBean = null;
                            for (RecommendsBean item : installHandler.pendingBeans) {
                                if (item != null && TextUtils.equals(installId, item.getPackageNameKey())) {
                                    installedBean = item;
                                    break;
                                }
                            }
                            if (installedBean == null) {
                                WMRLog.i("WMR_点击", "recordInstallSuccess recommendsBean == null");
                            } else {
                                StatsBean statsBean = new StatsBean();
                                StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
                                afterClick.setInstall(1);
                                statsBean.setAfterClick(afterClick);
                                // Queued as an AfterClick install flag. This is separate from the
                                // InstallBean success stat that the package-added receiver
                                // records.
                                ReportManager.getInstance().addStatsInBackground(installedBean, statsBean, false);
                            }
                        }
                        // Opened even when no pending bean matched, because only the path and the
                        // context are needed.
                        DownloadUtil2.openDownloadedFile(this.context, downloadBean.path);
                    }
                }
            }
        }
    }

    public DownloadCompleteTask(long downloadId, Context context) {
        this.downloadId = downloadId;
        this.context = context;
    }
}

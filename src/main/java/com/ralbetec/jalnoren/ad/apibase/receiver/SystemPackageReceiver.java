/*
 * Reacts to package-added broadcasts. It reads the package name from the intent's data URI and, on
 * a worker thread, looks up a stored download record for that package. If a record is found, it
 * reports the record's installed URL. Other actions are ignored.
 */
package com.ralbetec.jalnoren.ad.apibase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbetec.jalnoren.ad.apibase.util.ReportUtil;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;

/**
 * Desc: 系统应用状态广播
 */
public class SystemPackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED: {
                if (intent.getData() == null) {
                    return;
                }
                // For a data URI such as package:com.example.app, the scheme-specific part is
                // com.example.app.
                final String packageName = intent.getData().getSchemeSpecificPart();
                ThreadHelper.postWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        // The query runs off the broadcast thread. When no record matches, nothing
                        // is reported.
                        AdDownloadBean adDownloadBean = DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAdDownloadBean(0, packageName, "");
                        if (adDownloadBean != null) {
                            ReportUtil.reportAd(adDownloadBean.installedUrl);
                        }
                    }
                });
            }
            break;
            default:
                break;
        }
    }
}

/*
 * Runs one-time startup for the ad code and wraps ReceiverManager registration. init sets the
 * inited flag and queues a worker-thread task that checks a preference flag set when a video was
 * downloaded; if set, it trims stored video downloads through DownloadDao and then clears the
 * flag. All three methods are static synchronized, so they share the class lock.
 */
package com.ralbetec.jalnoren.ad.apibase;

import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.receiver.ReceiverManager;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;

public class BaseConfig {
    public static boolean inited;

    public static synchronized void init(final Context context) {
        if (inited) {
            return;
        }

        // The flag is set before the task runs, so later calls return early even if the task
        // throws.
        inited = true;

        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 删除超出3个的视频下载
                    boolean hasVideoDownload = SPUtil.getBoolean(context, "babybusadsdk", "HAS_VIDEO_DOWNLOAD", false);
                    if (hasVideoDownload) {
                        DownloadDao.getInstance(BaseDBHelper.getInstance(context)).deleteVideoMoreThan3();
                        // The flag is cleared only after the delete succeeds; if the delete
                        // throws, the flag stays true and a later init where it is still set tries
                        // again.
                        SPUtil.putBoolean(context, "babybusadsdk", "HAS_VIDEO_DOWNLOAD", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static synchronized void registerReceiver(final Context context) {
        ReceiverManager.getDefault().registerReceiver(context);
    }

    public static synchronized void unregisterReceiver(final Context context) {
        ReceiverManager.getDefault().unregisterReceiver(context);
    }
}

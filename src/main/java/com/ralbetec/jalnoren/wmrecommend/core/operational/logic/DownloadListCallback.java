/*
 * Drives a sequential download queue held by the processor. When the current item finishes, with
 * success or failure, the head entry is removed from curDownloadList and downloadNext is asked to
 * go on. The head of the list is treated as the item that just finished, so items must be started
 * in list order.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadCallback;

/**
 * 功能描述：下载队列下载回调
 */
public final class DownloadListCallback implements IDownloadCallback {
    public final OnlineRecommendsProcessor task;

    public DownloadListCallback(OnlineRecommendsProcessor task) {
        this.task = task;
    }

    @Override
    public void start(RecommendsBean bean) {
        WMRLog.i(task.getLogTag(), "download start:" + WMRGsonUtil.getGson().toJson(bean));
    }

    @Override
    public void success(RecommendsBean bean) {
        WMRLog.i(task.getLogTag(), "download success:" + WMRGsonUtil.getGson().toJson(bean));
        // The empty check keeps remove(0) from throwing IndexOutOfBoundsException on an empty
        // list. downloadNext still runs even when nothing was removed.
        if (WMRCollectionUtil.isEmpty(task.curDownloadList)) {
            WMRLog.i(task.getLogTag(), "无下载数据进行移除");
        } else {
            task.curDownloadList.remove(0);
        }
        task.downloadNext();
    }

    @Override
    public void fail(RecommendsBean bean, String errorCode, String errorMsg) {
        WMRLog.i(task.getLogTag(), "download fail:" + WMRGsonUtil.getGson().toJson(bean));
        WMRLog.i(task.getLogTag(), "download fail errorMsg:" + errorMsg);
        WMRLog.i(task.getLogTag(), "download fail errorCode:" + errorCode);
        // A failed item is dropped the same way as a successful one, so one bad download does not
        // block the rest of the queue.
        if (WMRCollectionUtil.isEmpty(task.curDownloadList)) {
            WMRLog.i(task.getLogTag(), "无下载数据进行移除");
        } else {
            task.curDownloadList.remove(0);
        }
        task.downloadNext();
    }
}

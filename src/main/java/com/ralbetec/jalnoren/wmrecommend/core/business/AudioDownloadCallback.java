/*
 * Implements DownloadCallback for audio downloads by only writing log lines: one on success, and
 * on failure three lines carrying the given message and a fixed error code of -999.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.download.DownloadCallback;

/**
 * @类说明: 音频下载回调
 */
public final class AudioDownloadCallback implements DownloadCallback {

    @Override
    public void onSuccess() {
        WMRLog.i("WMR_位置相关信息", "音频下载完成");
    }

    @Override
    public void onFail(String errorMsg) {
        //通知失败
        WMRLog.i("WMR_位置相关信息", "音频下载失败");
        WMRLog.i("WMR_位置相关信息", "download fail errorMsg:" + errorMsg);
        WMRLog.i("WMR_位置相关信息", "download fail errorCode:-999");
    }
}

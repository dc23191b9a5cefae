/*
 * Logs each step of one audio download under the owning processor's log tag. On either success or
 * failure it calls end on the stored callback, so the branch that waits on the audio can finish.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

/**
 * 功能描述：音频文件下载回调
 */
public final class AudioDownloadCallback implements IDownloadCallback {
    /**
     * Used only for its log tag; the end signal goes to callback.
     */
    public final OnlineRecommendsProcessor task;
    public final IProcessData callback;

    public AudioDownloadCallback(OnlineRecommendsProcessor task, OnlineRecommendsProcessor.TaskEndCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void start(RecommendsBean bean) {
        WMRLog.i(task.getLogTag(), "download audio start:" + WMRGsonUtil.getGson().toJson(bean));
    }

    @Override
    public void success(RecommendsBean bean) {
        WMRLog.i(task.getLogTag(), "download audio success:" + WMRGsonUtil.getGson().toJson(bean));
        //分支逻辑，一个逻辑线结束
        callback.end();
    }

    /**
     * A failure ends the branch just as success does, so a failed audio download never leaves the
     * waiting logic hanging. The error code and message are only logged.
     */
    @Override
    public void fail(RecommendsBean bean, String errorCode, String errorMsg) {
        WMRLog.i(task.getLogTag(), "download audio fail:" + WMRGsonUtil.getGson().toJson(bean));
        WMRLog.i(task.getLogTag(), "download audio fail errorMsg:" + errorMsg);
        WMRLog.i(task.getLogTag(), "download audio fail errorCode:" + errorCode);
        //分支逻辑，一个逻辑线结束
        callback.end();
    }
}

/*
 * Receives download callbacks for one file and, when the download completes, stores the file's
 * local path on the UnpaidReminderManager it was given, choosing the sound or the extra slot by
 * its key. Start, progress, failure and completion write log lines through the manager's log
 * method, while pending and paused do nothing.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.text.TextUtils;

import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;

public final class DownloadStatusListener implements IDownloadListener {

    public final UnpaidReminderManager manager;
    public final String fileKey;//文件类型

    public DownloadStatusListener(UnpaidReminderManager manager, String fileKey) {
        this.manager = manager;
        this.fileKey = fileKey;
    }

    @Override
    public void onPending(BaseDownloadTask task, DownloadInfo downloadInfo) {

    }

    @Override
    public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {
        manager.log("开始下载");

    }

    @Override
    public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {
        manager.log("下载进度");

    }

    @Override
    public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMsg) {
        manager.log("下载失败");
    }

    @Override
    public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
        manager.log("下载完成");

        // Only the exact key "sound_url" fills soundFilePath; any other key, null included, goes
        // to extraFilePath, so a later non-sound download overwrites an earlier one.
        if (TextUtils.equals(fileKey, "sound_url")) {
            manager.soundFilePath = downloadInfo.filePath;
        } else {
            manager.extraFilePath = downloadInfo.filePath;
        }
        manager.log("文件地址：" + downloadInfo.filePath);
    }

    @Override
    public void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo) {

    }
}

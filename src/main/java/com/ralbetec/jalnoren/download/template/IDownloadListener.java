package com.ralbetec.jalnoren.download.template;

import com.ralbetec.jalnoren.download.core.DownloadInfo;

/**
 * Events of one download. The task is null when no task was made (e.g. the file already exists).
 */
public interface IDownloadListener {
    void onPending(BaseDownloadTask task, DownloadInfo downloadInfo);

    void onStart(BaseDownloadTask task, DownloadInfo downloadInfo);

    void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo);

    void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo);

    void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMsg);

    void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo);
}

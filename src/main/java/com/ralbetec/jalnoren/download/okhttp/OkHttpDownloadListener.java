package com.ralbetec.jalnoren.download.okhttp;

/**
 * Events of an OkHttpDownloadManager download, keyed by its URL.
 */
public interface OkHttpDownloadListener {
    void onDownloadStarted(String url);

    void onProgressUpdate(String url, long downloadedBytes, long totalBytes);

    void onDownloadPaused(String url);

    void onDownloadCanceled(String url);

    void onDownloadCompleted(String url, String savePath);

    void onDownloadFailed(String url, int errorCode, String errorMsg);
}

/*
 * Keeps one registry of download tasks keyed by URL and routes start, pause, resume, cancel and
 * status calls to the matching task. getInstance lazily creates the single manager, and each task
 * reads the client set here when it is constructed, so setClient affects only later downloads.
 */
package com.ralbetec.jalnoren.download.okhttp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 使用 OkHttp 实现下载助手
 */
public class OkHttpDownloadManager {
    /**
     * Wrapped with synchronizedMap so each single get, put or remove is atomic; starting the same
     * URL again replaces the earlier entry, which can then no longer be reached here.
     */
    private Map<String, DownloadTask> downloadTasks;
    private OkHttpClient client;
    private static OkHttpDownloadManager instance;

    private OkHttpDownloadManager() {
        downloadTasks = Collections.synchronizedMap(new HashMap<String, DownloadTask>());
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized OkHttpDownloadManager getInstance() {
        if (instance == null) {
            instance = new OkHttpDownloadManager();
        }
        return instance;
    }

    /**
     * 开始异步下载
     */
    public void startDownload(String downloadUrl, String savePath, OkHttpDownloadListener listener) {
        DownloadTask downloadTask = new DownloadTask(downloadUrl, savePath, listener);
        downloadTasks.put(downloadUrl, downloadTask);
        downloadTask.start();
    }

    /**
     * 开始同步下载
     */
    public void startDownloadSync(String downloadUrl, String savePath, OkHttpDownloadListener listener) {
        DownloadTask downloadTask = new DownloadTask(downloadUrl, savePath, listener);
        downloadTasks.put(downloadUrl, downloadTask);
        // Blocks the calling thread until the transfer completes, pauses, is cancelled or fails.
        downloadTask.startSync();
    }

    /**
     * 暂停下载
     */
    public void pauseDownload(String downloadUrl) {
        DownloadTask downloadTask = downloadTasks.get(downloadUrl);
        if (downloadTask != null) {
            downloadTask.pause();
        }
    }

    /**
     * 恢复下载
     */
    public void resumeDownload(String downloadUrl) {
        DownloadTask downloadTask = downloadTasks.get(downloadUrl);
        if (downloadTask != null) {
            downloadTask.resume();
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload(String downloadUrl) {
        DownloadTask downloadTask = downloadTasks.get(downloadUrl);
        if (downloadTask != null) {
            downloadTask.cancel();
            // After removal, status queries return NOT_FOUND; paused, completed and failed tasks
            // stay registered.
            downloadTasks.remove(downloadUrl);
        }
    }


    /**
     * 获取下载状态
     */
    public DownloadStatus getDownloadStatus(String downloadUrl) {
        DownloadTask downloadTask = downloadTasks.get(downloadUrl);
        if (downloadTask != null) {
            return downloadTask.getDownloadStatus();
        }
        return DownloadStatus.NOT_FOUND;
    }
}

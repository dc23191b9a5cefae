package com.jalnoren.plugins.interfaces;

import com.ralbetec.jalnoren.download.template.DownloadListener;

/**
 * Describe：下载管理插件
 */
public interface IDownloadManager {

    void startDownload(String url, String title, String filePath, String iconUrl, boolean isShowNotification,
                       boolean restart, DownloadListener listener);

    void startSimpleDownload(String url, String filePath, boolean restart, DownloadListener listener);

    void startDownloadZip(String url, String title, String filePath, String iconUrl, String unzipPath,
                          boolean isShowNotification, boolean restart, DownloadListener listener);

    void startDownloadFromServer(String url, String savePath, String suffixName, DownloadListener listener);

    String getFilePath(String url, String fileExt, String fileName, String saveDir);

    void pauseByUrl(String url);

    void pauseByFilePath(String filePath);

    void cancelByUrl(String url, boolean deleteFile);

    void cancelByFilePath(String filePath, boolean deleteFile);
}

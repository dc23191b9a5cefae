package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IDownloadManager;
import com.ralbetec.jalnoren.download.template.DownloadListener;

/**
 * Describe：下载管理插件门面：开始、暂停、取消下载
 */
public class BaseDownloadManagerPao extends BasePao {

    protected static IDownloadManager getDownloadManager() {
        return getPlugin(AppModuleName.DownloadManager);
    }

    /**
     * 下载文件（带标题和图标）
     */
    public static void startDownload(String url, String title, String filePath, String iconUrl,
                                     boolean isShowNotification, boolean restart, DownloadListener listener) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.startDownload(url, title, filePath, iconUrl, isShowNotification, restart, listener);
    }

    /**
     * 下载文件到指定路径
     */
    public static void startSimpleDownload(String url, String filePath, boolean restart, DownloadListener listener) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.startSimpleDownload(url, filePath, restart, listener);
    }

    /**
     * 下载压缩包并解压到 unzipPath
     */
    public static void startDownloadZip(String url, String title, String filePath, String iconUrl, String unzipPath,
                                        boolean isShowNotification, boolean restart, DownloadListener listener) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.startDownloadZip(url, title, filePath, iconUrl, unzipPath, isShowNotification, restart, listener);
    }

    public static void pauseByUrl(String url) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.pauseByUrl(url);
    }

    public static void pauseByFilePath(String filePath) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.pauseByFilePath(filePath);
    }

    public static void cancelByUrl(String url, boolean deleteFile) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.cancelByUrl(url, deleteFile);
    }

    public static void cancelByFilePath(String filePath, boolean deleteFile) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.cancelByFilePath(filePath, deleteFile);
    }
}

package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IDownloadManager;
import com.ralbetec.jalnoren.download.template.DownloadListener;

/**
 * Describe：下载管理插件门面，另含本地路径和服务端资源下载
 */
public class DownloadManagerPao extends BaseDownloadManagerPao {

    /**
     * 资源的本地保存路径，没有下载管理插件时为 null
     *
     * @param fileExt  文件后缀，可为 null
     * @param fileName 文件名
     * @param saveDir  保存目录
     */
    public static String getFilePath(String url, String fileExt, String fileName, String saveDir) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return null;
        }
        return manager.getFilePath(url, fileExt, fileName, saveDir);
    }

    /**
     * 从服务端下载资源到 savePath
     */
    public static void startDownloadFromServer(String url, String savePath, String suffixName,
                                               DownloadListener listener) {
        IDownloadManager manager = getDownloadManager();
        if (manager == null) {
            return;
        }
        manager.startDownloadFromServer(url, savePath, suffixName, listener);
    }
}

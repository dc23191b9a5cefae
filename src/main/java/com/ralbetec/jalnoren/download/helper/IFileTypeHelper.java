package com.ralbetec.jalnoren.download.helper;

import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.template.IDownloadListener;

/**
 * The rules of one kind of download (file type): names, paths, key, priority, parallel limit and
 * cache clearing, plus a listener told of every download of the type.
 */
public interface IFileTypeHelper<T> {
    String getFileType();

    int getPriority();

    String getTitle();

    boolean isAvailable(DownloadConfig downloadConfig);

    boolean fileExists(DownloadConfig<T> downloadConfig);

    String getUrl(DownloadConfig<T> downloadConfig);

    String getDownloadUrl(String defaultUrl, DownloadConfig<T> downloadConfig);

    String getFilePath(DownloadConfig<T> downloadConfig);

    String getKey(DownloadConfig<T> downloadConfig);

    String getIconUrl(DownloadConfig<T> downloadConfig);

    String getIconPath(DownloadConfig<T> downloadConfig);

    int getMaxParallelRunningCount();

    IDownloadListener getDownloadListener();

    void onDownloadInfoCreate(DownloadConfig<T> downloadConfig);

    void onLowSpace();

    void clearCache();
}

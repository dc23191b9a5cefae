package com.ralbetec.jalnoren.download.template;

/**
 * The listeners (and target paths) of one running download.
 */
public interface IDownloadListenerManager {
    void addDownloadListener(String filePath, IDownloadListener listener);

    void removeDownloadListener(IDownloadListener listener);
}

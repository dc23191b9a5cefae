package com.ralbetec.jalnoren.download.template;

/**
 * Makes the download tasks of one download engine.
 */
public interface IDownloadTaskFactory {
    void init();

    /**
     * @return the task, or null when the engine can't make one (e.g. not initialised)
     */
    BaseDownloadTask createDownloadTask(int priority, String key, String url, String filePath, boolean restart,
                                        IDownloadListener listener);

    /**
     * Downloads an image straight to path on the calling thread.
     */
    void downloadImage(String url, String path, IIconDownloadListener listener);

    void setGlobalDownloadListener(IDownloadListener listener);
}

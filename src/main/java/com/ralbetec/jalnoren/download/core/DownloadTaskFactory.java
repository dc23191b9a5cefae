package com.ralbetec.jalnoren.download.core;

import com.ralbetec.jalnoren.download.okdownload.OkDownloadManager;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;
import com.ralbetec.jalnoren.download.template.IDownloadTaskFactory;
import com.ralbetec.jalnoren.download.template.IIconDownloadListener;

/**
 * The download engine in use (OkDownload), initialised on first use.
 */
public class DownloadTaskFactory implements IDownloadTaskFactory {
    private static final DownloadTaskFactory INSTANCE = new DownloadTaskFactory();
    private final IDownloadTaskFactory mFactory = OkDownloadManager.getInstance();
    private volatile boolean mInit;

    public static DownloadTaskFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void init() {
        if (!mInit) {
            mFactory.init();
            mInit = true;
        }
    }

    @Override
    public BaseDownloadTask createDownloadTask(int priority, String key, String url, String filePath, boolean restart,
                                               IDownloadListener listener) {
        init();
        return mFactory.createDownloadTask(priority, key, url, filePath, restart, listener);
    }

    @Override
    public void downloadImage(String url, String path, IIconDownloadListener listener) {
        init();
        mFactory.downloadImage(url, path, listener);
    }

    @Override
    public void setGlobalDownloadListener(IDownloadListener listener) {
        mFactory.setGlobalDownloadListener(listener);
    }
}

package com.ralbetec.jalnoren.download;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.core.DownloadTaskFactory;
import com.ralbetec.jalnoren.download.core.FileTypeManager;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;
import com.ralbetec.jalnoren.download.helper.FileTypeHelper;
import com.ralbetec.jalnoren.download.helper.IFileTypeHelper;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the downloads: each one gets a record and a task, waits in its file type's queue
 * (highest priority first, at most the type's parallel count at once) and leaves the queue when
 * it completes, fails or is paused. A download of a key already running only adds its listener
 * and path to the running one. The queue work is done by getDownloadListener(), which every task
 * calls first.
 */
public class DownloadManagerImpl {
    private static final int ERROR_URL_EMPTY = -1001;
    private static final int ERROR_NOT_AVAILABLE = -1002;
    private static final int ERROR_NO_TASK = -1003;

    private static final DownloadManagerImpl INSTANCE = new DownloadManagerImpl();
    private static final Object LOCK = new Object();
    /** Tasks waiting or running, by key. */
    private static final Map<String, BaseDownloadTask> sTasks = new ConcurrentHashMap<>();
    /** File type of each task in sTasks. */
    private static final Map<String, String> sTaskTypes = new ConcurrentHashMap<>();
    private static final IDownloadListener sQueueListener = new QueueListener();

    public static DownloadManagerImpl getInstance() {
        return INSTANCE;
    }

    public IDownloadListener getDownloadListener() {
        return sQueueListener;
    }

    public void startDownload(DownloadConfig downloadConfig, IDownloadListener listener) {
        if (downloadConfig == null || TextUtils.isEmpty(downloadConfig.getUrl())) {
            if (listener != null) {
                listener.onFailed(null, null, ERROR_URL_EMPTY, "url is empty");
            }
            return;
        }
        FileTypeHelper typeHelper = FileTypeManager.getInstance().getFileTypeHelper(downloadConfig.getType());
        IFileTypeHelper helper = typeHelper.getHelper();
        if (!helper.isAvailable(downloadConfig)) {
            if (listener != null) {
                listener.onFailed(null, null, ERROR_NOT_AVAILABLE, "file type " + helper.getFileType() + " is not available");
            }
            return;
        }
        String key = helper.getKey(downloadConfig);
        String url = helper.getDownloadUrl(helper.getUrl(downloadConfig), downloadConfig);
        String filePath = helper.getFilePath(downloadConfig);
        BaseDownloadTask task;
        DownloadInfo info;
        synchronized (LOCK) {
            BaseDownloadTask running = sTasks.get(key);
            if (running != null) {
                running.addDownloadListener(filePath, listener);
                return;
            }
            info = new DownloadInfo();
            info.setKey(key);
            info.setUrl(url);
            info.setFilePath(filePath);
            info.setFileType(helper.getFileType());
            info.setTitle(helper.getTitle());
            info.setIconPath(helper.getIconPath(downloadConfig));
            info.setPriority(helper.getPriority());
            info.setStartTime(System.currentTimeMillis());
            if (helper.fileExists(downloadConfig)) {
                info.setProgress(new File(filePath).length(), new File(filePath).length());
                info.setState(DownloadInfo.STATE_COMPLETED);
                DownloadInfoManager.getInstance().saveDownloadInfo(info);
                task = null;
            } else {
                // An unfinished earlier record keeps its count and start time.
                DownloadInfoManager.getInstance().saveDownloadInfo(info);
                info.setDownloadTimes(info.getDownloadTimes() + 1);
                info.setState(DownloadInfo.STATE_NEW);
                DownloadInfoManager.getInstance().updateDownloadInfo(info);
                helper.onDownloadInfoCreate(downloadConfig);
                task = DownloadTaskFactory.getInstance().createDownloadTask(info.getPriority(), key, url, filePath, false, listener);
                if (task != null) {
                    sTasks.put(key, task);
                    sTaskTypes.put(key, helper.getFileType());
                    typeHelper.addPending(info);
                }
            }
        }
        if (info.getState() == DownloadInfo.STATE_COMPLETED) {
            helper.getDownloadListener().onCompleted(null, info);
            if (listener != null) {
                listener.onCompleted(null, info);
            }
            return;
        }
        if (task == null) {
            info.setFailed(ERROR_NO_TASK, "download engine is not ready");
            DownloadInfoManager.getInstance().updateDownloadInfo(info);
            if (listener != null) {
                listener.onFailed(null, info, ERROR_NO_TASK, info.getErrorMsg());
            }
            return;
        }
        downloadIcon(helper.getIconUrl(downloadConfig), info.getIconPath());
        task.onPending();
        startNext(typeHelper);
    }

    private void downloadIcon(String iconUrl, String iconPath) {
        if (TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(iconPath) || new File(iconPath).exists()) {
            return;
        }
        ThreadManager.run(() -> DownloadTaskFactory.getInstance().downloadImage(iconUrl, iconPath, null));
    }

    /**
     * Starts queued tasks of the type while it is under its parallel limit.
     */
    static void startNext(FileTypeHelper typeHelper) {
        while (true) {
            BaseDownloadTask next;
            synchronized (LOCK) {
                if (!typeHelper.hasNext()) {
                    return;
                }
                String key = typeHelper.popNext();
                next = key == null ? null : sTasks.get(key);
                if (next == null) {
                    continue;
                }
                typeHelper.addDownloading(key);
            }
            next.start();
        }
    }

    /**
     * The task left the queue (completed, failed or paused): its slot goes to the next one.
     */
    static void finish(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        FileTypeHelper typeHelper;
        synchronized (LOCK) {
            sTasks.remove(key);
            String type = sTaskTypes.remove(key);
            typeHelper = FileTypeManager.getInstance().getFileTypeHelper(type);
            typeHelper.remove(key);
        }
        startNext(typeHelper);
    }

    public boolean isDownloading(String key) {
        return !TextUtils.isEmpty(key) && sTasks.containsKey(key);
    }

    /**
     * Whether a waiting or running task writes to this cache file.
     */
    public boolean isCachePathInUse(String cachePath) {
        for (BaseDownloadTask task : sTasks.values()) {
            if (TextUtils.equals(task.getDownloadFilePath(), cachePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A waiting task is paused at once; a running one when the engine has stopped it.
     */
    public void pause(String key) {
        BaseDownloadTask task = TextUtils.isEmpty(key) ? null : sTasks.get(key);
        if (task == null) {
            return;
        }
        FileTypeHelper typeHelper = FileTypeManager.getInstance().getFileTypeHelper(sTaskTypes.get(key));
        if (typeHelper.isPending(key)) {
            task.onPause();
        } else {
            task.pause();
        }
    }

    public void pauseByFilePath(String filePath) {
        pause(DownloadInfoManager.getInstance().getKeyByFilePath(filePath));
    }

    public void pauseByUrl(String url) {
        pause(DownloadInfoManager.getInstance().getKeyByUrl(url));
    }

    /**
     * Stops the download, drops what was downloaded and forgets its record.
     */
    public void cancel(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        BaseDownloadTask task = sTasks.get(key);
        if (task != null) {
            FileTypeHelper typeHelper = FileTypeManager.getInstance().getFileTypeHelper(sTaskTypes.get(key));
            if (typeHelper.isPending(key)) {
                task.clear();
                task.onPause();
            } else {
                task.cancel();
            }
        }
        DownloadInfoManager.getInstance().removeDownloadInfo(key);
    }

    public void cancelByFilePath(String filePath) {
        cancel(DownloadInfoManager.getInstance().getKeyByFilePath(filePath));
    }

    public void cancelByUrl(String url) {
        cancel(DownloadInfoManager.getInstance().getKeyByUrl(url));
    }

    public void removeDownloadListener(String key, IDownloadListener listener) {
        BaseDownloadTask task = TextUtils.isEmpty(key) ? null : sTasks.get(key);
        if (task != null) {
            task.removeDownloadListener(listener);
        }
    }

    public void removeDownloadListenerByUrl(String url, IDownloadListener listener) {
        removeDownloadListener(DownloadInfoManager.getInstance().getKeyByUrl(url), listener);
    }

    public void clearDownloadListener(String key) {
        BaseDownloadTask task = TextUtils.isEmpty(key) ? null : sTasks.get(key);
        if (task != null) {
            task.clearDownloadListener();
        }
    }

    public void clearDownloadListenerByUrl(String url) {
        clearDownloadListener(DownloadInfoManager.getInstance().getKeyByUrl(url));
    }

    /**
     * Told first of every task event: passes it to the file type's listener and frees the queue
     * slot when the task ends.
     */
    private static class QueueListener implements IDownloadListener {

        private static IDownloadListener typeListener(DownloadInfo downloadInfo) {
            String type = downloadInfo == null ? null : downloadInfo.getFileType();
            return FileTypeManager.getInstance().getFileTypeHelper(type).getDownloadListener();
        }

        private static String keyOf(BaseDownloadTask task, DownloadInfo downloadInfo) {
            if (task != null) {
                return task.getKey();
            }
            return downloadInfo != null ? downloadInfo.getKey() : null;
        }

        @Override
        public void onPending(BaseDownloadTask task, DownloadInfo downloadInfo) {
            typeListener(downloadInfo).onPending(task, downloadInfo);
        }

        @Override
        public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {
            typeListener(downloadInfo).onStart(task, downloadInfo);
        }

        @Override
        public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {
            typeListener(downloadInfo).onProgress(task, downloadInfo);
        }

        @Override
        public void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo) {
            typeListener(downloadInfo).onPaused(task, downloadInfo);
            finish(keyOf(task, downloadInfo));
        }

        @Override
        public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMsg) {
            typeListener(downloadInfo).onFailed(task, downloadInfo, errorCode, errorMsg);
            finish(keyOf(task, downloadInfo));
        }

        @Override
        public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
            typeListener(downloadInfo).onCompleted(task, downloadInfo);
            finish(keyOf(task, downloadInfo));
        }
    }
}

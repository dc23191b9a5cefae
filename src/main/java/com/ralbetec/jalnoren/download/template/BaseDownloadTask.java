/*
 * Wraps one download, known by a key and a URL, and spreads its lifecycle events out to listeners.
 * Subclasses run the transfer through start, pause and the other abstract methods, and report back
 * through onPending, onStart, onProgress, onFailed, onPause and onCompleted. Each report goes to
 * the inner DownloadListenerManager. The manager updates the shared DownloadInfo, tells the global
 * listener held by DownloadManagerImpl, saves the record through DownloadInfoManager, then calls
 * each registered listener. On completion the manager first copies the cached file to every
 * requested path on a ThreadManager thread.
 */
package com.ralbetec.jalnoren.download.template;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.download.DownloadManagerImpl;
import com.ralbetec.jalnoren.download.core.CacheManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;
import com.ralbetec.jalnoren.download.util.DownloadFileUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载任务
 */
public abstract class BaseDownloadTask {

    //唯一KEY
    String key;
    String downloadUrl;
    DownloadListenerManager downloadListenerManager;
    /**
     * Loaded lazily by getDownloadInfo and kept once it is non-null, so later calls do not look it
     * up again.
     */
    DownloadInfo downloadInfo;

    /**
     * The first file path and listener go to the listener manager, which keeps the listener only
     * when the path is non-empty.
     */
    public BaseDownloadTask(int downloadPriority,
                            String key,
                            String url,
                            String filePath,
                            boolean isSaveFile,
                            IDownloadListener downloadListener) {
        this.key = key;
        this.downloadUrl = url;
        downloadListenerManager = new DownloadListenerManager(
                url,
                filePath,
                downloadListener
        );
    }

    public String getKey() {
        return key;
    }

    private DownloadListener getDownloadListener() {
        return downloadListenerManager;
    }

    public abstract void start();

    public abstract void startSync();

    public abstract void pause();

    public abstract void cancel();

    public abstract void clear();

    /**
     * The state is set before dispatch so listeners see the pending record; the manager's
     * onPending sets the same state again.
     */
    public void onPending() {
        DownloadInfo downloadInfo = getDownloadInfo();
        if (downloadInfo != null) {
            downloadInfo.setState(3);
        }
        getDownloadListener().onPending(this, getDownloadInfo());
    }

    public void onStart() {
        downloadListenerManager.onStart(this, getDownloadInfo());
    }

    /**
     * Expects getDownloadInfo to find a record for the key, because the progress is written into
     * that record before any listener is told.
     */
    public void onProgress(long downloadSize, long totalSize) {
        DownloadInfo downloadInfo = getDownloadInfo();
        downloadInfo.setProgress(downloadSize, totalSize);
        downloadListenerManager.onProgress(this, downloadInfo);
    }

    public void onFailed(int code, String errorMsg) {
        downloadListenerManager.onFailed(
                this,
                getDownloadInfo(),
                code,
                errorMsg
        );
    }

    public void onPause() {
        downloadListenerManager.onPaused(this, getDownloadInfo());
    }

    public void onCompleted() {
        downloadListenerManager.onCompleted(this, getDownloadInfo());
    }

    /**
     * Downloads land at the CacheManager path for the URL; onCompleted checks for this file and
     * copies from it.
     */
    public String getDownloadFilePath() {
        return CacheManager.getInstance().getCachePath(downloadUrl);
    }

    /**
     * Looks the record up by key, while the manager's late onStart replay looks one up by URL.
     */
    public DownloadInfo getDownloadInfo() {
        if (downloadInfo == null) {
            downloadInfo = DownloadInfoManager.getInstance()
                    .getDownloadInfo(key);
        }
        return downloadInfo;
    }

    /**
     * 添加下载回调
     */
    public final void addDownloadListener(String filePath, IDownloadListener listener) {
        // Goes through the manager, so a listener that is already registered is ignored and one
        // added after start gets an immediate onStart.
        downloadListenerManager.addDownloadListener(filePath, listener);
    }

    /**
     * 移除下载回调
     */
    public final void removeDownloadListener(IDownloadListener listener) {
        if (downloadListenerManager == null)
            return;
        // Only the listener is dropped; its file path stays in the manager and still receives a
        // copy on completion.
        downloadListenerManager.removeDownloadListener(listener);
    }

    /**
     * 清除下载回调
     */
    public final void clearDownloadListener() {
        if (downloadListenerManager == null)
            return;
        // Clears both paths and listeners, so a completion after this copies nowhere and, with no
        // paths to check, deletes the cached file.
        downloadListenerManager.clearDownloadListener();
    }


    /**
     * Both lists are copy-on-write, so a listener removed during dispatch, as a lifecycle destroy
     * does, does not disturb a loop already running over the old snapshot.
     */
    public class DownloadListenerManager extends DownloadListener implements IDownloadListenerManager {

        List<String> filePathList = new CopyOnWriteArrayList<>();
        List<IDownloadListener> mDownloadListenerList = new CopyOnWriteArrayList<>();
        /**
         * Set by the first onStart and never reset in this class; it makes addDownloadListener
         * replay onStart to listeners that join late.
         */
        boolean hasStart = false;
        String url;

        public DownloadListenerManager(String url, String path, IDownloadListener callback) {
            this.url = url;
            addFilePath(path, callback);
        }

        /**
         * 添加保存文件路径
         */
        private void addFilePath(String filePath, IDownloadListener callback) {
            // An empty path returns early, so a callback passed with it is not stored either.
            if (TextUtils.isEmpty(filePath))
                return;
            // Duplicate paths and callbacks are skipped, so each one is stored once.
            if (!filePathList.contains(filePath)) {
                filePathList.add(filePath);
            }
            if (callback != null && !mDownloadListenerList.contains(callback)) {
                mDownloadListenerList.add(callback);
            }
        }

        @Override
        public final void addDownloadListener(String path, IDownloadListener callback) {
            if (mDownloadListenerList.contains(callback)) {
                return;
            }
            // When the path is empty nothing is stored here, yet the onStart replay and the
            // removal hook below still reach the callback.
            addFilePath(path, callback);
            // Replays onStart for a task that is already running, using the record looked up by
            // URL rather than the task's cached one.
            if (hasStart && callback != null) {
                callback.onStart(
                        BaseDownloadTask.this,
                        DownloadInfoManager.getInstance().getDownloadInfoByUrl(url)
                );
            }
            // Lets the listener unregister itself from this manager; DownloadListener keeps this
            // hook only when it is bound to a lifecycle.
            if(callback instanceof DownloadListener){
                ((DownloadListener) callback).setCallback(downloadListener -> removeDownloadListener(downloadListener));
            }
        }

        @Override
        public void removeDownloadListener(IDownloadListener callback) {
            mDownloadListenerList.remove(callback);
        }

        public void clearDownloadListener() {
            if (filePathList != null) {
                filePathList.clear();
            }
            if (mDownloadListenerList != null) {
                mDownloadListenerList.clear();
            }

        }

        /**
         * Each event sets the state, tells the global listener, saves the record, then calls the
         * registered listeners in that order; any exception is printed and skips the remaining
         * calls for that event.
         */
        @Override
        public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {
            try {
                hasStart = true;
                if (downloadInfo != null) {
                    downloadInfo.setState(7);
                }
                DownloadManagerImpl.getInstance().getDownloadListener().onStart(task, downloadInfo);
                DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
                for (IDownloadListener downloadListener : mDownloadListenerList) {
                    downloadListener.onStart(task, downloadInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {
            try {
                if (downloadInfo != null) {
                    downloadInfo.setState(1);
                }
                DownloadManagerImpl.getInstance().getDownloadListener().onProgress(task, downloadInfo);
                DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
                for (IDownloadListener downloadListener : mDownloadListenerList) {
                    downloadListener.onProgress(task, downloadInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int code, String errorMsg) {
            try {
                if (downloadInfo != null) {
                    // Records the error code and message on the record instead of a plain state
                    // number.
                    downloadInfo.setFailed(code, errorMsg);
                }
                DownloadManagerImpl.getInstance().getDownloadListener().onFailed(task, downloadInfo, code, errorMsg);
                DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
                for (IDownloadListener downloadListener : mDownloadListenerList) {
                    downloadListener.onFailed(task, downloadInfo, code, errorMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo) {
            try {
                if (downloadInfo != null) {
                    downloadInfo.setState(2);
                }
                DownloadManagerImpl.getInstance().getDownloadListener().onPaused(task, downloadInfo);
                DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
                for (IDownloadListener downloadListener : mDownloadListenerList) {
                    downloadListener.onPaused(task, downloadInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The global listener hears of completion on a ThreadManager thread once the file is
         * found. Registered listeners hear of it on a ThreadManager thread after copying. Unlike
         * the other events, this call is not wrapped in a try.
         */
        @Override
        public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
            ThreadManager.run(new Runnable() {
                @Override
                public void run() {
                    String path = getDownloadFilePath();
                    File file = new File(path);
                    if (!file.exists()) {
                        // A missing cache file turns completion into a failure with code -999, so
                        // listeners get onFailed and no onCompleted for this run.
                        onFailed(task, downloadInfo, -999, "文件不存在");
                        return;
                    }
                    DownloadManagerImpl.getInstance().getDownloadListener().onCompleted(task, downloadInfo);
                    // Example: for paths [/a, cache path] the file is copied to /a and the cache
                    // file kept; for [/a, /b] with both copies done it is deleted; if the copy to
                    // /b throws, it is kept.
                    boolean isRemoveDownloadFile = true;
                    for (String filePath : filePathList) {
                        if (TextUtils.isEmpty(filePath)) {
                            continue;
                        }
                        try {
                            // A requested path equal to the cache path keeps the downloaded file.
                            // Otherwise the file is deleted after all copies succeed.
                            if (!TextUtils.equals(path, filePath)) {
                                DownloadFileUtil.copyFile(file, new File(filePath));
                            } else {
                                isRemoveDownloadFile = false;
                            }
                        } catch (Throwable e) {
                            // A failed copy keeps the cached file and the loop goes on with the
                            // other paths; listeners still get onCompleted afterwards.
                            e.printStackTrace();
                            isRemoveDownloadFile = false;
                        }
                    }
                    if (isRemoveDownloadFile) {
                        try {
                            DownloadFileUtil.deleteFile(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The state is set and saved only after copying ends, so listeners hear of
                    // completion once every copy has been tried.
                    if (downloadInfo != null) {
                        downloadInfo.setState(5);
                    }
                    DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
                    for (IDownloadListener downloadListener : mDownloadListenerList) {
                        downloadListener.onCompleted(task, downloadInfo);
                    }
                }
            });
        }

        @Override
        public void onPending(BaseDownloadTask task, DownloadInfo downloadInfo) {
            try {
                super.onPending(task, downloadInfo);
                if (downloadInfo != null) {
                    downloadInfo.setState(3);
                }
                DownloadManagerImpl.getInstance().getDownloadListener().onPending(task, downloadInfo);
                DownloadInfoManager.getInstance().updateDownloadInfo(downloadInfo);
                for (IDownloadListener downloadListener : mDownloadListenerList) {
                    downloadListener.onPending(task, downloadInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

package com.jalnoren.plugin.downloadmanager;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IDownloadManager;
import com.jalnoren.utils.ZipUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;

import java.io.File;

/**
 * 功能：下载管理组件，在下载模块上开始、暂停、取消下载，可显示下载通知，可在下载后解压
 */
public class PluginDownloadManager extends AppModule<IDownloadManager> implements IDownloadManager {

    public PluginDownloadManager(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "下载管理";
    }

    @Override
    public String getModuleName() {
        return AppModuleName.DownloadManager;
    }

    @Override
    public IDownloadManager getModuleImpl() {
        return this;
    }

    @Override
    public void startDownload(String url, String title, String filePath, String iconUrl, boolean isShowNotification,
                              boolean restart, DownloadListener listener) {
        startDownload(url, title, filePath, iconUrl, null, isShowNotification, restart, listener);
    }

    @Override
    public void startSimpleDownload(String url, String filePath, boolean restart, DownloadListener listener) {
        startDownload(url, null, filePath, null, null, false, restart, listener);
    }

    @Override
    public void startDownloadZip(String url, String title, String filePath, String iconUrl, String unzipPath,
                                 boolean isShowNotification, boolean restart, DownloadListener listener) {
        startDownload(url, title, filePath, iconUrl, unzipPath, isShowNotification, restart, listener);
    }

    @Override
    public void startDownloadFromServer(String url, String savePath, String suffixName, DownloadListener listener) {
        startSimpleDownload(url, getFilePath(url, suffixName, null, savePath), false, listener);
    }

    @Override
    public String getFilePath(String url, String fileExt, String fileName, String saveDir) {
        return DownloadUtil.getFilePath(url, fileExt, fileName, saveDir);
    }

    @Override
    public void pauseByUrl(String url) {
        DownloadManager.pauseByUrl(url);
    }

    @Override
    public void pauseByFilePath(String filePath) {
        DownloadManager.pauseByFilePath(filePath);
    }

    @Override
    public void cancelByUrl(String url, boolean deleteFile) {
        DownloadInfo info = DownloadInfoManager.getInstance().getDownloadInfoByUrl(url);
        DownloadManager.cancelByUrl(url);
        if (deleteFile && info != null) {
            deleteFile(info.getFilePath());
        }
    }

    @Override
    public void cancelByFilePath(String filePath, boolean deleteFile) {
        DownloadManager.cancelByFilePath(filePath);
        if (deleteFile) {
            deleteFile(filePath);
        }
    }

    private void startDownload(String url, String title, String filePath, String iconUrl, String unzipPath,
                               boolean isShowNotification, boolean restart, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (restart) {
            // 重新下载：取消原任务并删掉已下载的部分
            cancelByUrl(url, true);
        }
        DownloadConfig config = DownloadConfig.create(url, filePath);
        config.setIcon(iconUrl);
        DownloadManager.download(config, new TaskListener(title, unzipPath, isShowNotification, listener));
    }

    private static void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 一个下载任务的监听：给下载信息带上标题，按需显示通知、下载后解压，再转给调用方的监听
     */
    private static class TaskListener extends DownloadListener {
        private final String title;
        private final String unzipPath;
        private final boolean showNotification;
        private final DownloadListener listener;

        TaskListener(String title, String unzipPath, boolean showNotification, DownloadListener listener) {
            this.title = title;
            this.unzipPath = unzipPath;
            this.showNotification = showNotification;
            this.listener = listener;
        }

        private void notify(DownloadInfo downloadInfo) {
            if (!TextUtils.isEmpty(title)) {
                downloadInfo.setTitle(title);
            }
            if (showNotification) {
                DownloadNotificationManager.getInstance().sendNotification(BBHelper.getAppContext(), notificationId(downloadInfo), downloadInfo);
            }
        }

        private void cancelNotification(DownloadInfo downloadInfo) {
            if (showNotification) {
                DownloadNotificationManager.getInstance().cancelNotification(notificationId(downloadInfo));
            }
        }

        private static int notificationId(DownloadInfo downloadInfo) {
            return String.valueOf(downloadInfo.getUrl()).hashCode();
        }

        @Override
        public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {
            notify(downloadInfo);
            if (listener != null) {
                listener.onStart(task, downloadInfo);
            }
        }

        @Override
        public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {
            notify(downloadInfo);
            if (listener != null) {
                listener.onProgress(task, downloadInfo);
            }
        }

        @Override
        public void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo) {
            // A cancel reaches the task's listeners as a pause too.
            cancelNotification(downloadInfo);
            if (listener != null) {
                listener.onPaused(task, downloadInfo);
            }
        }

        @Override
        public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMsg) {
            cancelNotification(downloadInfo);
            if (listener != null) {
                listener.onFailed(task, downloadInfo, errorCode, errorMsg);
            }
        }

        @Override
        public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
            cancelNotification(downloadInfo);
            if (!TextUtils.isEmpty(unzipPath)) {
                try {
                    ZipUtil.unzipFile(downloadInfo.getFilePath(), unzipPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailed(task, downloadInfo, -1, "unzip failed: " + e.getMessage());
                    }
                    return;
                }
            }
            if (listener != null) {
                listener.onCompleted(task, downloadInfo);
            }
        }
    }
}

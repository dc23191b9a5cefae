/*
 * Supplies the download helper for the video file type, held as one shared instance, plus static
 * shortcuts that build a video download request and check whether one is under way or done. Every
 * path is built by DownloadUtil with a .mp4 suffix. The instance override and the static
 * getFilePath therefore give the same path for the same url and file name, so the status check
 * looks where a created request writes.
 */
package com.jalnoren.plugin.downloadmanager.helper;

import android.text.TextUtils;

import com.jalnoren.plugin.downloadmanager.DownloadUtil;
import com.jalnoren.plugin.downloadmanager.bean.VideoDownloadConfig;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.helper.BaseFileTypeHelper;

import java.io.File;

public class VideoDownloadHelper extends BaseFileTypeHelper<VideoDownloadConfig> {

    private static VideoDownloadHelper INSTANCE = new VideoDownloadHelper();

    public static VideoDownloadHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean supportHttps() {
        return true;
    }

    @Override
    public String getFileType() {
        return "BBDL_VIDEO";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getFilePath(DownloadConfig<VideoDownloadConfig> config) {
        // With no extra info the file name passed on is null, so DownloadUtil works from the url
        // alone.
        return DownloadUtil.getFilePath(getUrl(config), ".mp4"
                , config.getExtraInfo() == null ? null : config.getExtraInfo().getFileName()
                , null);
    }

    public static String getFilePath(String url, String fileName) {
        return DownloadUtil.getFilePath(url, ".mp4", fileName, null);
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * 创建下载任务
     */
    public static DownloadConfig<VideoDownloadConfig> createDownloadConfig(String url, String fileName) {
        DownloadConfig downloadConfig = DownloadConfig.create(url);
        downloadConfig.setType(VideoDownloadHelper.getInstance().getFileType());
        VideoDownloadConfig config = new VideoDownloadConfig();
        config.setFileName(fileName);
        downloadConfig.setExtraInfo(config);
        return downloadConfig;
    }

    /**
     * 根据url和文件名判断是否已下载或者正在下载
     */
    public static boolean isDownloadOrDownloaded(String url, String fileName) {
        String filePath = getFilePath(url, fileName);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean isDownloading = DownloadManager.isDownloadingByFilePath(filePath);
        // Counts as downloaded if the manager records the url or a file already sits at the path,
        // so a file left from an earlier run still returns true.
        boolean isDownloaded = DownloadManager.isDownloaded(url) || new File(filePath).exists();
        return isDownloading || isDownloaded;
    }
}

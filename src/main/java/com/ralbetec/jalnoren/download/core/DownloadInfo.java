package com.ralbetec.jalnoren.download.core;

/**
 * Stored state of one download, saved as JSON by DownloadInfoManager.
 * state: 0 new, 1 downloading, 2 paused, 3 pending, 4 failed, 5 completed, 7 started.
 */
public class DownloadInfo {
    public static final int STATE_NEW = 0;
    public static final int STATE_FAILED = 4;
    public static final int STATE_COMPLETED = 5;

    public String key;
    public String url;
    public String filePath;
    public String fileType;
    public String title;
    public String iconPath;
    public int priority;
    public int state;
    public int progress;
    public long downloadSize;
    public long totalSize;
    public int downloadTimes;
    public long startTime;
    public int errorCode;
    public String errorMsg;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Percent done, 0 to 100; 0 while the total size is unknown.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        if (totalSize > 0) {
            progress = (int) Math.max(0, Math.min(100, downloadSize * 100 / totalSize));
        } else {
            progress = 0;
        }
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setFailed(int errorCode, String errorMsg) {
        this.state = STATE_FAILED;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}

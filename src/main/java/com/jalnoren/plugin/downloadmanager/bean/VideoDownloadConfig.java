package com.jalnoren.plugin.downloadmanager.bean;

/**
 * 视频下载任务的附加信息：保存的文件名（不含后缀）
 */
public class VideoDownloadConfig {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

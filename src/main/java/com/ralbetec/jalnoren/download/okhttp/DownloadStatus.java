package com.ralbetec.jalnoren.download.okhttp;

/**
 * 下载状态
 */
public enum DownloadStatus {

    /**
     * 等待下载
     */
    PENDING,

    /**
     * 下载中
     */
    DOWNLOADING,

    /**
     * 下载暂停
     */
    PAUSED,

    /**
     * 下载完成
     */
    COMPLETED,

    /**
     * 下载取消
     */
    CANCELED,

    /**
     * 下载失败
     */
    FAILED,

    /**
     * 未找到下载任务
     */
    NOT_FOUND

}

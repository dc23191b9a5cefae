package com.jalnoren.plugin.videool.bean;

/**
 * 单个视频的播放信息：播放地址，及向服务端再取地址所需的重试次数、级别和是否还能重试（0 不能）
 */
public class VideoOlInfoBean {
    private String url;
    private int retryCount;
    private int level;
    private int canRetry;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCanRetry() {
        return canRetry;
    }

    public void setCanRetry(int canRetry) {
        this.canRetry = canRetry;
    }
}

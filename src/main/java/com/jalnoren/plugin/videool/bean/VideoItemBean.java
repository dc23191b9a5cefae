package com.jalnoren.plugin.videool.bean;

/**
 * 视频缓存记录中的视频：id 与播放地址（aliUrl 优先）
 */
public class VideoItemBean {
    private String videoId;
    private String url;
    private String aliUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAliUrl() {
        return aliUrl;
    }

    public void setAliUrl(String aliUrl) {
        this.aliUrl = aliUrl;
    }
}

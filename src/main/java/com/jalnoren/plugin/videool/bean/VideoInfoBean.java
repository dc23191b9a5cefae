package com.jalnoren.plugin.videool.bean;

/**
 * 视频详情（v4/get_app_video_detail）：播放地址，aliUrl 优先
 */
public class VideoInfoBean {
    public String url;
    public String aliUrl;
}

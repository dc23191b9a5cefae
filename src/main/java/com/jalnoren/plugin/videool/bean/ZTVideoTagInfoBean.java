package com.jalnoren.plugin.videool.bean;

/**
 * 媒体真实播放地址接口（MediaInfo/GetPlayUrl）的数据：地址、级别、是否还能重试（0 不能）
 */
public class ZTVideoTagInfoBean {
    public String url;
    public int level;
    public int canRetry;
}

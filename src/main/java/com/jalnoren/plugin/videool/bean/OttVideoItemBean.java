package com.jalnoren.plugin.videool.bean;

/**
 * OTT 专辑视频列表（v4/get_ott_videolist）中的一项
 */
public class OttVideoItemBean {
    public String id;
    public String name;
    public String img;
}

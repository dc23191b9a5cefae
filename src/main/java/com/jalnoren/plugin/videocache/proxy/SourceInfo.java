package com.jalnoren.plugin.videocache.proxy;

/**
 * 视频缓存的一条源信息：缓存键、源地址、长度与 MIME 类型
 */
public class SourceInfo {

    public final String key;
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String key, String url, long length, String mime) {
        this.key = key;
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{key='" + key + "', url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}

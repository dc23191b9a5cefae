package com.ralbetec.jalnoren.download.core;

/**
 * What to download: the URL, where to put it (a full file path, or a folder ending in "/"), the
 * file type whose helper decides names and limits, an icon, and extra data for that helper.
 */
public class DownloadConfig<T> {
    private String url;
    private String filePath;
    private String type;
    private String icon;
    private T extraInfo;

    public static <T> DownloadConfig<T> create(String url) {
        return create(url, null);
    }

    public static <T> DownloadConfig<T> create(String url, String filePath) {
        DownloadConfig<T> config = new DownloadConfig<>();
        config.url = url;
        config.filePath = filePath;
        return config;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public T getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(T extraInfo) {
        this.extraInfo = extraInfo;
    }
}

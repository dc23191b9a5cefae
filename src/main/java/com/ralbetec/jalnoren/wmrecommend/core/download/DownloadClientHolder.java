package com.ralbetec.jalnoren.wmrecommend.core.download;

import okhttp3.OkHttpClient;

/**
 * 文件下载共用的OkHttpClient，第一次下载时创建
 */
public final class DownloadClientHolder {
    public static final DownloadClientHolder instance = new DownloadClientHolder();
    public OkHttpClient client;
}

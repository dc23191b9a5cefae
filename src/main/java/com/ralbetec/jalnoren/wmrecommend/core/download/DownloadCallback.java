package com.ralbetec.jalnoren.wmrecommend.core.download;

/**
 * 文件下载结果回调
 */
public interface DownloadCallback {

    void onSuccess();

    void onFail(String msg);
}

package com.jalnoren.bbwebview;

/**
 * 页面发起下载
 */
public interface IWebViewDownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}

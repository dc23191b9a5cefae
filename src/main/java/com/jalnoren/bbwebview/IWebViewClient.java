package com.jalnoren.bbwebview;

import android.graphics.Bitmap;

/**
 * 页面加载过程回调
 */
public interface IWebViewClient {

    /**
     * @return true 由应用处理该地址，网页不再加载
     */
    boolean shouldOverrideUrlLoading(IBaseWebView view, String url);

    void onPageStarted(IBaseWebView view, String url, Bitmap favicon);

    void onPageFinished(IBaseWebView view, String url);

    void onReceivedError(IBaseWebView view, int errorCode, String description, String failingUrl);
}

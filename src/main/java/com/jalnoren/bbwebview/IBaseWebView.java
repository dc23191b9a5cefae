package com.jalnoren.bbwebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.Map;

/**
 * 网页内核的统一接口：页面逻辑只经由它操作网页控件，内核（系统 WebView、X5）各自实现
 */
public interface IBaseWebView {

    /**
     * 网页控件本身，供放入布局
     */
    View getWebView();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void reload();

    void stopLoading();

    void destroy();

    void onResume();

    void onPause();

    boolean canGoBack();

    void goBack();

    String getOriginalUrl();

    boolean webViewCanGoBack();

    void webViewGoBack();

    void setBBWebViewClient(IWebViewClient webViewClient);

    void setBBWebChromeClient(IWebViewChromClient chromeClient);

    void setBBDownloadLintener(IWebViewDownloadListener downloadListener);

    /**
     * 视频未播放时的封面图，null 时用内核默认图
     */
    void setDefaultVideoPoster(Bitmap poster);

    /**
     * 把选好的文件交给页面的文件选择回调
     */
    void upload(Uri[] values);

    /**
     * 取消文件选择，页面回调收到 null
     */
    void cancelUpload();
}

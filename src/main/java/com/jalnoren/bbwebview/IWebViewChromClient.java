package com.jalnoren.bbwebview;

/**
 * 页面进度、标题与文件选择回调
 */
public interface IWebViewChromClient {

    void onProgressChanged(IBaseWebView view, int newProgress);

    void onReceivedTitle(IBaseWebView view, String title);

    /**
     * 页面请求选择文件，选择结果经 IBaseWebView.upload / cancelUpload 交回
     */
    void openFileChooser();
}

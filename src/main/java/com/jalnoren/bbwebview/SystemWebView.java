package com.jalnoren.bbwebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.utils.BaseWebViewUtil;
import com.jalnoren.utils.NetUtil;

/**
 * 系统内核的网页控件：未装 X5 网页插件时由 WebViewManager 创建
 */
public class SystemWebView extends WebView implements IBaseWebView {

    private ValueCallback<Uri[]> uploadMessageAboveL;
    private Bitmap defaultVideoPoster;

    public SystemWebView(Context context, BaseJsOperation baseJsOperation) {
        super(context);
        WebSettings settings = getSettings();
        settings.setCacheMode(NetUtil.isNetActive() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //禁止跨域读写文件
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setUserAgentString(settings.getUserAgentString() + BaseWebViewUtil.getWebViewUserAgent(getContext()));
        settings.setMediaPlaybackRequiresUserGesture(false);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        if (baseJsOperation != null) {
            addJavascriptInterface(baseJsOperation, BaseWebViewUtil.getJsInterfaceName());
        }
    }

    @Override
    public View getWebView() {
        return this;
    }

    @Override
    public void setDefaultVideoPoster(Bitmap poster) {
        defaultVideoPoster = poster;
    }

    @Override
    public void setBBWebViewClient(final IWebViewClient webViewClient) {
        if (webViewClient == null) {
            return;
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webViewClient.shouldOverrideUrlLoading(SystemWebView.this, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewClient.onPageStarted(SystemWebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewClient.onPageFinished(SystemWebView.this, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //清除页面
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webViewClient.onReceivedError(SystemWebView.this, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    public void setBBWebChromeClient(final IWebViewChromClient chromeClient) {
        if (chromeClient == null) {
            return;
        }
        setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return defaultVideoPoster != null ? defaultVideoPoster : super.getDefaultVideoPoster();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                chromeClient.onProgressChanged(SystemWebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                chromeClient.onReceivedTitle(SystemWebView.this, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                chromeClient.openFileChooser();
                return true;
            }
        });
    }

    @Override
    public void setBBDownloadLintener(final IWebViewDownloadListener downloadListener) {
        if (downloadListener == null) {
            return;
        }
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }

    @Override
    public boolean webViewCanGoBack() {
        return canGoBack();
    }

    @Override
    public void webViewGoBack() {
        goBack();
    }

    @Override
    public void upload(Uri[] values) {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(values);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void cancelUpload() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTimers();
    }

    @Override
    public void destroy() {
        stopLoading();
        clearHistory();
        removeAllViews();
        resumeTimers();
        super.destroy();
    }
}

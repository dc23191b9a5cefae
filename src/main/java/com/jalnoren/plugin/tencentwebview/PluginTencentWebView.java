/*
 * Plugs Tencent's X5 (TBS) browser engine into the app's module system as an IWebViewService. The
 * module reports its name and SDK versions, starts the X5 environment when the home page is
 * created (if its conditions hold), and creates BBTencentWebView instances on request. Each view
 * sets up its settings and JavaScript bridge in its constructor. It then adapts the app's own
 * client, chrome client and download listener interfaces onto X5 callbacks, handing the wrapper
 * itself to the app instead of the view argument X5 supplies. File uploads take two steps: a
 * chooser callback stores the pending ValueCallback and asks the app to open a chooser, and a
 * later upload or cancelUpload call completes and clears it.
 */
package com.jalnoren.plugin.tencentwebview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.bbwebview.IBaseWebView;
import com.jalnoren.bbwebview.IWebViewChromClient;
import com.jalnoren.bbwebview.IWebViewClient;
import com.jalnoren.bbwebview.IWebViewDownloadListener;
import com.jalnoren.plugins.interfaces.IWebViewService;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BaseWebViewUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc Tencent WebView
 */
public class PluginTencentWebView extends AppModule<IWebViewService> implements IWebViewService {
    private static final String TAG = "Tencent_WebView";

    public PluginTencentWebView(Context context) {
        super(context);
    }

    @Override
    public IWebViewService getModuleImpl() {
        // The module serves as its own service implementation, so callers get this same object
        // back.
        return this;
    }

    @Override
    public String getModuleName() {
        return "TencentWebView";
    }

    @Override
    public String desc() {
        return "TencentWebView";
    }

    @Override
    public Map<String, String> getSdkVersions() {
        return DebugHelper.getSdkVersions();
    }

    @Override
    public void onHomePageCreate() {
        super.onHomePageCreate();
        // X5 initialization starts only when all four conditions hold: WiFi is active, the build
        // is neither of the two international variants, and the device runs API 23 or higher. If
        // any of them fails, initX5 is not called from here.
        if (NetUtil.isWiFiActive() && !ApkUtil.isInternationalApp() && !ApkUtil.isDomesticChannelInternationalApp() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initX5();
        }
    }

    /**
     * 初始化TBS x5
     */
    private void initX5() {
        // The TBS settings map is handed over before initX5Environment is called, so it is in
        // place when the environment starts loading.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Initialization finishes asynchronously. onViewInitFinished later receives true if the X5
        // core loaded and false if the engine falls back to the system kernel, as the log messages
        // record.
        QbSdk.initX5Environment(App.get(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                if (b) {
                    BBLogUtil.e("x5内核加载成功");
                } else {
                    BBLogUtil.e("x5内核加载失败，会自动切换到系统内核");
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        // Written once initialization has been requested; the actual outcome is logged only in
        // onViewInitFinished.
        DebugHelper.addSdkInitLog("成功");
    }

    @Override
    public IBaseWebView createBaseWebView(Context context, BaseJsOperation baseJsOperation) {
        // Every call builds a new view, with the given JS operation object bound as its bridge.
        return new BBTencentWebView(context, baseJsOperation);
    }

    /**
     * An X5 WebView that also implements the app's IBaseWebView, so shared web screens can drive
     * it without touching Tencent types.
     */
    static class BBTencentWebView extends WebView implements IBaseWebView {
        /**
         * Pending single-file callback from the older openFileChooser path. It is set there and
         * cleared by upload or cancelUpload.
         */
        private ValueCallback<Uri> uploadMessage;
        /**
         * Pending multi-file callback from onShowFileChooser, with the same lifecycle as
         * uploadMessage. upload serves this one first when both are set.
         */
        private ValueCallback<Uri[]> uploadMessageAboveL;
        /**
         * Poster shown for videos before playback; while null, the chrome client returns the
         * engine's default poster.
         */
        private Bitmap defaultVideoPoster;

        public BBTencentWebView(Context context, BaseJsOperation baseJsOperation) {
            super(context);
            BBLogUtil.e(TAG, "BBTencentWebView:" + this.toString());
            WebSettings settings = getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // With a network, pages load normally. Offline, cached copies are used even when
            // stale, and the network is tried only when nothing is cached.
            if (NetUtil.isNetActive()) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            //全面禁止跨域读写文件
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // s设置支持js
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);
            //支持缩放
            settings.setSupportZoom(true);
            //关闭缩放控件
            settings.setBuiltInZoomControls(false);
            //load完网页就缩放
            settings.setLoadWithOverviewMode(true);
            //禁止保持密码
            settings.setSavePassword(false);
            //设置字体大小
            settings.setTextZoom(100);
            //设置UserAgent
            settings.setUserAgentString(settings.getUserAgentString() + BaseWebViewUtil.getWebViewUserAgent(getContext()));
            //支持自动播放
            settings.setMediaPlaybackRequiresUserGesture(false);
            // Removes objects bound under these three names so page scripts cannot reach them; the
            // app's own bridge is added next under the name BaseWebViewUtil supplies.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
            addJavascriptInterface(baseJsOperation, BaseWebViewUtil.getJsInterfaceName());
            // Remote debugging of web contents follows the app's debug flag.
            setWebContentsDebuggingEnabled(App.get().debug);
        }

        @Override
        public void setDefaultVideoPoster(Bitmap poster) {
            defaultVideoPoster = poster;
        }

        @Override
        public void setBBWebViewClient(IWebViewClient webViewClient) {
            // A null client is ignored, which leaves any previously installed WebViewClient in
            // place.
            if (webViewClient == null) {
                return;
            }
            setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    webViewClient.onPageFinished(BBTencentWebView.this, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    webViewClient.onPageStarted(BBTencentWebView.this, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    //清除页面
                    loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    webViewClient.onReceivedError(BBTencentWebView.this, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedSslError(WebView view,
                                               final SslErrorHandler handler, final SslError error) {
                    //证书过期和证书申请机构有问题的解决方案
                    LogUtil.e(TAG, "onReceivedSslError:" + error);
                    // Builds the dialog text as the localized intro, a blank line, then one " - "
                    // line for each flag set on the error, in a fixed order. For example, an
                    // expired certificate with a host mismatch gives two lines: idmismatch first,
                    // then expired.
                    StringBuilder builder = new StringBuilder();
                    builder.append(UIUtil.getString(R.string.webview_ssl_error_dialog_content))
                            .append("\n\n");
                    if (error.hasError(SslError.SSL_UNTRUSTED)) {
                        builder.append(" - ").append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_untrusted))
                                .append("\n");
                    }
                    if (error.hasError(SslError.SSL_IDMISMATCH)) {
                        builder.append(" - ").append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_idmismatch))
                                .append("\n");
                    }
                    if (error.hasError(SslError.SSL_EXPIRED)) {
                        builder.append(" - ").append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_expired))
                                .append("\n");
                    }
                    if (error.hasError(SslError.SSL_NOTYETVALID)) {
                        builder.append(" - ").append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_notyetvalid))
                                .append("\n");
                    }
                    if (error.hasError(SslError.SSL_DATE_INVALID)) {
                        builder.append(" - ").append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_date_invalid))
                                .append("\n");
                    }
                    if (error.hasError(SslError.SSL_INVALID)) {
                        builder.append(" - ").append(UIUtil.getString(R.string.webview_ssl_error_dialog_type_invalid))
                                .append("\n");
                    }
                    //处理SSL异常
                    ApkUtil.showContinueCancelDialog(App.get().getCurAct(),
                            android.R.drawable.ic_dialog_info,
                            UIUtil.getString(R.string.webview_ssl_error_dialog_title),
                            builder.toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Continue loads the page despite the certificate problem.
                                    dialog.dismiss();
                                    handler.proceed();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Cancel aborts the load and posts CLOSE_WEBVIEW on RxBus so
                                    // that listeners can close the screen.
                                    dialog.dismiss();
                                    handler.cancel();
                                    RxBus.get().post("CLOSE_WEBVIEW", true);
                                }
                            });
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The base result is discarded; the app client alone decides whether the URL
                    // is intercepted.
                    super.shouldOverrideUrlLoading(view, url);
                    return webViewClient.shouldOverrideUrlLoading(BBTencentWebView.this, url);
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
                    // 如果视频封面图未设置的情况下，则返回 super，否则返回自定义图片
                    try {
                        // Any exception while choosing the poster falls back to the engine
                        // default, so video rendering always gets a bitmap from this method.
                        if (defaultVideoPoster != null) {
                            return defaultVideoPoster;
                        } else {
                            return super.getDefaultVideoPoster();
                        }
                    } catch (Exception e) {
                        // 返回父类默认图
                        return super.getDefaultVideoPoster();
                    }
                }

                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                    LogUtil.e(TAG, "progress = " + i);
                    chromeClient.onProgressChanged(BBTencentWebView.this, i);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    chromeClient.onReceivedTitle(BBTencentWebView.this, s);
                }

                @Override
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // Returning true tells the engine the app will answer filePathCallback. It
                    // must later be completed through upload or cancelUpload, or the page's file
                    // input stays waiting.
                    uploadMessageAboveL = filePathCallback;
                    chromeClient.openFileChooser();
                    return true;
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                            String acceptType, String capture) {
                    // Older engine path with a single Uri; it is answered through upload with the
                    // first selected item.
                    uploadMessage = uploadMsg;
                    chromeClient.openFileChooser();
                }
            });
        }

        @Override
        public void setBBDownloadLintener(final IWebViewDownloadListener downloadListener) {
            // A null listener is ignored and leaves any existing download listener installed.
            if (downloadListener == null) {
                return;
            }
            setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Forwards all five download parameters unchanged; the app listener decides
                    // how to fetch the file.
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
        public View getWebView() {
            return this;
        }

        @Override
        public void cancelUpload() {
            // Delivers null to each pending callback, which tells the engine the selection was
            // cancelled so the page can open a chooser again. Both fields are then cleared so
            // neither callback is answered twice.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }

        @Override
        public void upload(Uri[] values) {
            try {
                // With no pending request there is nothing to answer, so the call is ignored.
                if (uploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
                // The array callback takes all values as given. The single-Uri callback gets only
                // the first one: with two Uris it receives values[0], and with a null or empty
                // array it receives null.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(values);
                    uploadMessageAboveL = null;
                } else {
                    uploadMessage.onReceiveValue(values != null && values.length > 0 ? values[0] : null);
                    uploadMessage = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void destroy() {
            // Stops loading and drops history and child views before teardown. The client is
            // detached so no page callbacks reach the app during destruction.
            stopLoading();
            clearHistory();
            removeAllViews();
            setWebViewClient(null);
            // Undoes a pauseTimers call left by onPause before the view is destroyed.
            resumeTimers();
            LogUtil.e(TAG, "destroy");
            super.destroy();
        }

        @Override
        public void onResume() {
            // Paired with onPause: JavaScript timers, paused when the view was paused, are resumed
            // after the base resume.
            super.onResume();
            LogUtil.e(TAG, "onResume");
            resumeTimers();
        }

        @Override
        public void onPause() {
            super.onPause();
            LogUtil.e(TAG, "onPause");
            // Pauses JavaScript timers along with the view until onResume or destroy resumes them.
            pauseTimers();
        }

    }
}

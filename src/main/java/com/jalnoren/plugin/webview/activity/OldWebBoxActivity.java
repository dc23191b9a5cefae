/*
 * Shows a landscape web page in a WebView that the activity builds itself, with an SVGA loading
 * overlay, an error panel that retries on tap, and a one-shot background track played from assets.
 * The target address comes from the "URL" intent extra, or is built from a default carrying the
 * app version, a mask flag and landscape=1. The first page load is started from the SVGA parse
 * callback, which reads the address resolved in initData and loads into the WebView created in
 * initView. Page JavaScript reaches the activity through the inner bridge, which can close the
 * page, stop the overlay, report the network type and open or download recommended apps. Music,
 * visible-time counting and a timed analytics event follow onResume and onPause, and the summed
 * time is reported on destroy.
 */
package com.jalnoren.plugin.webview.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.base.BaseWebViewActivity;
import com.jalnoren.bbwebview.IBaseWebView;
import com.jalnoren.bbwebview.IWebViewClient;
import com.jalnoren.bean.OpenAppBean;
import com.jalnoren.managers.WebViewManager;
import com.jalnoren.plugin.webview.R;
import com.jalnoren.plugin.webview.WebViewStatsReporter;
import com.jalnoren.plugin.webview.analysis.WebBoxAnalytics;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.utils.AssetsUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessMarketUtil;
import com.jalnoren.utils.DrawableUtil;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/**
 * 功能：网页盒子
 */
public class OldWebBoxActivity extends BaseWebViewActivity implements View.OnClickListener {

    /**
     * Asset parsed in initLoadingView and played in loadingView while a page loads.
     */
    private static final String svgaLoadingPath = "svga/qiqi_loading.svga";

    // 返回按钮
    private RelativeLayout backButton;
    private String url;

    private FrameLayout webViewContainer;

    /**
     * Tapping it retries through clickErrorView; its visibility also makes handleBackClick close
     * the activity at once.
     */
    private LinearLayout errorView;
    /**
     * Wraps loadingView; its visibility is the guard that keeps showLoadingAnimation from
     * restarting a running animation.
     */
    private AutoLinearLayout loadingLayout;

    // 背景音播放器
    MediaPlayer bgMusicPlayer;

    /**
     * Set by pauseMusic and cleared by resumeMusic; goBackInWebView reads it to restart music on
     * return to the start page.
     */
    private boolean paused;

    private SVGAImageView loadingView;
    private SVGAVideoEntity loadingVideoEntity;


    /**
     * Starts web session timing before the layout is inflated; the stop is sent from onBackPressed
     * and handleBackClick.
     */
    @Override
    public View initContentView() {

        //web页计时
        WebViewStatsReporter.getInstance().trackSession(true);
        return View.inflate(this, R.layout.activity_box_web_view_lan, null);
    }

    /**
     * The WebView is created before initLoadingView starts the asynchronous parse whose callback
     * loads the page into it.
     */
    @Override
    public void initView() {
        // 初始化WebView
        initWebView();
        backButton = (RelativeLayout) findView(R.id.box_img_back);
        errorView = (LinearLayout) findView(R.id.box_rel_error);
        initLoadingView();
    }

    @Override
    public void initData() {
        super.initData();
        resolveTargetUrl();
    }

    /**
     * Rewrites the "URL" extra with UrlUtil.getHttpsUrl; with no extras or an empty result a
     * default is built, where mask is 0 for a download-market build or mobile data. Example:
     * versionCode 120 on Wi-Fi, not a market build, gives
     * "...#/android_5?version=120&mask=1&landscape=1".
     */
    private void resolveTargetUrl() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            url = intent.getExtras().getString("URL");
            url = UrlUtil.getHttpsUrl(url);
        }

        if (TextUtils.isEmpty(url)) {
            url = "https://cdn.webbox.example/webbox_react_o/#/android_5";
            url = url + "?version=";
            url = url + App.get().versionCode;
            url = url + "&mask=";
            if (BusinessMarketUtil.checkDownloadMarket() || NetUtil.isUseTraffic()) {
                url = url + "0";
            } else {
                url = url + "1";
            }
            url = url + "&landscape=1";
            LogUtil.e("WebViewBoxDomain", "url:" + url);
        }
    }

    /**
     * Uses backButton and errorView, so initView must already have found them.
     */
    @Override
    public void initListener() {
        initWebViewDownloadListener();
        initWebViewChromeClient();
        initWebViewClient();
        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
    }

    @Override
    public void initWebViewClient() {
        mIBaseWebView.setBBWebViewClient(new IWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(IBaseWebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        BBLogUtil.e("not http or https");
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(IBaseWebView view, String url) {
            }

            @Override
            public void onReceivedError(IBaseWebView view, int errorCode, String description, String failingUrl) {
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                        || errorCode == WebViewClient.ERROR_CONNECT
                        || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    view.loadUrl("about:blank"); // 避免出现默认的错误界面
                }
                showErrorView();
            }

            @Override
            public void onPageStarted(IBaseWebView view, String url, Bitmap favicon) {
                showLoadingAnimation();
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            handleBackClick(v);
        } else if (v == errorView) {
            clickErrorView();
        }
    }

    @Override
    public void onBackPressed() {
        // 返回按钮
        if (mIBaseWebView.canGoBack()) {
            goBackInWebView();
        } else {
            closeActivity();
        }

        //web页计时
        WebViewStatsReporter.getInstance().trackSession(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void load() {
        // 网络异常显示错误页面，网络正常播放背景音
        if (!NetUtil.isNetActive()) {
            showErrorView();
        } else {
            playBackgroundMusic();
        }
        WebViewStatsReporter.getInstance().recordBoxEvent();
    }

    private void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            if (mIBaseWebView != null) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                mIBaseWebView.loadUrl(url);
            }
        }
        //加载中动画
        showLoadingAnimation();
    }

    @Override
    public void onDestroy() {
        MediaPlayerUtil.getInstance().onDestory();

        if (bgMusicPlayer != null) {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
            bgMusicPlayer = null;
        }
        super.onDestroy();
        reportPageDuration();
    }

    @Override
    public void onPause() {
        pauseMusic();
        super.onPause();
        pageDuration = pageDuration + (System.currentTimeMillis() - lastResumeTime);
        pauseBoxAudio();
        AiolosAnalytics.get().endEvent("WA4558031_537A_F281_E39E_CCA13C74FF94");
    }

    @Override
    public void onResume() {
        // 播放背景音
        resumeMusic();
        super.onResume();
        AiolosAnalytics.get().viewActivating("网页巴士车");
        lastResumeTime = System.currentTimeMillis();
        AiolosAnalytics.get().startEvent("WA4558031_537A_F281_E39E_CCA13C74FF94");
    }


    /**
     * Also hides the back button, which showErrorView reveals together with the panel.
     */
    private void hideErrorView() {
        errorView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
    }

    private void showErrorView() {
        // Posted because callers include WebView callbacks; releasing the player here means a
        // later resumeMusic finds null and plays nothing.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                errorView.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);


                if (bgMusicPlayer != null) {
                    bgMusicPlayer.stop();
                    bgMusicPlayer.release();
                    bgMusicPlayer = null;
                }
                hideLoadingView();
            }
        });


    }

    /**
     * Retries only with network; otherwise a toast asks the user to connect and the panel stays.
     */
    private void clickErrorView() {
        if (!NetUtil.isNetActive()) {
            // 没有联网，就弹框提示联网
            ToastUtil.toastShort(getString(R.string.setting_net));
        } else {
            // 重新加载网页
            hideErrorView();
            loadUrl();
        }
    }


    /**
     * Music restarts only when the original URL after stepping back equals url and the music had
     * been paused.
     */
    private void goBackInWebView() {
        mIBaseWebView.goBack();
        hideErrorView();

        if (mIBaseWebView.getOriginalUrl().equals(url)) {
            if (paused) {
                resumeMusic();
            }
        }

    }

    private void closeActivity() {
        finish();
    }

    /**
     * Checks run in order: visible error panel, no network, history to go back to, otherwise
     * close; the error-panel case returns early and skips the session stop the others send.
     */
    private void handleBackClick(View v) {
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            // 错误页显示的情况
            closeActivity();
            return;
        } else if (!NetUtil.isNetActive()) {
            // 断网的情况
            closeActivity();
        } else if (mIBaseWebView != null && mIBaseWebView.canGoBack()) {
            // 能返回的情况
            goBackInWebView();
        } else {
            // Disabling the view blocks repeated taps while finish completes.
            v.setClickable(false); // 防止连续点击返回按钮
            // 不能返回
            closeActivity();
        }
        //web页计时
        WebViewStatsReporter.getInstance().trackSession(false);
    }

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * 巴士车背景音播放
     */
    private void playBackgroundMusic() {
        // "zh" and "zht" select the Chinese track, any other language the default; a missing asset
        // is only logged and no player is created.
        try {
            String boxBGMusicPath = "jalnoren_main/onlinebox/bg/boxbg.ogg";
            String boxBGMusicPathZH = "jalnoren_main/onlinebox/bg/boxbg_zh.ogg";
            String currentLanguage = UIUtil.getLanguage();
            if (!"".equals(currentLanguage)) {
                if ("zh".equals(currentLanguage) || "zht".equals(currentLanguage)) {
                    boxBGMusicPath = boxBGMusicPathZH;
                }
            }
            boolean bgExist = AssetsUtil.checkFileExist(this, boxBGMusicPath);
            if (!bgExist) {
                LogUtil.e("巴士车盒子", "背景音不存在");
                return;
            }
            playAssetAudio(boxBGMusicPath);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("巴士车盒子", "背景音播放异常");
        }
    }

    /**
     * Makes a new player each call; the descriptor can be closed once setDataSource returns, and
     * prepare runs synchronously before one non-looping play.
     */
    private void playAssetAudio(String boxBGMusicPathZH) {
        try {
            bgMusicPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd(boxBGMusicPathZH);
            try {
                bgMusicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            bgMusicPlayer.prepare();
            bgMusicPlayer.setLooping(false);
            bgMusicPlayer.start();
        } catch (Exception e) {
            System.out.println("===================");
            System.out.println("长声音播放异常！");
            System.out.println("===================");
            e.printStackTrace();
        }
    }

    /**
     * The flag is set even when no player exists, so goBackInWebView may later call resumeMusic.
     */
    public void pauseMusic() {
        // 暂停背景音乐的播放
        paused = true;
        if (bgMusicPlayer != null) {
            bgMusicPlayer.pause();
        }
    }

    public void resumeMusic() {
        paused = false;
        // 恢复背景音乐播放
        if (bgMusicPlayer != null) {
            bgMusicPlayer.start();
        }
    }

    // 通知网页暂停盒子里的音频
    private void pauseBoxAudio() {
        // WebView calls need the UI thread; the javascript: URL calls the page's pauseWebBoxAudio,
        // and any failure is ignored.
        UIUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIBaseWebView == null) {
                    return;
                }
                try {
                    BBLogUtil.d("pauseWebBoxAudio");
                    mIBaseWebView.loadUrl("javascript:pauseWebBoxAudio()");
                } catch (Exception e) {
                    // 忽略
                }
            }
        });
    }

    /**
     * Base-class hooks mapped onto the overlay and error panel.
     */
    @Override
    public void hideLoadingPage() {
        hideLoadingView();
    }

    @Override
    public void showLoadingPage() {
        showLoadingAnimation();
    }

    @Override
    public void showOffLinePage() {
        showErrorView();
    }

    // 页面时长
    private long lastResumeTime;
    /**
     * Milliseconds summed over each resume-to-pause interval.
     */
    private long pageDuration;

    /**
     * Integer division drops the remainder, so 59,999 ms is sent as "59秒"; zero is not sent.
     */
    private void reportPageDuration() {
        if (pageDuration > 0) {
            UmengAnalytics.get().sendEvent("F7A1D432C386B658235905F00107136B", pageDuration / 1000 + "秒");
        }
    }

    class WebBoxJsBridge extends BaseJsOperation {

        public WebBoxJsBridge(Context context) {
            super(context);
        }

        /**
         * These reporting entry points accept the page's calls and do nothing.
         */
        @JavascriptInterface
        public void sendAiolos4SectionExposure(String sectionName) {
        }

        @JavascriptInterface
        public void sendUmengHomepageExposure() {
        }

        @JavascriptInterface
        public void sendUmengInfixExposure(String title) {

        }

        @JavascriptInterface
        public void sendUmengToggleBtnClick(String state) {
        }

        @JavascriptInterface
        public void sendUmengSpecialBannerClick(int type) {
        }

        @JavascriptInterface
        public void sendUmengRecommendClick() {
        }

        @JavascriptInterface
        @Override
        public void closePage() {
            UIUtil.postTaskSafely(new Runnable() {
                @Override
                public void run() {
                    closeActivity();
                }
            });
        }

        /**
         * Returns the title the base class keeps in mWebViewTitle.
         */
        @Override
        public String getWebTitle() {
            return mWebViewTitle;
        }

        @Override
        public boolean closePageImpl() {
            closeActivity();
            return true;
        }

        @Override
        public void updateInstallState(String packageName, String state) {
        }

        @Override
        public void goBackImpl() {
        }

        /**
         * "1" for Wi-Fi, "2" for mobile data, "3" for anything else, including no network.
         */
        @JavascriptInterface
        public String getNetworkType() {
            if (NetUtil.isWiFiActive()) {
                return "1";
            } else if (NetUtil.isUseTraffic()) {
                return "2";
            } else {
                return "3";
            }
        }

        @JavascriptInterface
        @Override
        public void stopLoading() {
            hideLoadingView();
        }

        /**
         * Empty input or a bean without appKey is ignored; the type, adType and traffic flag are
         * fixed before the app is launched if installed or the market opened otherwise.
         */
        @JavascriptInterface
        public void openRecommendApp(String jsonStr) {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            Gson gson = new Gson();
            OpenAppBean openAppbean = gson.fromJson(jsonStr, OpenAppBean.class);
            if (TextUtils.isEmpty(openAppbean.appKey)) {
                return;
            }
            //设置引荐的类型
            openAppbean.type = "7";
            openAppbean.adType = "selfad";
            openAppbean.isNetUseTrafficToOpenMarket = true;
            //是否安装
            if (ApkUtil.isInstalled(openAppbean.appKey)) {
                WebBoxAnalytics.reportBoxEvent(openAppbean, "打开");
                //启动App
                ApkUtil.launchApp(openAppbean.appKey, false);
                return;
            }
            String market = BusinessMarketUtil.getMarketTag();
            // The market event is reported only with a non-empty tag, but jumpMarket runs either
            // way.
            if (!TextUtils.isEmpty(market)) {
                WebBoxAnalytics.reportBoxEvent(openAppbean, "跳转渠道");
            }
            //跳转应用商店
            BusinessMarketUtil.jumpMarket(market, openAppbean.appKey);
        }
    }


    /**
     * The WebView from WebViewManager carries the bridge and fills its container.
     */
    private void initWebView() {
        webViewContainer = (FrameLayout) findView(R.id.box_fl_webview);
        mIBaseWebView = WebViewManager.get().createBaseWebView(this, new WebBoxJsBridge(OldWebBoxActivity.this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mIBaseWebView.getWebView().setLayoutParams(params);
        webViewContainer.addView(mIBaseWebView.getWebView());
    }


    /**
     * The overlay starts hidden, gets a background built from the black20 colour and 40 AutoLayout
     * units, and is raised above the WebView.
     */
    private void initLoadingView() {
        LogUtil.e("svga", "initLoading");
        loadingView = (SVGAImageView) findViewById(R.id.box_svga_loading);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.box_ll_loading);
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.setBackground(DrawableUtil.getDefaultIconBg(
                ContextCompat.getColor(this, R.color.black20), 40F * AutoLayout.getUnitSize()));
        loadingLayout.bringToFront();
        new SVGAParser(this).parse(svgaLoadingPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(final SVGAVideoEntity videoItem) {
                LogUtil.e("svga", "onComplete");
                loadingVideoEntity = videoItem;
                loadingVideoEntity.setAntiAlias(true);
                loadingView.setVideoItem(videoItem);
                // Without network load() shows the error panel, so the page is not loaded here.
                if (NetUtil.isNetActive()) {
                    loadUrl();//加载URL
                }
            }

            @Override
            public void onError() {
                LogUtil.e("svga", "error");
                // On parse failure the page loads anyway, with no animation set.
                loadUrl();
            }
        }, true);
    }


    private void showLoadingAnimation() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                // Returns early so a running animation is not restarted.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                LogUtil.e("svga", "startLoading");
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.startAnimation();
            }
        });
    }

    private void hideLoadingView() {
        LogUtil.e("svga", "stopLoading");
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE still passes the VISIBLE check in showLoadingAnimation, so the overlay
                // can be shown again.
                loadingLayout.setVisibility(View.INVISIBLE);
                loadingView.stopAnimation();
            }
        });
    }

}

package com.jalnoren.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.R;
import com.jalnoren.base.webview.GlobalForegroundStateManager;
import com.jalnoren.base.webview.WebViewMediaPlayerUtil;
import com.jalnoren.bbwebview.IBaseWebView;
import com.jalnoren.bbwebview.IWebViewChromClient;
import com.jalnoren.bbwebview.IWebViewClient;
import com.jalnoren.bbwebview.IWebViewDownloadListener;
import com.jalnoren.bean.AsynchronousCallbackResultBean;
import com.jalnoren.managers.CommonLoginManager;
import com.jalnoren.managers.WebViewManager;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.widget.BBErrorLayout;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.jalnoren.widget.loading.BaseLoading;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.baseservice.utils.ShellCmdBuilder;
import com.ralbetec.jalnoren.bbnetwork.WebData;
import com.ralbetec.jalnoren.utils.RxBus;

import rx.Subscription;

/**
 * 网页页面基类：标题栏、网页、加载中与错误页；地址由 URL_KEY 传入（或 HTML_KEY 传入页面内容），
 * TITLE_KEY 为默认标题，ADD_HEADER_KEY 为是否带请求头
 */
public class BaseWebViewActivity extends BaseAppActivity {

    public static final String URL_KEY = "URL_KEY";
    public static final String HTML_KEY = "HTML_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String ADD_HEADER_KEY = "ADD_HEADER_KEY";

    public static final int REQUEST_CODE_4_PICK_IMAGE = 1001;

    /**
     * 是否有网页页面在前台（热启动广告不在网页页面上展示）
     */
    public static boolean isInBaseWebViewActivity = false;

    public IBaseWebView mIBaseWebView;
    public String mUrl;
    public String mHtml;
    public String mDefaultTitle;
    public String mWebViewTitle;
    public boolean isAddHeader = false;

    private RelativeLayout rlTitle;
    private RelativeLayout rlContent;
    private View mTitleView;
    private BaseLoading mLoadingView;
    private View mErrorView;

    private IAccountListener mIAccountListener;
    private Subscription mCloseObservable;
    private Subscription mLoadJsObservable;
    private Subscription mParentVerifyObservable;
    private Subscription mOffLinePageObservable;
    private Subscription mLoadingPageObservable;
    private Subscription mCheckHasSubObservable;

    private final long timeoutDelayMillis = 10000;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIBaseWebView != null) {
                mIBaseWebView.stopLoading();
            }
            showErrorLayout();
        }
    };

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_base_webview, null);
    }

    @Override
    public void initData() {
        isInBaseWebViewActivity = true;
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        mUrl = bundle.getString(URL_KEY);
        mHtml = bundle.getString(HTML_KEY);
        mDefaultTitle = bundle.getString(TITLE_KEY);
        isAddHeader = bundle.getBoolean(ADD_HEADER_KEY, false);
    }

    @Override
    public void initView() {
        rlTitle = (RelativeLayout) findView(R.id.rlTitle);
        rlContent = (RelativeLayout) findView(R.id.rlContent);
        mIBaseWebView = WebViewManager.get().createBaseWebView(this, new JsOperation(this));
        rlContent.addView(mIBaseWebView.getWebView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        mTitleView = createTitleLayout();
        if (mTitleView != null) {
            rlTitle.addView(mTitleView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        mLoadingView = createLoadingLayout();
        if (mLoadingView instanceof View) {
            rlContent.addView((View) mLoadingView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        mErrorView = createErrorLayout();
        if (mErrorView != null) {
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickErrorView();
                }
            });
            rlContent.addView(mErrorView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void initListener() {
        initWebViewDownloadListener();
        initWebViewChromeClient();
        initWebViewClient();
        registerCloseWebViewObservable();
        registerLoadJsObservable();
        initAccountLoginListener();
    }

    @Override
    public void load() {
        if (!NetUtil.isNetActive() && TextUtils.isEmpty(mHtml)) {
            showErrorLayout();
        } else {
            loadUrl();
        }
        GlobalForegroundStateManager.getInstance().addListener(toString(), mIBaseWebView);
    }

    /**
     * 标题栏，null 时无标题栏
     */
    public View createTitleLayout() {
        return null;
    }

    public BaseLoading createLoadingLayout() {
        return new BBLoadingLayout(this);
    }

    public View createErrorLayout() {
        return new BBErrorLayout(this);
    }

    /**
     * 网页标题
     */
    public void setWebViewTitle(String title) {
    }

    public void initWebViewDownloadListener() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBDownloadLintener(new IWebViewDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                openOutside(url);
                finish();
            }
        });
    }

    public void initWebViewChromeClient() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBWebChromeClient(new IWebViewChromClient() {
            @Override
            public void onProgressChanged(IBaseWebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(IBaseWebView view, String title) {
                mWebViewTitle = title;
                setWebViewTitle(title);
            }

            @Override
            public void openFileChooser() {
                Intent intent = BBFileUtil.choosePicture();
                startActivityForResult(intent, REQUEST_CODE_4_PICK_IMAGE);
            }
        });
    }

    public void initWebViewClient() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBWebViewClient(new IWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(IBaseWebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }
                try {
                    openOutside(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(IBaseWebView view, String url, Bitmap favicon) {
                showLoadingLayout();
            }

            @Override
            public void onPageFinished(IBaseWebView view, String url) {
                hideLoadingLayout();
            }

            @Override
            public void onReceivedError(IBaseWebView view, int errorCode, String description, String failingUrl) {
                showErrorLayout();
            }
        });
    }

    /**
     * 非网页地址交给系统打开
     */
    private void openOutside(String url) {
        if (ShellCmdBuilder.isCmdStartActivity()) {
            ShellCmdBuilder.get().setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setDataUri(url).execShellCmd();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    private void initAccountLoginListener() {
        final Context context = this;
        CommonLoginManager.removeGoToUrlData(context.toString());
        mIAccountListener = new IAccountListener() {
            @Override
            public void loginStateChange(boolean isSuccess, boolean isLogin) {
                if (!isSuccess || !isLogin || mIBaseWebView == null) {
                    return;
                }
                String goToUrl = CommonLoginManager.getGoToUrlData(context.toString());
                if (TextUtils.isEmpty(goToUrl)) {
                    mIBaseWebView.reload();
                } else {
                    loadWebUrl(goToUrl);
                    CommonLoginManager.removeGoToUrlData(context.toString());
                }
            }
        };
        AccountCallback.INSTANCE.addAccountListener(mIAccountListener);
    }

    private void loadWebUrl(String url) {
        if (isAddHeader) {
            WebData webData = new WebData(url, null);
            mIBaseWebView.loadUrl(webData.getUrl(), webData.getHeaders());
        } else {
            mIBaseWebView.loadUrl(url);
        }
    }

    private void loadUrl() {
        if (mIBaseWebView == null) {
            return;
        }
        if (!TextUtils.isEmpty(mHtml)) {
            hideErrorLayout();
            mIBaseWebView.loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
            return;
        }
        String loadUrl = mUrl;
        if (!TextUtils.isEmpty(loadUrl)) {
            hideErrorLayout();
            if (!loadUrl.startsWith("http://") && !loadUrl.startsWith("https://")) {
                loadUrl = "http://" + loadUrl;
            }
            loadWebUrl(loadUrl);
        }
        showLoadingLayout();
    }

    private void clickErrorView() {
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort(UIUtil.getString(R.string.setting_net));
            return;
        }
        loadUrl();
    }

    public void showLoadingLayout() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                hideErrorLayout();
                if (mLoadingView != null) {
                    mLoadingView.showLoading();
                }
                if (rlContent != null) {
                    rlContent.removeCallbacks(timeoutRunnable);
                    rlContent.postDelayed(timeoutRunnable, timeoutDelayMillis);
                }
            }
        });
    }

    public void hideLoadingLayout() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.hideLoading();
                }
                if (rlContent != null) {
                    rlContent.removeCallbacks(timeoutRunnable);
                }
            }
        });
    }

    public void showErrorLayout() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                hideLoadingLayout();
                if (mErrorView instanceof BBErrorLayout) {
                    BBErrorLayout errorLayout = (BBErrorLayout) mErrorView;
                    errorLayout.setBackOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    errorLayout.showNoNet();
                }
            }
        });
    }

    public void hideErrorLayout() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (mErrorView instanceof BBErrorLayout) {
                    ((BBErrorLayout) mErrorView).hideLayout();
                }
            }
        });
    }

    public void showOffLinePage() {
        showErrorLayout();
    }

    public void showLoadingPage() {
        showLoadingLayout();
    }

    public void hideLoadingPage() {
        if (mLoadingView != null) {
            mLoadingView.hideLoading();
        }
    }

    /**
     * 网页能返回则返回，否则关闭页面
     */
    public void goBackAction() {
        if (mIBaseWebView == null) {
            finish();
            return;
        }
        if (mIBaseWebView.webViewCanGoBack()) {
            mIBaseWebView.webViewGoBack();
            hideErrorLayout();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBackAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_4_PICK_IMAGE || mIBaseWebView == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mIBaseWebView.cancelUpload();
            return;
        }
        Uri[] results = null;
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (data.getDataString() != null) {
                results = new Uri[]{Uri.parse(data.getDataString())};
            }
        }
        mIBaseWebView.upload(results);
    }

    @Override
    public void onResume() {
        super.onResume();
        isInBaseWebViewActivity = true;
        registerParentVerifyObservable();
        registerOffLinePageObservable();
        registerLoadingPageObservable();
        registerCheckHasSubObservable();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoadingLayout();
        unsubscribe(mParentVerifyObservable);
        mParentVerifyObservable = null;
        unsubscribe(mOffLinePageObservable);
        mOffLinePageObservable = null;
        unsubscribe(mLoadingPageObservable);
        mLoadingPageObservable = null;
        unsubscribe(mCheckHasSubObservable);
        mCheckHasSubObservable = null;
        WebViewMediaPlayerUtil.get().onPause();
    }

    @Override
    public void onDestroy() {
        isInBaseWebViewActivity = false;
        if (rlContent != null) {
            rlContent.removeCallbacks(timeoutRunnable);
            rlContent.removeAllViews();
        }
        if (mIBaseWebView != null) {
            mIBaseWebView.destroy();
            mIBaseWebView = null;
        }
        unsubscribe(mCloseObservable);
        mCloseObservable = null;
        unsubscribe(mLoadJsObservable);
        mLoadJsObservable = null;
        if (mIAccountListener != null) {
            AccountCallback.INSTANCE.removeAccountListener(mIAccountListener);
            mIAccountListener = null;
        }
        GlobalForegroundStateManager.getInstance().removeListener(toString());
        WebViewMediaPlayerUtil.get().onDestroy();
        super.onDestroy();
    }

    private static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void registerCloseWebViewObservable() {
        if (mCloseObservable == null) {
            mCloseObservable = RxBus.get().autoUnRegister("CLOSE_WEBVIEW", Boolean.class)
                    .subscribe(closeEnable -> finish());
        }
    }

    private void registerLoadJsObservable() {
        if (mLoadJsObservable == null) {
            mLoadJsObservable = RxBus.get().autoUnRegister("WEBVIEW_LOAD_JS", String.class).subscribe(js -> {
                if (mIBaseWebView != null) {
                    mIBaseWebView.loadUrl(js);
                }
            });
        }
    }

    /**
     * 异步结果回调给网页的 js 方法
     */
    private void callbackToWeb(String tag, String result) {
        BBLogUtil.webView(tag);
        if (mIBaseWebView == null) {
            return;
        }
        BBLogUtil.webView(result);
        AsynchronousCallbackResultBean bean = new Gson().fromJson(result, AsynchronousCallbackResultBean.class);
        if (bean == null || TextUtils.isEmpty(bean.getCallMethodName())) {
            BBLogUtil.webView(tag + " getCallMethodName error");
            return;
        }
        mIBaseWebView.loadUrl("javascript:" + bean.getCallMethodName() + "('" + bean.getResult() + "')");
    }

    private void registerParentVerifyObservable() {
        if (mParentVerifyObservable == null) {
            mParentVerifyObservable = RxBus.get().autoUnRegister("WEBVIEW_PARENT_VERIFY", String.class)
                    .subscribe(result -> callbackToWeb("registerParentVerifyObservable", result));
        }
    }

    private void registerCheckHasSubObservable() {
        if (mCheckHasSubObservable == null) {
            mCheckHasSubObservable = RxBus.get().autoUnRegister("WEBVIEW_CHECK_HAS_SUB", String.class)
                    .subscribe(result -> callbackToWeb("registerCheckHasSubObservable", result));
        }
    }

    private void registerOffLinePageObservable() {
        if (mOffLinePageObservable == null) {
            mOffLinePageObservable = RxBus.get().autoUnRegister("WEBVIEW_SHOW_OFFLINE", boolean.class).subscribe(show -> {
                if (show) {
                    showOffLinePage();
                }
            });
        }
    }

    private void registerLoadingPageObservable() {
        if (mLoadingPageObservable == null) {
            mLoadingPageObservable = RxBus.get().autoUnRegister("WEBVIEW_LOADING_LOGIC", boolean.class).subscribe(show -> {
                if (show) {
                    showLoadingPage();
                } else {
                    hideLoadingPage();
                }
            });
        }
    }

    class JsOperation extends BaseJsOperation {

        JsOperation(Context context) {
            super(context);
        }

        @Override
        public void updateInstallState(String packageName, String state) {
            // 网页页面不显示安装状态
        }

        @Override
        public boolean closePageImpl() {
            finish();
            return true;
        }

        @Override
        public String getWebTitle() {
            return mWebViewTitle;
        }

        @Override
        public void goBackImpl() {
            UIUtil.postTaskSafely(new Runnable() {
                @Override
                public void run() {
                    goBackAction();
                }
            });
        }

        @Override
        public void startLoadingImpl() {
            showLoadingLayout();
        }

        @Override
        public void stopLoadingImpl() {
            hideLoadingLayout();
        }
    }
}

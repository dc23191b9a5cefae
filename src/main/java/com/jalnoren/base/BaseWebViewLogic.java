/*
 * Builds a view that hosts a web view with optional title, loading and error overlays, and
 * connects that view to the page's callbacks, app-wide RxBus events, login changes and foreground
 * tracking. init inflates the layout, installs the download, chrome and page clients, subscribes
 * to the close and JS events, registers a login listener, and then either loads mUrl or shows the
 * error overlay when offline. Page start shows the loading overlay and arms a 10-second timeout
 * that stops loading and shows the error overlay; page finish hides the overlay and disarms it.
 * The host must forward onResume, onPause, onBackPressed and onDestroy: four bus subscriptions
 * live only between onResume and onPause, and onDestroy releases the web view and every listener.
 * Subclasses customise the result through the create*Layout factories and the empty finish,
 * redeemCodeSuccess and immediateUseCoupon hooks.
 */
package com.jalnoren.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalnoren.R;
import com.jalnoren.app.App;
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
import com.ralbetec.jalnoren.baseservice.utils.ShellCmdBuilder;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.avoidonresult.AvoidOnResult;
import com.jalnoren.widget.BBErrorLayout;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbnetwork.WebData;
import com.ralbetec.jalnoren.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * @描述 webview功能基类
 */
public class BaseWebViewLogic {

    /**
     * Static, so shared by every instance; in this class only onDestroy writes it, setting it back
     * to false.
     */
    public static boolean isInBaseWebViewActivity = false;

    /**
     * Passed to AvoidOnResult and checked again in the callback, so only the picker's own result
     * is turned into an upload.
     */
    public static final int REQUEST_CODE_4_PICK_IMAGE = 1001;

    //webview页面的actContext
    private Context mContext;
    //webview主控件
    protected IBaseWebView mIBaseWebView;
    /**
     * Kept so onDestroy can remove exactly this listener from AccountCallback.
     */
    private IAccountListener mIAccountListener;
    /**
     * This subscription and the next are created once in initListener and released only in
     * onDestroy.
     */
    private Subscription mCloseObservable;
    private Subscription mLoadJsObservable;

    /**
     * These four subscriptions are created in onResume and released in onPause; null means not
     * subscribed, which lets each register method skip work when already subscribed.
     */
    private Subscription mParentVerifyObservable;
    private Subscription mOffLinePageObservable;
    private Subscription mLoadingPageObservable;
    private Subscription mCheckHasSubObservable;

    private RelativeLayout rlTitle;
    public String mUrl;
    public String mWebviewTitle;

    /**
     * Each comes from an overridable factory and may be null, so every use checks before touching
     * it.
     */
    private View mTitleView, mLoadingView, mErrorView;
    private RelativeLayout rlContent;

    /**
     * Delay in milliseconds between showLoadingLayout and timeoutRunnable firing, unless
     * hideLoadingLayout removes it first.
     */
    private final long timeoutDelayMillis = 10000;

    /**
     * When true, every load goes through WebData so its headers are sent with the URL.
     */
    public boolean isAddHeader = false;

    /**
     * 错误页面是否添加返回功能
     */
    public boolean isErrorViewHasBack = true;

    /**
     * Fires only if the loading overlay stays up for timeoutDelayMillis; it stops the load in
     * progress and swaps to the error overlay.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIBaseWebView != null) {
                mIBaseWebView.stopLoading();
            }
            showErrorLayout();
        }
    };

    /**
     * Holds no state yet; init must be called before any other method.
     */
    public BaseWebViewLogic() {
    }

    /**
     * 初始化
     */
    public View init(Context context, String url) {
        this.mContext = context;
        this.mUrl = url;

        // initView must run before initListener, because the client setup methods return early
        // while mIBaseWebView is still null and would leave the page without loading, error or
        // download handling.
        View logicView = initView();
        initListener();
        // When offline the page is not requested; the error overlay appears instead and clicking
        // it retries through clickErrorView.
        if (!NetUtil.isNetActive()) {
            showErrorLayout();
        } else {
            loadUrl();
        }

        addGlobalForegroundChangeListener();
        return logicView;
    }

    /**
     * 子类重写，顶部状态栏刘海手机高度修正
     *
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     */
    public void onNotchUpdate(int left, int top, int right, int bottom) {
    }

    /**
     * 创建加载中页面
     */
    public View createLoadingLayout() {
        // Only a BBLoadingLayout receives show and hide calls; any other view, or null, is simply
        // not driven by this class.
        return new BBLoadingLayout(mContext);
    }

    /**
     * 创建错误页面
     */
    public View createErrorLayout() {
        // Only a BBErrorLayout gets the back button and no-network state; other views are only
        // added and made clickable for retry.
        return new BBErrorLayout(mContext);
    }

    /**
     * 创建标题
     */
    public View createTitleLayout() {
        // Returning null means rlTitle stays empty.
        return null;
    }

    /**
     * 获取当前Activity
     */
    private Activity getActivity() {
        // Prefers the context given to init when it is an Activity, otherwise falls back to the
        // app's current activity.
        Activity activity = null;
        if (mContext == null) {
            activity = App.get().getCurAct();
        } else {
            if (mContext instanceof Activity) {
                activity = (Activity) mContext;
            } else {
                activity = App.get().getCurAct();
            }
        }
        return activity;
    }

    /**
     * 初始化view
     */
    private View initView() {
        // The inflated layout supplies the rlTitle and rlContent containers the rest of the class
        // fills.
        View logicView = View.inflate(mContext, R.layout.view_base_webview_logic, null);
        rlTitle = logicView.findViewById(R.id.rlTitle);
        rlContent = logicView.findViewById(R.id.rlContent);
        // The bridge object is handed to WebViewManager, which builds the web view around it.
        JsOperation jsOperation = new JsOperation(mContext);
        mIBaseWebView = WebViewManager.get().createBaseWebView(mContext, jsOperation);

        // The web view is added first; RelativeLayout draws later children on top, so the loading
        // and error overlays added below cover it.
        rlContent.addView(mIBaseWebView.getWebView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        mTitleView = createTitleLayout();
        if (mTitleView != null) {
            rlTitle.addView(mTitleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        mLoadingView = createLoadingLayout();
        if (mLoadingView != null) {
            rlContent.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        mErrorView = createErrorLayout();
        if (mErrorView != null) {
            // Clicking anywhere on the error view retries the load.
            mErrorView.setOnClickListener(v -> clickErrorView());
            rlContent.addView(mErrorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        addTestBtn();
        return logicView;
    }

    private void addTestBtn() {
        // Off unless the stored flag is set; it then adds a 200-by-200 centred button that loads a
        // fixed page in this web view.
        if (SpUtil.getBoolean("SP_WEBVIEW_ADD_TEST_ROUTE_BUTTON", false)) {
            Button button = new Button(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(200, 200);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            button.setLayoutParams(lp);
            button.setText("点击");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIBaseWebView != null) {
                        mIBaseWebView.loadUrl("https://h5-test.example/combineVip/#/test");
                    }
                }
            });
            rlContent.addView(button);
        }
    }

    /**
     * 点击异常页面
     */
    private void clickErrorView() {
        // A retry without network only shows a toast, so the error overlay stays visible.
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort(UIUtil.getString(R.string.setting_net));
            return;
        }
        loadUrl();
    }

    /**
     * 初始化listener
     */
    private void initListener() {
        // The three web view clients are set first, then the two long-lived bus subscriptions,
        // then the login listener.
        initWebViewDownloadListener();
        initWebViewChromeClient();
        initWebViewClient();
        registerCloseWebViewObservable();
        registerLoadJsObservable();
        initAccountLoginListener(mContext);
    }

    /**
     * 初始化账号登录监听
     */
    private void initAccountLoginListener(final Context context) {
        // Any go-to URL already stored under this context's toString key is dropped before
        // listening, so only entries stored after init are followed on login.
        CommonLoginManager.removeGoToUrlData(context.toString());

        mIAccountListener = new IAccountListener() {
          @Override
          public void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
            // Acts only on a change into the logged-in state; with no stored go-to URL the current
            // page reloads, otherwise that URL is loaded and its entry removed so it is followed
            // once.
            if (isLogin && isLoginStatusChange) {
                String goToUrl = CommonLoginManager.getGoToUrlData(context.toString());
                if (TextUtils.isEmpty(goToUrl)) {
                    mIBaseWebView.reload();
                } else {
                    if (mIBaseWebView != null) {
                        if (isAddHeader) {
                            //需要加入表头
                            WebData webData = new WebData(goToUrl, null);
                            mIBaseWebView.loadUrl(webData.getUrl(), webData.getHeaders());
                        } else {
                            mIBaseWebView.loadUrl(goToUrl);
                        }

                        CommonLoginManager.removeGoToUrlData(context.toString());
                    }
                }
            }
          }
        };
        AccountCallback.INSTANCE.addAccountListener(mIAccountListener);
    }

    /**
     * 初始化webviewdownlosalistener
     */
    private void initWebViewDownloadListener() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBDownloadLintener(new IWebViewDownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are not handled in the web view: the URL is opened either through the
                // shell command builder or an ACTION_VIEW intent on the current activity, and
                // finish is then called.
                if (ShellCmdBuilder.isCmdStartActivity()) {
                    ShellCmdBuilder.get().setAction("android.intent.action.VIEW").addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK).setDataUri(url).execShellCmd();
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                }
                finish();
            }
        });
    }

    /**
     * 初始化
     */
    private void initWebViewChromeClient() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBWebChromeClient(new IWebViewChromClient() {
            @Override
            public void onProgressChanged(IBaseWebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(IBaseWebView view, String title) {
                // Stored so the page can read it back through JsOperation.getWebTitle.
                mWebviewTitle = title;
            }

            @Override
            public void openFileChooser() {
                // The page's file input is served by the image picker flow in
                // openFileChooserDetail.
                openFileChooserDetail();
            }
        });
    }

    /**
     * 初始化
     */
    private void initWebViewClient() {
        if (mIBaseWebView == null) {
            return;
        }
        mIBaseWebView.setBBWebViewClient(new IWebViewClient() {
            @Override
            public void onPageStarted(IBaseWebView view, String url, Bitmap favicon) {
                LogUtil.e("webview", "onPageStarted");
                // Each page start shows the overlay and arms another timeout.
                showLoadingLayout();
            }

            @Override
            public void onPageFinished(IBaseWebView view, String url) {
                LogUtil.e("webview", "onPageFinished");
                hideLoadingLayout();
            }

            @Override
            public void onReceivedError(IBaseWebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error replaces the page with the error overlay.
                showErrorLayout();
            }

            @Override
            public boolean shouldOverrideUrlLoading(IBaseWebView view, String url) {
                // Returning false lets the web view load http and https URLs itself; any other
                // scheme, for example a tel: link, is handed to an outside ACTION_VIEW intent or
                // shell command, exceptions are only printed, and true keeps the web view from
                // loading it.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                } else {
                    try {
                        if (ShellCmdBuilder.isCmdStartActivity()) {
                            ShellCmdBuilder.get().setAction("android.intent.action.VIEW").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setDataUri(url).execShellCmd();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            getActivity().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
    }

    /**
     * An empty mUrl loads nothing but still shows the loading overlay, so the timeout switches to
     * the error overlay after 10 seconds.
     */
    private void loadUrl() {
        if (mIBaseWebView == null) {
            return;
        }
        String loadUrl = mUrl;
        if (!TextUtils.isEmpty(loadUrl)) {
            hideErrorLayout();
            if (!loadUrl.startsWith("http://") && !loadUrl.startsWith("https://")) {
                loadUrl = "http://" + loadUrl;
            }
            if (isAddHeader) {
                //需要加入表头
                WebData webData = new WebData(loadUrl, null);
                mIBaseWebView.loadUrl(webData.getUrl(), webData.getHeaders());
            } else {
                mIBaseWebView.loadUrl(loadUrl);
            }
        }
        showLoadingLayout();
    }

    /**
     * 选择照片
     */
    public Intent getChooseFileIntent() {
        // Subclasses may override to offer a different picker; the result must still come back
        // under REQUEST_CODE_4_PICK_IMAGE.
        return BBFileUtil.choosePicture();
    }

    private void openFileChooserDetail() {
        Intent mIntent = getChooseFileIntent();
        // AvoidOnResult delivers the picker result straight to this callback, so the host
        // activity's onActivityResult is not involved.
        new AvoidOnResult(getActivity()).startForResult(mIntent, REQUEST_CODE_4_PICK_IMAGE, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == REQUEST_CODE_4_PICK_IMAGE) {
                    try {
                        // Any result other than RESULT_OK cancels the pending upload instead of
                        // sending an empty one.
                        if (resultCode == Activity.RESULT_OK) {
                            //Activity.RESULT_OK是-1
                            Uri[] results = null;
                            // With no data, results stays null and null is passed to upload. Clip
                            // data yields one Uri per item, but a non-null data string then
                            // replaces the whole array, so three clip items plus a data string
                            // upload a single Uri.
                            if (data != null) {
                                String dataString = data.getDataString();
                                ClipData clipData = data.getClipData();
                                if (clipData != null) {
                                    results = new Uri[clipData.getItemCount()];
                                    for (int i = 0; i < clipData.getItemCount(); i++) {
                                        ClipData.Item item = clipData.getItemAt(i);
                                        results[i] = item.getUri();
                                    }
                                }
                                if (dataString != null) {
                                    results = new Uri[]{Uri.parse(dataString)};
                                }
                            }
                            mIBaseWebView.upload(results);
                        } else {
                            mIBaseWebView.cancelUpload();
                        }
                    } catch (Exception e) {
                        // After a failure the upload is cancelled if the web view still exists.
                        e.printStackTrace();
                        if (mIBaseWebView == null) {
                            return;
                        }
                        mIBaseWebView.cancelUpload();
                    }
                }
            }
        });
    }

    /**
     * 显示加载widget
     */
    public void showLoadingLayout() {
        // Overlay changes are posted through UIUtil.postTaskSafely. Each call posts another
        // timeout; removeCallbacks in hideLoadingLayout removes every pending copy of
        // timeoutRunnable at once.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                hideErrorLayout();
                if (mLoadingView != null && mLoadingView instanceof BBLoadingLayout) {
                    ((BBLoadingLayout) mLoadingView).showLoading();
                }

                rlContent.postDelayed(timeoutRunnable, timeoutDelayMillis);
            }
        });
    }

    /**
     * 隐藏loading widget
     */
    public void hideLoadingLayout() {
        // Besides hiding the spinner this disarms the timeout, which is what stops a finished page
        // from being replaced by the error overlay.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null && mLoadingView instanceof BBLoadingLayout) {
                    ((BBLoadingLayout) mLoadingView).hideLoading();
                }
                rlContent.removeCallbacks(timeoutRunnable);
            }
        });
    }

    /**
     * 显示error页面
     */
    public void showErrorLayout() {
        // hideLoadingLayout runs first so the spinner goes and no further timeout fires. The back
        // button either calls finish or is hidden, per isErrorViewHasBack.
        UIUtil.postTaskSafely(() -> {
            hideLoadingLayout();
            if (mErrorView != null && mErrorView instanceof BBErrorLayout) {
                BBErrorLayout errorLayout = (BBErrorLayout) mErrorView;
                if (isErrorViewHasBack) {
                    errorLayout.setBackOnClick(v -> finish());
                } else {
                    errorLayout.hideBackView();
                }
                errorLayout.showNoNet();
            }
        });
    }

    /**
     * 隐藏error页面
     */
    public void hideErrorLayout() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (mErrorView != null) {
                    ((BBErrorLayout) mErrorView).hideLayout();
                }
            }
        });
    }

    /****************关闭webview***************/
    private void registerCloseWebViewObservable() {
        // The posted Boolean is ignored; any CLOSE_WEBVIEW event calls finish.
        if (mCloseObservable == null) {
            mCloseObservable = RxBus.get().autoUnRegister("CLOSE_WEBVIEW", Boolean.class).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean closeEnable) {
                    finish();
                }
            });
        }
    }

    /**
     * 取消订阅
     */
    private void unregisterCloseWebViewObservable() {
        if (mCloseObservable != null) {
            mCloseObservable.unsubscribe();
            mCloseObservable = null;
        }
    }

    /****************loadJs事件***************/
    private void registerLoadJsObservable() {
        if (mLoadJsObservable == null) {
            // The posted string is passed as-is to loadUrl, so it may be a URL or a javascript:
            // snippet.
            mLoadJsObservable = RxBus.get().autoUnRegister("WEBVIEW_LOAD_JS", String.class).subscribe(new Action1<String>() {
                @Override
                public void call(String js) {
                    if (mIBaseWebView != null) {
                        mIBaseWebView.loadUrl(js);
                    }
                }
            });
        }
    }

    /**
     * 取消订阅
     */
    private void unregisterLoadJsObservable() {
        if (mLoadJsObservable != null) {
            mLoadJsObservable.unsubscribe();
            mLoadJsObservable = null;
        }
    }

    /****************家长验证成功***************/
    private void registerParentVerifyObservable() {
        if (mParentVerifyObservable == null) {
            // The event carries JSON for AsynchronousCallbackResultBean; without a callMethodName
            // nothing runs. With callMethodName "onVerify" and result "ok" the page receives
            // javascript:onVerify('ok').
            mParentVerifyObservable = RxBus.get().autoUnRegister("WEBVIEW_PARENT_VERIFY", String.class).subscribe(result -> {
                BBLogUtil.webView("registerParentVerifyObservable");
                if (mIBaseWebView != null) {
                    BBLogUtil.webView(result);
                    AsynchronousCallbackResultBean mBean = new Gson().fromJson(result, AsynchronousCallbackResultBean.class);
                    if (mBean == null || TextUtils.isEmpty(mBean.getCallMethodName())) {
                        BBLogUtil.webView("registerParentVerifyObservable getCallMethodName error");
                        return;
                    }
                    String loadUrlStr = "javascript:" + mBean.getCallMethodName() + "('" + mBean.getResult() + "')";
                    mIBaseWebView.loadUrl(loadUrlStr);
                }
            });
        }
    }

    private void unregisterParentVerifyObservable() {
        if (mParentVerifyObservable != null) {
            mParentVerifyObservable.unsubscribe();
            mParentVerifyObservable = null;
        }
    }

    /****************是否订阅成功***************/
    private void registerCheckHasSubObservable() {
        if (mCheckHasSubObservable == null) {
            // Same JSON-to-javascript callback pattern as the parent verification event, on its
            // own event key.
            mCheckHasSubObservable = RxBus.get().autoUnRegister("WEBVIEW_CHECK_HAS_SUB", String.class).subscribe(result -> {
                BBLogUtil.webView("registerCheckHasSubObservable");
                if (mIBaseWebView != null) {
                    BBLogUtil.webView(result);
                    AsynchronousCallbackResultBean mBean = new Gson().fromJson(result, AsynchronousCallbackResultBean.class);
                    if (mBean == null || TextUtils.isEmpty(mBean.getCallMethodName())) {
                        BBLogUtil.webView("registerCheckHasSubObservable getCallMethodName error");
                        return;
                    }
                    String loadUrlStr = "javascript:" + mBean.getCallMethodName() + "('" + mBean.getResult() + "')";
                    mIBaseWebView.loadUrl(loadUrlStr);
                }
            });
        }
    }

    private void unregisterCheckHasSubObservable() {
        if (mCheckHasSubObservable != null) {
            mCheckHasSubObservable.unsubscribe();
            mCheckHasSubObservable = null;
        }
    }

    /****************显示离线页面***************/
    private void registerOffLinePageObservable() {
        if (mOffLinePageObservable == null) {
            // Only true shows the offline page; false is ignored.
            mOffLinePageObservable = RxBus.get().autoUnRegister("WEBVIEW_SHOW_OFFLINE", boolean.class).subscribe(show -> {
                if (show) {
                    showOffLinePage();
                }
            });
        }
    }

    private void unregisterOffLinePageObservable() {
        if (mOffLinePageObservable != null) {
            mOffLinePageObservable.unsubscribe();
            mOffLinePageObservable = null;
        }
    }

    /**
     * 显示离线页面
     */
    public void showOffLinePage() {
        // The offline page reuses the error overlay unless a subclass overrides this.
        showErrorLayout();
    }

    /**
     * 显示加载页面
     */
    public void showLoadingPage() {
        showLoadingLayout();
    }

    /****************显示加载页面***************/
    private void registerLoadingPageObservable() {
        if (mLoadingPageObservable == null) {
            // true shows the loading overlay with its timeout; false hides the spinner.
            mLoadingPageObservable = RxBus.get().autoUnRegister("WEBVIEW_LOADING_LOGIC", boolean.class).subscribe(show -> {
                if (show) {
                    showLoadingPage();
                } else {
                    hideLoadingPage();
                }
            });
        }
    }

    private void unregisterLoadingPageObservable() {
        if (mLoadingPageObservable != null) {
            mLoadingPageObservable.unsubscribe();
            mLoadingPageObservable = null;
        }
    }

    /**
     * Unlike hideLoadingLayout this runs on the calling thread and leaves timeoutRunnable pending,
     * so an armed timeout can still show the error overlay.
     */
    public void hideLoadingPage() {
        if (mLoadingView != null && mLoadingView instanceof BBLoadingLayout) {
            ((BBLoadingLayout) mLoadingView).hideLoading();
        }
    }

    /**
     * Goes back in the page's history and hides the error overlay; with no history left it calls
     * finish instead.
     */
    public void goBackAction() {
        if (mIBaseWebView == null) {
            return;
        }
        if (mIBaseWebView.webViewCanGoBack()) {
            mIBaseWebView.webViewGoBack();
            hideErrorLayout();
        } else {
            finish();
        }
    }

    public Context getContext() {
        return mContext;
    }

    class JsOperation extends BaseJsOperation {

        JsOperation(Context context) {
            super(context);
        }

        @Override
        public void updateInstallState(String pkg, String status) {
            // 无更新操作
        }

        @Override
        public boolean closePageImpl() {
            // Closing from the page calls finish and reports the request as handled.
            finish();
            return true;
        }

        @Override
        public String getWebTitle() {
            return mWebviewTitle;
        }

        @Override
        public void goBackImpl() {
            // Navigation is posted through UIUtil.postTaskSafely because web view calls have to
            // run on the UI thread.
            UIUtil.postTaskSafely(new Runnable() {
                @Override
                public void run() {
                    goBackAction();
                }
            });
        }

        @JavascriptInterface
        public void redeemCodeSuccess() {
            BaseWebViewLogic.this.redeemCodeSuccess();
        }

        @JavascriptInterface
        public void immediateUseCoupon() {
            BaseWebViewLogic.this.immediateUseCoupon();
        }
    }

    /**
     * Empty hook reached from page scripts via JsOperation; subclasses supply the behaviour.
     */
    public void immediateUseCoupon() {

    }

    /**
     * Empty hook reached from page scripts via JsOperation; subclasses supply the behaviour.
     */
    public void redeemCodeSuccess() {

    }

    public void onDestroy() {
        isInBaseWebViewActivity = false;
        // The web view is destroyed only when the container and its view both exist; clearing
        // mIBaseWebView makes later callbacks' null checks skip it.
        if (rlContent != null && mIBaseWebView != null && mIBaseWebView.getWebView() != null) {
            rlContent.removeAllViews();
            mIBaseWebView.destroy();
            mIBaseWebView = null;
        }
        // Releases what init registered: the two long-lived subscriptions, the login listener and
        // the foreground listener, then stops the shared media player helper.
        unregisterCloseWebViewObservable();
        unregisterLoadJsObservable();
        if (mIAccountListener != null) {
            AccountCallback.INSTANCE.removeAccountListener(mIAccountListener);
            mIAccountListener = null;
        }

        removeGlobalForegroundChangeListener();
        WebViewMediaPlayerUtil.get().onDestroy();
    }

    public void onPause() {
        // Hiding the loading overlay here also disarms the timeout, so a paused page does not
        // switch to the error overlay.
        hideLoadingLayout();
        unregisterParentVerifyObservable();
        unregisterOffLinePageObservable();
        unregisterLoadingPageObservable();
        unregisterCheckHasSubObservable();
        WebViewMediaPlayerUtil.get().onPause();
    }

    public void onResume() {
        // 在onPause()里面取消订阅，然后到这里注册订阅
        registerParentVerifyObservable();
        registerOffLinePageObservable();
        registerLoadingPageObservable();
        registerCheckHasSubObservable();
    }

    public void onBackPressed() {
        goBackAction();
    }

    /**
     * Empty by default, yet called on downloads, the close event, the error back button,
     * closePageImpl and going back with no history; a host that needs the page closed must
     * override it.
     */
    public void finish() {}


    /**
     * 注册全局前后台切换监听
     */
    private void addGlobalForegroundChangeListener() {
        // The listener is keyed by the resolved activity's toString, and
        // removeGlobalForegroundChangeListener uses the same key, so both calls must resolve the
        // same activity.
        GlobalForegroundStateManager.getInstance().addListener(getActivity().toString(), mIBaseWebView);
    }

    /**
     * 移除全局前后台切换监听
     */
    private void removeGlobalForegroundChangeListener() {
        GlobalForegroundStateManager.getInstance().removeListener(getActivity().toString());
    }
}

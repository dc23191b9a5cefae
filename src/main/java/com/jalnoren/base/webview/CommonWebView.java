/*
 * Hosts a pluggable web view inside a RelativeLayout and stacks an optional error view and loading
 * overlay above it. Page and download events from the web view drive those overlays and hand
 * non-http links to the system. The inner JsOperation gives page scripts a way to close, go back,
 * toggle loading and get the page title. While the host is resumed, four RxBus subscriptions push
 * results back into the page as javascript: calls. The host must forward onResume, onPause,
 * onDestroy and onActivityResult, since nothing here hooks the lifecycle on its own.
 */
package com.jalnoren.base.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalnoren.R;
import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.bbwebview.IBaseWebView;
import com.jalnoren.bbwebview.IWebViewChromClient;
import com.jalnoren.bbwebview.IWebViewClient;
import com.jalnoren.bbwebview.IWebViewDownloadListener;
import com.jalnoren.bean.AsynchronousCallbackResultBean;
import com.jalnoren.managers.WebViewManager;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.ShellCmdBuilder;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.bbnetwork.WebData;
import com.ralbetec.jalnoren.utils.RxBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Subclasses must implement finish(). They can override getErrorView, getLoadingView,
 * getJsOperation and getDefaultVideoPoster. These overrides are called from the super constructor
 * through init(), so they run before the subclass's own field initializers and must not rely on
 * them.
 */
public abstract class CommonWebView extends RelativeLayout {

    /**
     * Marks the image-pick request started by openFileChooser, so onActivityResult can tell it
     * apart from other results.
     */
    public static final int REQUEST_CODE_4_PICK_IMAGE = 0x3E9;

    /**
     * Set by onReceivedTitle and read by page scripts through JsOperation.getWebTitle. It stays
     * null until the first title arrives.
     */
    private String mWebViewTitle;
    private String mUrl;

    private View mErrorView;
    private View mLoadingView;

    private Subscription mParentVerifyObservable;
    private Subscription mOffLinePageObservable;
    private Subscription mLoadingPageObservable;
    private Subscription mCheckHasSubObservable;
    /**
     * Set once in init() and cleared in onDestroy. Every method that uses it checks for null
     * first, except the upload calls in onActivityResult.
     */
    private IBaseWebView mIBaseWebView;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setFitsSystemWindows(true);
    }

    /**
     * Extra request headers. addHeader overwrites an existing key, and the map is only sent while
     * openHeader(true) is in effect.
     */
    private Map<String, String> mHeaders = new HashMap();
    private boolean mAddHeader;

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void openHeader(boolean open) {
        mAddHeader = open;
    }

    private void init() {
        // Children are added in order web view, error view, loading view. A RelativeLayout draws
        // later children on top, so the loading overlay covers the error view and the error view
        // covers the page.
        mIBaseWebView = WebViewManager.get().createBaseWebView(getContext(), getJsOperation());
        if (mIBaseWebView != null) {
            View webView = mIBaseWebView.getWebView();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            addView(webView);
        }

        mErrorView = getErrorView();
        if (mErrorView != null) {
            addView(mErrorView);
        }

        mLoadingView = getLoadingView();
        if (mLoadingView != null) {
            addView(mLoadingView);
        }

        // Runs after the children are added so the clients, listeners and the error view's click
        // handler have their views in place.
        initWebView();
        initErrorView();
        addTestBtn();
    }

    private void addTestBtn() {
        // The debug button is added only when this stored preference is true. It is added last, so
        // it sits above every other child.
        if (!SpUtil.getBoolean("SP_WEBVIEW_ADD_TEST_ROUTE_BUTTON", false)) {
            return;
        }
        Button button = new Button(getContext());
        // The size is in pixels, not dp, so the button's visible size changes with screen density.
        LayoutParams layoutParams1 = new LayoutParams(200, 200);
        layoutParams1.addRule(CENTER_IN_PARENT);
        button.setLayoutParams(layoutParams1);
        button.setText("点击");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIBaseWebView != null) {
                    mIBaseWebView.loadUrl("https://test-route.example/combineVip/#/test");
                }
            }
        });
        addView(button);
    }

    private void initWebView() {
        initWebViewClient();
        initWebViewChromeClient();
        initWebViewDownloadListener();
        // Registers mIBaseWebView with the global foreground manager, keyed by this object's
        // toString(). onDestroy removes it with the same key, so that string must stay the same
        // for the life of the view.
        addGlobalForegroundChangeListener();
    }

    /**
     * Read only once, while the chrome client is set up during construction. Overrides must return
     * their poster without needing subclass fields.
     */
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    private void initWebViewClient() {
        if (mIBaseWebView == null) {
            return;
        }

        mIBaseWebView.setBBWebViewClient(new IWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(IBaseWebView view, String url) {
                // Non-http schemes are handed to the system
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        if (ShellCmdBuilder.isCmdStartActivity()) {
                            ShellCmdBuilder.get()
                                    .setAction(Intent.ACTION_VIEW)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .setDataUri(url)
                                    .execShellCmd();
                        } else {
                            // FLAG_ACTIVITY_NEW_TASK is needed because getContext() may not be an
                            // Activity.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Failures such as no app to handle the scheme are only logged. The method
                        // still returns true, so the page does not try to load the link.
                        e.printStackTrace();
                    }

                    return true;
                }

                return false;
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
                // Any load error swaps in the error view. showErrorLayout also hides the loading
                // overlay, so a failed page does not leave a spinner on top.
                showErrorLayout();
            }

        });
    }

    private void initWebViewChromeClient() {
        if (mIBaseWebView == null) {
            return;
        }

        // The poster must be in place before the chrome client is installed, and this is its only
        // assignment.
        mIBaseWebView.setDefaultVideoPoster(getDefaultVideoPoster());
        mIBaseWebView.setBBWebChromeClient(new IWebViewChromClient() {

            @Override
            public void onProgressChanged(IBaseWebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(IBaseWebView view, String title) {
                mWebViewTitle = title;
            }

            @Override
            public void openFileChooser() {
                Intent intent = BBFileUtil.choosePicture();
                ((Activity) getContext()).startActivityForResult(intent, REQUEST_CODE_4_PICK_IMAGE);
            }
        });
    }

    private void initWebViewDownloadListener() {
        if (mIBaseWebView == null) {
            return;
        }

        mIBaseWebView.setBBDownloadLintener(new IWebViewDownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (ShellCmdBuilder.isCmdStartActivity()) {
                    ShellCmdBuilder.get()
                            .setAction(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setDataUri(url)
                            .execShellCmd();
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private void initErrorView() {
        if (mErrorView == null) {
            return;
        }

        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickErrorView();
            }
        });
    }

    /**
     * Tapping the error view retries only when the network is up. Otherwise it shows a toast and
     * the error view stays visible.
     */
    private void clickErrorView() {
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort(getContext().getString(R.string.setting_net));
            return;
        }

        // A null url makes loadUrl reload mUrl. loadUrl also hides the error view before loading.
        loadUrl(null);
    }

    public View getErrorView() {
        try {
            // Inflated with a null parent, so layout attributes from the XML root are not applied.
            // The explicit MATCH_PARENT params set next cover that. Any inflation failure returns
            // null, which leaves the view with no error layer.
            View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_default_webview_error, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            errorView.setLayoutParams(layoutParams);
            return errorView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public View getLoadingView() {
        // With the default null, showing and hiding the loading overlay does nothing unless a
        // subclass supplies a view.
        return null;
    }


    /**
     * Bridges the page's script calls to this view. Each call is forwarded to the outer instance.
     */
    class JsOperation extends BaseJsOperation {
        JsOperation(Context context) {
            super(context);
        }

        @Override
        public boolean closePageImpl() {
            // Closing the page is left to the subclass's finish(). It always reports true.
            CommonWebView.this.finish();
            return true;
        }

        @Override
        public void goBackImpl() {
            // goBack touches the web view, so it is posted to the UI thread rather than run
            // inline.
            UIUtil.postTaskSafely(new Runnable() {
                @Override
                public void run() {
                    CommonWebView.this.goBack();
                }
            });
        }

        @Override
        public void startLoadingImpl() {
            CommonWebView.this.showLoadingLayout();
        }

        @Override
        public void stopLoadingImpl() {
            CommonWebView.this.hideLoadingLayout();
        }

        @Override
        public String getWebTitle() {
            return CommonWebView.this.mWebViewTitle;
        }

        @Override
        public void updateInstallState(String appName, String status) {

        }

        @Override
        public void updatePayResult(final int status, final String message) {
            super.updatePayResult(status, message);
            // The javascript: load runs on the UI thread. The numeric status is inserted as is,
            // and only the message is escaped. For example, status 1 and message "it's done" give
            // javascript:updatePayResult('1','it\'s done').
            UIUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BBLogUtil.e("javascript:updatePayResult('" + status + "','" + message + "')");
                    if (CommonWebView.this.mIBaseWebView == null) {
                        return;
                    }
                    try {
                        // Checked inside the runnable because onDestroy may have cleared the web
                        // view before it runs.
                        CommonWebView.this.mIBaseWebView.loadUrl("javascript:updatePayResult('" + status + "','" + escapeJsString(message) + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Called from the constructor through init(), so an override runs before the subclass's fields
     * are set.
     */
    public BaseJsOperation getJsOperation() {
        return new JsOperation(getContext());
    }

    /**
     * Makes any value safe to place inside a single- or double-quoted JS string in a javascript:
     * URL. A null value becomes the text "null".
     */
    private static String escapeJsString(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // '%' becomes \x25 so the browser cannot read it as part of a URL percent sequence
                // when it decodes the javascript: URL. The script still gets a literal percent
                // sign.
                case '%': sb.append("\\x25"); break;
                // U+2028 and U+2029 count as line terminators in older JavaScript and would end
                // the string literal, so they are written as escapes.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void loadUrl(String url) {
        if (mIBaseWebView == null) {
            return;
        }

        // An empty url reloads the last one
        if (TextUtils.isEmpty(url)) {
            url = mUrl;
        }

        if (TextUtils.isEmpty(url)) {
            if (BBHelper.isDebug()) {
                ToastUtil.showToastShort("Url地址为空");
            }
            return;
        }

        mUrl = url;
        if (!TextUtils.isEmpty(url)) {
            hideErrorLayout();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            // Headers are sent only when openHeader(true) has been called. Otherwise the same url
            // loads with the web view's default headers.
            if (mAddHeader) {
                WebData webData = new WebData(url, mHeaders);
                mIBaseWebView.loadUrl(webData.getUrl(), webData.getHeaders());
            } else {
                mIBaseWebView.loadUrl(url);
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Pairs with onResume. Clearing the subscriptions stops bus events from reaching a paused
     * page, and the next onResume subscribes again.
     */
    public void onPause() {
        unregisterParentVerifyObservable();
        unregisterOffLinePageObservable();
        unregisterLoadingPageObservable();
        unregisterCheckHasSubObservable();
        WebViewMediaPlayerUtil.get().onPause();
    }

    /**
     * Each register method subscribes only when its field is null, so repeated onResume calls do
     * not stack duplicate subscribers.
     */
    public void onResume() {
        registerParentVerifyObservable();
        registerOffLinePageObservable();
        registerLoadingPageObservable();
        registerCheckHasSubObservable();
    }

    public void onDestroy() {
        if (mIBaseWebView != null) {
            if (mIBaseWebView.getWebView() != null) {
                // Children are detached before the web view is destroyed. Nulling the field then
                // makes every later null-guarded call a no-op.
                removeAllViews();
                mIBaseWebView.destroy();
                mIBaseWebView = null;
            }
        }
        removeGlobalForegroundChangeListener();
        WebViewMediaPlayerUtil.get().onDestroy();
    }

    /**
     * Turns a JSON event into a call to the page function it names. For example, a bean with
     * callMethodName "onSub" and result ok runs javascript:onSub('ok'). Events that arrive after
     * onDestroy are ignored through the null check.
     */
    private void registerCheckHasSubObservable() {
        if (mCheckHasSubObservable == null) {
            mCheckHasSubObservable = RxBus.get()
                    .autoUnRegister("WEBVIEW_CHECK_HAS_SUB", String.class)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String json) {
                            BBLogUtil.webView("registerCheckHasSubObservable");
                            if (mIBaseWebView != null) {
                                BBLogUtil.webView(json);
                                AsynchronousCallbackResultBean resultBean = new Gson().fromJson(json, AsynchronousCallbackResultBean.class);
                                // Gson returns null for empty input, and a missing method name is
                                // logged instead of producing a malformed javascript: call.
                                if (resultBean != null && !TextUtils.isEmpty(resultBean.getCallMethodName())) {
                                    String urlString = "javascript:" + resultBean.getCallMethodName() + "('" + escapeJsString(resultBean.getResult()) + "')";
                                    mIBaseWebView.loadUrl(urlString);
                                } else {
                                    BBLogUtil.webView("registerCheckHasSubObservable getCallMethodName error");
                                }
                            }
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

    /**
     * Works the same way as registerCheckHasSubObservable, but on the parent-verify bus channel.
     */
    private void registerParentVerifyObservable() {
        if (mParentVerifyObservable == null) {
            mParentVerifyObservable = RxBus.get()
                    .autoUnRegister("WEBVIEW_PARENT_VERIFY", String.class)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String json) {
                            BBLogUtil.webView("registerParentVerifyObservable");
                            if (mIBaseWebView != null) {
                                BBLogUtil.webView(json);
                                AsynchronousCallbackResultBean resultBean = new Gson().fromJson(json, AsynchronousCallbackResultBean.class);
                                if (resultBean != null && !TextUtils.isEmpty(resultBean.getCallMethodName())) {
                                    String urlString = "javascript:" + resultBean.getCallMethodName() + "('" + escapeJsString(resultBean.getResult()) + "')";
                                    mIBaseWebView.loadUrl(urlString);
                                } else {
                                    BBLogUtil.webView("registerParentVerifyObservable getCallMethodName error");
                                }
                            }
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

    /**
     * Only a true event shows the offline page. A false event leaves the current error view state
     * as it is.
     */
    private void registerOffLinePageObservable() {
        if (mOffLinePageObservable == null) {
            mOffLinePageObservable = RxBus.get()
                    .autoUnRegister("WEBVIEW_SHOW_OFFLINE", boolean.class)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean open) {
                            // Unboxing a null Boolean here would throw NullPointerException.
                            if (open) {
                                showOffLinePage();
                            }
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
     * True shows the loading overlay. False hides it only when the loading view is a
     * BBLoadingLayout.
     */
    private void registerLoadingPageObservable() {
        if (mLoadingPageObservable == null) {
            mLoadingPageObservable = RxBus.get()
                    .autoUnRegister("WEBVIEW_LOADING_LOGIC", boolean.class)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean visable) {
                            if (visable) {
                                showLoadingPage();
                            } else {
                                hideLoadingPage();
                            }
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


    private void showOffLinePage() {
        showErrorLayout();
    }

    private void showLoadingPage() {
        showLoadingLayout();
    }

    /**
     * Unlike hideLoadingLayout, this leaves visibility alone and asks a BBLoadingLayout to hide
     * its loading. Any other loading view type is left unchanged.
     */
    private void hideLoadingPage() {
        if (mLoadingView != null) {
            if (mLoadingView instanceof BBLoadingLayout) {
                ((BBLoadingLayout) mLoadingView).hideLoading();
            }
        }
    }

    public void showErrorLayout() {
        // The loading overlay is hidden first even when there is no error view, so a failure never
        // leaves the spinner showing.
        hideLoadingLayout();
        if (mErrorView == null) {
            return;
        }
        mErrorView.setVisibility(VISIBLE);
    }

    public void hideErrorLayout() {
        if (mErrorView == null) {
            return;
        }
        mErrorView.setVisibility(GONE);
    }

    private void showLoadingLayout() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    private void hideLoadingLayout() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }

    /**
     * Returns true only when the web view had history to go back to. In that case it also hides
     * the error view, so the previous page is not covered by a stale error.
     */
    public boolean goBack() {
        if (mIBaseWebView == null) {
            return false;
        }
        boolean result = false;
        if (mIBaseWebView.webViewCanGoBack()) {
            mIBaseWebView.webViewGoBack();
            hideErrorLayout();
            result = true;
        }
        return result;
    }

    /**
     * Reloads the page as it stands. Unlike loadUrl, it does not hide the error view or use mUrl.
     */
    public void reload() {
        if (mIBaseWebView != null) {
            mIBaseWebView.reload();
        }
    }

    public abstract void finish();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_4_PICK_IMAGE) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // Stays null when the intent has no data. Passing null to upload still
                    // completes the file request, with nothing picked.
                    Uri[] results = null;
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
                        // If both are present, the single data string replaces the clip list. For
                        // example, a clip of three items plus a data string uploads one Uri.
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    mIBaseWebView.upload(results);
                } else {
                    // A cancelled pick must still call cancelUpload so the page's pending file
                    // request is settled.
                    mIBaseWebView.cancelUpload();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached, for example, when onDestroy has already cleared the web view and the
                // upload calls above threw NullPointerException.
                if (mIBaseWebView == null) {
                    return;
                }
                mIBaseWebView.cancelUpload();
            }
        }
    }

    private void addGlobalForegroundChangeListener() {
        GlobalForegroundStateManager.getInstance().addListener(toString(), mIBaseWebView);
    }

    private void removeGlobalForegroundChangeListener() {
        GlobalForegroundStateManager.getInstance().removeListener(toString());
    }
}

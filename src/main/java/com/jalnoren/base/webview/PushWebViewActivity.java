/*
 * Activity that shows a CommonWebView for a URL passed in its launch intent, together with a
 * landscape flag and a header flag. toActivity builds that intent, setScreenRotation reads the
 * landscape flag to fix the orientation, and onCreate reads the URL and header flag and loads the
 * page. While alive, it listens for login changes, which reload or open a stored URL, and for
 * "WEBVIEW_LOAD_JS" bus events, whose string goes to loadUrl. Lifecycle calls, back presses and
 * activity results are passed on to the web view, and onDestroy unregisters both listeners.
 */
package com.jalnoren.base.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.managers.CommonLoginManager;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class PushWebViewActivity extends BaseAppActivity {

    /**
     * Intent extra keys written by toActivity and read by setScreenRotation and onCreate.
     */
    public static final String URL_KEY = "URL_KEY";
    public static final String LANDSCAPE_KEY = "LANDSCAPE_KEY";
    public static final String ADD_HEADER_KEY = "ADD_HEADER_KEY";

    /**
     * Built in initContentView; the methods below check for null in case they run before it
     * exists.
     */
    CommonWebView commonWebView;


    /**
     * Read from the intent in onCreate and applied again when a login opens a stored URL.
     */
    public boolean isAddHeader = false;

    /**
     * 登录监听器
     */
    private IAccountListener mIAccountListener;
    String mUrl;

    /**
     * Non-null only while the bus subscription is active.
     */
    private Subscription mLoadJsObservable;

    @Override
    public View initContentView() {
        // The subclass closes this activity when the web view calls finish, and hides navigation
        // again after every size change.
        commonWebView = new CommonWebView(this) {
            @Override
            public void finish() {
                PushWebViewActivity.this.finish();
            }

            @Override
            public void onSizeChanged(int w, int h, int oldW, int oldH) {
                super.onSizeChanged(w, h, oldW, oldH);
                PushWebViewActivity.this.hideNavigation();
            }
        };

        return commonWebView;
    }


    /**
     * 初始化登录状态监听
     *
     * @param context 上下文
     */
    private void initAccountLoginListener(final Context context) {
        // Clearing the entry stored under this activity's string key before listening keeps an old
        // URL from being opened on the next login.
        CommonLoginManager.removeGoToUrlData(context.toString());
        mIAccountListener = new IAccountListener() {
            @Override
            public void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
                // Only a login that changed the login status is handled. With no stored URL the page reloads. Otherwise
                // the stored URL is loaded with the current header setting, and its entry is
                // removed so it is used once.
                if (isLoginStatusChange && isLogin) {
                    String url = CommonLoginManager.getGoToUrlData(context.toString());
                    if (TextUtils.isEmpty(url)) {
                        commonWebView.reload();
                    } else {
                        if (commonWebView != null) {
                            commonWebView.openHeader(isAddHeader);
                            commonWebView.loadUrl(url);
                            CommonLoginManager.removeGoToUrlData(context.toString());
                        }
                    }
                }
            }
        };
        // Stays registered until onDestroy removes it.
        AccountCallback.INSTANCE.addAccountListener(mIAccountListener);
    }

    @Override
    public void setScreenRotation() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // With extras present but no landscape flag, the default is the opposite of the app's
            // vertical flag; for example, isCurScreenVertical true gives false and so portrait.
            isLandscape = intent.getBooleanExtra(LANDSCAPE_KEY, !App.get().isCurScreenVertical);
        }
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Defaults to false, so an intent without extras gets sensor portrait.
     */
    private boolean isLandscape = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // A missing URL_KEY leaves mUrl null.
            mUrl = intent.getExtras().getString(URL_KEY);
            isAddHeader = intent.getExtras().getBoolean(ADD_HEADER_KEY, false);
            // The page is loaded here only if the web view already exists.
            if (commonWebView != null) {
                commonWebView.openHeader(isAddHeader);
                commonWebView.loadUrl(mUrl);
            }
        }

        initAccountLoginListener(this);
        registerLoadJsObservable();

        LogUtil.e("PushWebView:", "onCreate");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (commonWebView != null) {
            // The result is handed to the web view after the base class has handled it.
            commonWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When goBack returns true the press is consumed; otherwise the activity handles it in the
        // usual way.
        if (commonWebView == null || !commonWebView.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commonWebView != null) {
            commonWebView.onDestroy();
        }
        unregisterLoadJsObservable();
        // Setting the field to null keeps a second pass from removing the listener again.
        if (mIAccountListener != null) {
            AccountCallback.INSTANCE.removeAccountListener(mIAccountListener);
            mIAccountListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commonWebView != null) {
            commonWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commonWebView != null) {
            commonWebView.onResume();
        }
    }

    /**
     * The intent is built on the application context, and Android requires FLAG_ACTIVITY_NEW_TASK
     * to start an activity from a non-activity context.
     */
    public static void toActivity(String url, boolean isLandscape, boolean isAddHeader) {
        Intent intent = new Intent(BBHelper.getAppContext(), PushWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(LANDSCAPE_KEY, isLandscape);
        intent.putExtra(ADD_HEADER_KEY, isAddHeader);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }

    private void registerLoadJsObservable() {
        // The guard keeps repeated calls from subscribing twice.
        if (mLoadJsObservable == null) {
            mLoadJsObservable = RxBus.get().autoUnRegister("WEBVIEW_LOAD_JS", String.class)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String itemId) {
                            // Events that arrive while the view is null are dropped; otherwise the
                            // posted string is passed straight to loadUrl.
                            if (commonWebView != null) {
                                commonWebView.loadUrl(itemId);
                            }
                        }
                    });
        }
    }

    private void unregisterLoadJsObservable() {
        if (mLoadJsObservable != null) {
            // The field is cleared after unsubscribing so that registerLoadJsObservable can
            // subscribe again.
            mLoadJsObservable.unsubscribe();
            mLoadJsObservable = null;
        }
    }
}

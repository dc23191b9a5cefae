/*
 * Shows a shopping web page full screen in a CommonWebView and tells the game side when it closes.
 * toActivity packs the URL, orientation and header flag into intent extras. setScreenRotation
 * reads the orientation, and onCreate reads the URL and header flag and loads the page. The
 * lifecycle, result and back-key calls are passed on to the web view. A listener on the shared
 * AccountCallback waits for a login, then loads the URL that CommonLoginManager holds under this
 * activity's toString() key, or reloads the page; onDestroy unregisters it.
 */
package com.jalnoren.base.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.managers.CommonLoginManager;
import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.core.image.ImageLoaderManager;

/**
 * 描述:通用商品webview
 *
 */
public class ShoppingWebViewActivity extends BaseAppActivity {

    /**
     * Kept so onDestroy can remove this same listener from the shared AccountCallback; it is null
     * before initAccountLoginListener runs and after onDestroy.
     */
    private IAccountListener mIAccountListener;

    /**
     * CommonWebView实例
     */
    CommonWebView commonWebView;

    /**
     * 需要加载的url
     */
    String mUrl;

    /**
     * 是否添加请求头
     */
    public boolean isAddHeader = false;
    /**
     * 需要传入的URL参数
     */
    public static final String URL_KEY = "URL_KEY";
    /**
     * 是否为横屏的参数
     */
    public static final String LANDSCAPE_KEY = "LANDSCAPE_KEY";
    /**
     * 是否添加请求头的参数
     */
    public static final String ADD_HEADER_KEY = "ADD_HEADER_KEY";
    /**
     * Screen Rotation
     */
    private boolean isLandscape = false;

    private void initAccountLoginListener(Context context) {
        // Any URL left under this activity's key is cleared before listening starts, so only a URL
        // stored after this point is opened on login; the key is the same context.toString() used
        // by the get and remove calls below.
        CommonLoginManager.removeGoToUrlData(context.toString());
        mIAccountListener = new IAccountListener() {
            @Override
            public void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
                // Only a login that changed the login status acts: it opens the URL stored for this activity,
                // or reloads the current page when none is stored.
                if (isLogin && isLoginStatusChange) {
                    String urlData = CommonLoginManager.getGoToUrlData(context.toString());
                    if (TextUtils.isEmpty(urlData)) {
                        commonWebView.reload();
                    } else {
                        if (commonWebView != null) {
                            // Uses the header flag that onCreate read from the intent, so a page
                            // opened after login sends the same headers as the first page.
                            commonWebView.openHeader(isAddHeader);
                            commonWebView.loadUrl(urlData);
                            // The stored URL is removed once loaded, so a later login reloads the
                            // current page instead of opening that URL again.
                            CommonLoginManager.removeGoToUrlData(context.toString());
                        }
                    }

                }
            }
        };
        AccountCallback.INSTANCE.addAccountListener(mIAccountListener);
    }

    /**
     * Can be called without an activity at hand; the extras set here are read back by onCreate and
     * setScreenRotation.
     */
    public static void toActivity(String url, boolean isLandscape, boolean addHeader) {
        Intent intent = new Intent(BBHelper.getAppContext(), ShoppingWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(LANDSCAPE_KEY, isLandscape);
        intent.putExtra(ADD_HEADER_KEY, addHeader);
        // The start goes through the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for such a start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }

    @Override
    public void finish() {
        // The web view's own finish also lands here, so closing from the page or from the back key
        // both send "close" to the game callback.
        super.finish();
        GameCallbackManager.gameCallback("ShoppingMallCallback", "close");
    }

    /**
     * 初始化CommonWebView示例
     */
    @Override
    public View initContentView() {
        // An inline subclass lets the web view's close request, loading view and size changes
        // reach this activity.
        commonWebView = new CommonWebView(this) {

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A blank 1×1 ARGB_8888 bitmap is returned as the video poster, so the poster is a
                // single empty pixel.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void finish() {
                ShoppingWebViewActivity.this.finish();
            }

            @Override
            public View getLoadingView() {
                // Any failure while inflating the layout or loading the GIF is logged, and null is
                // returned instead of a loading view.
                try {
                    //加载一个 gif 动图
                    View inflate = LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_shopping_webview_loading, null);
                    inflate.setLayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    ImageView ivIcon = (ImageView) inflate.findViewById(R.id.ivIcon);
                    ImageLoaderManager.getInstance()
                            .loadGif(ivIcon, "file:///android_asset/iv_shopping_loading.gif");
                    return inflate;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                // Navigation is hidden again each time the view is resized, for example after a
                // rotation.
                ShoppingWebViewActivity.this.hideNavigation();
            }
        };
        return commonWebView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (commonWebView != null) {
            commonWebView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The page history is walked first. The activity's default back handling runs only when
        // goBack returns false or there is no web view.
        if (commonWebView == null || !commonWebView.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            mUrl = intent.getExtras().getString(URL_KEY);
            boolean isAddHeader = intent.getExtras().getBoolean(ADD_HEADER_KEY, false);
            // Also stored on the field, because the login listener loads its URL with the same
            // header setting.
            this.isAddHeader = isAddHeader;
            // The page loads here only if the web view already exists at this point.
            if (commonWebView != null) {
                commonWebView.openHeader(isAddHeader);
                commonWebView.loadUrl(mUrl);
            }
        }

        initAccountLoginListener(this);
        LogUtil.e("PushWebView:", "onCreate");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commonWebView != null) {
            commonWebView.onDestroy();
        }
        if (mIAccountListener != null) {
            // Removing the listener from the shared AccountCallback stops it from holding this
            // destroyed activity and from acting on later logins.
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
     * Screen Rotation
     */
    @Override
    public void setScreenRotation() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Without the extra, the default is the opposite of App's current vertical flag: a
            // vertical screen gives portrait, otherwise landscape. With no extras at all,
            // isLandscape stays false and portrait is used.
            isLandscape = intent.getBooleanExtra(LANDSCAPE_KEY, !App.get().isCurScreenVertical);
        }
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}

package com.jalnoren.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.base.BaseWebViewLogic;

/**
 * 通用网页页面（竖屏）：地址由 URL_KEY 传入，页面由 BaseWebViewLogic 承载
 */
public class CommonWebViewActivity extends BaseAppActivity {

    public static final String URL_KEY = "URL_KEY";
    public static final String ADD_HEADER_KEY = "ADD_HEADER_KEY";

    public String mUrl;

    protected BaseWebViewLogic mWebViewLogic;

    @Override
    public View initContentView() {
        Intent intent = getIntent();
        boolean isAddHeader = false;
        if (intent != null) {
            mUrl = intent.getStringExtra(URL_KEY);
            isAddHeader = intent.getBooleanExtra(ADD_HEADER_KEY, false);
        }
        mWebViewLogic = new BaseWebViewLogic() {
            @Override
            public void finish() {
                CommonWebViewActivity.this.finish();
            }

            @Override
            public void redeemCodeSuccess() {
                CommonWebViewActivity.this.redeemCodeSuccess();
            }

            @Override
            public void immediateUseCoupon() {
                CommonWebViewActivity.this.immediateUseCoupon();
            }
        };
        mWebViewLogic.isAddHeader = isAddHeader;
        BaseWebViewLogic.isInBaseWebViewActivity = true;
        return mWebViewLogic.init(this, mUrl);
    }

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * 网页兑换码成功，子类处理
     */
    public void redeemCodeSuccess() {
    }

    /**
     * 网页点了立即使用优惠券，子类处理
     */
    public void immediateUseCoupon() {
    }

    @Override
    public void onNotchUpdate(int left, int top, int right, int bottom) {
        super.onNotchUpdate(left, top, right, bottom);
        if (mWebViewLogic != null) {
            mWebViewLogic.onNotchUpdate(left, top, right, bottom);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewLogic != null) {
            mWebViewLogic.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewLogic != null) {
            mWebViewLogic.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebViewLogic != null) {
            mWebViewLogic.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebViewLogic != null) {
            mWebViewLogic.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 横屏打开网页
     */
    public static void toLandscapeActivity(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, CommonWebViewLandscapeActivity.class);
        intent.putExtra(URL_KEY, url);
        activity.startActivity(intent);
    }
    /**
     * 打开网页：isAddHeader 决定是否带请求头，isPortrait 为 true 时打开竖屏页面，否则横屏
     */
    public static void toLandscapeActivity(Activity activity, String url, boolean isAddHeader, boolean isPortrait) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, isPortrait ? CommonWebViewActivity.class : CommonWebViewLandscapeActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(ADD_HEADER_KEY, isAddHeader);
        activity.startActivity(intent);
    }
}

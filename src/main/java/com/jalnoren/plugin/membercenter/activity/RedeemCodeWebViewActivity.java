/*
 * Opens a redeem web page in the landscape web view and reports the user's choice to the caller
 * through activity result codes. start opens the coupon redeem page and asks for a result under
 * request code 10016. startWithParams opens the VIP redeem page with an optional query string and
 * asks for no result. The overridden callbacks set result 200 or 100, and only the 200 path closes
 * the screen.
 */
package com.jalnoren.plugin.membercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnoren.activity.CommonWebViewLandscapeActivity;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 兑换码功能
 */
public class RedeemCodeWebViewActivity extends CommonWebViewLandscapeActivity {
    /**
     * Filled by the Robust hot-patch runtime. When a patch reports a call as handled, isSupported
     * is true and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 兑换码成功
    public static final int RESULT_REDEEM_SUCCESS = 100;
    // 立即使用
    public static final int RESULT_IMMEDIATE_USE = 200;

    public static void start(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "do(Activity)", new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, RedeemCodeWebViewActivity.class);
        intent.putExtra("URL_KEY", ApiManager.getRedeemCouponUrl());
        // The caller's onActivityResult must match 10016 to read RESULT_REDEEM_SUCCESS or
        // RESULT_IMMEDIATE_USE.
        activity.startActivityForResult(intent, 10016);
    }

    /**
     * 立即使用
     */
    @Override
    public void immediateUseCoupon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "immediateUseCoupon()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result must be set before finish so that the caller receives 200.
        setResult(RESULT_IMMEDIATE_USE);
        finish();
    }

    /**
     * 兑换码成功
     */
    @Override
    public void redeemCodeSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "redeemCodeSuccess()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This only records 100 and leaves the page open, so a later immediateUseCoupon call
        // replaces it with 200.
        setResult(RESULT_REDEEM_SUCCESS);
    }

    /**
     * 用于处理推送传来参数点击跳转兑换码
     *
     * @param params  下标网址的参数 , 比如 a=1&1=2
     */
    public static void startWithParams(Activity context, String params, boolean isPush) {
        if (PatchProxy.proxy(new Object[]{context, params, new Byte(isPush ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "do(Activity,String,boolean)", new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, RedeemCodeWebViewActivity.class);
        String url = ApiManager.getRedeemVipUrl();
        if (!TextUtils.isEmpty(params)) {
            // With a base URL ending in "?" and params "a=1", the result is base + "a=1".
            // Otherwise "?" is inserted between them.
            if (url.endsWith("?")) {
                url = url + params;
            } else {
                url = url + "?" + params;
            }
        }

        intent.putExtra("URL_KEY", url);
        // Only push launches get the extra flags from UIUtil.
        if (isPush) {
            UIUtil.addFlagFromPush(intent, RedeemCodeWebViewActivity.class.getCanonicalName());
        }
        // This uses startActivity, so the result codes never reach this caller.
        context.startActivity(intent);
    }
}

/*
 * Web page screen that records an exposure analytics event with its URL once the view is set up,
 * and clears the shared cached purchase trace data when it finishes. toActivity picks the portrait
 * class or its landscape subclass and starts it for a result.
 */
package com.jalnoren.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

/**
 * 说明：H5系统页面画面
 */
public class CommonActivePageActivity extends CommonWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        // Logged after super.initView; the event carries mUrl as it stands at that point.
        AiolosAnalysisManager.getInstance().recordEvent("K2FCF8FA2_C7E2_4CE3_9BBD_EEFE08806559", "H5页面曝光", mUrl);
    }

    /**
     * 跳转WebViewActivity
     *
     * @param isPortrait
     * @param requestCode
     */
    public static void toActivity(final boolean isPortrait, Activity activity, String url, int requestCode) {
        // An empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            //NOTHING
            return;
        }
        Intent mIntent = null;
        if (isPortrait) {
            mIntent = new Intent(activity, CommonActivePageActivity.class);
        } else {
            mIntent = new Intent(activity, CommonActivePageLandscapeActivity.class);
        }
        mIntent.putExtra("URL_KEY", url);
        // Started through UIUtil with requestCode; the passed activity only serves as the Intent's
        // context.
        UIUtil.startActivityForResult(mIntent, requestCode);
    }

    @Override
    public void finish() {
        // Cleared in finish rather than onDestroy, so it happens as soon as the screen is closed.
        PurchaseTraceManager.webCachePurchaseTraceData = null;
        super.finish();
    }

}

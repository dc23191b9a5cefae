/*
 * Opens an activities web page in portrait or landscape and reports a "close" callback to the game
 * side when the screen finishes. The two toActivity overloads differ in argument order and in that
 * the second falls back to a configured domain URL when none is given.
 */
package com.jalnoren.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.downloadutils.ApiManager;

/**
 * 描述：精彩活动（竖）（原精彩商城商城）
 */
public class WonderfulMallActivity extends CommonActivePageActivity {

    //可以是活动url，也可以是动态url
    public static void toActivity(final boolean isPortrait, Activity activity, String url) {
        //如果url没值，就reurn
        if (TextUtils.isEmpty(url)) {
            //NOTHING
            return;
        }
        Intent mIntent = null;
        if (isPortrait) {
            mIntent = new Intent(activity, WonderfulMallActivity.class);
        } else {
            mIntent = new Intent(activity, WonderfulMallLandscapeActivity.class);
        }
        Bundle bundle = new Bundle();
        // Always true here, since an empty URL has already returned above.
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("URL_KEY", url);
        }

        mIntent.putExtras(bundle);
        // Started without a request code; the passed activity only provides the Intent's context.
        UIUtil.startActivityForResult(mIntent);
    }

    /**
     * 活动Activity关闭回调脚本
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the purchase trace cache is already cleared when the "close"
        // callback fires.
        GameCallbackManager.gameCallback("SHOPPING_MALL_CALLBACK", "close");
    }

    /**
     * 跳转活动专区入口
     *
     * @param url      活动专区跳转连接
     * @param activity
     */
    public static void toActivity(String url, final boolean isPortrait, Activity activity) {
        if (TextUtils.isEmpty(url)) {
            // An empty url is replaced by the domain URL from ApiManager, and the launch only
            // stops if that is empty too.
            url = ApiManager.getWonderfulMallDomainUrl();
        }
        //如果url没值，就reurn
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent mIntent = null;
        if (isPortrait) {
            mIntent = new Intent(activity, WonderfulMallActivity.class);
        } else {
            mIntent = new Intent(activity, WonderfulMallLandscapeActivity.class);
        }

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("URL_KEY", url);
        }

        mIntent.putExtras(bundle);

        UIUtil.startActivityForResult(mIntent);
    }
}

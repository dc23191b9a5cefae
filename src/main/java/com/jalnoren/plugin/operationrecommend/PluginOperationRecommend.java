/*
 * Operation-recommendation module. On initSDK it builds an OperationRecommendConfig whose business
 * callback connects the recommendation SDK to the app's ad web view, mini-program launcher, image
 * loader and account data. It then initializes the SDK manager with that config. A later home-page
 * hook asks the same manager singleton for the recommend-ad position's config data.
 */
package com.jalnoren.plugin.operationrecommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.managers.BBImageLoader;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.plugins.pao.BBAdSystemPao;
import com.jalnoren.utils.BusinessAdUtil;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendConfig;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IOperationRecommendBusiness;

public class PluginOperationRecommend extends AppModule {

    public static final String TAG = "运营推荐组件";
    private static final String GAME_CALL_BB_AD_RECOMMEND_DIALOG = "AD_RECOMMEND_DIALOG_CALLBACK";

    public PluginOperationRecommend(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return AppModuleName.OPERATION_RECOMMEND;
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return TAG;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        LogUtil.i(TAG, "initSDK");

        OperationRecommendConfig operationRecommendConfig = new OperationRecommendConfig();
        // The anonymous callback keeps no state of its own; each method forwards to a static app
        // helper or account accessor.
        operationRecommendConfig.setOperationRecommendBusiness(new IOperationRecommendBusiness() {
            @Override
            public void openWebView(String place, String openUrl, String traceId, boolean statement) {
                LogUtil.i(TAG, "place：" + place);
                LogUtil.i(TAG, "openUrl：" + openUrl);
                // The purchase trace is recorded before the web view opens, and only for place
                // codes and non-empty URLs that PurchaseTraceHelper recognizes.
                PurchaseTraceHelper.recordPurchaseTrace(place, openUrl);
                // Opens the URL in the ad web view with the fixed code "32", empty strings for the
                // two arguments after the URL and false as the last flag; traceId and statement
                // are passed through unchanged.
                BBAdSystemPao.openAdWebView("32", openUrl, "", "", traceId, statement, false);
            }

            @Override
            public void openMiniProgram(int miniType, String miniId, String miniPath) {
                BusinessAdUtil.openMiniProgram(miniType, miniId, miniPath);
            }

            @Override
            public void loadImage(ImageView img, String url) {
                BBImageLoader.loadImage(img, url);
            }

            @Override
            public void loadImage(ImageView img, String url, int r) {
                // This overload passes the extra int r through to the image loader unchanged.
                BBImageLoader.loadImage(img, url, r);
            }

            @Override
            public boolean isLogin() {
                // Login state, member state and register date are read from the account layer on
                // each call rather than cached in this module.
                return AccountManager.getUserData().isLogin();
            }

            @Override
            public boolean isMembers() {
                return AccountManager.getMemberData().isMembers();
            }

            @Override
            public long getRegisterDate() {
                return AccountPao.getRegisterDate();
            }
        });
        // The SDK debug flag follows the app-wide debug flag, not BuildConfig2.DEBUG.
        operationRecommendConfig.setDebug(BBHelper.isDebug());
        OperationRecommendSDKManager.getInstance().init(operationRecommendConfig);
    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        super.onHomePageCreate(activity, savedInstanceState);
        // Config data for the recommend-ad position is requested each time the home page is
        // created.
        OperationRecommendSDKManager.getInstance().requestConfigData(Constants.Position.RECOMMEND_AD);
    }
}

/*
 * Registers the app-market module. Once the SDK-init phase completes, it configures and starts
 * BBMarketSDKManager, then exposes itself as the IBBMarket implementation. Each jump or query call
 * passes straight to the manager's singleton, so those calls assume initBBMarketSDK has already
 * run.
 */
package com.jalnoren.plugin.bbmarket;

import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.IBBMarket;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbmarket.BBMarketSDKManager;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;

/**
 * Des:BBMarket组件
 */
public class PluginBBMarket extends AppModule<IBBMarket> implements IBBMarket {
    public PluginBBMarket(Context context) {
        super(context);
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        // Runs after the superclass hook, so the market SDK is set up at the end of the SDK-init
        // phase.
        initBBMarketSDK();
    }

    /**
     * BB市场SDK初始化
     */
    private void initBBMarketSDK() {
        BBMarketConfig config = new BBMarketConfig();
        // Debug mode follows whether the app build is debug, while logging follows the separate
        // isDebug flag.
        config.setDebug(BBHelper.isDebugApp());
        config.setShowLog(BBHelper.isDebug());
        config.setChannel(App.get().channel);
        // Both IDs are read as ints from manifest metadata. The app ID comes from the
        // APP_BUSINESS_ID key and the business ID from and_app_product_id.
        config.setAppId(App.getMetaData().getInt("APP_BUSINESS_ID"));
        config.setBusinessId(App.getMetaData().getInt("and_app_product_id"));
        config.setDomainInfo(BBNetWorkHelper.getDomainInfo());
        BBMarketSDKManager.get().init(config);
    }

    @Override
    public String getModuleName() {
        return "BBMarket";
    }

    @Override
    public String desc() {
        return "跳转市场组件";
    }

    @Override
    public IBBMarket getModuleImpl() {
        return this;
    }

    @Override
    public void jumpMarket(String marketName) {
        BBMarketSDKManager.get().jumpMarket(marketName);
    }

    @Override
    public void jumpMarket(String pkgName, String marketName) {
        // Bundles the package name with the market name into a single request for the manager.
        JumpMarketData jumpMarketData = new JumpMarketData(pkgName, marketName);
        BBMarketSDKManager.get().jumpMarket(jumpMarketData);
    }

    @Override
    public String getMarketTag(String name) {
        return BBMarketSDKManager.get().getMarketTag(name);
    }

    @Override
    public boolean isSupportHuaweiUnionDownload(String packageName) {
        return BBMarketSDKManager.get().isSupportHuaweiUnionDownload(packageName);
    }
}

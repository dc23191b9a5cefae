package com.jalnoren.plugin.babybusad;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;
import com.jalnoren.plugin.babybusad.logic.AdClickHandler;
import com.jalnoren.plugin.babybusad.logic.AdManager;
import com.jalnoren.plugins.interfaces.IBBAdSystem;

/**
 * 描述：插件-自有广告系统（自媒体推荐、广告网页），由 BBAdSystemPao 调用
 */
public class PluginBBAdSystem extends AppModule<IBBAdSystem> implements IBBAdSystem {

    public PluginBBAdSystem(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "自有广告系统";
    }

    @Override
    public String getModuleName() {
        return "BBAdSystem";
    }

    @Override
    public IBBAdSystem getModuleImpl() {
        return this;
    }

    /**
     * 打开广告网页：isSystemBrowser 为 "1" 时用系统浏览器，横屏时全屏打开
     */
    @Override
    public void openAdWebView(String adPlace, String url, String advertiser, String position, String isSystemBrowser,
                              boolean isLandscape, boolean isShowTopBar) {
        AdClickHandler.getInstance().openAd(adPlace, url, advertiser, position, isSystemBrowser, isLandscape, isShowTopBar);
    }

    @Override
    public void exposureApp(String appInfo) {
        AdManager.getInstance().exposeApp(appInfo);
    }

    @Override
    public void clickApp(String appInfo) {
        AdManager.getInstance().clickApp2(appInfo);
    }

    @Override
    public void weMediaNext(WeMediaData weMediaData) {
        AdManager.getInstance().handleWeMedia(weMediaData);
    }

    @Override
    public void loadRestStoryRecommend(IWeMediaGetDataCallback callback) {
        AdManager.getInstance().getWeMediaBean().loadWeMediaData(callback);
    }

    @Override
    public void clickRestStoryRecommend() {
        AdManager.getInstance().getWeMediaBean().onRecommendClick();
    }

    @Override
    public void loadLittleFriendRecommend(IWeMediaGetDataCallback callback) {
        AdManager.getInstance().getAppBean().loadWeMediaData(callback);
    }

    @Override
    public void showLittleFriendRecommend() {
        AdManager.getInstance().getAppBean().reportShow();
    }

    @Override
    public void clickLittleFriendRecommend() {
        AdManager.getInstance().getAppBean().onRecommendClick();
    }

    @Override
    public void loadPaySuccessDefaultData() {
        AdManager.getInstance().loadAssetResources();
    }

    @Override
    public void loadPaySuccessRecommend(IWeMediaGetDataCallback callback, boolean isOrientationLandscape) {
        AdManager.getInstance().getRecommendBean().loadWeMediaDataFiltered(callback, isOrientationLandscape);
    }

    @Override
    public void showPaySuccessRecommend() {
        AdManager.getInstance().getRecommendBean().reportShow();
    }

    @Override
    public void clickPaySuccessRecommend(String appKey) {
        AdManager.getInstance().getRecommendBean().selectPackage(appKey);
    }
}

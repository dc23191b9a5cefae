package com.jalnoren.plugins.pao;

import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;
import com.jalnoren.plugins.interfaces.IBBAdSystem;

/**
 * Describe：自有广告系统（自媒体推荐、广告网页）插件门面
 */
public class BBAdSystemPao extends BasePao {

    private static IBBAdSystem getAdSystem() {
        return getPlugin("BBAdSystem");
    }

    /**
     * 打开广告网页
     */
    public static void openAdWebView(String adPlace, String url, String advertiser, String position,
                                     String isSystemBrowser, boolean isLandscape, boolean isShowTopBar) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.openAdWebView(adPlace, url, advertiser, position, isSystemBrowser, isLandscape, isShowTopBar);
    }

    /**
     * 曝光上报
     */
    public static void exposureApp(String appInfo) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.exposureApp(appInfo);
    }

    /**
     * 点击上报
     */
    public static void clickApp(String appInfo) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.clickApp(appInfo);
    }

    public static void weMediaNext(WeMediaData weMediaData) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.weMediaNext(weMediaData);
    }

    public static void loadRestStoryRecommend(IWeMediaGetDataCallback callback) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.loadRestStoryRecommend(callback);
    }

    public static void clickRestStoryRecommend() {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.clickRestStoryRecommend();
    }

    public static void loadLittleFriendRecommend(IWeMediaGetDataCallback callback) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.loadLittleFriendRecommend(callback);
    }

    public static void showLittleFriendRecommend() {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.showLittleFriendRecommend();
    }

    public static void clickLittleFriendRecommend() {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.clickLittleFriendRecommend();
    }

    public static void loadPaySuccessDefaultData() {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.loadPaySuccessDefaultData();
    }

    public static void loadPaySuccessRecommend(IWeMediaGetDataCallback callback, boolean isOrientationLandscape) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.loadPaySuccessRecommend(callback, isOrientationLandscape);
    }

    public static void showPaySuccessRecommend() {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.showPaySuccessRecommend();
    }

    public static void clickPaySuccessRecommend(String appKey) {
        IBBAdSystem adSystem = getAdSystem();
        if (adSystem == null) {
            return;
        }
        adSystem.clickPaySuccessRecommend(appKey);
    }
}

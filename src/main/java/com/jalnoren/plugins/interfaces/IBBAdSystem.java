package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;

/**
 * Describe：自有广告系统插件（自媒体推荐、广告网页）
 */
public interface IBBAdSystem {

    void openAdWebView(String adPlace, String url, String advertiser, String position, String isSystemBrowser,
                       boolean isLandscape, boolean isShowTopBar);

    void exposureApp(String appInfo);

    void clickApp(String appInfo);

    void weMediaNext(WeMediaData weMediaData);

    void loadRestStoryRecommend(IWeMediaGetDataCallback callback);

    void clickRestStoryRecommend();

    void loadLittleFriendRecommend(IWeMediaGetDataCallback callback);

    void showLittleFriendRecommend();

    void clickLittleFriendRecommend();

    void loadPaySuccessDefaultData();

    void loadPaySuccessRecommend(IWeMediaGetDataCallback callback, boolean isOrientationLandscape);

    void showPaySuccessRecommend();

    void clickPaySuccessRecommend(String appKey);
}

/*
 * Single ad contract that combines every placement interface it extends with global operations.
 * These cover the personal-ad setting, per-type load checks, an error-data flag, config requests,
 * the hot-start splash timeout, exit-time data sending with a callback, and forwarding WeMedia
 * data.
 */
package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.WeMediaData;

/**
 * Describe:底层需调用广告接口
 */
public interface IAdBase extends IAdSDKSplash, IAdSDKBanner,
        IAdSDKInterstitial, IAdSDKShutdown, IAdSDKRewordVideo,
        IAdSDKWeMedia, IAdSDKVideoPatch, IAdParentCenterInsert,
        IAdParentCenterExitInsert, IAdParentCenterActivity, IAdRest,
        IAdWelcomeInsert, IAdSDKStandbyInsert, IAdMvPause, IAdWelcomeActivity,
        IAdVipActivityEntry, IAdVipBanner, IAdPcAccountOperation,
        IAdVipBannerDown, IWeMediaWelcomeRe, IAdVerifyBanner {

    void updatePersonalData(boolean isPersonalAd);

    /**
     * Describe: 广告是否可以加载
     */
    boolean isAdCanLoad(int adType);

    boolean isErrorData();

    void requestAdConfig();

    long getHotLoadSplashLoadTimeOut();

    void sendDataWhenExit(IADSendDataCallback callback);

    void weMediaNext(WeMediaData weMediaData);

}

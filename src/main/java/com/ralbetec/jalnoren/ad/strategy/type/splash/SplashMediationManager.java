/*
 * Adapts BBAdPlatform's splash calls to BaseMediationManager. loadAd registers a
 * SplashMediationListener that turns platform load results into LoadListener calls and forwards
 * show-time events to a SplashAdEventListener attached during show. show with a container stores
 * it in mContainer; the four-argument show copies it onto the param before showing. onClose, close
 * and destroy clear mContainer, and close and destroy also clear it from the param, so no view is
 * held afterwards. callbackTimeout flags the load as finished by timeout and records a 301 load
 * failure.
 */
package com.ralbetec.jalnoren.ad.strategy.type.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.manager.AdEventManager;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.List;

/**
 * 开屏广告对外使用的管理类
 */
public class SplashMediationManager extends BaseMediationManager<AdParam.Splash> {

    /**
     * The container is held only from show until close, destroy or the ad's onClose.
     */
    private ViewGroup mContainer;

    public SplashMediationManager(Context context) {
        super(AdParam.Splash.class, context);
    }

    @Override
    public void loadAd(final Context context, AdParam.Base param, final LoadListener loadListener) {
        super.loadAd(context, param, loadListener);

        // The anonymous subclass keeps the normal close forwarding and also clears mContainer, so
        // the view is not kept once the ad closes.
        final IAdListener.SplashListener splashListener = new SplashMediationListener(param, loadListener) {
            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {
                super.onClose(adProviderType, bAdInfo);

                mContainer = null;
            }
        };

        LogUtil.iP_debug(mPlacementId, () -> "SplashMediationManager loadSplash param:" + System.identityHashCode(param) + " SplashMediationManager:" + System.identityHashCode(splashListener));
        BBAdPlatform.getInstance().loadSplash(context, (AdParam.Splash) param, splashListener);

    }

    /**
     * 此show除了BaseMediationManager中的show方法，还增加了container的添加功能
     *
     * @param activity
     * @param container
     * @param adEventListener
     * @return
     */
    public boolean show(Activity activity, ViewGroup container, SplashAdEventListener adEventListener) {

        LogUtil.iP_debug(mPlacementId, () -> "SplashMediationManager adEventListener " + System.identityHashCode(adEventListener) + " SplashMediationManager:" + System.identityHashCode(this));
        //记录container，展示时设置到param上

        this.mContainer = container;

        // The container is stored first so that it is in place when the four-argument show reads
        // mContainer.
        return super.show(activity, adEventListener);

    }

    @Override
    public boolean show(Activity activity, AdParam.Splash param, BaseAdEventListener adEventListener, AdNativeBean adNativeBean) {

        // A null container fails only when there is a bean from a provider other than WEMEDIA. For
        // example, a null container with a null bean still goes on to showSplash.
        if (mContainer == null && adNativeBean != null && !AdProviderType.WEMEDIA.equals(adNativeBean.getAdProviderType())) {
            LogUtil.eP(mPlacementId, "SDK", () -> "show mLastContainer is null");
            return false;
        }

        if (param != null && mContainer != null) {
            param.setContainer(mContainer);
        }


        // Looks up the listener that loadSplash registered for this param. Attaching the event
        // listener is what lets onShow, onClick and the other events reach the caller; otherwise
        // they are dropped because mAdEventListener stays null.
        IAdListener.SplashListener mLastSplashListener = BBAdPlatform.getInstance().getSplashListener(param);
        if (mLastSplashListener != null && adEventListener != null) {

            mLastSplashListener.setAdEventListener(adEventListener);
        }

        return BBAdPlatform.getInstance().showSplash(activity, param, adEventListener, adNativeBean);
    }

    @Override
    public void close(Context context, AdParam.Splash param) {

        BBAdPlatform.getInstance().closeSplash(context, param);
        if (param != null) {
            param.setContainer(null);
        }

        mContainer = null;

    }


    @Override
    public void destroy(Context context, AdParam.Splash param) {

        BBAdPlatform.getInstance().destroySplash(context, param);
        if (param != null) {
            param.setContainer(null);
        }

        mContainer = null;

    }

    @Override
    public boolean isLoaded(AdParam.Splash param) {

        // Checks with the application context, not a caller's activity.
        return BBAdPlatform.getInstance().isSplashLoaded(mApplicationContext, param);
    }

    public void callbackTimeout() {

        LogUtil.iP(mPlacementId, "SDK", () -> "callbackTimeout");

        // Sets both flags before logging, so the manager is marked as returned. The tracking info
        // uses a count of 0 and null for the two unfilled fields.
        mHasTotalTimeout = true;
        //标记有了返回
        mHasReturnResult = true;
        AdEventManager.onSdkLoadFail(TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId,
                mAdPlacement, null, mAdUnitString, mCurrentHierarchyLevel, mIsRefresh, 0,null), ErrorCode.getErrorCode("301"));

    }

    /**
     * Only onLoad and onRequestFail feed the LoadListener; onRequest, onFail and onFailAll do
     * nothing. The show-time callbacks go only to the event listener attached by
     * setAdEventListener.
     */
    static class SplashMediationListener implements IAdListener.SplashListener {

        private SplashAdEventListener mAdEventListener;
        private AdParam.Base param;
        private BaseMediationManager<AdParam.Splash>.LoadListener loadListener;

        public SplashMediationListener(AdParam.Base param, BaseMediationManager<AdParam.Splash>.LoadListener loadListener) {
            this.param = param;
            this.loadListener = loadListener;

        }

        @Override
        public void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo) {

            if (loadListener != null) {
                // bAdInfo is dereferenced without a check, so onLoad expects it to be non-null.
                List<AdNativeBean> list = bAdInfo.getAdNativeBeanListForLoad();
                loadListener.onLoad(param, list);
            }
        }

        @Override
        public void onShow(AdProviderType adProviderType, final BAdInfo bAdInfo) {

            //打开
            LogUtil.iP_debug(param.getPlacementId(), () -> "SplashMediationManager loadAd onShow:" + System.identityHashCode(mAdEventListener));

            if (mAdEventListener != null) {
                mAdEventListener.onShow(bAdInfo);
            }

        }

        @Override
        public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int code, String errorMsg) {

            if (mAdEventListener != null) {
                // The platform's code and message are wrapped in error code 312.
                mAdEventListener.onRenderFail(bAdInfo, ErrorCode.getErrorCode("312", String.valueOf(code), errorMsg));
            }

        }


        @Override
        public void onRequest(AdProviderType adProviderType) {

        }


        @Override
        public void onFail(AdProviderType adProviderType, int code, String errorMsg) {

        }

        @Override
        public void onFailAll(int code, String errorMsg) {

        }

        @Override
        public void onRequestFail(AdProviderType adProviderType, int code, String errorMsg) {
            if (loadListener != null) {
                // A request failure becomes load failure 501, carrying the provider's code and
                // message.
                loadListener.onFail(ErrorCode.getErrorCode("501", String.valueOf(code), errorMsg));
            }

        }

        @Override
        public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {

            if (mAdEventListener != null) {
                mAdEventListener.onClose(bAdInfo);
            }
        }

        @Override
        public void onClick(AdProviderType adProviderType, BAdInfo bAdInfo) {

            if (mAdEventListener != null) {
                mAdEventListener.onClick(bAdInfo);
            }

        }

        @Override
        public void onSkip(AdProviderType adProviderType, BAdInfo bAdInfo) {

            if (mAdEventListener != null) {
                mAdEventListener.onSkip(bAdInfo);
            }
        }

        @Override
        public void onTimeOver(AdProviderType adProviderType, BAdInfo bAdInfo) {

            if (mAdEventListener != null) {
                mAdEventListener.onTimeOver(bAdInfo);
            }

        }

        @Override
        public void setAdEventListener(BaseAdEventListener adEventListener) {

            // Any listener that is not a SplashAdEventListener throws ClassCastException here.
            mAdEventListener = (SplashAdEventListener) adEventListener;

        }

    }

}

/*
 * Bridges the floating banner format to BBAdPlatform: isLoaded, close and destroy forward straight
 * to it. loadAd starts a platform load with a listener that turns platform callbacks into onLoad
 * and onFail on the LoadListener. That listener also turns them into click, show, close and
 * render-failure events on a FloatingBannerAdEventListener. The event listener is not known at
 * load time: the four-argument show looks up the listener the platform holds for the same AdParam
 * and gives it the event listener before asking the platform to show. Until then, display events
 * are dropped.
 */
package com.ralbetec.jalnoren.ad.strategy.type.floatingbanner;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;

/**
 * 悬浮banner广告融合类
 */
@SuppressWarnings({"unchecked","unused"})
public class FloatingBannerMediationManager extends BaseMediationManager<AdParam.FloatingBanner> {
    
    public FloatingBannerMediationManager(Context context) {
        super(AdParam.FloatingBanner.class, context);
    }

    /**
     * 是否准备好
     *
     * @param baseAdParam 配置类
     * @return true：准备好 false: 未准备好
     */
    public boolean isLoaded(AdParam.FloatingBanner baseAdParam) {
        // Queries the platform with mApplicationContext, a base-class field, rather than a context
        // from the caller.
        return BBAdPlatform.getInstance().isFloatingBannerLoaded(mApplicationContext, baseAdParam);
    }

    /**
     * 加载平台广告
     *
     * @param context      上下文
     * @param baseAdParam  配置类
     * @param loadListener 加载类
     */
    public void loadAd(Context context, AdParam.Base baseAdParam, final LoadListener loadListener) {
        // The base class does its part of the load before the platform request is started below.
        super.loadAd(context, baseAdParam, loadListener);
        IAdListener.FloatingBannerListener floatingBannerListener = new IAdListener.FloatingBannerListener() {
            // Stays null until setAdEventListener is called, so each event callback below checks
            // it and drops the event when it is unset.
            private FloatingBannerAdEventListener mAdEventListener;

            @Override
            public void onLoad(AdProviderType adProviderType, BAdInfo baseAutoBean) {
                if (loadListener != null) {
                    // Success is reported with the original param and a null second argument; the
                    // provider type and BAdInfo from the platform are not passed on.
                    loadListener.onLoad(baseAdParam, null);
                }
            }

            @Override
            public void onFailAll(int callBackCode, String callBackMsg) {

            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo baseAutoBean, int callBackCode, String callBackMsg) {
                if (mAdEventListener != null) {
                    // Render failures are wrapped with the fixed code "312" plus the platform code
                    // as a string, e.g. platform code 7 becomes getErrorCode("312", "7", msg).
                    mAdEventListener.onRenderFail(baseAutoBean, ErrorCode.getErrorCode("312", String.valueOf(callBackCode), callBackMsg));
                }
            }

            @Override
            public void onFail(AdProviderType adProviderType, int callBackCode, String callBackMsg) {
            }

            @Override
            public void onRequest(AdProviderType adProviderType) {
            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int callBackCode, String callBackMsg) {
                if (loadListener != null) {
                    // Request failures go to the load listener, not the event listener, under code
                    // "501", ending the load with onFail.
                    loadListener.onFail(ErrorCode.getErrorCode("501", String.valueOf(callBackCode), callBackMsg));
                }
            }

            @Override
            public void onClick(AdProviderType adProviderType, BAdInfo baseAutoBean) {
                if (mAdEventListener != null) {
                    mAdEventListener.onClick(baseAutoBean);
                }
            }

            @Override
            public void onShow(AdProviderType adProviderType, BAdInfo baseAutoBean) {
                if (mAdEventListener != null) {
                    mAdEventListener.onShow(baseAutoBean);
                }
            }

            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo baseAutoBean) {
                if (mAdEventListener != null) {
                    mAdEventListener.onClose(baseAutoBean);
                }
            }

            @Override
            public void setAdEventListener(BaseAdEventListener baseAdEventListener) {
                // The argument must be a FloatingBannerAdEventListener; any other type makes this
                // cast throw ClassCastException.
                mAdEventListener = ((FloatingBannerAdEventListener) baseAdEventListener);
            }
        };
        // The cast requires baseAdParam to be an AdParam.FloatingBanner even though it is declared
        // as AdParam.Base.
        BBAdPlatform.getInstance().loadFloatingBanner(context, (AdParam.FloatingBanner) baseAdParam, floatingBannerListener);
    }

    /**
     * 关闭平台广告
     *
     * @param context
     * @param baseAdParam 当前展示类的配置类
     */
    public void close(Context context, AdParam.FloatingBanner baseAdParam) {
        // Forwards to the platform; no state in this class changes.
        BBAdPlatform.getInstance().closeFloatingBanner(context, baseAdParam);
    }

    /**
     * 释放平台广告
     *
     * @param context
     * @param baseAdParam 当前展示类的配置类
     */
    public void destroy(Context context, AdParam.FloatingBanner baseAdParam) {
        BBAdPlatform.getInstance().destroyFloatingBanner(context, baseAdParam);
    }

    /**
     * @param activity    当前界面
     * @param baseAdParam 配置类
     * @param value       原生广告数据
     * @return true 展示成功
     */
    public boolean show(Activity activity, AdParam.FloatingBanner baseAdParam, BaseAdEventListener adEventListener, AdNativeBean value) {
        // Fetches the platform's listener for this param so the event listener is attached before
        // the ad is shown and starts firing events.
        IAdListener.FloatingBannerListener floatingBannerListener = BBAdPlatform.getInstance().getFloatingBannerListener(baseAdParam);
        // If either is null the show still goes ahead, but no events reach the caller through that
        // listener.
        if (floatingBannerListener != null && adEventListener != null) {
            floatingBannerListener.setAdEventListener(adEventListener);
        }
        // The native bean value is handed to the platform unchanged along with the event listener.
        return BBAdPlatform.getInstance().showFloatingBanner(activity, baseAdParam, adEventListener, value);
    }

    /**
     * 展示 (子类从写)
     *
     * @param activity        当前界面
     * @param adEventListener 广告加载监听类
     */
    public boolean show(Activity activity, final FloatingBannerAdEventListener adEventListener) {
        return super.show(activity, adEventListener);
    }
}

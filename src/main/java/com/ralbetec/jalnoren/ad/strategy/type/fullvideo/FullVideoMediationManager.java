/*
 * Bridges full-screen video ads to BBAdPlatform. loadAd starts a platform load with a listener
 * that maps load success and request failure onto the LoadListener. That listener also forwards
 * show, click, video-cached, skip, close and render-failure events to a FullVideoAdEventListener.
 * The event listener is attached only later: the four-argument show fetches the platform's
 * listener for the same AdParam, sets the event listener on it and then asks the platform to show.
 * Events arriving before that are dropped. isLoaded and destroy forward directly to the platform.
 */
package com.ralbetec.jalnoren.ad.strategy.type.fullvideo;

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
 * 全屏视频广告融合类
 */
@SuppressWarnings({"unchecked","unused"})
public class FullVideoMediationManager extends BaseMediationManager<AdParam.FullVideo> {

    public FullVideoMediationManager(Context context) {
        super(AdParam.FullVideo.class, context);
    }

    /**
     * 是否准备好
     *
     * @param baseAdParam 配置类
     * @return true：准备好 false: 未准备好
     */
    public boolean isLoaded(AdParam.FullVideo baseAdParam) {
        // Uses the base-class mApplicationContext, not a caller-supplied context, for the
        // readiness query.
        return BBAdPlatform.getInstance().isFullVideoLoaded(mApplicationContext, baseAdParam);
    }

    /**
     * 加载平台广告
     *
     * @param context      上下文
     * @param baseAdParam  配置类
     * @param loadListener 加载类
     */
    public void loadAd(Context context, AdParam.Base baseAdParam, final LoadListener loadListener) {
        // The base class handles its part of the load before the platform request is made.
        super.loadAd(context, baseAdParam, loadListener);
        IAdListener.FullVideoListener fullVideoListener = new IAdListener.FullVideoListener() {
            // Null until setAdEventListener runs, so every event callback checks it first and
            // drops the event when it is unset.
            private FullVideoAdEventListener mAdEventListener;

            @Override
            public void onLoad(AdProviderType adProviderType) {
                if (loadListener != null) {
                    // Success is reported with the original param and null; the provider type from
                    // the platform is not forwarded.
                    loadListener.onLoad(baseAdParam, null);
                }
            }

            @Override
            public void onFailAll(int callBackCode, String callBackMsg) {
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo baseAutoBean, int callBackCode, String callBackMsg) {
                if (mAdEventListener != null) {
                    // Render failures carry code "312" plus the platform code as a string, e.g.
                    // code 3 becomes getErrorCode("312", "3", msg).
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
                    // Request failures go to the load listener under "501", so a failed request
                    // ends the load with onFail rather than an event.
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
            public void onVideoCached(AdProviderType adProviderType, BAdInfo baseAutoBean) {
                if (mAdEventListener != null) {
                    // Cache completion is reported only to the event listener, not to the load
                    // listener; load success is signalled by onLoad above.
                    mAdEventListener.onVideoCached(baseAutoBean);
                }
            }

            @Override
            public void onSkip(AdProviderType adProviderType, BAdInfo baseAutoBean) {
                if (mAdEventListener != null) {
                    // Skip events are forwarded like the other display events and dropped if no
                    // event listener has been set.
                    mAdEventListener.onSkip(baseAutoBean);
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
                // The argument must be a FullVideoAdEventListener; any other type makes this cast
                // throw ClassCastException.
                mAdEventListener = ((FullVideoAdEventListener) baseAdEventListener);
            }
        };
        // The cast means baseAdParam must be an AdParam.FullVideo despite its wider declared type.
        BBAdPlatform.getInstance().loadFullVideo(context, (AdParam.FullVideo) baseAdParam, fullVideoListener);
    }

    /**
     * 关闭平台广告
     *
     * @param context
     * @param baseAdParam 当前展示类的配置类
     */
    public void close(Context context, AdParam.FullVideo baseAdParam) {

    }

    /**
     * 释放平台广告
     *
     * @param context
     * @param baseAdParam 当前展示类的配置类
     */
    public void destroy(Context context, AdParam.FullVideo baseAdParam) {
        // Releases the platform ad tied to this param through the platform singleton.
        BBAdPlatform.getInstance().destroyFullVideo(context, baseAdParam);
    }

    /**
     * @param activity    当前界面
     * @param baseAdParam 配置类
     * @param value       原生广告数据
     * @return true 展示成功
     */
    public boolean show(Activity activity, AdParam.FullVideo baseAdParam, BaseAdEventListener adEventListener, AdNativeBean value) {
        // Fetches the platform's listener for this param so the event listener is attached before
        // showing starts.
        IAdListener.FullVideoListener fullVideoListener = BBAdPlatform.getInstance().getFullVideoListener(baseAdParam);
        // If either is null the show still proceeds, but display events will not reach the caller.
        if (fullVideoListener != null && adEventListener != null) {
            fullVideoListener.setAdEventListener(adEventListener);
        }
        // Unlike the floating banner, the native bean value is not passed to the platform here;
        // only the activity, param and event listener are.
        return BBAdPlatform.getInstance().showFullVideo(activity, baseAdParam, adEventListener);
    }

    /**
     * 展示
     *
     * @param activity        当前界面
     * @param adEventListener 广告加载监听类
     */
    public boolean show(Activity activity, final FullVideoAdEventListener adEventListener) {
        // Delegates to the base-class show, passing the typed full-video event listener.
        return super.show(activity, adEventListener);
    }

}

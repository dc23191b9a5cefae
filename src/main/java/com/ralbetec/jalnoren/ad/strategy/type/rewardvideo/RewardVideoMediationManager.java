/*
 * Drives reward video ads through the BBAdPlatform singleton for one application context. loadAd
 * runs the base load, builds an anonymous RewardVideoListener and starts the platform load with
 * it, while isLoaded, destroy and close forward straight to the platform. The listener splits
 * events by phase: load results from onLoad and onRequestFail go to the LoadListener passed to
 * loadAd. Display events such as show, click, reward, skip and close go to the
 * RewardVideoAdEventListener that show attaches later through setAdEventListener. onFail,
 * onFailAll and onRequest have empty bodies.
 */
package com.ralbetec.jalnoren.ad.strategy.type.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;

import java.util.List;

/**
 * Description: RewardVideo广告媒介管理器-激励视频广告的平台级调度
 */
public class RewardVideoMediationManager extends BaseMediationManager<AdParam.RewardVideo> {
    /**
     * Shared by every PatchProxy.proxy call in this class; an isSupported result is returned
     * instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * AdParam.RewardVideo.class tells the base class which parameter type this manager handles;
     * mApplicationContext, used by isLoaded, is held by the base class.
     */
    public RewardVideoMediationManager(Context context) {
        super(AdParam.RewardVideo.class, context);
    }

    @Override
    public boolean isLoaded(AdParam.RewardVideo adParam) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adParam}, this, changeQuickRedirect, false,
                "isLoaded(AdParam$RewardVideo)", new Class[]{AdParam.RewardVideo.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        // Uses the application context kept by the base class, so the answer does not depend on
        // any activity context passed to other calls.
        return BBAdPlatform.getInstance().isRewardVideoLoaded(mApplicationContext, adParam);
    }

    @Override
    public void loadAd(Context context, AdParam.Base adParam, LoadListener listener) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, adParam, listener}, this, changeQuickRedirect, false,
                "loadAd(Context,AdParam$Base,BaseMediationManager$LoadListener)",
                new Class[]{Context.class, AdParam.Base.class, BaseMediationManager.LoadListener.class}, void.class);
        if (patchResult.isSupported) {
            return;
        }

        // The base load step runs before the platform listener is created and before the platform
        // load starts.
        super.loadAd(context, adParam, listener);

        IAdListener.RewardVideoListener rewardVideoListener = new IAdListener.RewardVideoListener() {
            // Separate from the outer class's field; checked by the PatchProxy calls inside this
            // anonymous listener.
            public static ChangeQuickRedirect changeQuickRedirect;

            // Stays null until setAdEventListener is called, so any display event that arrives
            // before then is dropped by the null checks below.
            private RewardVideoAdEventListener mAdEventListener;

            @Override
            public void onClick(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onClick(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onClick(adInfo);
                }
            }

            @Override
            public void onClose(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onClose(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onClose(adInfo);
                }
            }

            // Per-platform failures are not forwarded anywhere; the load listener hears about
            // failures only through onRequestFail.
            @Override
            public void onFail(AdProviderType adPlatform, int errorCode, String message) {

            }

            // Overall failure is also ignored here, so the LoadListener gets no extra callback
            // when every provider fails.
            @Override
            public void onFailAll(int errorCode, String message) {

            }

            @Override
            public void onLoad(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onLoad(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                // Uses the listener and adParam captured from loadAd's arguments, not the event
                // listener, so load results reach whoever started this load.
                if (listener != null) {
                    // The native beans come from the adInfo of this load and are passed with the
                    // original adParam, still typed as AdParam.Base.
                    List<AdNativeBean> nativeBeanList = adInfo.getAdNativeBeanListForLoad();
                    listener.onLoad(adParam, nativeBeanList);
                }
            }

            @Override
            public void onRenderFail(AdProviderType adPlatform, BAdInfo adInfo, int errorCode, String message) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo, errorCode, message}, this, changeQuickRedirect, false,
                        "onRenderFail(AdProviderType,BAdInfo,int,String)",
                        new Class[]{AdProviderType.class, BAdInfo.class, int.class, String.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    // The platform's numeric code becomes text and is paired with the fixed prefix
                    // "312"; for example, platform code 40 with message m yields
                    // getErrorCode("312", "40", m).
                    mAdEventListener.onRenderFail(adInfo, ErrorCode.getErrorCode("312", String.valueOf(errorCode), message));
                }
            }

            // Request start is not reported to either listener.
            @Override
            public void onRequest(AdProviderType adPlatform) {

            }

            @Override
            public void onRequestFail(AdProviderType adPlatform, int errorCode, String message) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, errorCode, message}, this, changeQuickRedirect, false,
                        "onRequestFail(AdProviderType,int,String)",
                        new Class[]{AdProviderType.class, int.class, String.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (listener != null) {
                    // Request failures go to the load listener, not the event listener, with
                    // prefix "501"; for example, platform code 7 gives getErrorCode("501", "7",
                    // message).
                    listener.onFail(ErrorCode.getErrorCode("501", String.valueOf(errorCode), message));
                }
            }

            @Override
            public void onReward(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onReward(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onReward(adInfo);
                }
            }

            @Override
            public void onShow(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onShow(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onShow(adInfo);
                }
            }

            @Override
            public void onSkip(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onSkip(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onSkip(adInfo);
                }
            }

            @Override
            public void onVideoCached(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onVideoCached(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onVideoCached(adInfo);
                }
            }

            @Override
            public void onVideoComplete(AdProviderType adPlatform, BAdInfo adInfo) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{adPlatform, adInfo}, this, changeQuickRedirect, false,
                        "onVideoComplete(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                if (patchResult.isSupported) {
                    return;
                }

                if (mAdEventListener != null) {
                    mAdEventListener.onVideoComplete(adInfo);
                }
            }

            @Override
            public void setAdEventListener(BaseAdEventListener adEventListener) {
                // The cast requires a RewardVideoAdEventListener; any other BaseAdEventListener
                // subtype throws ClassCastException here. Passing null clears the listener, and
                // later display events are then dropped.
                mAdEventListener = (RewardVideoAdEventListener) adEventListener;
            }
        };

        // The AdParam.Base argument must be an AdParam.RewardVideo at runtime, or this cast throws
        // before the platform load starts.
        BBAdPlatform.getInstance().loadRewardVideo(context, (AdParam.RewardVideo) adParam, rewardVideoListener);
    }

    @Override
    public void destroy(Context context, AdParam.RewardVideo adParam) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, adParam}, this, changeQuickRedirect, false,
                "destroy(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, void.class);
        if (patchResult.isSupported) {
            return;
        }

        // Forwards to the platform with the caller's context, not the stored application context.
        BBAdPlatform.getInstance().destroyRewardVideo(context, adParam);
    }

    @Override
    public void close(Context context, AdParam.RewardVideo adParam) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, adParam}, this, changeQuickRedirect, false,
                "close(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, void.class);
        if (patchResult.isSupported) {
            return;
        }

        // Forwards the close request to the platform with the caller's context and the same
        // adParam.
        BBAdPlatform.getInstance().closeRewardVideo(context, adParam);
    }

    @Override
    public boolean show(Activity activity, AdParam.RewardVideo adParam, BaseAdEventListener adEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, adParam, adEventListener, adNativeBean}, this,
                changeQuickRedirect, false, "show(Activity,AdParam$RewardVideo,BaseAdEventListener,AdNativeBean)",
                new Class[]{Activity.class, AdParam.RewardVideo.class, BaseAdEventListener.class, AdNativeBean.class},
                boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        // The platform is asked for the listener it holds for this adParam, which can be the one
        // built in loadAd.
        IAdListener.RewardVideoListener rewardVideoListener = BBAdPlatform.getInstance().getRewardVideoListener(adParam);
        // The event listener is replaced only when both the platform returns a listener and the
        // caller gives one; otherwise any earlier event listener stays attached.
        if (rewardVideoListener != null && adEventListener != null) {
            rewardVideoListener.setAdEventListener(adEventListener);
        }

        // The result of the platform show is returned as is, and the same event listener also goes
        // directly to the platform call.
        return BBAdPlatform.getInstance().showRewardVideo(activity, adParam, adEventListener, adNativeBean);
    }

    public boolean show(Activity activity, RewardVideoAdEventListener adEventListener) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, adEventListener}, this, changeQuickRedirect, false,
                "show(Activity,RewardVideoAdEventListener)",
                new Class[]{Activity.class, RewardVideoAdEventListener.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        // Delegates to the base class show with the same activity and listener; the base class
        // then reaches the four-argument show above.
        return super.show(activity, adEventListener);
    }
}

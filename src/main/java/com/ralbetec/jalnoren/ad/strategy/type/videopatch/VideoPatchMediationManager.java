/*
 * Adapts video-patch ads to the mediation base class by passing load, show, close and destroy
 * calls through to BBAdPlatform. The caller's container is kept in mContainer between the
 * container-taking show and the overridden show, so it must be stored before the overridden show
 * runs. It is cleared on close, on destroy and when the platform reports the ad closed. The nested
 * listener turns platform callbacks into load results for the load listener and into show, click,
 * skip, close and render-fail events for the event listener attached at show time.
 */
package com.ralbetec.jalnoren.ad.strategy.type.videopatch;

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

import java.util.List;

public class VideoPatchMediationManager extends BaseMediationManager<AdParam.VideoPatch> {

    /**
     * Container for the next show. It is null until a container-taking show is called and again
     * after close, destroy or a close callback.
     */
    private ViewGroup mContainer;

    public VideoPatchMediationManager(Context context) {
        super(AdParam.VideoPatch.class, context);
    }

    @Override
    public boolean isLoaded(AdParam.VideoPatch param) {
        return BBAdPlatform.getInstance().isVideoPatchLoaded(mApplicationContext, param);
    }

    @Override
    public void loadAd(Context context, AdParam.Base param, LoadListener loadListener) {
        super.loadAd(context, param, loadListener);
        // An anonymous subclass also clears mContainer when the ad closes, after forwarding the
        // close event, so a later show needs a fresh container.
        VideoPatchMediationListener listener = new VideoPatchMediationListener(param, loadListener) {
            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {
                super.onClose(adProviderType, bAdInfo);
                mContainer = null;
            }
        };
        // The cast assumes param is a VideoPatch. Any other Base subtype throws ClassCastException
        // here.
        BBAdPlatform.getInstance().loadVideoPatch(context, (AdParam.VideoPatch) param, listener);
    }

    /**
     * 展示广告，需要自己设置具体的容器
     */
    public boolean show(Activity activity, ViewGroup container, VideoPatchAdEventListener adEventListener) {
        // The container is stored in a field, not passed along, because the inherited show
        // signature has no container argument.
        mContainer = container;
        return super.show(activity, adEventListener);
    }

    @Override
    public boolean show(Activity activity, AdParam.VideoPatch param, BaseAdEventListener adEventListener, AdNativeBean adNativeBean) {
        // Only WEMEDIA ads may be shown without a container
        if (mContainer == null && adNativeBean != null && !AdProviderType.WEMEDIA.equals(adNativeBean.getAdProviderType())) {
            // The method returns false before any platform call, so no show is attempted.
            LogUtil.eP(mPlacementId,"SDK",() -> "show mLastContainer is null");
            return false;
        }

        // When param is null the container is not attached, and a WEMEDIA ad can still go on to
        // the platform show.
        if (param != null && mContainer != null) {
            param.setContainer(mContainer);
        }

        // The event listener is attached to the platform's listener for this param before showing,
        // so show, click, skip, close and render-fail callbacks reach the caller. If either
        // listener is null, this step is skipped.
        IAdListener.VideoPatchListener mediationListener = BBAdPlatform.getInstance().getVideoPatchListener(param);
        if (mediationListener != null && adEventListener != null) {
            mediationListener.setAdEventListener(adEventListener);
        }
        return BBAdPlatform.getInstance().showVideoPatch(activity, param, adEventListener, adNativeBean);
    }

    @Override
    public void close(Context context, AdParam.VideoPatch param) {
        BBAdPlatform.getInstance().closeVideoPatch(context, param);
        // Clearing the container on both param and field stops a later show from reusing a view
        // from a closed ad.
        if (param != null) {
            param.setContainer(null);
        }
        mContainer = null;
    }

    @Override
    public void destroy(Context context, AdParam.VideoPatch param) {
        BBAdPlatform.getInstance().destroyVideoPatch(context, param);
        // Destroy resets the container the same way close does.
        if (param != null) {
            param.setContainer(null);
        }
        mContainer = null;
    }


    static class VideoPatchMediationListener implements IAdListener.VideoPatchListener {

        private AdParam.Base param;
        private BaseMediationManager<AdParam.VideoPatch>.LoadListener loadListener;
        private VideoPatchAdEventListener mAdEventListener;

        public VideoPatchMediationListener(AdParam.Base param, BaseMediationManager<AdParam.VideoPatch>.LoadListener loadListener) {
            this.param = param;
            this.loadListener = loadListener;
        }

        @Override
        public void setAdEventListener(BaseAdEventListener listener) {
            // Only a VideoPatchAdEventListener is accepted. Any other BaseAdEventListener throws
            // ClassCastException.
            mAdEventListener = (VideoPatchAdEventListener) listener;
        }

        @Override
        public void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo) {
            // bAdInfo is dereferenced without a null check. The loaded beans are reported against
            // the param captured when loading began.
            if (loadListener != null) {
                List<AdNativeBean> adNativeBeans = bAdInfo.getAdNativeBeanListForLoad();
                loadListener.onLoad(param, adNativeBeans);
            }
        }

        @Override
        public void onFailAll(int code, String msg) {

        }

        @Override
        public void onFail(AdProviderType adProviderType, int code, String msg) {

        }

        @Override
        public void onRequest(AdProviderType adProviderType) {

        }

        @Override
        public void onRequestFail(AdProviderType adProviderType, int code, String msg) {
            // A request failure reaches the load listener as an error built from prefix "501" plus
            // the provider's code and message. For example, code 40020 becomes getErrorCode("501",
            // "40020", msg).
            if (loadListener != null) {
                loadListener.onFail(ErrorCode.getErrorCode("501", String.valueOf(code), msg));
            }
        }

        @Override
        public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int code, String msg) {
            // A render failure goes to the event listener with prefix "312", and only if a
            // listener was attached at show time.
            if (mAdEventListener != null) {
                mAdEventListener.onRenderFail(bAdInfo, ErrorCode.getErrorCode("312", String.valueOf(code), msg));
            }
        }

        @Override
        public void onShow(AdProviderType adProviderType, BAdInfo bAdInfo) {
            // Show, click, skip and close events are dropped while no event listener has been
            // attached.
            if (mAdEventListener != null) {
                mAdEventListener.onShow(bAdInfo);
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
        public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {
            if (mAdEventListener != null) {
                mAdEventListener.onClose(bAdInfo);
            }
        }
    }
}

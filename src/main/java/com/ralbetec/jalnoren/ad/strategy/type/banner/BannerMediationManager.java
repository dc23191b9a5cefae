/*
 * Loads and shows banner ads through the BBAdPlatform singleton and adapts the platform's banner
 * callbacks to this strategy layer. loadAd registers a BannerMediationListener with the platform.
 * That listener sends load results and request failures to the base LoadListener, and sends show,
 * click, close and render-failure events to the caller's BannerAdEventListener. The public
 * three-argument show stores the target ViewGroup in mContainer. The four-argument show copies it
 * onto the banner item before calling showBanner. mContainer is shared state that close, destroy
 * and a platform close callback all clear.
 */
package com.ralbetec.jalnoren.ad.strategy.type.banner;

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

public class BannerMediationManager extends BaseMediationManager<AdParam.Banner> {
    /**
     * Container for the next show; null after close, destroy or a platform onClose, which forces a
     * new container to be supplied.
     */
    private ViewGroup mContainer;

    public BannerMediationManager(Context context) {
        super(AdParam.Banner.class, context);
    }

    /**
     * Static adapter with two sides. Load callbacks go to loadListener. Display callbacks go to
     * mAdEventListener, which stays null until setAdEventListener is called, so display events
     * before that are dropped.
     */
    static class BannerMediationListener implements IAdListener.BannerListener {
        private BaseMediationManager<AdParam.Banner>.LoadListener loadListener;
        private BannerAdEventListener mAdEventListener;
        private AdParam.Base param;

        public BannerMediationListener(AdParam.Base param,
                                       BaseMediationManager<AdParam.Banner>.LoadListener loadListener) {
            this.param = param;
            this.loadListener = loadListener;
        }

        @Override
        public void setAdEventListener(BaseAdEventListener adEventListener) {
            // Throws ClassCastException if any BaseAdEventListener other than a
            // BannerAdEventListener is passed.
            mAdEventListener = (BannerAdEventListener) adEventListener;
        }

        @Override
        public void onRequest(AdProviderType adProviderType) {
        }

        @Override
        public void onLoad(AdProviderType adProviderType, BAdInfo adInfo) {
            // A load with null adInfo is ignored silently; loadListener hears neither success nor
            // failure.
            if (loadListener != null && adInfo != null) {
                List<AdNativeBean> list = adInfo.getAdNativeBeanListForLoad();
                loadListener.onLoad(param, list);
            }
        }

        @Override
        public void onShow(AdProviderType adProviderType, BAdInfo adInfo) {
            if (mAdEventListener != null) {
                mAdEventListener.onShow(adInfo);
            }
        }

        @Override
        public void onRequestFail(AdProviderType adProviderType, int errorCode, String errorMessage) {
            // Request failures are wrapped under code "501" with the platform code as text; for
            // example, errorCode 3 becomes ErrorCode.getErrorCode("501", "3", errorMessage).
            if (loadListener != null) {
                loadListener.onFail(ErrorCode.getErrorCode("501",
                        String.valueOf(errorCode), errorMessage));
            }
        }

        /**
         * Left empty, so only onRequestFail reports a failure to the load listener.
         */
        @Override
        public void onFail(AdProviderType adProviderType, int errorCode, String errorMessage) {
        }

        @Override
        public void onFailAll(int errorCode, String errorMessage) {
        }

        @Override
        public void onClose(AdProviderType adProviderType, BAdInfo adInfo) {
            if (mAdEventListener != null) {
                mAdEventListener.onClose(adInfo);
            }
        }

        @Override
        public void onClick(AdProviderType adProviderType, BAdInfo adInfo) {
            if (mAdEventListener != null) {
                mAdEventListener.onClick(adInfo);
            }
        }

        @Override
        public void onRenderFail(AdProviderType adProviderType, BAdInfo adInfo, int errorCode, String errorMessage) {
            if (mAdEventListener != null) {
                // Render failures are wrapped under code "312", the same way request failures are
                // wrapped under "501".
                mAdEventListener.onRenderFail(adInfo, ErrorCode.getErrorCode("312",
                        String.valueOf(errorCode), errorMessage));
            }
        }
    }


    /**
     * 加载广告代码
     */
    @Override
    public void loadAd(Context context, AdParam.Base item, LoadListener loadListener) {
        super.loadAd(context, item, loadListener);
        // Anonymous subclass because the static nested class cannot reach this manager's
        // mContainer; a platform close clears it here.
        IAdListener.BannerListener bannerListener = new BannerMediationListener(item, loadListener) {
            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo adInfo) {
                super.onClose(adProviderType, adInfo);
                mContainer = null;
            }
        };
        // The cast throws if item is not an AdParam.Banner.
        BBAdPlatform.getInstance().loadBanner(context, (AdParam.Banner) item, bannerListener);
    }

    /**
     * 显示广告
     */
    public boolean show(final Activity activity, final ViewGroup container, final BannerAdEventListener adListener) {
        // Stored before the base show, so the four-argument show can read it.
        mContainer = container;
        return super.show(activity, adListener);
    }

    @Override
    public boolean show(Activity activity, AdParam.Banner item, BaseAdEventListener adListener, AdNativeBean adNativeBean) {
        // With no container, the show is refused unless the bean comes from the WEMEDIA provider.
        // A null bean also passes this check, and the item then keeps whatever container it
        // already had.
        if (mContainer == null && adNativeBean != null && !AdProviderType.WEMEDIA.equals(adNativeBean.getAdProviderType())) {
            LogUtil.eP(mPlacementId, "SDK", () -> "show mLastContainer is null");
            return false;
        }
        if (item != null && mContainer != null) {
            item.setContainer(mContainer);
        }
        // Fetches the listener the platform holds for this item and attaches the caller's event
        // listener to it, so show, click and close reach the caller.
        IAdListener.BannerListener bannerListener = BBAdPlatform.getInstance().getBannerListener(item);
        if (bannerListener != null && adListener != null) {
            bannerListener.setAdEventListener(adListener);
        }
        return BBAdPlatform.getInstance().showBanner(activity, item, adListener, adNativeBean);
    }

    @Override
    public boolean isLoaded(AdParam.Banner item) {
        // Uses the inherited application context, not an activity.
        return BBAdPlatform.getInstance().isBannerLoaded(mApplicationContext, item);
    }

    /**
     * 关闭IdSource
     */
    @Override
    public void close(Context context, AdParam.Banner idSource) {
        BBAdPlatform.getInstance().closeBanner(context, idSource);
        // The container is cleared on the item and on this manager after closing, so a later show
        // needs a container again.
        if (idSource != null) {
            idSource.setContainer(null);
        }
        this.mContainer = null;
    }

    /**
     * 销毁IdSource
     */
    @Override
    public void destroy(Context context, AdParam.Banner idSource) {
        BBAdPlatform.getInstance().destroyBanner(context, idSource);
        // Same clearing as in close, after the platform destroys the banner.
        if (idSource != null) {
            idSource.setContainer(null);
        }
        this.mContainer = null;
    }


}

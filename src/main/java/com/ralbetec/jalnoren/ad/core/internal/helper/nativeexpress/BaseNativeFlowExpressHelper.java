/*
 * Wraps a provider-specific native express loader, supplied by the subclass, so that it behaves as
 * a generic native ad helper. The load method creates the inner helper, copies placement, ad unit,
 * refresh and tracking settings into it, and converts the param to its express form. It also
 * routes most of the inner helper's callbacks to this class's own callback methods. When the inner
 * helper's onLoad runs, the ad view pulled from the loaded object is stored. Later, prepare asks
 * the inner helper to show and then places that stored view centered in the container. The mHelper
 * and mNativeExpressADView fields are shared by isLoaded, prepare and destroyAd.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper.nativeexpress;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeExpressHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;

import java.util.List;

public abstract class BaseNativeFlowExpressHelper extends BaseNativeHelper {

    /**
     * Inner loader, replaced on each load that passes the ad unit check and set to null by
     * destroyAd, so every other use checks for null first.
     */
    protected BaseNativeExpressHelper mHelper;
    /**
     * Set in onLoad from the loaded object and put into the container by prepare.
     */
    protected View mNativeExpressADView;
    private AdParam.NativeExpress mNativeExpressParam;

    public BaseNativeFlowExpressHelper(Context context) {
        super(context);
    }

    /**
     * Marks the inner helper as no longer loaded, so isLoaded turns false once the view is placed.
     * The view is then detached from any earlier parent, because a View can have only one parent
     * and adding it again would throw. The container is cleared before the view goes in.
     */
    public void addView(ViewGroup mAdContainer, View adView) {
        if (mHelper != null) {
            mHelper.setLoaded(false);
        }
        if (adView != null && adView.getParent() != null && adView.getParent() instanceof ViewGroup) {
            try {
                ((ViewGroup) adView.getParent()).removeView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null container returns only after the helper was marked unloaded and the view was
        // detached.
        if (mAdContainer == null) {
            return;
        }
        try {
            mAdContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewGroup.MarginLayoutParams layoutParams;
        // Centers the wrapped-size view in the ways each layout supports. RelativeLayout uses the
        // CENTER_HORIZONTAL and CENTER_VERTICAL rules, while FrameLayout and LinearLayout use
        // Gravity.CENTER.
        if (mAdContainer instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (mAdContainer instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        } else if (mAdContainer instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        } else {
            // Any other ViewGroup subclass gets its default layout params, with no centering.
            mAdContainer.addView(adView);
            return;
        }
        mAdContainer.addView(adView, layoutParams);
    }

    @Override
    public void close(AdParam.Native param, boolean fromExchange) {
        super.close(param, fromExchange);
        if (mHelper != null) {
            // Also closes the inner helper, after the base close has run.
            mHelper.close(mContext);
        }
    }

    @Override
    public void destroyAd() {
        // Clears the stored view and releases the inner helper, so isLoaded returns false from
        // then on.
        super.destroyAd();
        mNativeExpressADView = null;
        if (mHelper != null) {
            mHelper.destroy();
            mHelper = null;
        }
        mNativeListener = null;
    }

    /**
     * 获取广告view对象
     */
    public abstract View getExpressAdViewFromObject(Object obj);

    /**
     * 获取广告加载类
     */
    public abstract BaseNativeExpressHelper getNativeExpressHelper(Context context);

    @Override
    public boolean isLoaded() {
        // True only when a helper exists, it still reports loaded, and onLoad produced a view.
        return mHelper != null && mHelper.isLoaded() && mNativeExpressADView != null;
    }

    @Override
    public void load(Context context, final AdParam.Native param,
                     IAdListener.NativeListener listener) {
        super.load(context, param, listener);
        // An empty ad unit id fails at once, before any inner helper is created.
        if (TextUtils.isEmpty(param.getAdUnitId())) {
            callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
            return;
        }
        // The settings copied here come from this helper's getters, which the base load call may
        // rely on, so they must follow super.load.
        mHelper = getNativeExpressHelper(context);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        mHelper.setRefresh(isRefresh());
        mHelper.setTrackingInfo(getTrackingInfo());
        mNativeListener = listener;
        mNativeExpressParam = AdBusinessUtils.convertBaseToNativeExpress(param);
        mHelper.load(context, mNativeExpressParam, new IAdListener.NativeExpressListener() {
            @Override
            public void onRequest(AdProviderType providerType) {
                callbackRequest(param, listener);
            }

            @Override
            public void onRequestFail(AdProviderType providerType, int errCode, String errMsg) {
                callbackRequestFail(param, listener, errCode, errMsg);
            }

            // Failures from a single platform are not reported to the listener. Only onFailAll
            // reaches it, and that call skips the base callback methods.
            @Override
            public void onFail(AdProviderType providerType, int errCode, String errMsg) {
                // 单个平台失败
            }

            @Override
            public void onFailAll(int errCode, String errMsg) {
                // 全部失败
                if (listener != null) {
                    listener.onFailAll(errCode, errMsg);
                }
            }

            @Override
            public void onLoad(AdProviderType providerType, Object obj,
                               List<AdNativeBean> dataList) {
                // A null object counts as no fill and is reported as a request failure, leaving
                // the stored view unchanged.
                if (obj == null) {
                    // 广告加载失败
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                    return;
                }
                mNativeExpressADView = getExpressAdViewFromObject(obj);
                callbackNativeLoad(param, listener, dataList);
            }

            @Override
            public void onRenderFail(AdProviderType providerType, BAdInfo bAdInfo, int errCode,
                                     String errMsg) {
                callbackRenderFail(param, listener, errCode, errMsg);
            }

            // Render success is not forwarded. Render failures are forwarded through
            // callbackRenderFail.
            @Override
            public void onRenderSuccess(AdProviderType providerType, Object obj) {

            }

            @Override
            public void onShow(AdProviderType providerType, Object obj,
                               AdNativeBean adNativeBean) {
                callbackNativeShow(param, listener, adNativeBean);
            }

            @Override
            public void onClick(AdProviderType providerType, Object obj,
                                AdNativeBean adNativeBean) {
                callbackNativeClick(param, listener, adNativeBean);
            }

            @Override
            public void onClose(AdProviderType providerType, Object obj,
                                final AdNativeBean adNativeBean) {
                // The close callback is issued only through runWhenCloseNotInvokedCallback, and
                // only when param is not null, with fromExchange set to false.
                runWhenCloseNotInvokedCallback(() -> {
                    if (param != null) {
                        callbackNativeClose(param, listener, false, adNativeBean);
                    }
                });
            }
        });
    }

    @Override
    public void prepare(Activity activity, AdParam.Native param, BaseNativeView baseNativeView,
                        ViewGroup adContainer, AdNativeBean adBean,
                        IBaseNativeViewListener listener) {
        super.prepare(activity, param, baseNativeView, adContainer, adBean, listener);
        // Showing is skipped only when a helper exists and its show returns false. With no helper,
        // addView still runs.
        if (mHelper != null && !mHelper.show(activity)) {
            return;
        }
        addView(adContainer, mNativeExpressADView);
    }

    @Override
    public void setBiddingPrice(float price) {
        // Bidding price and result are handed to the inner helper and are dropped when no helper
        // exists yet.
        if (mHelper != null) {
            mHelper.setBiddingPrice(price);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult result) {
        if (mHelper != null) {
            mHelper.setBiddingResult(result);
        }
    }
}

/*
 * Adapts a native-express ad helper so it can act as a video-patch ad. Load gets a helper from the
 * subclass, copies the placement, ad unit, refresh and tracking settings onto it, converts the
 * video-patch parameters and forwards native-express callbacks to the matching video-patch
 * callbacks. The ad view and the video length are read from the loaded data object through
 * subclass methods. In the default mode, where loadShowSplit is false, the helper is shown inside
 * onLoad and load is reported only on render success. In split mode, load is reported at once and
 * show asks the helper to display. Show then centers the stored view in the caller's container and
 * adds a skip view.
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
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeExpressHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseVideoPatchHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;

import java.util.List;

public abstract class BaseNativeExpressVideoPatchHelper extends BaseVideoPatchHelper {

    /**
     * Created anew on every load. destroyAd destroys and nulls it, which is why the other methods
     * check it for null.
     */
    protected BaseNativeExpressHelper mHelper;

    /**
     * The rendered ad view taken from the load data. isLoaded requires it to be non-null.
     */
    private View mNativeExpressADView;

    private AdParam.NativeExpress mNativeExpressParam;

    public BaseNativeExpressVideoPatchHelper(Context context) {
        super(context);
    }

    @Override
    public void destroyAd() {
        mNativeExpressADView = null;
        // After the helper is destroyed and nulled, isLoaded returns false and the bidding setters
        // do nothing.
        if (mHelper != null) {
            mHelper.destroy();
            mHelper = null;
        }
        mListener = null;
    }

    @Override
    public boolean isLoaded() {
        if (mHelper != null) {
            // addVideoPatchView clears the helper's loaded flag, so this returns false after a
            // show until the next successful load.
            return mHelper.isLoaded() && mNativeExpressADView != null;
        }
        return false;
    }

    @Override
    public void load(Context context, AdParam.VideoPatch param, IAdListener.VideoPatchListener listener) {
        super.load(context, param, listener);
        String adUnitId = param.getAdUnitId();
        param.getContainer();
        // A null or empty ad unit id fails the request before any helper is created or any
        // parameters are converted.
        if (TextUtils.isEmpty(adUnitId)) {
            callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
            return;
        }
        mHelper = getNativeExpressHelper(context);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        mHelper.setRefresh(isRefresh());
        mHelper.setTrackingInfo(getTrackingInfo());
        mNativeExpressParam = AdBusinessUtils.convertBaseToNativeExpress(param);

        mHelper.load(context, mNativeExpressParam, new IAdListener.NativeExpressListener() {
            @Override
            public void onRequest(AdProviderType adProviderType) {
                callbackRequest(param, listener);
            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int code, String msg) {
                callbackRequestFail(param, listener, code, msg);
            }

            @Override
            public void onLoad(AdProviderType adProviderType, Object data, List<AdNativeBean> adNativeBeanList) {
                // Null data is reported as a no-fill request failure, not as a load.
                if (data == null) {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                    return;
                }
                mNativeExpressADView = getExpressAdViewFromObject(data);
                int videoTime = getVideoTime(data);
                // Zero leaves the timeout unchanged. Any other value, for example 15, is passed to
                // setTimeOutFromAd.
                if (videoTime != 0){
                    setTimeOutFromAd(videoTime);
                }
                // Split mode reports the load now and waits for show. Otherwise the helper is
                // shown immediately, and the load is reported in onRenderSuccess.
                if (loadShowSplit()) {
                    callbackVideoPatchLoad(param, listener);
                } else {
                    if (mHelper != null) {
                        mHelper.show(context);
                    }
                }
            }

            @Override
            public void onFail(AdProviderType adProviderType, int code, String msg) {

            }

            @Override
            public void onShow(AdProviderType adProviderType, Object data, AdNativeBean adNativeBean) {
                callbackVideoPatchShow(param, listener, adNativeBean);
            }

            @Override
            public void onClick(AdProviderType adProviderType, Object data, AdNativeBean adNativeBean) {
                callbackVideoPatchClick(param, listener, adNativeBean);
            }

            @Override
            public void onClose(AdProviderType adProviderType, Object data, AdNativeBean adNativeBean) {
                // The close callback uses the stored mParam and mListener rather than the load
                // arguments, and it runs through runWhenCloseNotInvokedCallback.
                removeAllViews();
                runWhenCloseNotInvokedCallback(() -> callbackVideoPatchClose(mParam, mListener, false, adNativeBean));
            }

            @Override
            public void onFailAll(int code, String msg) {
                // The final failure goes straight to the listener, skipping the callback helpers
                // used elsewhere.
                if (listener != null) {
                    listener.onFailAll(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(AdProviderType adProviderType, Object data) {
                // Render success stands in for the load event only in non-split mode, because
                // split mode already reported the load in onLoad.
                if (!loadShowSplit()) {
                    callbackVideoPatchLoad(param, listener);
                }
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int code, String msg) {
                callbackRenderFail(param, listener, code, msg);
            }
        });
    }

    /**
     * 是否缓存了广告后单独展示
     */
    public boolean loadShowSplit() {
        // Subclasses return true to cache the ad on load and display it later through show.
        return false;
    }

    @Override
    public void setBiddingPrice(float price) {
        if (mHelper != null) {
            mHelper.setBiddingPrice(price);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult biddingResult) {
        if (mHelper != null) {
            mHelper.setBiddingResult(biddingResult);
        }
    }

    @Override
    public boolean show(Activity activity, ViewGroup parent, AdNativeBean showingAdNativeBean) {
        // A limit hit returns false before the helper or the container is touched. In split mode,
        // a helper show that fails also returns false before any view is added.
        if (checkShowLimitWithContainer(activity, mParam, mListener, parent, showingAdNativeBean)) {
            return false;
        }

        if (loadShowSplit()) {
            if (mHelper != null && !mHelper.show(activity)) {
                return false;
            }
        }

        // The timeout is set from mParam before the ad view and skip view are placed in the
        // container.
        setVideoPatchTimeOut(mParam);

        addVideoPatchView(parent, mNativeExpressADView);
        addSkipView(mParam, parent, mListener);
        return true;
    }

    public abstract BaseNativeExpressHelper getNativeExpressHelper(Context context);

    public abstract View getExpressAdViewFromObject(Object object);

    public abstract int getVideoTime(Object object);

    /**
     * 清空容器后将广告视图居中添加到容器中
     */
    public void addVideoPatchView(ViewGroup container, View adView) {
        if (mHelper != null) {
            // Clearing the flag marks the cached ad as consumed, so isLoaded reports false
            // afterward.
            mHelper.setLoaded(false);
        }
        // A view can have only one parent, so it is detached from any previous parent first;
        // addView would otherwise throw IllegalStateException.
        if (adView != null && adView.getParent() != null && adView.getParent() instanceof ViewGroup) {
            try {
                ((ViewGroup) adView.getParent()).removeView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            container.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parameters are chosen by container type so that the view wraps its content and is
        // centered. Other container types get addView's default parameters without centering.
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (container instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (container instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        } else if (container instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        }
        if (layoutParams != null) {
            container.addView(adView, layoutParams);
        } else {
            container.addView(adView);
        }
    }

}

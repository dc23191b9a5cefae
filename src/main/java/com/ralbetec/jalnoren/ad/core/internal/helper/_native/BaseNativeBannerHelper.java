/*
 * Loads and shows a banner ad by handing the work to a native-ad helper that a subclass supplies,
 * and turns that helper's native callbacks into banner callbacks. The helper and the native param
 * derived from the banner param are replaced together in buildHelper, which both load and
 * getBiddingPrice call. A getBiddingPrice call builds the helper early and sets a flag, so the
 * next load keeps that helper and its bid instead of rebuilding. After a successful load, show or
 * show-after-load renders one bean through addBannerView. That method guards show, timeout and
 * render-fail reporting so one attempt does not report both a show and a render failure.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper._native;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseBannerHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.UIUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.List;

/**
 * Banner原生广告帮助类
 */
public abstract class BaseNativeBannerHelper extends BaseBannerHelper {
    /**
     * Null until the first build and again after destroyAd; each rebuild destroys the previous
     * instance before replacing it.
     */
    protected BaseNativeHelper mHelper; //逻辑控制类
    /**
     * Built from whichever base param was used in the latest buildHelper call; addBannerView does
     * nothing while it is null.
     */
    private AdParam.Native mNativeParam;
    /**
     * True only between getBiddingPrice and the next load.
     */
    private boolean mC2SBidding = false;

    public BaseNativeBannerHelper(Context context) {
        super(context);
    }


    @Override
    public void load(Context context, final AdParam.Banner param, final IAdListener.BannerListener listener) {
        super.load(context, param, listener);
        final String adUnitId = param.getAdUnitId();
        // Captured here so show-after-load renders into this call's container, not whatever mParam
        // later holds.
        final ViewGroup container = param.getContainer();
        //adUnitId为空表示异常
        if (TextUtils.isEmpty(adUnitId)) {
            // Returns before any build, so a helper from an earlier load or bid stays in place.
            callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
            return;
        }
        // Once getBiddingPrice has set mC2SBidding, the helper that holds the bid is reused here.
        // Rebuilding it would destroy that helper. The flag is cleared here, so later loads build
        // a fresh helper from their own param.
        if (!mC2SBidding || mHelper == null) {
            buildHelper(context, param);
        }
        mC2SBidding = false;
        // When the bidding helper is reused, mNativeParam still comes from the bidding param
        // rather than this call's param.
        mHelper.load(context, this.mNativeParam, new IAdListener.NativeListener() {
            @Override
            public int getAdFormat() {
                return 0;
            }

            @Override
            public void onRequest(AdProviderType adProviderType) {
                callbackRequest(param, listener);
            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int errorCode, String errorMsg) {
                callbackRequestFail(param, listener, errorCode, errorMsg);
            }

            @Override
            public void onLoad(AdProviderType adProviderType, BAdInfo currentAdInfo) {
                List<AdNativeBean> adNativeBeans = currentAdInfo.getAdNativeBeanListForLoad();
                // A null or empty list is reported as nativeNotFill, so the banner listener never
                // gets a load without beans.
                if (adNativeBeans == null || adNativeBeans.size() == 0) {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                    return;
                }
                callbackBannerLoad(param, listener, adNativeBeans);
                if (param.isShowAfterLoaded()) {
                    // Only the first bean is shown automatically, into the activity that is
                    // current at load time.
                    addBannerView(UIUtil.getCurrentActivity(), container, adNativeBeans.get(0));
                }
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo currentAdInfo, int errorCode, String errorMsg) {
                callbackRenderFail(param, listener, errorCode, errorMsg, currentAdInfo.getAdNativeBean());
            }

            // Show, click and close reach the banner listener through the view listener in
            // addBannerView, not through this load listener.
            @Override
            public void onShow(AdProviderType adProviderType, BAdInfo currentAdInfo) {
            }

            @Override
            public void onClick(AdProviderType adProviderType, BAdInfo currentAdInfo) {
            }

            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo currentAdInfo) {
            }

            // Per-provider failures are dropped; only onFailAll is forwarded.
            @Override
            public void onFail(AdProviderType adProviderType, int errorCode, String errorMsg) {

            }

            @Override
            public void onFailAll(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailAll(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public boolean show(Activity activity, ViewGroup container, AdNativeBean adNativeBean) {
        // A true result from the limit check means the show is refused.
        if (checkShowLimitWithContainer(activity, mParam, mListener, container, adNativeBean)) {
            return false;
        }
        // A null bean falls back to the first loaded bean; with no loaded beans it stays null and
        // is passed on as null.
        if (adNativeBean == null && mHelper != null && mHelper.getAdNativeBeanList() != null && !mHelper.getAdNativeBeanList().isEmpty()) {
            adNativeBean = mHelper.getAdNativeBeanList().get(0);
        }
        addBannerView(activity, container, adNativeBean);
        return true;
    }

    @Override
    public boolean isLoaded() {
        // False before any build and after destroyAd.
        return mHelper != null && mHelper.isLoaded();
    }

    @Override
    public void pause() {
        super.pause();
        if (mHelper != null) {
            mHelper.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mHelper != null) {
            mHelper.resume();
        }
    }

    @Override
    public void pauseNoDelivery() {
        super.pause();
    }

    @Override
    public void resumeNoDelivery() {
        super.resume();
    }

    @Override
    public void destroyAdBeforeLoad() {
        super.destroyAd();
    }

    @Override
    public void destroyAd() {
        // Banner callbacks raised after this get a null listener, because mListener is cleared.
        super.destroyAd();
        if (mHelper != null) {
            mHelper.destroy();
        }
        mHelper = null;
        mListener = null;
    }

    @Override
    public boolean getBiddingPrice(IC2sGetPriceParam param) {
        AdParam.Base adParam = param.getParam();
        Context context = param.getContext();
        // Set before building so the next load keeps this helper and the bid it holds.
        mC2SBidding = true;
        buildHelper(context, adParam);
        BaseHelper baseHelper = mHelper;
        if (baseHelper == null) {
            return super.getBiddingPrice(param);
        } else {
            return baseHelper.getBiddingPrice(param);
        }
    }

    @Override
    public void setBiddingPrice(float price) {
        // Dropped when no helper exists; setBiddingResult behaves the same way.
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


    /**
     * 添加视图
     *
     * @param activity
     * @param container
     * @param adNativeBean
     */
    private void addBannerView(Activity activity, final ViewGroup container, final AdNativeBean adNativeBean) {
        // No-op before the first build or after destroyAd.
        if (mHelper == null || mNativeParam == null) {
            return;
        }
        // Reset for each show attempt so the guard in onAdShow and onAdRenderFail works per
        // attempt.
        mShowOrRenderFailInvokedCallback = false;
        mHelper.show(activity, mNativeParam, container, adNativeBean, mHelper.getAdNativeBeanList(), new IBaseNativeViewListener() {
            @Override
            public void onEventCallBack(int eventCode) {
            }

            @Override
            public void onAdClose() {
                runWhenCloseNotInvokedCallback(() -> {
                    if (mParam != null) {
                        callbackBannerClose(mParam, mListener, true);
                    }
                });
            }

            @Override
            public void onAdClick() {
                callbackBannerClick(mParam, mListener);
            }

            @Override
            public void onAdShow() {
                // The pending timeout is cancelled first so it cannot also report a render failure
                // for this show.
                removeShowTimeoutRunnable();
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    callbackBannerShow(mParam, mListener, adNativeBean);
                });
            }

            @Override
            public void onAdRenderFail(final int errorCode, final String errorMsg) {
                // A timeout goes through the guard and is dropped if the show was already
                // reported; any other error is reported directly.
                if (errorCode == CoreErrorCode.showTimeout) {
                    runWhenShowOrRenderFailNotInvokedCallback(() -> {
                        LogUtil.iP(getPlacementId(), () -> "BaseNativeBannerHelper addBannerView onAdRenderFail");
                        callbackRenderFail(mParam, mListener, errorCode, errorMsg, adNativeBean);
                    });
                } else {
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeBannerHelper addBannerView onAdRenderFail");
                    callbackRenderFail(mParam, mListener, errorCode, errorMsg, adNativeBean);
                }
                // Set in both branches, so an onAdShow arriving after a render failure is not
                // reported as a show.
                mShowOrRenderFailInvokedCallback = true;
            }
        });
        // The timeout is posted only after the show request has been handed to the helper.
        postShowTimeout(adNativeBean);
    }

    /**
     * 构建NativeHelper
     * @param context
     * @param base
     */
    private void buildHelper(Context context, AdParam.Base base) {
        // Destroying the old helper here is why load must not rebuild once a bid is pending.
        if (mHelper != null) {
            mHelper.destroy();
        }
        mHelper = getNativeHelper(context);
        mHelper.setParentHelper(this);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        // The conversion runs on every build, keeping mNativeParam paired with the current helper.
        mNativeParam = AdBusinessUtils.convertBaseToNative(base);
    }

    /**
     * 获取nativeHelper
     *
     * @param context
     * @return
     */
    public abstract BaseNativeHelper getNativeHelper(Context context);

}

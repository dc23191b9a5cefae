/*
 * Adapts a template (native-express) ad so it can be loaded and shown as a banner. load() gets a
 * helper from the subclass, copies this banner's placement, unit, refresh and tracking state onto
 * it, converts the banner param and relays the helper's callbacks to the banner listener.
 * loadShowSplit() picks the flow. By default the helper is shown as soon as the ad loads, and the
 * banner reports loaded on render success. In split mode it reports loaded on load, and the caller
 * must call show(), which shows the helper and then places the view. addBannerView() clears the
 * loaded flag, moves the view into the container and posts the show timeout.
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
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseBannerHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeExpressHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;

import java.util.List;

/**
 * description: 基于模板（NativeExpress）广告实现的Banner广告基类，子类提供模板广告辅助类及广告View的获取方式
 * <br>
 */
public abstract class BaseNativeExpressBannerHelper extends BaseBannerHelper {

    /**
     * Replaced on every load that passes the ad unit check and set to null by destroyAd, so every
     * use outside load is null-checked.
     */
    protected BaseNativeExpressHelper mHelper;
    /**
     * Taken from the raw ad object in onLoad; isLoaded() is false while it is null.
     */
    protected View mNativeExpressADView;// 广告View
    private AdParam.NativeExpress mNativeExpressParam;// 由Banner参数转换得到的NativeExpress广告参数

    public BaseNativeExpressBannerHelper(Context activity) {
        super(activity);
    }

    /**
     * 获取模板广告辅助类
     */
    public abstract BaseNativeExpressHelper getNativeExpressHelper(Context context);

    /**
     * 将传入的adObject转换为View，不同的平台转换为View对象方式不一样
     */
    public abstract View getExpressAdViewFromObject(Object adObject);

    /**
     * 广告是否已经加载好
     *
     * @return true - 已加载好
     */
    @Override
    public boolean isLoaded() {
        // All three must hold. Because addBannerView clears the helper's loaded flag, this turns
        // false once the ad has been placed.
        return mHelper != null && mHelper.isLoaded() && mNativeExpressADView != null;
    }

    /**
     * 构造广告请求参数并加载广告
     *
     * @param param    封装广告请求数据
     * @param listener 广告对象回调接口
     */
    @Override
    public void load(Context context, AdParam.Banner param, IAdListener.BannerListener listener) {
        super.load(context,param, listener);
        String adUnitId = param.getAdUnitId();//for adUnitId
        final ViewGroup container = param.getContainer();//for container view
        // A null or empty id fails at once, before any helper is created, so mHelper keeps
        // whatever value it had before.
        if (TextUtils.isEmpty(adUnitId)) {// 没有配置adUnitId
            callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
            return;
        }
        // The placement, unit, refresh and tracking values are copied before mHelper.load so the
        // helper has them for the request.
        mHelper = getNativeExpressHelper(context);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        mHelper.setRefresh(isRefresh());
        mHelper.setTrackingInfo(getTrackingInfo());
        mNativeExpressParam = AdBusinessUtils.convertBaseToNativeExpress(param);
        mHelper.load(context, mNativeExpressParam, new IAdListener.NativeExpressListener() {

            @Override
            public void onRequest(AdProviderType providerType) {
                callbackRequest(param, listener);
            }

            @Override
            public void onRequestFail(AdProviderType providerType, int code, String message) {
                callbackRequestFail(param, listener, code, message);
            }

            // Per-provider failures are not forwarded. The listener only hears onRequestFail and
            // the final onFailAll.
            @Override
            public void onFail(AdProviderType providerType, int code, String message) {
            }

            @Override
            public void onFailAll(int code, String providerType) {
                if (listener != null) {
                    listener.onFailAll(code, providerType);
                }
            }

            @Override
            public void onLoad(AdProviderType s, Object o, List<AdNativeBean> nativeExpressAdBeanList) {
                // A load with no ad object counts as no fill and is reported as a request failure
                // with nativeNotFill.
                if (o == null) {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                    return;
                }
                mNativeExpressADView = getExpressAdViewFromObject(o);// 获取广告对应的View
                // In split mode, loaded is reported here and the caller shows the ad later.
                // Otherwise the helper is shown at once, and loaded is reported only when
                // onRenderSuccess arrives.
                if (loadShowSplit()) {// 加载和展示分开
                    callbackBannerLoad(param, listener);
                } else {// 加载成功自动显示广告
                    if (mHelper != null) {
                        mHelper.show(context);
                    }
                }
            }

            @Override
            public void onRenderSuccess(AdProviderType providerType, Object object) {
                // In split mode, render success is ignored because loaded was already reported
                // from onLoad.
                if (!loadShowSplit()) {
                    callbackBannerLoad(param, listener);
                    // Adding the view here needs both the param flag and a view from onLoad.
                    // Without the flag, the caller places the view through show().
                    if (param.isShowAfterLoaded() && mNativeExpressADView != null) {
                        addBannerView(container, mNativeExpressADView);
                    }
                }
            }

            @Override
            public void onRenderFail(AdProviderType providerType, BAdInfo adInfo, int code, String message) {
                callbackRenderFail(param, listener, code, message);
                // Setting this flag after the render-fail callback makes a later onShow skip the
                // show processing, so one ad never reports both a render failure and a show.
                mShowOrRenderFailInvokedCallback = true;// 标记已调用广告展示或者渲染失败的回调
            }

            @Override
            public void onShow(AdProviderType s, Object o, AdNativeBean bean) {
                runWhenShowOrRenderFailNotInvokedCallback(() -> {// 如果在此之前没有调用其它回调，则继续执行广告展示的回调
                    callbackBannerShowProcess(param, listener, bean);// 广告展示处理
                });
            }

            @Override
            public void onClick(AdProviderType s, Object o, AdNativeBean bean) {
                callbackBannerClick(param, listener, bean);
            }

            @Override
            public void onClose(AdProviderType s, Object o, AdNativeBean bean) {
                runWhenCloseNotInvokedCallback(() -> {// 如果在此之前没有调用其它回调，则继续执行广告关闭的回调
                    // The close callback runs at most once, guarded by
                    // runWhenCloseNotInvokedCallback, and only when a param exists.
                    if (param != null) {
                        callbackBannerClose(param, listener, true, bean);
                    }
                });
            }
        });
    }

    /**
     * 是否加载和显示分开
     */
    public boolean loadShowSplit() {
        // The default false means auto-show; subclasses return true to require a manual show()
        // after loaded is reported.
        return false;
    }

    /**
     * 设置广告竞价结果回传的价格
     *
     * @param biddingPrice 竞价价格
     */
    @Override
    public void setBiddingPrice(float biddingPrice) {
        // Before load or after destroyAd there is no helper, so the price is dropped.
        if (mHelper != null) {
            mHelper.setBiddingPrice(biddingPrice);
        }
    }

    /**
     * 设置广告竞价结果
     *
     * @param biddingResult 竞价结果
     */
    @Override
    public void setBiddingResult(AdBiddingResult biddingResult) {
        // Same as the price: the result is ignored when no helper exists.
        if (mHelper != null) {
            mHelper.setBiddingResult(biddingResult);
        }
    }

    /**
     * 广告展示，加载和显示分开情况下，需要手动调用
     *
     * @param activity 当前展示广告的界面
     * @return true - 调用成功
     */
    @Override
    public boolean show(Activity activity, ViewGroup container, AdNativeBean nativeBean) {
        // Returns false when the limit check against the container fails; nothing is shown or
        // added.
        if (checkShowLimitWithContainer(activity, mParam, mListener, container, nativeBean)) return false;
        if (loadShowSplit()) {// 加载和展示分开
            if (mHelper != null) {
                // In split mode, a false from the helper's show aborts before the view is added.
                // If the helper is null, the view is still added.
                if (!mHelper.show(activity)) {
                    return false;
                }
            }
        }
        addBannerView(container, mNativeExpressADView);//将广告View加到目标容器中展示出来
        return true;
    }

    /**
     * 将广告View居中添加到容器中
     *
     * @param container 广告View容器
     * @param bannerView 广告View
     */
    public void addBannerView(ViewGroup container, View bannerView) {
        // Clearing the loaded flag first makes isLoaded() false once the view is placed, so the
        // same ad cannot be shown twice.
        if (mHelper != null) {
            mHelper.setLoaded(false);
        }
        // 避免bannerView之前已添加到其它位置，需要先从父布局移除才能添加到新容器
        if (bannerView != null && bannerView.getParent() != null && bannerView.getParent() instanceof ViewGroup) {
            try {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With a null container, only the loaded flag reset and the show timeout take effect.
        if(container != null){
            try {
                container.removeAllViews();// 清空容器中已有的View
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each of the three layout types gets WRAP_CONTENT params centred both ways; for
            // example, a FrameLayout gets gravity CENTER. Any other ViewGroup receives the view
            // with its default params.
            if (container instanceof RelativeLayout){
                // 居中显示
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                container.addView(bannerView,layoutParams);
            }else if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLayoutParams.gravity = Gravity.CENTER;
                container.addView(bannerView, frameLayoutParams);
            }
            else if (container instanceof LinearLayout){
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.gravity = Gravity.CENTER;
                container.addView(bannerView,linearLayoutParams);
            }else {
                container.addView(bannerView);
            }
        }
        // Runs whether or not a container was given, right after the view is placed.
        postShowTimeout();
    }

    /**
     * 关闭广告
     *
     * @param activity 当前展示广告的界面
     * @param isForce  强制关闭广告
     */
    @Override
    public void close(Context activity, boolean isForce) {
        // The base class close runs first, then the helper closes its own ad.
        super.close(activity, isForce);
        if(mHelper != null){
            mHelper.close(activity);
        }
    }

    /**
     * 清空广告
     */
    @Override
    public void destroyAd() {
        super.destroyAd();
        // Clearing the view, helper and listener means isLoaded() stays false and the bidding
        // setters do nothing until load() is called again.
        mNativeExpressADView = null;
        if (mHelper != null) {
            mHelper.destroy();
            mHelper = null;
        }
        mListener = null;
    }

}

/*
 * Renders a self-media recommendation as a native ad. The public prepare checks its arguments,
 * lets the base renderer set up the views, picks a context, and then passes the content object and
 * the base class's click view list to the private prepare. The private prepare casts that object
 * to RecommendsData and keeps it in a soft reference. It binds one shared click listener to the
 * click views, then reports the show to both the recommendation callback and the listener. A click
 * hands the recommendation bean to the recommendation's app callback, and an optional click
 * callback from the native bean decides, through two runnables, whether to continue or cancel.
 * close uses the soft reference to report the close, but only while the recommendation data is
 * still reachable.
 */
package com.ralbetec.jalnoren.ad.wemedia.helper.render;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.internal.render.BaseNativeViewRender;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

/**
 * Describe : 自媒体的native广告渲染类
 */
public class WeMediaNativeViewRender extends BaseNativeViewRender {

    /**
     * Set by the private prepare and read only by close; if the data has been reclaimed by then,
     * close skips the onClose report.
     */
    private SoftReference<RecommendsData> mAdSoftReference;

    /**
     * True sets the listener directly on each click view; false only stores it under the
     * R.drawable.ad_close tag key, so nothing here invokes it in that mode.
     */
    private final boolean mIsBaseNativeViewMode;

    public WeMediaNativeViewRender(AdParam.Native mAdParam, boolean baseNativeViewMode) {
        super(mAdParam);
        mIsBaseNativeViewMode = baseNativeViewMode;
    }

    /**
     * Any exception, including a ClassCastException when adObject is not a RecommendsData, is
     * caught below and reported as a showNativeException render failure carrying the stack trace.
     */
    private void prepare(Context adContext, Object adObject, final List<View> clickList,
                         final IBaseNativeViewListener nativeCallback, final AdNativeBean mAdNativeBean) {
        try {

            RecommendsData adObject1 = (RecommendsData) adObject;
            mAdSoftReference = new SoftReference<RecommendsData>(adObject1);

            final RecommendsData ad = adObject1;
            // A single listener instance is shared by every click view and captures ad,
            // nativeCallback and mAdNativeBean, so later changes to mAdSoftReference do not affect
            // clicks.
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each failed check ends the click with a render failure and no onAdClick,
                    // unlike the missing app callback case further down.
                    if (ad == null) {
                        if (nativeCallback != null)
                            nativeCallback.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, "WeMediaNativeViewRender ad is null"));
                        return;
                    }

                    if (ad.getRecommendsBean() == null) {
                        if (nativeCallback != null)
                            nativeCallback.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, "WeMediaNativeViewRender recommendsBean is null"));
                        return;
                    }
                    RecommendsBean recommendsBean = ad.getRecommendsBean();
                    // The app click callback is optional; it stays null when the native bean or
                    // its content is absent, and then a click proceeds straight to next().
                    AdNativeContentBean.IWeMediaClickCallback weMediaClickCallback = null;
                    if (mAdNativeBean != null && mAdNativeBean.getContent() != null) {
                        weMediaClickCallback = mAdNativeBean.getContent().getWeMediaClickCallback();
                    }
                    final AdNativeContentBean.IWeMediaClickCallback finalWeMediaClickCallback = weMediaClickCallback;
                    if (ad.getIRecommendsAppCallback() != null) {
                        // The recommendation side reports the action state through this callback,
                        // which relays it to the app's click callback when there is one.
                        ad.getIRecommendsAppCallback().onClick(recommendsBean, new IClickActionCallback() {
                            @Override
                            public void actionState(int state, Map<String /*返回自定义数据*/, String> data) {
                                if (finalWeMediaClickCallback != null) {
                                    // The first runnable continues the recommendation action via
                                    // next() and the second aborts it via cancel(); each runnable
                                    // checks ad's callback again when it runs, because it may run
                                    // after this call returns.
                                    finalWeMediaClickCallback.actionState(state, data, new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ad != null && ad.getIRecommendsAppCallback() != null) {
                                                ad.getIRecommendsAppCallback().next();
                                            }
                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ad != null && ad.getIRecommendsAppCallback() != null) {
                                                ad.getIRecommendsAppCallback().cancel();
                                            }
                                        }
                                    });
                                } else {
                                    // With no app click callback, the action always continues.
                                    if (ad != null && ad.getIRecommendsAppCallback() != null) {
                                        ad.getIRecommendsAppCallback().next();
                                    }
                                }
                            }

                            @Override
                            public boolean filterCallback() {
                                // Filtering defaults to true when the app supplies no click
                                // callback.
                                if (finalWeMediaClickCallback != null) {
                                    return finalWeMediaClickCallback.filterCallback();
                                }
                                return true;
                            }
                        });
                    } else {
                        LogUtil.e(() -> "WeMediaNativeViewRender ad.getIRecommendsAppCallback() is null");
                        if (nativeCallback != null) {
                            nativeCallback.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, "ad.getIRecommendsAppCallback()"));
                        }
                    }
                    // Reached on every click that passes the two null checks, including when the
                    // app callback was missing and a render failure was just reported.
                    if (nativeCallback != null) {
                        nativeCallback.onAdClick();
                    }
                }
            };

            // Null entries in the click list are skipped, and an empty list leaves nothing
            // clickable while the show is still reported.
            for (View view : clickList) {
                if (view != null) {
                    if (mIsBaseNativeViewMode) {
                        view.setOnClickListener(listener);
                    } else {
                        view.setTag(R.drawable.ad_close, listener);
                    }
                }
            }
            // The recommendation side is told about the show before the caller's listener.
            ad.getIRecommendsAppCallback().onShow(ad.getRecommendsBean());
            if (nativeCallback != null) {
                nativeCallback.onAdShow();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            if (nativeCallback != null) {
                nativeCallback.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, StackTraceUtil.getString(e)));
            }
        }
    }

    @Override
    public void close() {
        // The base close runs first; onClose is sent only when the data, its app callback and its
        // bean are all still present.
        super.close();
        if (mAdSoftReference != null && mAdSoftReference.get() != null) {
            RecommendsData ad = mAdSoftReference.get();
            if (ad != null && ad.getIRecommendsAppCallback() != null && ad.getRecommendsBean() != null) {
                ad.getIRecommendsAppCallback().onClose(ad.getRecommendsBean());
            }
        }
    }


    @Override
    public int getLogoRes() {
        // Taken from the wemedia module's own R, not the core R imported above.
        return com.ralbetec.jalnoren.ad.wemedia.R.drawable.ad_wemedia_ad_logo;
    }

    @Override
    public void prepare(Activity activity, BaseNativeView baseNativeView, AdNativeBean adNativeBean, ViewGroup container, IBaseNativeViewListener nativeCallback, int layoutId) {
        try {

            // When checkNull returns true, nothing is rendered and no callback is sent from here.
            if (checkNull(activity, baseNativeView, adNativeBean, container, nativeCallback)) {
                return;
            }

            super.prepare(activity, baseNativeView, adNativeBean, container, nativeCallback, layoutId);
            // The platform context is preferred, and the container's context is the fallback when
            // the platform has none.
            Context context = BBAdPlatform.getInstance().getContext() != null ? BBAdPlatform.getInstance().getContext() : container.getContext();
            AdNativeContentBean content = adNativeBean.getContent();
            baseNativeView.getRootView();//广告背景
            adNativeBean.getMode();//布局模式
            baseNativeView.getVideoLayout();
            baseNativeView.getImageViewList();

            // getNativeViewCallback wraps the caller's listener, and the private prepare uses the
            // wrapped listener for all its callbacks, whereas failures in this method go to the
            // raw nativeCallback.
            prepare(context, content.getObject(), mClickViewList, getNativeViewCallback(nativeCallback), adNativeBean);
        } catch (Exception e) {
            LogUtil.e(() -> "WeMediaNativeViewRender prepare", e);
            if (nativeCallback != null)
                nativeCallback.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, StackTraceUtil.getString(e)));
        }
    }

}

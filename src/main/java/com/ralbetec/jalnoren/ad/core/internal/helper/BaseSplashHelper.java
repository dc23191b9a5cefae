/*
 * Base helper for splash ads. load stores the splash parameters and listener and re-arms the
 * failure-callback guard. show attaches an event listener to the splash listener, keeps the
 * container behind a soft reference and hands off to the subclass's show. addSkipView creates a
 * CountDownManager for the skip view, and that manager follows pause, resume and destroyAd. close
 * and removeAllViews post their work to the UI thread, so views are cleared and the close callback
 * fires after the call has returned.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.skipview.CountDownManager;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;

public abstract class BaseSplashHelper extends BaseHelper {

    public BaseSplashHelper(Context context) {
        super(context);
    }

    protected CountDownManager mCountDownManager;
    protected SoftReference<ViewGroup> mBaseSplashContainerSoftReference;
    protected IAdListener.SplashListener mListener;
    protected AdParam.Splash mParam;
    /* 开屏广告会有显示和渲染两种情况的回调 依托这个判断是否要执行回调 避免重复回调 */
    protected volatile boolean mShowOrRenderFailInvokedCallback = false;

    public abstract boolean show(Activity activity, ViewGroup adContainer, AdNativeBean adNativeBean);

    /**
     * 展示广告
     *
     * @param adContainer     广告容器
     * @param adNativeBean    最终请求到的广告信息
     * @param baseAdEventListener 事件回调
     * @return 拉起是否成功
     */
    public boolean show(Activity activity, ViewGroup adContainer, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        // The event listener is attached only if load has already set mListener, so calling show
        // before load drops it.
        if (mListener != null && baseAdEventListener != null) {
            mListener.setAdEventListener(baseAdEventListener);
        }
        // A soft reference lets the container be reclaimed under memory pressure, and
        // removeAllViews later reads and clears it.
        mBaseSplashContainerSoftReference = new SoftReference<>(adContainer);
        return show(activity, adContainer, adNativeBean);
    }

    public void load(Context context, AdParam.Splash baseParam, IAdListener.SplashListener AdListener) {
        super.load(baseParam);
        // Resetting the guard on every load lets a reused helper report a show or render failure
        // again.
        mShowOrRenderFailInvokedCallback = false;
        this.mParam = baseParam;
        this.mListener = AdListener;
    }

    public void addSkipView(ViewGroup skipViewContainer, AdParam.Splash param, IAdListener.SplashListener listener) {
        // Any earlier countdown is destroyed first, so two countdowns never drive the same helper.
        if (mCountDownManager != null) {
            mCountDownManager.destroy();
        }
        mCountDownManager = new CountDownManager();
        mCountDownManager.addSkipViewForSplash(skipViewContainer, param, this, listener);
    }

    @Override
    public void pause() {
        super.pause();
        LogUtil.iP(getPlacementId(), () -> "BaseSplashHelper pause");
        if (mCountDownManager != null) {
            mCountDownManager.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        LogUtil.iP(getPlacementId(), () -> "BaseSplashHelper resume");
        if (mCountDownManager != null) {
            mCountDownManager.resume();
        }
    }

    @Override
    public void destroyAd() {
        if (mCountDownManager != null) {
            mCountDownManager.destroy();
            mCountDownManager = null;
        }
        if (mParam != null) {
            // Drops the skip view from the parameters so they no longer refer to a view being torn
            // down.
            mParam.setSkipView(null);
        }
        removeAllViews();
    }

    public IAdListener.SplashListener getListener() {
        return mListener;
    }

    public void close(Context context, boolean isDestroy) {
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                pause();
                // With isDestroy true, only views are cleared and the countdown paused; the close
                // callback and skip-view cleanup are skipped.
                if (!isDestroy) {
                    callbackSplashClose(mParam, mListener);
                    if (mCountDownManager != null) {
                        mCountDownManager.destroy();
                    }
                    if (mParam != null) {
                        mParam.setSkipView(null);
                    }
                }
            }
        });
    }

    public void removeAllViews() {
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() can return null once the container is collected; nulling the reference
                    // afterwards makes a second call do nothing.
                    if (mBaseSplashContainerSoftReference != null && mBaseSplashContainerSoftReference.get() != null) {
                        mBaseSplashContainerSoftReference.get().removeAllViews();
                        mBaseSplashContainerSoftReference = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*如果开屏广告 之前没有调用过任何的显示或者渲染失败的回调
    则执行回调 并且标明已执行*/
    public void runWhenShowOrRenderFailNotInvokedCallback(Runnable runnable) {
        // Check and set: after load, the first caller runs its runnable and every later call is
        // ignored, even when that first runnable is null.
        if (!mShowOrRenderFailInvokedCallback) {
            mShowOrRenderFailInvokedCallback = true;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}

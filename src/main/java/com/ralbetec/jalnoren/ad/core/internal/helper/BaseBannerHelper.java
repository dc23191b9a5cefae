/*
 * Base for banner ad helpers. load stores the parameters and listener and resets per-load state,
 * and the four-argument show records the container before handing off to the subclass show. An
 * optional show timer reports a render failure if no show is reported in time, and subclasses
 * report success through callbackBannerShowProcess, which cancels that timer first. A per-load
 * flag lets the timeout's failure report fire at most once, and removeAllViews empties the
 * container in a posted task and then drops the reference.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;

abstract public class BaseBannerHelper extends BaseHelper {

    // Banner容器
    protected SoftReference<ViewGroup> mBaseBannerContainerSoftReference;

    protected AdParam.Banner mParam;
    protected IAdListener.BannerListener mListener;
    /**
     * Replaced by each postShowTimeout call and cancelled by removeShowTimeoutRunnable.
     */
    private Runnable mShowTimeoutRunnable;

    //是否已经回调渲染失败或者展示失败
    protected volatile boolean mShowOrRenderFailInvokedCallback = false;

    public BaseBannerHelper(Context context) {
        super(context);
    }

    /**
     * 关闭Banner：移除视图并暂停，非销毁时回调关闭
     *
     * @param context
     * @param isDestory
     */
    public void close(final Context context, final boolean isDestory) {

        // The close callback is skipped on destroy, goes through runWhenCloseNotInvokedCallback,
        // and is dropped if load never set mParam.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                pause();
                if (!isDestory) {
                    runWhenCloseNotInvokedCallback(() -> {
                        if (mParam != null)
                            callbackBannerClose(mParam, mListener);
                    });
                }
            }
        });
    }

    @Override
    public void destroyAd() {
        // Cancelling the timer first keeps it from reporting a render failure after teardown.
        removeShowTimeoutRunnable();
        removeAllViews();
    }

    public IAdListener.BannerListener getListener() {
        return mListener;
    }

    /**
     * 加载广告
     * @param context
     * @param param
     * @param listener
     */
    public void load(Context context, AdParam.Banner param, IAdListener.BannerListener listener) {
        super.load(param);
        // A timer left by an earlier load is cancelled and the fail flag cleared, so this load can
        // report its own failure once.
        removeShowTimeoutRunnable();
        mShowOrRenderFailInvokedCallback = false;
        mParam = param;
        mListener = listener;
    }

    //************************************展示计时器*********************************************
    //创建一个展示的计时器
    public void postShowTimeout() {
        postShowTimeout(null);
    }

    public void postShowTimeout(AdNativeBean adNativeBean) {
        //未禁用展示超时时注册计时器
        if (!BBAdPlatform.getInstance().getAdConfig().isDisableShowNativeTimeout()) {
            mShowTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // A no-op if a render or show failure was already reported for this load.
                    runWhenShowOrRenderFailNotInvokedCallback(() -> {
                        LogUtil.iP(getPlacementId(), () -> "BaseBannerHelper ShowTimeout");
                        removeAllViews();
                        if (adNativeBean == null) {
                            callbackRenderFail(mParam, mListener, getShowError(mBaseBannerContainerSoftReference));
                        } else {
                            callbackRenderFail(mParam, mListener,
                                    getShowError(mBaseBannerContainerSoftReference), "",
                                    adNativeBean);
                        }
                    });
                }
            };

            // load must have run first, since mParam is read here. When the ad shows right after
            // loading, the task is built but not posted. The delay is the larger timeout: show
            // 5000 and load 3000 gives 5000.
            if (!mParam.isShowAfterLoaded()) {
                //自定义的超时时长和拉取广告的超时等待时间之间取较大值
                ThreadHelper.postUiThread(mShowTimeoutRunnable,
                        mParam.getShowTimeout() > mParam.getTimeOut() ? mParam.getShowTimeout() : mParam.getTimeOut());
            }
        }
    }

    //************************************展示*********************************************
    //移除定时器
    public void removeShowTimeoutRunnable() {
        if (mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(mShowTimeoutRunnable);
        }
    }

    public void removeAllViews() {
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the container was already reclaimed, the reference is left set;
                    // exceptions are printed and swallowed.
                    if (mBaseBannerContainerSoftReference != null && mBaseBannerContainerSoftReference.get() != null) {
                        mBaseBannerContainerSoftReference.get().removeAllViews();
                        mBaseBannerContainerSoftReference = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void runWhenShowOrRenderFailNotInvokedCallback(Runnable runnable) {
        // Check then set: the first caller runs the runnable, and later callers do nothing until
        // the next load. A null runnable still sets the flag.
        if (!mShowOrRenderFailInvokedCallback) {
            mShowOrRenderFailInvokedCallback = true;
            if (runnable != null)
                runnable.run();
        }
    }

    abstract public boolean show(final Activity activity, final ViewGroup baseBannerContainer, AdNativeBean adNativeBean);

    public boolean show(Activity activity, ViewGroup baseBannerContainer, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        if (mListener != null && baseAdEventListener != null) {
            mListener.setAdEventListener(baseAdEventListener);
        }
        // Stored before delegating so the timeout and removeAllViews can reach the container the
        // subclass fills.
        mBaseBannerContainerSoftReference = new SoftReference<>(baseBannerContainer);
        return show(activity, baseBannerContainer, adNativeBean);
    }

    //************************************工具方法*********************************************

    public void callbackBannerShowProcess(AdParam.Base param, IAdListener.BannerListener listener) {
        callbackBannerShowProcess(param, listener, null);
    }

    public void callbackBannerShowProcess(AdParam.Base param, IAdListener.BannerListener listener, AdNativeBean adNativeBean) {
        // Cancelling the timer before reporting the show keeps a late timeout from also reporting
        // a render failure.
        removeShowTimeoutRunnable();
        callbackBannerShow(param, listener, adNativeBean);
    }
}

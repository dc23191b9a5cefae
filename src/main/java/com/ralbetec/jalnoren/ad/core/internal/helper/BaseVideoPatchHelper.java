/*
 * Base helper for video-patch (pre-roll style) ads. Like the splash helper, it stores the
 * parameters and listener on load and wraps the container in a soft reference on show. It also
 * reconciles two timeouts: the ad's own countdown, set through setTimeOutFromAd where 0 means
 * none, and the timeout in the parameters. The addSkipView overloads choose the skip flag from the
 * material type, merge the two timeouts, write the result to the parameter and all its parents,
 * and then start a CountDownManager. The setVideoPatchTimeOut overloads compute a timeout from
 * show times and propagate it the same way without starting any countdown.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.skipview.CountDownManager;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;

public abstract class BaseVideoPatchHelper extends BaseHelper {


    protected SoftReference<ViewGroup> mBaseVideoPatchContainerSoftReference;
    protected CountDownManager mCountDownManager;
    protected IAdListener.VideoPatchListener mListener;
    protected AdParam.VideoPatch mParam;
    /**
     * The ad's own countdown length, where 0 means none. A nonzero value selects the video skip
     * flag in the three-argument addSkipView and caps the results of setVideoPatchTimeOut.
     */
    private int mTimeOut;


    public BaseVideoPatchHelper(Context context) {
        super(context);
    }


    public abstract boolean show(Activity activity, ViewGroup adContainer,AdNativeBean adNativeBean);

    /**
     * 展示广告
     *
     * @param adContainer     广告容器
     * @param adNativeBean    最终请求到的广告信息
     * @param baseAdEventListener 事件回调
     * @return 拉起是否成功
     */
    public boolean show(Activity activity, ViewGroup adContainer, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        if (mListener != null && baseAdEventListener != null) {
            mListener.setAdEventListener(baseAdEventListener);
        }
        mBaseVideoPatchContainerSoftReference = new SoftReference<>(adContainer);
        return show(activity, adContainer, adNativeBean);
    }



    public void load(Context context, AdParam.VideoPatch param, IAdListener.VideoPatchListener AdListener) {
        super.load(param);
        this.mParam = param;
        this.mListener = AdListener;
    }


    private void addSkipView(AdParam.VideoPatch param, ViewGroup container, IAdListener.VideoPatchListener listener, boolean isSkip, int skipShowTime, AdProviderType adProviderType){
        int timeOut;
        // Merge rule: if one side is 0, the other side is used. Own and WEMEDIA ads take the
        // larger value, and any other provider, including null, takes the smaller. With mTimeOut
        // 15 and param 5, OWN gives 15 and the rest give 5.
        if (mTimeOut == 0){
            timeOut = param.getTimeOut();
        }else if (param.getTimeOut() == 0){
            timeOut = mTimeOut;
        }else if (AdProviderType.OWN.equals(adProviderType) || AdProviderType.WEMEDIA.equals(adProviderType)) {
            //自有广告 取两者较大值
            timeOut = Math.max(mTimeOut, param.getTimeOut());
        }else {
            timeOut = Math.min(mTimeOut, param.getTimeOut());
        }

        // A merged timeout of 0 means no countdown, so no new manager is made and any existing one
        // is kept.
        if (timeOut == 0){
            return;
        }

        if (mCountDownManager != null) {
            mCountDownManager.destroy();
        }
        mCountDownManager = new CountDownManager();


        if (param != null){
            //将最终倒计时同步到自身及所有父级参数
            param.setTimeOut(timeOut);
            AdParam.Base parentParam = param.getParentParam();
            while (parentParam != null){
                parentParam.setTimeOut(timeOut);
                parentParam = parentParam.getParentParam();
            }
        }
        LogUtil.iP(getPlacementId(), () -> "BaseVideoPatchHelper addSkipView timeOut:" + timeOut);
        // The countdown receives the merged value, which the parameter chain now also holds.
        mCountDownManager.addSkipViewForVideoPatch(container, param, timeOut, this, listener, isSkip, skipShowTime);
    }


    /**
     * 初始化倒计时
     *
     * @param param             广告参数
     * @param container         倒计时+关闭按钮 容器
     * @param listener          广告回调
     */
    public void addSkipView(AdParam.VideoPatch param, ViewGroup container, IAdListener.VideoPatchListener listener) {
        // With no ad bean, the material type is inferred from mTimeOut. Because the provider
        // passed is null, the merge takes the smaller value whenever both timeouts are nonzero.
        int skipShowTime = param.getSkipShowTime();
        boolean isSkip = false;
        if (mTimeOut != 0) {
            isSkip = param.isVideoIsSkip();
        } else {
            isSkip = param.isPicIsSkip();
        }
        addSkipView(param, container, listener, isSkip, skipShowTime,null);
    }

    public void addSkipView(AdParam.VideoPatch param, ViewGroup container, IAdListener.VideoPatchListener listener, AdNativeBean adNativeBean) {
        int skipShowTime = param.getSkipShowTime();
        boolean isSkip = false;
        // With a null bean, skipping stays disabled and the provider is null. Mode 4 selects the
        // video skip flag; any other mode selects the picture flag.
        if (adNativeBean != null) {
            if (adNativeBean.getMode() == 4) {
                isSkip = param.isVideoIsSkip();
            } else {
                isSkip = param.isPicIsSkip();
            }
        }
        addSkipView(param, container, listener, isSkip, skipShowTime,adNativeBean != null ? adNativeBean.getAdProviderType() : null);
    }



    @Override
    public void pause() {
        super.pause();
        if (mCountDownManager != null) {
            LogUtil.iP(getPlacementId(), () -> "BaseVideoPatchHelper pause");
            mCountDownManager.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mCountDownManager != null) {
            LogUtil.iP(getPlacementId(), () -> "BaseVideoPatchHelper resume");
            mCountDownManager.resume();
        }
    }

    /**
     * Unlike the splash helper, this teardown overrides destroy, runs the base destroy first, then
     * drops the countdown and clears the container.
     */
    @Override
    public void destroy(){
        super.destroy();
        if (mCountDownManager != null) {
            LogUtil.iP(getPlacementId(), () -> "BaseVideoPatchHelper destroy");
            mCountDownManager.destroy();
            mCountDownManager = null;
        }
        removeAllViews();
    }

    public IAdListener.VideoPatchListener getListener() {
        return mListener;
    }

    public void close(Context context, boolean isDestroy) {
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                // Same sequence as the splash close: views are removed, the helper is paused, and
                // the close callback and skip-view cleanup run only when isDestroy is false.
                removeAllViews();
                pause();
                if (!isDestroy) {
                    callbackVideoPatchClose(mParam, mListener);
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
                    // get() can return null once the container is collected; clearing the
                    // reference makes a repeated call a no-op.
                    if (mBaseVideoPatchContainerSoftReference != null && mBaseVideoPatchContainerSoftReference.get() != null) {
                        mBaseVideoPatchContainerSoftReference.get().removeAllViews();
                        mBaseVideoPatchContainerSoftReference = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置广告自身的倒计时时长 为0时不参与倒计时计算
     */
    public void setTimeOutFromAd(int mTimeOut) {
        // Must be called before addSkipView or setVideoPatchTimeOut, which both read this value.
        this.mTimeOut = mTimeOut;
    }

    /**
     * 按展示时长与广告自身倒计时计算超时 并同步到所有父级参数
     */
    public void setVideoPatchTimeOut(AdParam.VideoPatch param){
        // The result is the larger of the show time for the material and the current timeout, then
        // capped by mTimeOut when that is nonzero. With mTimeOut 10, videoShowTime 30 and timeout
        // 5, the steps give max(30,5)=30, then min(10,30)=10. With mTimeOut 0, picShowTime 8 and
        // timeout 5, the result is 8.
        boolean useVideoShowTime = mTimeOut != 0;
        int timeOut = 0 ;
        timeOut = param.getTimeOut();
        timeOut = Math.max(useVideoShowTime ? param.getVideoShowTime() : param.getPicShowTime(),param.getTimeOut());
        if (mTimeOut != 0){
            timeOut = Math.min(mTimeOut,timeOut);
        }
        // The walk starts at param itself, so param and every ancestor end with the same value.
        AdParam.Base parentParam = param;
        while (parentParam != null){
            parentParam.setTimeOut(timeOut);
            parentParam = parentParam.getParentParam();
        }
    }


    /**
     * 结合广告素材类型与原生参数计算超时 并同步到所有父级参数
     */
    public void setVideoPatchTimeOut(AdParam.VideoPatch param, AdParam.Native nativeParam, AdNativeBean nativeAdBean){
        int timeOut = 0 ;
        timeOut = param.getTimeOut();
        // Each known source can only raise the timeout before the cap applies. With timeout 5,
        // mode 4, videoShowTime 20, native timeout 25 and mTimeOut 0, the result is 25. With
        // mTimeOut 12, the result is 12.
        if (nativeAdBean != null){
            timeOut = Math.max(timeOut,nativeAdBean.getMode() == 4 ? param.getVideoShowTime() : param.getPicShowTime());
        }
        if (nativeParam != null){
            timeOut = Math.max(timeOut, nativeParam.getTimeOut());
        }
        if (mTimeOut != 0){
            timeOut = Math.min(mTimeOut,timeOut);
        }
        AdParam.Base parentParam = param;
        while (parentParam != null){
            parentParam.setTimeOut(timeOut);
            parentParam = parentParam.getParentParam();
        }
    }
}

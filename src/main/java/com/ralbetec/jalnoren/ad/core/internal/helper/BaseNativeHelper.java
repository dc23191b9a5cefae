/*
 * Holds a placement's native ads on top of BaseHelper and takes them from load to display and
 * teardown. load stores the request and listener and empties the per-ad NativeData map.
 * callbackNativeLoad then saves the ad list and, when asked, starts Glide preloads whose
 * completions raise each ad's ready count, which isLoaded can require to be complete. show picks
 * or builds a BaseNativeView and renders one ad or several, and prepare records each ad's
 * container and drops it from mAds. close and destroyAd undo this: renderers are paused and
 * closed, containers are emptied after a delayed hop, and the list and map are cleared, so close
 * finds containers only for ads that went through prepare.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.INativeElementLimit;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.render.BaseNativeViewRender;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 原生广告代理类
 */
public abstract class BaseNativeHelper extends BaseHelper {
    /**
     * Current ad list. callbackNativeLoad replaces it wholesale, removeAdNativeBean shrinks it
     * after each prepare, and destroyAd clears it; isLoaded treats null or empty as nothing to
     * show.
     */
    protected List<AdNativeBean> mAds = new ArrayList<>();// 广告数据

    /**
     * Request of the latest load, read mostly for the placement id in log lines.
     */
    protected AdParam.Native mParam;
    /**
     * Set by load and cleared by destroyAd. The listener built in show reads it when each event
     * fires, so events after destroyAd pass null to the callbacks.
     */
    protected IAdListener.NativeListener mNativeListener;// 原生广告事件监听代理

    /**
     * Optional helper that pauseNoDelivery and resumeNoDelivery forward to after handling this
     * one.
     */
    protected BaseHelper mParentHelper;
    /**
     * Written by the multi-ad prepare with the index of the last ad it prepared; stays -1 until
     * then.
     */
    protected int mIndex = -1;// 现在显示第几条广告
    /**
     * When true, isLoaded also waits for the first ad's images to finish preloading. Each
     * callbackNativeLoad resets it to false and sets it from the request only when some ad has
     * images.
     */
    protected boolean isForcePreloadResReady = false;//强制预加载资源就绪

    //广告数据（与广告对象绑定）
    protected Map<AdNativeBean, NativeData> mNativeDataMap = new ConcurrentHashMap<>();

    /**
     * Per-ad state: callbackNativeLoad fills the preload counters, and show and prepare fill the
     * listener and container. The constructor is protected, so instances come from this class, its
     * package or subclasses.
     */
    public class NativeData {
        /**
         * Raised by one for each image Glide reports ready; isLoaded compares it with
         * preLoadTotal.
         */
        public int preLoadReadyNumber = 0;//预加载已准备好数量
        /**
         * Count of non-empty image URLs the ad had at its last load.
         */
        public int preLoadTotal = 0; //预加载总数
        /**
         * Container passed to prepare, which close later empties. It is held softly, so it can
         * read null once the view has been collected.
         */
        public SoftReference<ViewGroup> viewGroupSoftReference;//每个广告项的容器
        /**
         * Event listener that show stores for this ad.
         */
        public IBaseNativeViewListener baseNativeViewListener;//每个广告项的监听

        protected NativeData() {
        }
    }

    /**
     * View adapter for the current show, taken from the request or built around the ad's own click
     * views; destroyAd releases it.
     */
    protected BaseNativeView mBaseNativeView;

    /** 是否是基本的代理流程,如果非基本的代理流程不会走BaseNativeView和BaseNativeViewRender的加载和生命周期 */
    protected boolean isBaseNativeViewMode;
    //平台封装的广告位样式（自渲染）
    protected int mWrappedFormat;
    /** 原生模块用于渲染广告的渲染器 */
    protected BaseNativeViewRender mBaseNativeViewRender;
    /**
     * Container of the latest close pass. show resets it to null, and a delayed removal only runs
     * while it is non-null.
     */
    protected SoftReference<ViewGroup> mViewGroupSoftReference;//原来的容器
    /**
     * Last queued delayed removal, kept so a later close of the same container or a new show can
     * cancel it.
     */
    protected Runnable mRemoveAllViewsRunnable;

    public BaseNativeHelper(Context context) {
        super(context);
    }

    /**
     * Starts a new load cycle. It stores the request and listener and reads the wrapped format
     * from the listener, falling back to 5 when there is none. It then empties mNativeDataMap so
     * counters and containers from an earlier cycle are not reused.
     */
    public void load(Context context, AdParam.Native param, IAdListener.NativeListener listener) {
        super.load(param);
        mParam = param;
        mNativeListener = listener;
        mWrappedFormat = mNativeListener != null ? mNativeListener.getAdFormat() : 5;
        LogUtil.iP_debug(mParam.getPlacementId(), () -> "BaseNativeHelper load mNativeListener:"
                + System.identityHashCode(mNativeListener));
        mNativeDataMap.clear();
    }

    /**
     * 是否有广告缓存
     */
    @Override
    public boolean isLoaded() {
        // Returns false when the list is null or empty, or when forced readiness is on and the
        // first ad has no NativeData or fewer ready images than its total. Only mAds.get(0) is
        // checked. Example: total 3 and ready 2 gives false, and after the third onResourceReady
        // it gives true. Without forced readiness, any non-empty list gives true.
        if (mAds == null || mAds.isEmpty() || (isForcePreloadResReady
                && !(mNativeDataMap.get(mAds.get(0)) != null
                && mNativeDataMap.get(mAds.get(0)).preLoadTotal == mNativeDataMap.get(mAds.get(0)).preLoadReadyNumber))) {
            // Two log lines give the reason: first the list state, then the size and the first
            // ad's counters, printed as 0 when it has no entry.
            LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () ->
                    mAds == null ? "mAds is null" : mAds.isEmpty() ? "mAds.isEmpty()" : "mAds is not empty");
            LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () ->
                    "mAds:" + (mAds != null && !mAds.isEmpty() ? (mAds.size() + ",isForcePreloadResReady:"
                            + isForcePreloadResReady + ",preLoadTotal:"
                            + (mNativeDataMap.get(mAds.get(0)) != null ? mNativeDataMap.get(mAds.get(0)).preLoadTotal : "0")
                            + ",preLoadReadyNumber:"
                            + (mNativeDataMap.get(mAds.get(0)) != null ? mNativeDataMap.get(mAds.get(0)).preLoadReadyNumber : "0")) : ""));
            return false;
        }
        return true;
    }

    /**
     * 原生场景取消广告预加载
     */
    @Override
    public void destroyAdBeforeLoad() {
    }

    /**
     * 关闭
     */
    public void close() {
        if (mBaseNativeViewRender != null) {
            mBaseNativeViewRender.close();
        }
    }

    /**
     * 关闭
     */
    public void close(AdParam.Native param, AdNativeBean adNativeBean) {
        // All work runs inside a runnable handed to ThreadHelper.postUiThread, so the caller
        // returns before the renderer is paused and closed or the close callback fires.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                pause();
                close();
                // With a null ad, only the pause, the renderer close and the close callback
                // happen; no container is emptied.
                if (adNativeBean != null) {
                    NativeData nativeData = mNativeDataMap.get(adNativeBean);
                    if (nativeData == null) {
                        LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () ->
                                "BaseNativeHelper close adNativeBean nativeData is null");
                    }
                    if (nativeData != null && nativeData.viewGroupSoftReference != null) {
                        // Reads the previous container before the field is overwritten, so the
                        // cancel below can tell whether the pending removal targets the same view.
                        final ViewGroup previousViewGroup = mViewGroupSoftReference != null ? mViewGroupSoftReference.get() : null;
                        final SoftReference<ViewGroup> containerRef = nativeData.viewGroupSoftReference;
                        // Records this container as current. The delayed removal checks this
                        // field, so a show in between, which sets it to null, stops the removal.
                        mViewGroupSoftReference = containerRef;

                        if (mRemoveAllViewsRunnable != null && previousViewGroup == containerRef.get()) {
                            // Cancels an earlier delayed removal of the same container so that
                            // only one removal per container is queued.
                            ThreadHelper.removeWorkHandleThread(mRemoveAllViewsRunnable);
                        }
                        // The removal is posted to the work handler with a 300 ms delay and then
                        // hops to the UI thread for removeAllViews. A collected container is only
                        // logged, and any exception is printed rather than thrown.
                        mRemoveAllViewsRunnable = new Runnable() {
                            @Override
                            public void run() {
                                ThreadHelper.postUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (mViewGroupSoftReference != null && containerRef.get() != null) {
                                                containerRef.get().removeAllViews();
                                            } else {
                                                LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () ->
                                                        getClass().getSimpleName() + " close " + "mViewGroupSoftReference.get() is null");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        };
                        ThreadHelper.postWorkHandleThread(mRemoveAllViewsRunnable, 300);
                    }
                }
                // The close callback is sent whether or not a container was found.
                callbackNativeClose(param, mNativeListener);
            }
        });
    }

    /**
     * 关闭
     */
    public void close(AdParam.Native param, boolean fromDestroy) {
        // Closes every ad that has NativeData rather than a single one, with the same threading
        // and delay as the single-ad close.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                pause();
                close();
                if (mNativeDataMap.isEmpty()) {
                    LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () ->
                            "BaseNativeHelper close mNativeDataMap.isEmpty()");
                }
                // Each pass stores its container in the shared field and queues a removal of its
                // own container, cancelling a pending removal only when it targets the same
                // container.
                for (AdNativeBean adNativeBean : mNativeDataMap.keySet()) {
                    NativeData nativeData = mNativeDataMap.get(adNativeBean);
                    // Ads that never went through prepare have no container and are skipped. Only
                    // the last runnable stays in mRemoveAllViewsRunnable, so removals queued for
                    // other containers can no longer be cancelled through it.
                    if (nativeData != null && nativeData.viewGroupSoftReference != null) {
                        final ViewGroup previousViewGroup = mViewGroupSoftReference != null ? mViewGroupSoftReference.get() : null;
                        final SoftReference<ViewGroup> containerRef = nativeData.viewGroupSoftReference;
                        mViewGroupSoftReference = containerRef;

                        if (mRemoveAllViewsRunnable != null && previousViewGroup == containerRef.get()) {
                            ThreadHelper.removeWorkHandleThread(mRemoveAllViewsRunnable);
                        }
                        mRemoveAllViewsRunnable = new Runnable() {
                            @Override
                            public void run() {
                                ThreadHelper.postUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (mViewGroupSoftReference != null && containerRef.get() != null) {
                                                containerRef.get().removeAllViews();
                                            } else {
                                                LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () ->
                                                        getClass().getSimpleName() + " close " + "mViewGroupSoftReference.get() is null fromDestroy");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        };
                        ThreadHelper.postWorkHandleThread(mRemoveAllViewsRunnable, 300);
                    }
                }
                // From destroy, the map is kept and no close callback is sent. Otherwise the map
                // is cleared after all removals are queued, which leaves them unaffected because
                // each runnable captured its own container reference.
                if (!fromDestroy) {
                    if (mNativeDataMap != null) {
                        mNativeDataMap.clear();
                    }
                    callbackNativeClose(param, mNativeListener);
                }
            }
        });
    }

    /**
     * 获取原生广告
     */
    public List<AdNativeBean> getAdNativeBeanList() {
        // Returns the live list, not a copy; prepare and removeAdNativeBean change it later.
        return mAds;
    }

    @Override
    public final void callbackNativeLoad(AdParam.Base param, IAdListener.NativeListener listener, List<AdNativeBean> adNativeBeanList) {
        // Stores the list by reference before the base callback runs, so mAds and the caller's
        // list are the same object.
        this.mAds = adNativeBeanList;
        LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () -> BaseNativeHelper.this.getClass().getSimpleName() + " callbackNativeLoad adList:" + StringUtil.objectToString(adNativeBeanList));
        super.callbackNativeLoad(param, listener, this.mAds);
        isForcePreloadResReady = false;
        if (param.isPreloadRes()) {//预加载广告资源
            // The preload loop walks a copy, so later removals from mAds, which is the same object
            // as the argument, do not disturb it.
            final List<AdNativeBean> adList = new ArrayList<>();
            adList.addAll(adNativeBeanList);
            for (AdNativeBean adNativeBean : adList) {
                //预加载图片地址
                if (adNativeBean == null || adNativeBean.getContent() == null) {
                    continue;
                }
                List<String> imgList = adNativeBean.getContent().getImgList();
                if (imgList == null || imgList.isEmpty()) {
                    continue;
                }
                // Only set when some ad has at least one image, so a load whose ads have no images
                // leaves it off.
                isForcePreloadResReady = param.isForcePreloadResReady();
                // Reuses an existing entry, so a repeat load of the same ad keeps its container
                // and listener while its counters are reset.
                NativeData nativeData = mNativeDataMap.get(adNativeBean);
                if (nativeData == null) {
                    nativeData = new NativeData();
                    mNativeDataMap.put(adNativeBean, nativeData);
                }
                // The total is the number of non-blank entries in the image list. The ready count
                // restarts at 0 on every load and only rises in onResourceReady.
                int preLoadTotal = 0;
                for (String img : imgList) {
                    if (!TextUtils.isEmpty(img)) {
                        preLoadTotal++;
                    }
                }
                // Example: a list of three URLs with one empty string gives a total of 2, and
                // exactly 2 requests start below.
                nativeData.preLoadTotal = preLoadTotal;
                nativeData.preLoadReadyNumber = 0;
                //预加载图片
                for (String img : imgList) {
                    if (TextUtils.isEmpty(img)) {
                        continue;
                    }
                    NativeData finalNativeData = nativeData;
                    // Each request is built on BBAdPlatform's context, not the caller's. preload()
                    // loads it into Glide's caches without a view.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(BBAdPlatform.getInstance().getContext()).load(img)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A failure is only logged. The ready count then stays below
                                    // the total, so with forced readiness isLoaded keeps returning
                                    // false for that ad.
                                    LogUtil.eP(mParam != null ? mParam.getPlacementId() : "", "Core", () -> "Glide request resource load failed: " + (e != null ? e.getMessage() : ""));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
                                    // Returning false lets Glide finish the request normally. The
                                    // URL is also appended to the content's ready image list.
                                    finalNativeData.preLoadReadyNumber++;
                                    adNativeBean.getContent().getReadyImgList().add(img);
                                    return false;
                                }
                            });
                    // For OWN and WEMEDIA providers the image is cached on disk as original source
                    // data. The button picture is preloaded as well, once per image URL, because
                    // this sits inside the image loop.
                    if (AdProviderType.OWN == param.getAdProviderType() || AdProviderType.WEMEDIA == param.getAdProviderType()) {
                        requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);

                        //预加载按钮图片
                        if (!TextUtils.isEmpty(adNativeBean.getContent().getBtnPic())) {
                            Glide.with(BBAdPlatform.getInstance().getContext()).load(adNativeBean.getContent().getBtnPic()).preload();
                        }
                    }
                    requestBuilder.preload();
                }
            }
        }
    }

    /**
     * 显示
     */
    public boolean show(Activity activity, AdParam.Native param, ViewGroup viewGroup, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean, List<AdNativeBean> adNativeBeanList) {
        // A true result from checkShowLimitForNative blocks the show and returns false before any
        // state changes.
        if (checkShowLimitForNative(param, mNativeListener, viewGroup, adNativeBean)) {
            return false;
        } else {
            // The event listener is attached only when both listener objects exist.
            if (mNativeListener != null && baseAdEventListener != null) {
                mNativeListener.setAdEventListener(baseAdEventListener);
            }
            // Maps view events to helper callbacks bound to this request and ad. onEventCallBack
            // is ignored, and close is reported with a true flag.
            return show(activity, param, viewGroup, adNativeBean, adNativeBeanList, new IBaseNativeViewListener() {
                @Override
                public void onAdClick() {
                    callbackNativeClick(param, mNativeListener, adNativeBean);
                }

                @Override
                public void onEventCallBack(int eventType) {
                }

                @Override
                public void onAdClose() {
                    callbackNativeClose(param, mNativeListener, true);
                }

                @Override
                public void onAdShow() {
                    callbackNativeShow(param, mNativeListener, adNativeBean);
                }

                @Override
                public void onAdRenderFail(int code, String reason) {
                    callbackRenderFail(param, mNativeListener, code, reason, adNativeBean);
                }
            });
        }
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        // Pauses the base helper first, then the renderer if one is set.
        super.pause();
        if (mBaseNativeViewRender != null) {
            mBaseNativeViewRender.pause();
        }
    }

    /**
     * 恢复
     */
    @Override
    public void resume() {
        super.resume();
        if (mBaseNativeViewRender != null) {
            mBaseNativeViewRender.resume();
        }
    }

    /**
     * 单个BaseNativeHelper的销毁
     */
    @Override
    public void destroy() {
        // Releases the renderer and drops it, so later pause, resume and close calls skip it.
        super.destroy();
        if (mBaseNativeViewRender != null) {
            mBaseNativeViewRender.destroy();
            mBaseNativeViewRender = null;
        }
    }

    /**
     * 销毁（广告回收）
     */
    @Override
    public void destroyAd() {
        // The listener is dropped first, so later callbacks get null. The list is cleared in
        // place, which also empties the list the caller passed to callbackNativeLoad.
        mNativeListener = null;
        if (mAds != null && !mAds.isEmpty()) {
            LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () -> BaseNativeHelper.this.getClass().getSimpleName() + " destroyAd mAds.clear()");
            mAds.clear();
        }
        if (mBaseNativeView != null) {
            mBaseNativeView.destroyNative();
            mBaseNativeView = null;
        }
        if (mNativeDataMap != null) {
            mNativeDataMap.clear();
        }
    }

    /**
     * 设置父类HELPER
     */
    public void setParentHelper(BaseHelper parentHelper) {
        mParentHelper = parentHelper;
    }

    /**
     * 暂停(同时暂停父HELPER)
     */
    @Override
    public void pauseNoDelivery() {
        // Handles this helper first, then forwards to the parent, which may forward further in
        // turn.
        super.pauseNoDelivery();
        if (mParentHelper != null) {
            mParentHelper.pauseNoDelivery();
        }
    }


    /**
     * 恢复(同时恢复父HELPER)
     */
    @Override
    public void resumeNoDelivery() {
        super.resumeNoDelivery();
        if (mParentHelper != null) {
            mParentHelper.resumeNoDelivery();
        }
    }

    /**
     * 是否满足原生广告元素
     */
    public boolean meetNativeElement(AdParam.Base param, AdNativeBean adNativeBean, List<String> ruleInfo) {
        return meetNativeElement(param, adNativeBean, ruleInfo, false);
    }

    /**
     * 是否满足原生广告元素
     */
    public boolean meetNativeElement(AdParam.Base param, AdNativeBean adNativeBean, List<String> ruleInfo, boolean skipImgList) {
        // A missing request, ad, content or limit counts as meeting the rules, and ruleInfo is
        // left untouched.
        if (param == null || adNativeBean == null || adNativeBean.getContent() == null || param.getNativeElementLimit() == null) {
            return true;
        }
        AdNativeContentBean adNativeContentBean = adNativeBean.getContent();
        INativeElementLimit nativeElementLimit = param.getNativeElementLimit();
        List<Integer> elementList = new ArrayList<>();
        String remark;
        // 元素类型：0 icon，1 title，2 desc，3 image，4 video，5 button
        if (!TextUtils.isEmpty(adNativeContentBean.getIcon())) {
            elementList.add(0);
        }
        if (!TextUtils.isEmpty(adNativeContentBean.getTitle())) {
            elementList.add(1);
        }
        if (!TextUtils.isEmpty(adNativeContentBean.getDescription())) {
            elementList.add(2);
        }
        // With skipImgList, type 3 is never added, so the rules judge the ad as if it had no
        // images.
        if (!skipImgList && adNativeContentBean.getImgList() != null && !adNativeContentBean.getImgList().isEmpty()) {
            elementList.add(3);
        }
        if (adNativeContentBean.isHasVideo()) {
            elementList.add(4);
        }
        if (!TextUtils.isEmpty(adNativeContentBean.getBtnPic())) {
            elementList.add(5);
        }
        // Example: an ad with only icon and title yields [0, 1], and the descriptions of those
        // types become remark.
        List<String> typeList = new ArrayList<>();
        for (Integer type : elementList) {
            typeList.add(AdParam.NativeElementLimit.getDesc(type));
        }
        remark = StringUtil.objectToString(typeList);
        //1.判断默认元素是否可用：是否有icon、title、desc、images等
        boolean available = nativeElementLimit.isAvailable(elementList);
        // On failure remark is appended to ruleInfo, so callers must pass a non-null list when the
        // rules can fail.
        if (!available) {//不可用
            //回调元素满足失败
            ruleInfo.add(remark);
            return false;
        }
        //2.判断自定义元素是否可用
        if (adNativeBean.getContent() != null) {
            // A null pair counts as a pass, like a true first value. On failure both remark and
            // the custom reason are appended, in that order.
            Pair<Boolean, String> pair = nativeElementLimit.isAvailableCustom(adNativeBean.getContent());
            if (pair == null) {
                //回调元素满足成功
                return true;
            } else if (pair.first) {
                //回调元素满足成功
                return true;
            } else {
                //回调元素满足失败
                ruleInfo.add(remark);
                ruleInfo.add(pair.second);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取满足的元素信息用于上报
     */
    public String getNativeElementForMeet(AdNativeBean adNativeBean) {
        // Returns an empty string for a null ad or content. Otherwise it reports icon, title and
        // image list, where missing values print as null.
        if (adNativeBean == null) {
            return "";
        }
        AdNativeContentBean adNativeContentBean = adNativeBean.getContent();
        if (adNativeContentBean == null) {
            return "";
        }
        //标记了icon、title、图片列表
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("icon:").append(adNativeContentBean.getIcon());
        msgBuilder.append(",").append("title:").append(adNativeContentBean.getTitle());
        msgBuilder.append(",").append("image:").append(adNativeContentBean.getImgList());
        return msgBuilder.toString();
    }

    /**
     * 显示广告
     */
    public boolean show(Activity activity, AdParam.Native param, ViewGroup viewGroup, AdNativeBean adNativeBean, List<AdNativeBean> adNativeBeanList, IBaseNativeViewListener listener) {
        // Forgets the last closed container and cancels any pending delayed removal, so a close
        // issued before this show does not empty the container shortly after the new ad is drawn.
        if (mViewGroupSoftReference != null) {
            mViewGroupSoftReference = null;
        }
        if (mRemoveAllViewsRunnable != null) {
            ThreadHelper.removeWorkHandleThread(mRemoveAllViewsRunnable);
            mRemoveAllViewsRunnable = null;
        }
        // Base mode is assumed unless the request supplies no BaseNativeView.
        isBaseNativeViewMode = true;
        if (adNativeBean != null) {
            // A fresh NativeData replaces any entry from preloading, so its counters restart at 0
            // and only the listener is set here.
            NativeData nativeData = new NativeData();
            nativeData.baseNativeViewListener = listener;
            mNativeDataMap.put(adNativeBean, nativeData);
        }
        mBaseNativeView = param.getCurrentBaseNativeView(param.getAdProviderType());
        if (mBaseNativeView == null) {
            //广告自带可点击View时，用它们构造BaseNativeView
            if (adNativeBean != null && adNativeBean.getClickViewList() != null && !adNativeBean.getClickViewList().isEmpty()) {
                LogUtil.iP(param.getPlacementId(), () -> "show adNativeBean.getClickViewList is null" + ",isBaseNativeViewMode change to false");
                // With no request view but with the ad's own click views, an adapter is built over
                // those views and base mode is turned off. That skips clearing the container and
                // the single-ad showNative.
                isBaseNativeViewMode = false;
                mBaseNativeView = new BaseNativeView() {
                    @Override
                    public List<View> getClickViewList() {
                        if (adNativeBean != null) {
                            return adNativeBean.getClickViewList();
                        } else {
                            return new ArrayList<View>();
                        }
                    }

                    @Override
                    public List<View> getCloseViewList() {
                        if (adNativeBean != null) {
                            return adNativeBean.getCloseViewList();
                        } else {
                            return new ArrayList<View>();
                        }
                    }

                    @Override
                    public ViewGroup getRootView() {
                        return viewGroup;
                    }
                };
            }
            // With neither a request view nor click views nothing can be rendered, so show returns
            // false; the NativeData entry added above remains.
            if (isBaseNativeViewMode) {
                LogUtil.iP(param.getPlacementId(), () -> "show isBaseNativeViewMode " + isBaseNativeViewMode);
                return false;
            }
        }
        if (isBaseNativeViewMode) {
            // In base mode the container is emptied before rendering; an exception is printed and
            // rendering continues.
            if (viewGroup != null) {
                try {
                    viewGroup.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The ad unit is set before showNative and prepare run, on either path.
        mBaseNativeView.setAdUnit(getAdUnit());
        // Multi-render views draw the whole list, and up to getNativeRenderCount ads are prepared.
        // Otherwise only the given ad is shown, and only in base mode, but it is prepared in both
        // modes.
        if (mBaseNativeView.isMultiRenderMode()) {//支持多副素材
            mBaseNativeView.showNative(param, adNativeBeanList, viewGroup, listener);
            prepare(activity, param, mBaseNativeView, viewGroup, adNativeBeanList, listener, mBaseNativeView.getNativeRenderCount());
        } else {
            if (isBaseNativeViewMode) {
                mBaseNativeView.showNative(param, adNativeBean, viewGroup, listener);
            }
            prepare(activity, param, mBaseNativeView, viewGroup, adNativeBean, listener);
        }
        return true;
    }

    /**
     * 显示尾帧
     */
    public boolean showEndCard() {
        // Returns false when show never set a view, or after destroyAd released it.
        if (mBaseNativeView != null) {
            mBaseNativeView.showEndCard();
            return true;
        }
        return false;
    }

    /**
     * 准备模板渲染器
     */
    public void prepare(Activity activity, AdParam.Native param, BaseNativeView baseNativeView, ViewGroup viewGroup, AdNativeBean adNativeBean, IBaseNativeViewListener baseNativeViewListener) {
        // Ensures an entry exists and records the container softly for close. With
        // shouldPrepareRemoveAdNativeBean at its default of true, a prepared ad leaves mAds, so
        // isLoaded and getAdNativeBeanList no longer see it.
        NativeData nativeData = mNativeDataMap.get(adNativeBean);
        if (nativeData == null) {
            nativeData = new NativeData();
            mNativeDataMap.put(adNativeBean, nativeData);
        }
        nativeData.viewGroupSoftReference = new SoftReference<>(viewGroup);
        //从广告缓存中移除已准备的广告
        if (shouldPrepareRemoveAdNativeBean()) {
            removeAdNativeBean(adNativeBean);
        }
    }

    /**
     * 准备模板渲染器(多直出)
     */
    public void prepare(Activity activity, AdParam.Native param, BaseNativeView baseNativeView, ViewGroup viewGroup, List<AdNativeBean> adNativeList, IBaseNativeViewListener baseNativeViewListener, int count) {
        // Works on a copy because each prepare can remove an ad from mAds, which may be the same
        // list passed in. Example: count 3 with 2 ads prepares indices 0 and 1 and leaves mIndex
        // at 1, while count 0 prepares nothing.
        List<AdNativeBean> clonedAdList = new ArrayList<>();
        clonedAdList.addAll(adNativeList);
        for (int i = 0; i < count && i < clonedAdList.size(); i++) {
            mIndex = i;
            baseNativeView.setIndex(i);//可用于监听事件点位
            prepare(activity, param, baseNativeView, viewGroup, clonedAdList.get(i), baseNativeViewListener);
        }
    }

    /**
     * 是否应该在prepare后移除AdNativeBean
     */
    public boolean shouldPrepareRemoveAdNativeBean() {
        // Subclasses can return false to keep prepared ads in the cache.
        return true;
    }

    /**
     * 移除广告缓存
     */
    public void removeAdNativeBean(AdNativeBean adNativeBean) {
        // Does nothing for a null list or ad, or for an ad not in the list; contains and remove
        // match by the ad's equals.
        if (mAds == null || adNativeBean == null || !mAds.contains(adNativeBean)) {
            return;
        }
        LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () -> getClass().getSimpleName() + " removeAdNativeBean:" + adNativeBean);
        // An ArrayList is shortened in place. Any other list type is replaced by an ArrayList copy
        // without the ad, leaving the original untouched.
        if (mAds instanceof ArrayList) {
            ((ArrayList<AdNativeBean>) mAds).remove(adNativeBean);
        } else {
            List<AdNativeBean> adList = new ArrayList<>(mAds);
            adList.remove(adNativeBean);
            mAds = adList;
        }
    }

    /**
     * 获取用于展示的View
     */
    public BaseNativeView getBaseNativeView() {
        // Null before show first sets a view and after destroyAd releases it.
        return mBaseNativeView;
    }

    public IAdListener.NativeListener getListener() {
        // Logs the listener's identity hash so it can be matched with the value logged in load.
        LogUtil.iP_debug(mParam.getPlacementId(), () -> "BaseNativeHelper getListener mNativeListener:" + System.identityHashCode(mNativeListener));
        return mNativeListener;
    }
}

/*
 * Loads and shows native operation ads for placement 71 as a list of carousel views. load builds a
 * BNative with preloading options and an element filter, and its listener stores the loaded
 * BAdInfo in mBAdInfo. show checks several gates and installs a PcAccountOperationRenderView for
 * OWN-provider ads on the active instance. It then renders each item that has ready images into
 * its own LinearLayout and hands the resulting AdCarouselBean list to the listener. close acts on
 * the instance picked by the same isUseBAd1 flag.
 */
package com.jalnoren.plugin.adbase.pcaccounoperation

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.widget.LinearLayout

import com.jalnoren.app.App
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.adbase.AdBaseErrorDataLogic
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref

/**
 *Describe: PC端运营广告 BNative实现
 *
 * mplacementId: 71
 */
class PcAccountOperationProvider : BaseProvider<BNative>() {
    //广告信息
    private var mBAdInfo: BAdInfo? = null

    /**
     * Returns 71. Both load branches pass mPlacementId to their BNative.
     */
    override fun getPlacementId(): Int {
        return 71
    }

    /**
     * Reuses the helper's tag, so the helper and the provider share one tag string.
     */
    override fun getTag(): String {
        return PcAccountOperationHelper.getTag()
    }

    /**
     * Each call builds a new BNative and replaces the field for its branch, flipping isUseBAd1.
     */
    override fun load() {
        // Without a current activity nothing loads, not even in the branch that loads with the
        // application.
        val rootActivity = App.get().getCurAct() ?: return
        val param = AdParam.Native().apply {
            isPreLoadNextApiPriority = true
            isPreLoadNext = true
            isPreloadRes = true
            isForcePreloadResReady = true
            isDisableOwnAudioAutoPlay = true
            setNativeElementLimit(object : INativeElementLimit {
                // Accepts an ad only when its material type list is non-empty and contains the
                // value 3. An empty list is rejected.
                override fun isAvailable(materialTypeList: List<Int>): Boolean {
                    if (CollectionUtil.isEmpty(materialTypeList)) {
                        return false
                    }
                    if (materialTypeList.contains(3)) {
                        return true
                    }
                    return false
                }

                // Returns null for every content bean, so no custom check is applied.
                override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean?): Pair<Boolean, String>? {
                    return null
                }
            })
        };
        //交替使用 bAd 与 bAd1 加载
        if (bAd != null && !isUseBAd1) {
            // The first load, or the load after bAd1 was used, goes to bAd; otherwise it goes to
            // bAd1. The useBAd1 flag then tells show and close which instance to act on. This
            // branch loads with the application, the other with the current activity, and both
            // onShow callbacks send the explore event.
            param.setScene("bAd1");
            val bAd1 = BNative();
            bAd1.setParam(param)
            bAd1.setAdPlacementId(mPlacementId);
            bAd1.setListener(object : BNativeListener() {
                override fun onLoad(bAdInfo: BAdInfo?) {
                    showLog("onLoad");
                    // Both listeners write this one shared field, and show reads it.
                    mBAdInfo = bAdInfo;
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow");
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo);
                }

                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick");
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose");
                }

                override fun onFail(adError: AdError?) {
                    showLog("onFail:" + adError?.toString());
                }
            })
            this.bAd1 = bAd1;
            // The ad is stored in the field before load starts, so show and close can reach it
            // while loading is still in progress.
            bAd1?.load(App.get());
            isUseBAd1 = true;
        } else {
            param.setScene("bAd");
            val bAd1 = BNative();
            bAd1.setParam(param)
            bAd1.setAdPlacementId(mPlacementId);
            bAd1.setListener(object : BNativeListener() {
                override fun onLoad(bAdInfo: BAdInfo?) {
                    showLog("onLoad");
                    mBAdInfo = bAdInfo;
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow");
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo);
                }


                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick");
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose");
                }

                override fun onFail(adError: AdError?) {
                    showLog("onFail:" + adError?.toString());
                }
            })
            bAd = bAd1;
            bAd?.load(rootActivity);
            isUseBAd1 = false;
        }

    }

    /**
     * Each failed gate calls listener.onFail() and returns, so onSucceed is never reached in that
     * case.
     */
    fun show(activity: Activity?, listener: IAdCarouselLoadListener?) {
        // The first gate is the global error-data state from AdBaseErrorDataLogic.
        if (AdBaseErrorDataLogic.getInstance().isErrorData()) {
            listener?.onFail()
            return
        }
        if (activity == null) {
            listener?.onFail()
            return
        }
        if (mBAdInfo == null) {
            listener?.onFail()
            return
        }
        // Even with mBAdInfo set, the base class isLoaded() must also agree.
        if (!isLoaded()) {
            listener?.onFail()
            return
        }
        // The native list is read once, here, before the task is posted. The carousel list is
        // filled inside that task.
        val adNativeList = mBAdInfo?.getAdNativeList();
        val adCarouselList = ArrayList<AdCarouselBean>()
        // onSucceed is called at the end of the posted task even when no item was rendered. In
        // that case the listener receives an empty list.
        UIUtil.postTaskSafely {
            if (adNativeList != null) {
                // An empty native list becomes null here, which skips rendering entirely.
                val adNativeList = adNativeList.takeIf { it.isNotEmpty() }
                if (adNativeList != null) {
                    // Lets the render view created inside the nested lambdas be read after the
                    // loop. The element stays null if the chosen BNative or its param is null.
                    val ref = Ref.ObjectRef<PcAccountOperationRenderView>()
                    // Picks the same instance as the last load. A new map holding one OWN render
                    // view replaces any earlier baseNativeViewMap on its param.
                    if (isUseBAd1) {
                        bAd1?.let { bNative ->
                            bNative.getParam()?.let {
                                it.baseNativeViewMap = HashMap<AdProviderType, BaseNativeView>().apply {
                                    put(AdProviderType.OWN, PcAccountOperationRenderView(activity).also { pcAccountOperationRenderView ->
                                        ref.element = pcAccountOperationRenderView
                                    })
                                }
                            }
                        }
                    } else {
                        bAd?.let { bNative ->
                            bNative.getParam()?.let {
                                it.baseNativeViewMap = HashMap<AdProviderType, BaseNativeView>().apply {
                                    put(AdProviderType.OWN, PcAccountOperationRenderView(activity).also { pcAccountOperationRenderView ->
                                        ref.element = pcAccountOperationRenderView
                                    })
                                }
                            }
                        }
                    }
                    adNativeList.forEach {
                        // Items with no ready images get no LinearLayout and no carousel entry.
                        if (it.getContent().readyImgList.isNotEmpty()) {
                            val content = it.getContent()
                            val linearLayout = LinearLayout(activity)
                            if (isUseBAd1) {
                                // Each item is shown into its own new LinearLayout, which becomes
                                // that carousel entry's view.
                                bAd1?.show(activity, linearLayout, it)
                            } else {
                                bAd?.show(activity, linearLayout, it)
                            }
                            val simpRecMgrBean = AdCarouselBean();
                            // Converts the interval from seconds to milliseconds with a 3000 ms
                            // floor. For example, 5 gives 5000, while 2 gives 2000, which falls
                            // below 3000 and becomes 3000.
                            simpRecMgrBean.intervalTime = content.interval.toLong().times(1000).takeIf { time -> time >= 3000 } ?: 3000;
                            simpRecMgrBean.view = linearLayout;
                            adCarouselList.add(simpRecMgrBean)
                        }
                    }
                    // Stores the render view's change notifier in the field that matches the
                    // active instance. It is null when no render view was created.
                    if (isUseBAd1) {
                        mActivationForBanner1 = ref.element?.getIViewChangeNotifier()
                    } else {
                        mActivationForBanner = ref.element?.getIViewChangeNotifier()
                    }
                }
            }
            listener?.onSucceed(adCarouselList)
        }
    }

    //关闭该广告
    fun close(context: Context?) {
        // Closes only the instance selected by isUseBAd1. The other instance is left as it is.
        if (isUseBAd1) {
            bAd1?.close(context)
        } else {
            bAd?.close(context)
        }
    }
}

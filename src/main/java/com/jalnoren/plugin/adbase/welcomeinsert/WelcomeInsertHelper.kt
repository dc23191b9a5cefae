/*
 * Loads and shows a welcome interstitial ad through WelcomeInsertProvider. It then links the
 * provider's ad callbacks to whichever WelcomeInsertActivity is open. load checks isCanLoad first.
 * showWelcomeInsertActivity starts the activity only once an ad is loaded. The activity's show
 * call stores it as the listener, and close clears it.
 */
package com.jalnoren.plugin.adbase.welcomeinsert

import android.app.Activity
import android.content.Intent
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.interfaces.IWelcomeInsert
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.PluginUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitial
import com.ralbetec.jalnoren.ad.strategy.api.BInterstitialListener

/**
 * 描述：欢迎页插屏帮助类
 */
object WelcomeInsertHelper : BaseHelper<BInterstitial, WelcomeInsertProvider>() {


    override fun initProvider() {
        provider = WelcomeInsertProvider()
    }

    override fun getTag(): String {
        return "WelcomeInsert_TAG"
    }

    /**
     * Returns false in automated debug mode or when the WelcomeInsert plugin is missing. Otherwise
     * the ad control config decides.
     */
    override fun isCanLoad(): Boolean {
        if (BBLogUtil.isAutoDebug()) {
            showLog("自动化测试，不显示「欢迎页插屏」")
            return false
        }
        val allPlugins = PluginUtil.getPlugin("WelcomeInsert") as IWelcomeInsert?
        if (allPlugins == null) {
            showLog("WelcomeInsert 插件不存在，不支持「欢迎页插屏」")
            return false
        }
        //获取<广告控制>的配置，判断「欢迎页插屏」是否有配置
        return AdBaseManager.isAdCanLoad(4)
    }

    override fun load() {
        if (!isCanLoad()) return
        showLog("开始加载广告")
        // A click, a close and a failure all call onFinishPage, so any of them closes the page.
        // With no page open, the listener is null and nothing happens.
        provider.load(object :BInterstitialListener{
            override fun onClick(adInfo: BAdInfo?) {
                mIWelcomeInsertPageListener?.onFinishPage()
            }

            override fun onClose(adInfo: BAdInfo?) {
                mIWelcomeInsertPageListener?.onFinishPage()
            }

            override fun onFail(error: AdError?) {
                mIWelcomeInsertPageListener?.onFinishPage()
            }

            override fun onLoad(adInfo: BAdInfo?) {

            }

            override fun onShow(adInfo: BAdInfo?) {

            }

        })
    }

    /**
     * Shared link from provider callbacks to the open page. It is set in show and cleared in
     * close.
     */
    private var mIWelcomeInsertPageListener: IWelcomeInsertPageListener? = null

    fun show(activity: Activity, iWelcomeInsertPageListener: IWelcomeInsertPageListener?) {
        mIWelcomeInsertPageListener = iWelcomeInsertPageListener
        provider.show(activity)
    }

    fun close(activity: Activity) {
        provider.close(activity)
        // Cleared after provider.close so later ad callbacks no longer reach the closed activity.
        mIWelcomeInsertPageListener = null
    }

    /**
     * 显示欢迎页插屏
     */
    fun showWelcomeInsertActivity() {
        // Returns without launching the page unless isLoaded() reports true.
        if (!isLoaded()) {
            return
        }
        UIUtil.postTaskSafely {
            val intent = Intent(App.get().mainActivity, WelcomeInsertActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            UIUtil.startActivityForResult(intent)
        }
    }

    /**
     * 关闭欢迎页插屏
     */
    fun closeWelcomeInsertActivity() {
        // Goes through the same listener path as an ad close. It does nothing if no page is
        // registered.
        mIWelcomeInsertPageListener?.onFinishPage()
    }
}

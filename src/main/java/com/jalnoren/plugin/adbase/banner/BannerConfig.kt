/*
 * Turns the banner A and B3 placement configs into ready-to-use banner settings in one pass at
 * construction: close-button visibility and scale, show delay, close action, VIP button, B3
 * visibility, and click handlers. The init block runs after the property initializers and
 * overwrites their defaults. The close handler reads closeActionType each time it is clicked. It
 * then either removes the banner for the current activity, or opens CloseBannerActivity and
 * removes the banner only when that screen returns result 1.
 */
package com.jalnoren.plugin.adbase.banner

import android.app.Activity
import android.content.Intent
import com.jalnoren.app.App
import com.jalnoren.app.AppGlobal
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.utils.AdBaseIPCAnnotationUtils
import com.jalnoren.plugins.pao.MemberCenterPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.ScreenUtil
import com.jalnoren.utils.avoidonresult.AvoidOnResult
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.proxy.AnalysisManager

class BannerConfig(
    val bannerAConfig: BPlacementConfig?,
    val bannerB3Config: BPlacementConfig?,
) {

    var isShowCloseButtonForNormal = false
        private set
    var isShowCloseButtonForNative = true
        private set
    var closeButtonScale = 1f
    var bannerShowDelayTime = DEFAULT_SHOW_DELAY_TIME
        private set
    var bannerRefreshTime = SHOW_TIME
    @CloseActionType
    var closeActionType = CloseActionType.NONE
        private set
    var isShowVipBtn = false
        private set
    var isShowBannerB3 = false
        private set
    var closeClickFunction: (() -> Unit)? = null
        private set
    var vipClickFunction: (() -> Unit)? = null
        private set

    private fun configIsShowCloseBtn() {
        isShowCloseButtonForNormal = bannerAConfig?.isShowCloseButtonForNormal ?: false
        isShowCloseButtonForNative = bannerAConfig?.isShowCloseButtonForNative ?: true

        BannerHelper.showLog("关闭按钮开关：: 标准：$isShowCloseButtonForNormal， 原生：$isShowCloseButtonForNative")
    }

    private fun configCloseBtnScale() {
        // Maps closeButtonSize 0, 1 and 2 to scales 1, 1.2 and 1.5; null or any other value falls
        // back to 1. For example, a size of 1 gives 1.2.
        closeButtonScale = when (bannerAConfig?.closeButtonSize) {
            0 -> 1f
            1 -> 1.2f
            2 -> 1.5f
            else -> 1f
        }
        BannerHelper.showLog("关闭按钮缩放倍数： $closeButtonScale")
    }

    /**
     * 配置关闭按钮点击功能
     */
    private fun configCloseClickFunction() {
        closeClickFunction = {
            AiolosAnalysisManager.getInstance().calculateEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "点击")
            val act = App.get().curAct
            when (closeActionType) {
                // 默认
                CloseActionType.NONE -> {
                    // In the default action the banner is closed and removed using the current
                    // activity's toString() as the key, so a null activity passes null.
                    BannerHelper.close(act?.toString())
                    BannerHelper.removeBanner(act?.toString())
                }
                CloseActionType.SHOW_VIP -> handleVip(activity = act!!)
            }
        }
    }

    private fun handleVip(activity: Activity) {
        val intent = Intent(activity, CloseBannerActivity::class.java)
        // Request code 16001 is checked again in the result lambda. Only resultCode 1 from
        // CloseBannerActivity closes and removes the banner; any other result leaves it shown.
        AvoidOnResult(activity).startForResult(intent, 16001) { requestCode: Int, resultCode: Int, _: Intent? ->
            if (requestCode == 16001 && resultCode == 1) {
                // 关闭展示
                BannerHelper.close(activity.toString())
                BannerHelper.removeBanner(activity.toString())
            }
        }
    }

    /**
     * 关闭按钮点击行为类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CloseActionType {
        companion object {
            const val NONE = 0
            const val SHOW_VIP = 1
        }
    }

    private fun configCloseActionType(): Int {
        // Only an explicit true on bannerCloseActionVip selects SHOW_VIP; a null config or false
        // gives NONE.
        return if (bannerAConfig?.bannerCloseActionVip == true) {
            CloseActionType.SHOW_VIP
        } else {
            CloseActionType.NONE
        }
    }

    private fun configVipClickFunction() {
        // Shows a verification dialog on the current activity and opens the member center with
        // banner-entry trace data only after verification succeeds.
        vipClickFunction = {
            AnalysisManager.recordEvent("C5CE7DCB06DEE952B1B4F1789F8B1D55", "关闭广告按钮点击")
            BaseVerifyManager.verify()
                .setTitleKind(7)
                .setRequestVoice(false)
                .setRequestCode(8410)
                .addSuccessListener {
                    // 跳转VIP中心
                    MemberCenterPao.toMemberCenter(GsonUtils.toJson(AdVipTraceManager.createDataByBannerEnter()))
                }
                .show(App.get().currentAct)
        }
    }

    private fun configIsShowVipBtn(): Boolean {
        // The VIP button is shown only when the user is not VIP, payment is supported, the entry
        // switch is on, and the app is not Talk2kiki. In landscape, banner B3 must also have no ad
        // source. Each failing check logs its reason and falls through to return false.
        if (!AdBaseIPCAnnotationUtils.isVip()) {
            if (AppGlobal.isSupportPay()) {
                if (AdBaseIPCAnnotationUtils.isShowBannerVipEntry()) {
                    if (!ApkUtil.isTalk2kiki()) {
                        //横屏
                        if (ScreenUtil.isOrientationLandscape()) {
                            if (bannerB3Config != null && !bannerB3Config.isEmptyAdSource) {
                                BannerHelper.showLog("banner展示vip按钮 ? bannerB3列表不为空，不展示")
                                return false
                            }
                        }
                        return true
                    } else {
                        BannerHelper.showLog("banner展示vip按钮 ? 是 Talk2kiki，不展示")
                    }
                } else {
                    BannerHelper.showLog("banner展示vip按钮？开关关闭")
                }
            } else {
                BannerHelper.showLog("banner展示vip按钮？无支付插件")
            }
        } else {
            BannerHelper.showLog("banner展示vip按钮？不展示，是vip")
        }
        return false
    }

    private fun configIsShowBannerB3(): Boolean {
        //横屏
        if (ScreenUtil.isOrientationLandscape()) {
            // B3 is shown only in landscape with a non-null config whose ad source is not empty.
            // This is the same condition that hides the VIP button.
            return bannerB3Config != null && !bannerB3Config.isEmptyAdSource
        }
        return false
    }

    private fun configBannerShowDelayTime(): Int {
        // A null config uses the 1500 ms default.
        return (bannerAConfig?.bannerShowDelayTime ?: DEFAULT_SHOW_DELAY_TIME).also {
            BannerHelper.showLog("banner 延迟展示时间：$it 毫秒")
        }
    }

    init {
        configIsShowCloseBtn()
        configCloseBtnScale()
        closeActionType = configCloseActionType()
        isShowVipBtn = configIsShowVipBtn()
        isShowBannerB3 = configIsShowBannerB3()
        bannerShowDelayTime = configBannerShowDelayTime()
        configCloseClickFunction()
        configVipClickFunction()
    }

    companion object {
        /**
         * banner 刷新时间  30s
         */
        const val SHOW_TIME = 30000L

        /**
         * 默认展示延迟时间1500ms
         */
        private const val DEFAULT_SHOW_DELAY_TIME = 1500
    }
}

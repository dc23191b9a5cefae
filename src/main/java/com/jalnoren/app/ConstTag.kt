/*
 * Holds the string tags used when printing logs for each feature area, and wraps BBLogUtil.d for
 * debug output. log writes only when BBHelper.isDebug() is true, and puts bracketed second-level
 * tags in front of the message. showLogTag is also debug-only: it writes a catalog of feature
 * names with their tags under the fixed tag "bb_log", then three device-type flags. The two
 * showLog overloads write under "bb_log" with no debug check of their own.
 */
package com.jalnoren.app

import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.deviceutils.DeviceUtil
import com.ralbetec.jalnoren.base.BBHelper

/**
 * 打印过程中需要用到的标记量
 */
object ConstTag {
    /**
     * 【家长中心】
     */
    const val PC = "bb_pc_tag"
    /**
     * 【会员中心】
     */
    const val MC = "bb_mc_tag"
    /**
     * 【相册】
     */
    const val ALBUM = "album_tag"
    /**
     * 【游戏层】
     */
    const val GAME = "game_tag"
    /**
     * 【录屏】
     */
    const val SCREEN_RECORD = "screen_record_tag"
    /**
     * 【首页】
     */
    const val HOME = "bb_main_tag"
    /**
     * 【休息】
     */
    const val REST = "bb_rest_tag"
    /**
     * 【Bug】
     */
    const val PORTRAIT_BUG = "PORTRAIT_BUG"
    const val FIX_BUG = "FIX_BUG"
    /**
     * 【荣耀】
     */
    const val HONOR = "bb_honor_tag"
    /**
     * 【休息时间】
     */
    const val REST_TIME = "rest_time_tag"
    /**
     * 【运营推荐业务】
     */
    const val BUSINESS_RECOMMEND = "【运营推荐业务】"
    /**
     * 【用户分群套餐】
     */
    const val USER_GROUP_DISCOUNT_PACKAGE = "【用户分群套餐】"
    /**
     * 【启动流程】
     */
    const val STARTUP_FLOW = "startup_flow"
    /**
     * 【全局配置】
     */
    const val CONFIG_BUSINESS_TAG = "config_business_tag"
    /**
     * 【图片加载】
     */
    const val bb_image_tag = "bb_image_tag"
    /**
     * 【解锁-激励解锁】
     */
    const val UNLOCK_BY_REWARD = "unlock_by_reward_tag"
    /**
     * 【VIP提示领取福利】
     */
    const val VIP_HINT_GET_WEAL = "VIP_HINT_GET_WEAL_TAG"
    /**
     * 【已安装应用】
     */
    const val INSTALLED_APP = "installed_app"
    /**
     * 【首页弹窗链】
     */
    const val HOME_DIALOG_CHAIN = "home_dialog_chain_tag"
    const val MAGIC_VIEW = "magic_view"
    /**
     * 仅调试模式下输出日志，二级标签以「」包裹拼接在内容之前
     * @param secondTags       添加标签
     */
    fun log(tag: String, message: String, vararg secondTags: String) {
        // Outside debug mode the call returns without building the label or writing anything.
        if (BBHelper.isDebug()) {
            var lable = ""
            for (i in secondTags.indices) {
                // Each second tag is wrapped in 「」 and the pieces are joined in order with no
                // separator. For example, log("t", "msg", "a", "b") writes "「a」「b」msg" under tag
                // "t", and with no second tags the message is written unchanged.
                lable += "「" + secondTags[i] + "」"
            }
            BBLogUtil.d(tag, lable + message)
        }
    }

    fun showLog(tag: String, des: String) {
        // Unlike log, this has no debug check: it always writes under "bb_log", with the feature
        // name and description joined by ", ".
        BBLogUtil.d("bb_log", "$tag, $des")
    }

    fun showLogTag() {
        // The whole catalog, including the device checks at its end, is skipped outside debug
        // mode.
        if (!BBHelper.isDebug()) {
            return
        }
        showLog("功能日志", "----------------")
        // Descriptions are free text, and several list more than one tag separated by " | ".
        showLog("基础工程", "tag~:BBHelper | BBIPC | ForegroundStateManager | AppHelper")
        showLog("首页启动", "$STARTUP_FLOW | EngineManager")
        showLog("首页", HOME)
        showLog("路由", "tag~:==route===")
        showLog("埋点", "Sharjah | SharjahEventReport | sharjah | AnalysisManagera")
        showLog("广告", "tag~:JalnoRenAd")
        showLog("支付", "tag~:JalnoRenPay")
        showLog("休息", "$REST")
        showLog("家长中心", "$PC")
        showLog("会员中心", "$MC")
        showLog("相册", "$ALBUM")
        showLog("录屏", "$SCREEN_RECORD")
        showLog("游戏层", GAME)
        showLog("游戏层-报错信息", "CrashReport")
        showLog("解锁-激励解锁", "$UNLOCK_BY_REWARD")
        showLog("订阅页面", "SubscribeLog")
        showLog("全局配置", "tag~: | $CONFIG_BUSINESS_TAG")
        showLog("图片", "tag~: | $bb_image_tag")

        showLog("设备信息", "----------------")
        // These calls use the single-argument overload, so each line is the label followed by the
        // Boolean result, such as "平板设备=true".
        showLog("低端设备=" + UIUtil.needLimitMemoryUsage())
        showLog("平板设备=" + DeviceUtil.isTableSizeDevice())
        showLog("长屏设备=" + DeviceUtil.isNotchScreenSizeDevice())
    }

    fun showLog(des: String) {
        // Writes des under "bb_log" exactly as given, with no debug check.
        BBLogUtil.d("bb_log", des)
    }
}

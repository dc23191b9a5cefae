package com.jalnoren.plugin.startupview.managers

import android.content.Context
import android.graphics.Bitmap
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.channel.ChannelUtil
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.common.AnalyticsEventIds
import com.jalnoren.plugin.startupview.common.LogoAlignment
import com.jalnoren.plugin.startupview.common.StartupLog
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.TimeUtil
import com.jalnoren.utils.UIUtil

/**
 * 启动页辅助方法集合，负责初始化数据、埋点、工具方法等。
 */
internal object StartupHelper {

    private const val LOG_TAG = "PluginStartupView"

    private var initFlag = false
    private var splashLoaded = false

    fun isSplashLoaded(): Boolean = splashLoaded

    /**
     * Any type other than ALIGN_CENTER, including null, loads the left-aligned asset.
     */
    fun getLogoBitmap(context: Context, type: String?): Bitmap? {
        return BitmapUtil.getBitmapFromAssets(
            context,
            "res/img/f2_logo_${if (type == LogoAlignment.ALIGN_CENTER) "center" else "left"}.png"
        )
    }

    /**
     * 是否为海外渠道。
     */
    fun isInternationalChannel(): Boolean {
        return ChannelUtil.isHuawei4SDK()
            || ApkUtil.isDomesticChannelInternationalApp()
            || ApkUtil.isInternationalApp()
    }

    /**
     * 初始化数据流程。
     */
    fun initData() {
        // Both flags are cleared first, so a launch where the ad SDK has no splash loaded reports
        // false rather than a value left over from an earlier launch.
        initFlag = false
        splashLoaded = false
        StartupLog.log("DataHandler#initData")
        if (AdBasePao.isSplashLoaded()) {
            splashLoaded = true
        }
    }

    /**
     * 首次发行渠道判断。
     */
    fun isFirstPublish(): Boolean {
        return ApkUtil.isFirstPublish() && !ApkUtil.isDomesticChannelInternationalApp()
    }

    /**
     * @return 底部 copyright 提示
     */
    fun getCopyright(): String {
        val year = TimeUtil.getNowYear()
        // A year below 2018 is shifted up by one, so 2017 prints as 2018. Years from 2018 on are
        // used unchanged.
        val realTime = (if (year >= 2018) year else year + 1)
        return String.format(UIUtil.getString(R.string.copyright), realTime)
    }

    /**
     * 热加载广告类型上报埋点
     */
    private fun reportHotLoadingAd(hotLoadingADType: Int) {
        // An unrecognized bucket still sends the event, with an empty time label.
        val adTimeStr = when (HotLoadingLogic.timeBucket) {
            "LESS_5_MINUTE" -> {
                "5分钟内"
            }

            "LESS_1_HOUR" -> {
                "5分钟-1小时"
            }

            "GREATER_1_HOUR" -> {
                "大于1小时"
            }

            else -> {
                ""
            }
        }
        // Codes outside 0 to 4 are reported the same as 0.
        val adStr = when (hotLoadingADType) {
            0 -> "无"
            1 -> "默认开屏"
            2 -> "直客广告"
            3 -> "自媒体"
            4 -> "第三方广告"
            else -> "无"
        }
        AiolosAnalytics.get()
            .recordEvent(AnalyticsEventIds.STARTUP_EVENT_ID, adTimeStr, adStr)
    }

    /**
     * 启动埋点上报
     */
    fun reportStartup(startUpType: Int, hotLoadingADType: Int) {
        // Only hot starts are reported. Cold starts and unknown codes send nothing and ignore
        // hotLoadingADType.
        when (startUpType) {
            StartupLog.StartupType.HOT_START -> {
                reportHotLoadingAd(hotLoadingADType)
            }
            else -> {}
        }
    }
}

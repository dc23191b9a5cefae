/*
 * Builds two labels describing the launch channel and network state and sends them together as one
 * UMeng event. The first label joins a market-channel flag with the active connection type. The
 * second label picks a failure reason from the WiFi state and from StartupHelper's splash-loaded
 * flag, so it reflects whatever StartupHelper.initData last recorded.
 */
package com.jalnoren.plugin.startupview.common

import com.jalnoren.plugin.startupview.managers.StartupHelper
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.BusinessMarketUtil
import com.jalnoren.utils.NetUtil

/**
 * 启动页网络埋点工具
 * 负责上报启动时的网络状态信息到 UMeng
 */
internal object NetworkEventReporter {

    /** 友盟事件 ID */
    private const val EVENT_ID = "1EA67A5C5EF170FCD61A836A33586831"

    /**
     * 上报启动网络状态事件
     */
    fun reportNetworkEvent() {
        // Two parts are joined by an underscore. For example, a non-market install on mobile data
        // gives "非跳转渠道_数据网络". WiFi is checked before traffic, so WiFi wins when both report
        // active.
        val joinId = buildString {
            append(if (BusinessMarketUtil.checkDownloadMarket()) "跳转渠道" else "非跳转渠道")
            append('_')
            append(
                if (NetUtil.isWiFiActive()) {
                    "WIFI"
                } else if (NetUtil.isUseTraffic()) {
                    "数据网络"
                } else {
                    "无网络"
                }
            )
        }
        // The checks run in order. Missing WiFi wins regardless of the splash state, and the
        // splash flag matters only when WiFi is active. WiFi together with a loaded splash falls
        // through to the last label.
        val netErrorReason = if (!NetUtil.isWiFiActive()) {
            "无wifi"
        } else if (!StartupHelper.isSplashLoaded()) {
            "无数据且默认图装完"
        } else {
            "未知错误"
        }
        UmengAnalytics.get().sendEventWithMap(EVENT_ID, joinId, netErrorReason)
    }
}

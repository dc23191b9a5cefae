package com.jalnoren.plugin.startupview.common

/** 埋点事件 ID */
internal object AnalyticsEventIds {
    /** 热启动广告类型埋点 */
    const val STARTUP_EVENT_ID = "M477DCA3F_49B2_3DA5_5248_E372D45BCD35"
}

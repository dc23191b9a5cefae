package com.jalnoren.plugin.evententrance.constant

/**
 * 活动入口音频相关常量
 */
internal object EventEntranceConstants {
    /** 无网络时的提示音 */
    const val noWifiSoundPath = "sound/nowifi_we_re.mp3"
}

package com.jalnoren.plugin.adbase.rewardvideo

/**
 * 激励视频关闭回调，isAward：是否获得奖励
 */
interface RewordVideoActionListener {
    fun onADDismiss(isAward: Boolean)
}

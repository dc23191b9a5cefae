/*
 * Landscape variant of BaseMarketTipActivity, differing only in isPortrait() returning false.
 */
package com.jalnoren.plugin.markettip.activity

/**
 * 横屏 弹窗提示
 */
class LandscapeMarketTipActivity : BaseMarketTipActivity() {

    override fun isPortrait(): Boolean = false

}

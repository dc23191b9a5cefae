/*
 * Portrait variant of BaseMarketTipActivity, differing only in isPortrait() returning true.
 */
package com.jalnoren.plugin.markettip.activity

/**
 * 竖屏 弹窗提示
 */
class PortraitMarketTipActivity : BaseMarketTipActivity() {

    override fun isPortrait(): Boolean = true

}

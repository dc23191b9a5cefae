/*
 * Holds one flag saying whether a VIP button is shown.
 */
package com.jalnoren.plugin.adbase.interstitial.bean

data class VipBtnBean(val isShow: Boolean)

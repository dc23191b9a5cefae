/*
 * Converts layout units to pixels through LayoutUtil.unit2Px and holds the text, icon and card
 * padding sizes. These sizes are computed once, when the object is first used.
 */
package com.ralbetec.jalnoren.ds.config

import com.superdo.magina.autolayout.util.LayoutUtil

object DimenConfig {
    fun getUnit2Px(px: Float): Int {
        return px(px)
    }

    fun px(px: Float): Int {
        return LayoutUtil.unit2Px(px)
    }

    /**
     * Returns the converted pixel value as a decimal string instead of an Int.
     */
    fun dp(px: Float): String {
        return LayoutUtil.unit2Px(px).toString()
    }

    /**
     * 文本字体的规则
     */
    val textSize1 = px(19.0f)
    val textSize2 = px(17.0f)
    val textSize3 = px(15.0f)
    val textSize4 = px(13.0f)
    val textSize5 = px(11.0f)
    val textSize6 = px(9.0f)

    /**
     * icon大小
     */
    val iconSize = px(40.0f)

    /**
     * 卡片的内边距
     */
    val cardPadding = px(8.0f)
    val cardPx = "1px"
}

/*
 * String values that StartupHelper.getLogoBitmap compares against to choose the centered or the
 * left logo image.
 */
package com.jalnoren.plugin.startupview.common

/** Logo 对齐相关常量 */
internal object LogoAlignment {
    const val ALIGN_LEFT = "LEFT"
    const val ALIGN_CENTER = "CENTER"
}

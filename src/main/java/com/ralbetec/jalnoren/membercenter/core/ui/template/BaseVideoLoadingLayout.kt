/*
 * Defines a video loading overlay that exposes its view and reports whether it is visible.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.template

import android.view.View

interface BaseVideoLoadingLayout {
    fun getView(): View
    fun isShow(): Boolean

}

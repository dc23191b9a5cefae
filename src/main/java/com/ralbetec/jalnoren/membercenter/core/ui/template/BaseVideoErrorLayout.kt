/*
 * Defines a video error overlay that exposes its view, its visibility and a retry callback.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.template

import android.view.View

interface BaseVideoErrorLayout {
    fun getView(): View
    fun isShow():Boolean
    fun setRetryFunction(retryFun: () -> Unit)
}

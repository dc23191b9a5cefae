package com.jalnoren.kotlinextend

import android.view.View

/**
 * View的控制显示隐藏
 *
 * @param isVisibility 显示或者隐藏
 * @param visibleFunction 可显示的实现方法
 * @param goneFunction 隐藏的实现方法
 */
fun View.setVisibility(
    isVisibility: Boolean,
    visibleFunction: ((view: View) -> Unit)? = null,
    goneFunction: ((view: View) -> Unit)? = null
) {
    // Hiding uses GONE, so no layout space is kept; each callback runs after the change.
    if (isVisibility) {
        visibility = View.VISIBLE
        visibleFunction?.invoke(this)
    } else {
        visibility = View.GONE
        goneFunction?.invoke(this)
    }
}

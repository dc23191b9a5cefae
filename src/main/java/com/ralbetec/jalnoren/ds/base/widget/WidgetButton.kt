/*
 * Button widget with a name, a describe text and a click lambda, each settable through chaining
 * setters that return this.
 */
package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 基类按钮
 */
open class WidgetButton @JvmOverloads constructor(var name: String, describe: String? = null) : BaseWidget() {
    /**
     * Readable anywhere, but changed only by the constructor or setDescribe.
     */
    var describe: String? = describe
        private set

    var onClickRun: (() -> Unit)? = null

    fun setDescribe(describe: String) = apply {
        this.describe = describe
    }

    fun onClick(run: () -> Unit) = apply {
        onClickRun = run
    }

    @Deprecated("请使用onClick()方法")
    open fun onClick() {}
}

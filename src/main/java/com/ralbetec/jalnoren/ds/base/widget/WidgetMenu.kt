/*
 * Abstract menu entry with a name, an optional describe text and an onClick action.
 */
package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 基类按钮
 */
abstract class WidgetMenu @JvmOverloads constructor(var name: String, var describe: String? = null) : BaseWidget() {
    abstract fun onClick()
}

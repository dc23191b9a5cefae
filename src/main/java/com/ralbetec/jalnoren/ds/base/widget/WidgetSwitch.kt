package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 基类按钮
 *
 * @property name 控件名称
 * @property describe 控件描述
 */
abstract class WidgetSwitch @JvmOverloads constructor(var name: String, var describe: String? = null) : BaseWidget() {
    /**
     * The subclass reports the current state; changeSwitch receives the requested new one.
     */
    abstract val value: Boolean

    abstract fun changeSwitch(enable: Boolean)
}

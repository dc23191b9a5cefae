/*
 * Abstract radio-button controller whose subclasses supply the option data and current index, and
 * are told the chosen index, name and value through onChange.
 */
package com.ralbetec.jalnoren.ds.base.controller

import com.ralbetec.jalnoren.ds.base.base.BaseController

abstract class ControllerRadioButton(name: String, describe: String?) : BaseController(name, describe) {

    /** 默认是否展开 */
    var isUnfold = false

    /** 单选按钮数据，需要使用 LinkedHashMap */
    abstract val radioDatas: LinkedHashMap<String, String>

    abstract val currentIndex: Int

    @Deprecated("已过期，重置请使用 onReset 回调")
    open val defaultIndex: Int
        get() = 0

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onReset() {

    }

    /** 单选按钮改变通知函数 */
    abstract fun onChange(index: Int, name: String?, value: String?)
}

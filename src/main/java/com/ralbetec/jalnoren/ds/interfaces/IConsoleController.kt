package com.ralbetec.jalnoren.ds.interfaces

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 控制台：显示一组调试控件
 */
interface IConsoleController {
    fun showWidgetGroup(list: List<BaseWidget>)
}

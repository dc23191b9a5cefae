package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 基类弹窗
 *
 * @property name 控件名称
 */
abstract class WidgetMessageDialog(var name: String) : BaseWidget() {
    /**
     * 获取内容列表
     */
    abstract fun getMessages(): MutableMap<String, String>
}

package com.ralbetec.jalnoren.ds.base.page

import com.ralbetec.jalnoren.ds.base.base.BasePage
import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 包含控件的列表页面
 *
 * @property name 页面名称
 * @property describe 页面描述
 */
open class PageWidgetGroup @JvmOverloads constructor(name: String, describe: String? = null) : BasePage(name, describe) {
    /**
     * 控件集合
     */
    private val list = mutableListOf<BaseWidget>()

    /**
     * 获取控件集合
     *
     * @return MutableList<BaseWidget>
     */
    val widgets: MutableList<BaseWidget> get() {
        // init() runs lazily, only while the list is empty. If init adds nothing, it runs again on
        // every call.
        if (list.isEmpty()) {
            init()
        }
        return list
    }

    /**
     * 添加控件
     * @param widget BaseWidget
     */
    fun addWidget(widget: BaseWidget): PageWidgetGroup {
        // Widgets added before the first getWidgets() call make the list non-empty, so init() is
        // then skipped.
        list.add(widget)
        return this
    }

    /**
     * 初始化
     */
    open fun init() {}
}

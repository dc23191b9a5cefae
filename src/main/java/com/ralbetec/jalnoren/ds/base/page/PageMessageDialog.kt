package com.ralbetec.jalnoren.ds.base.page

import com.ralbetec.jalnoren.ds.base.base.BasePage

/**
 * 弹窗页面
 */
abstract class PageMessageDialog(
    name: String,
    /**
     * 描述内容
     */
    describe: String? = null
) : BasePage(name, describe) {
    /**
     * 获取内容列表
     */
    abstract fun getMessages(): MutableMap<String, String>
}

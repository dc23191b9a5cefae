package com.ralbetec.jalnoren.ds.base.dialog

import com.ralbetec.jalnoren.ds.base.base.BaseDsDialog

/**
 * 弹窗页面
 */
abstract class DialogMessage(name: String) : BaseDsDialog(name) {
    /**
     * 获取内容列表
     */
    abstract fun getMessages(): MutableMap<String, String>
}

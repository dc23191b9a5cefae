/*
 * A menu item with a checked state, answered through the onClick(isCheck) overload.
 */
package com.ralbetec.jalnoren.ds.data

abstract class IconRadioMenuData(resId: Int, name: String, isCheck: Boolean) : IconMenuData(resId, name) {
    /**
     * 点击事件的监听就是用监听响应
     */
    override fun onClick() {}
    abstract fun onClick(isCheck: Boolean)
    var isCheck: Boolean = isCheck
}

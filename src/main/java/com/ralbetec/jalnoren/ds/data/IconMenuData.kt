package com.ralbetec.jalnoren.ds.data

import android.view.View

/**
 * 主页的菜单任务类
 */
abstract class IconMenuData(resId: Int, name: String) {
    /**
     * 资源名称
     */
    var name: String = name

    /**
     * 图标
     */
    var resId: Int = resId

    /**
     * 点击事件
     */
    abstract fun onClick()

    /**
     * 触摸监听
     */
    var onTouchListener: View.OnTouchListener? = null

    /**
     * view显示以后
     */
    var onViewShow: ((view: View) -> Unit)? = null
}

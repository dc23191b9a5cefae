package com.ralbetec.jalnoren.ds.base.page

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.ds.base.base.BasePage

/**
 * 自定义View页面
 *
 * @property name 页面名称
 * @property describe 页面描述
 */
abstract class PageView(name: String, describe: String? = null) : BasePage(name, describe) {
    /**
     * 获取View
     * @param context Context
     * @return View?
     */
    abstract fun getView(context: Context): View?
}

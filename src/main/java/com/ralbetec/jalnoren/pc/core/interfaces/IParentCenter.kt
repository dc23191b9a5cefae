package com.ralbetec.jalnoren.pc.core.interfaces

import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.BaseViewCreator

/**
 * 家长中心基础模块：在对外能力之外，供各菜单插件登记菜单项和全局视图
 */
interface IParentCenter : com.ralbetec.jalnoren.pc.base.IParentCenter {

    /**
     * 添加菜单项
     */
    fun addFragment(info: BaseMenuUnit)

    /**
     * 添加视图
     */
    fun addView(iViewCreator: BaseViewCreator)
}

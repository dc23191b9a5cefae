package com.ralbetec.jalnoren.pc.core.interfaces

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment

/**
 * 家长中心主页面：加载各区域的 Fragment，并让子页面设置菜单和 Tab 上的提示
 */
interface IParentCenterView {

    /**
     * 在子页面区域加载 Fragment
     */
    fun addFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?)

    /**
     * 全屏加载 Fragment
     */
    fun addFullFragment(cls: Class<out BaseFragment<*>>, bundle: Bundle?)

    /**
     * 在主业务区域加载 Fragment
     */
    fun addMainFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?)

    fun removeFragment(fragment: Fragment)

    /**
     * 按入口信息加载菜单和 Tab
     */
    fun loadMainFragment(enterInfo: EnterInfo)

    fun registerFoldChangeListener(listener: OnScreenFoldListener)

    fun unregisterFoldChangeListener(listener: OnScreenFoldListener)

    /**
     * 设置左侧菜单按钮上新消息提示的显示状态
     */
    fun setHitMessageVisibility(menuId: Int, isShow: Boolean)

    /**
     * 设置 Tab 上的小红点
     */
    fun setRedPointVisibility(fragmentTag: String, isShow: Boolean)
}

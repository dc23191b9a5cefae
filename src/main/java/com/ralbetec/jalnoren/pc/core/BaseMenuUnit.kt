/*
 * Base for the parent center's menu entries. Subclasses supply the menu ID, icon and title
 * resources, and may register tab pages through addTabInfo. Each TabFragmentInfo pairs a fragment
 * class with a name, a tag and an optional bundle. The class receives the main screen lifecycle
 * through IMainLifecycle. On create it keeps the context as parentCenterView when the context
 * implements IParentCenterView, and it drops it on destroy. The home page and app foreground or
 * background hooks are empty defaults.
 */
package com.ralbetec.jalnoren.pc.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.interfaces.IMainLifecycle
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment

/**
 * 所有菜单栏中的每一项如：默认下载设置都要继承此类
 * 作用时构造子类的默认字段
 */
abstract class BaseMenuUnit(var tag: String) : IMainLifecycle {
    /**
     * Set only between onMainCreate and onMainDestroy, and only when the context implements
     * IParentCenterView, so callers must handle null.
     */
    var parentCenterView: IParentCenterView? = null
    //用于储存tablayout页面的数据
    val mTabInfo = ArrayList<TabFragmentInfo<*>>()

    /**
     * 返回当前的Tab
     */
    open fun getTabInfoList(): ArrayList<TabFragmentInfo<*>> {
        return mTabInfo
    }

    /**
     * 是否可用
     */
    open fun isEnable(): Boolean {
        return true
    }

    /**
     * 是否可选中
     */
    open fun isCheckable(): Boolean {
        return true
    }

    /**
     * 获取当前菜单项的页面ID
     */
    abstract fun getMenuID(): Int

    /**
     * 获取当前菜单项的消息图标
     */
    open fun getMessageResId(): Int {
        return R.drawable.pc_icon_message
    }

    /**
     * 获取当前菜单项的图标
     */
    abstract fun getIconResID(): Int

    /**
     * 获取当前菜单项的标题
     */
    abstract fun getTitleResID(): Int

    open fun createMainTabCustomView(): View? {
        return null
    }

    /**
     * 当菜单项被点击时调用此方法
     */
    open fun onClick(activity: Activity) {
    }

    override fun onMainCreate(context: Context) {
        if (context is IParentCenterView) {
            parentCenterView = context
        }
    }

    override fun onMainResume(context: Context) {
    }

    override fun onMainPause(context: Context) {
    }

    override fun onMainFinish(context: Context) {
    }

    override fun onMainDestroy(context: Context) {
        parentCenterView = null
    }

    open fun onHomePageCreate(activity: Activity) {
    }

    open fun onHomePageResume(activity: Activity) {
    }

    open fun onHomePagePause(activity: Activity) {
    }

    open fun onHomePageDestroy(activity: Activity) {
    }

    open fun onAppForeground() {
    }

    open fun onAppBackground() {
    }

    /*******
     * 用于添加Tablayout的数据
     * **********/
    fun addTabInfo(info: TabFragmentInfo<*>): String {
        // The key joins the menu ID and the tab tag, e.g. menu 3 with tag "wifi" gives "3_wifi".
        // Nothing rejects a repeated tag, so two tabs can end up with the same key.
        info.tabKey = getMenuID().toString() + "_" + info.tag
        mTabInfo.add(info)
        return info.tabKey
    }

    /*******
     * 清除tablayout中的数据
     * **********/
    fun clearTabInfo() {
        mTabInfo.clear()
    }

    open class TabFragmentInfo<T : BaseFragment<*>> {
        var tabName: String
        var tag: String
        /**
         * Lateinit: it is assigned only in addTabInfo, so reading it before the info is added
         * throws.
         */
        lateinit var tabKey: String
        val fragmentCls: Class<T>
        var tabBundle: Bundle? = null

        constructor(tabNameResId: Int, tag: String, cls: Class<T>) {
            // A resource ID of 0 gives an empty name instead of a string lookup.
            this.tabName =
                if (tabNameResId == 0) "" else BBHelper.getAppContext().getString(tabNameResId)
            this.tag = tag
            this.fragmentCls = cls
        }

        constructor(name: String, tag: String, cls: Class<T>) {
            this.tabName = name
            this.tag = tag
            this.fragmentCls = cls
        }

        open fun getTabCustomView(): View? {
            return null
        }
    }
}

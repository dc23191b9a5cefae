/*
 * Contract for registering debug items (app info pairs, widgets, controllers, windows and pages)
 * and for triggering displays such as stack traces, JSON dialogs and trace logs. Default ignores
 * every call and returns the Default objects of the test utility and entrance interfaces.
 */
package com.ralbetec.jalnoren.ds.base.base

import android.content.Context

interface IDebugSystem {

    /** 测试通用方法 */
    fun testUtil(): IDebugTestUtil

    /** 入口管理函数 */
    fun entranceManager(): IDebugEntrance

    /** 配置 AppInfo 内容 */
    fun addAppInfo(key: String, value: String)

    /** 添加 WidgetAd 数据 */
    fun addAdWidget(ad: IDebugAdapter)

    /** 添加 Widget */
    fun addWidget(widget: BaseWidget)

    /** 添加控制器 */
    fun addController(controller: BaseController)

    /** 添加领域控制器 */
    fun addDomainController(controller: BaseController)

    /** 添加窗体 */
    fun addWindow(window: BaseWindow)

    /** 添加页面 */
    fun addPage(page: BasePage)

    /** 过滤 Debug 入口 */
    fun filterDebugEntry(activityName: String)

    /** 显示 StackTrace */
    fun showStackTrace(tag: String?)

    /** 显示 JsonFormat */
    fun showJsonFormatDialog(context: Context, obj: Any)

    /**
     * Trace 日志
     * tag：标签
     * logs 日志数据
     */
    fun addTraceLog(tag: String?, logs: Array<out String>?)

    /**
     * Every registration and display method in this object has an empty body, so nothing is stored
     * or shown; only the two getters return values.
     */
    object Default : IDebugSystem {
        override fun testUtil(): IDebugTestUtil {
            // Returns the shared no-op test utility rather than null, so callers can use the
            // result without checks.
            return IDebugTestUtil.Default
        }

        override fun entranceManager(): IDebugEntrance {
            // Likewise returns the singleton whose view and message methods do nothing.
            return IDebugEntrance.Default
        }

        override fun addAppInfo(key: String, value: String) {

        }

        override fun addAdWidget(ad: IDebugAdapter) {

        }

        override fun addWidget(widget: BaseWidget) {

        }

        override fun addController(controller: BaseController) {

        }

        override fun addDomainController(controller: BaseController) {

        }

        override fun addWindow(window: BaseWindow) {

        }

        override fun addPage(page: BasePage) {

        }

        override fun filterDebugEntry(activityName: String) {

        }

        override fun showStackTrace(tag: String?) {

        }

        override fun showJsonFormatDialog(context: Context, obj: Any) {

        }

        // A null tag, a null log array and an empty log array are all accepted and ignored.
        override fun addTraceLog(tag: String?, logs: Array<out String>?) {

        }
    }
}

/*
 * Acts as a single global entry point for the debug system. Callers register pages, widgets,
 * controllers, windows and adapters, and add app info and trace logs. Each of these calls is
 * forwarded to the last injected IDebugSystem, and setDebugIds goes to the injected IDebugConfig.
 * Every forwarding method uses a safe call, so both injection methods must run first or calls are
 * silently dropped. Each method first offers itself to PatchProxy and returns early when that
 * reports the call handled, and WidgetGroup is a chaining builder around a PageWidgetGroup.
 */
package com.ralbetec.jalnoren.ds.base

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.ds.base.base.BaseController
import com.ralbetec.jalnoren.ds.base.base.BasePage
import com.ralbetec.jalnoren.ds.base.base.BaseWidget
import com.ralbetec.jalnoren.ds.base.base.BaseWindow
import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter
import com.ralbetec.jalnoren.ds.base.base.IDebugConfig
import com.ralbetec.jalnoren.ds.base.base.IDebugEntrance
import com.ralbetec.jalnoren.ds.base.base.IDebugSystem
import com.ralbetec.jalnoren.ds.base.base.IDebugTestUtil
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup

object DS : IDebugConfig, IDebugSystem {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Null until injection(IDebugSystem) runs. A later injection replaces the earlier one, so only
     * the most recent system receives calls.
     */
    private var system: IDebugSystem? = null
    /**
     * Receives only setDebugIds, and stays null until injection(IDebugConfig) runs.
     */
    private var config: IDebugConfig? = null

    /**
     * If an argument implements both IDebugConfig and IDebugSystem, the call to injection is
     * ambiguous at compile time, so cast it to pick one overload.
     */
    fun injection(config: IDebugConfig) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(config), this, changeQuickRedirect, false, "injection(IDebugConfig)",
                arrayOf<Class<*>>(IDebugConfig::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        DS.config = config
    }

    fun injection(system: IDebugSystem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(system), this, changeQuickRedirect, false, "injection(IDebugSystem)",
                arrayOf<Class<*>>(IDebugSystem::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        DS.system = system
    }

    override fun addAppInfo(key: String, value: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(key, value), this, changeQuickRedirect, false, "addAppInfo(String,String)",
                arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Before injection the key/value pair is dropped, not queued for later.
        system?.addAppInfo(key, value)
    }

    override fun addPage(page: BasePage) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(page), this, changeQuickRedirect, false, "addPage(BasePage)",
                arrayOf<Class<*>>(BasePage::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addPage(page)
    }

    override fun addWidget(widget: BaseWidget) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(widget), this, changeQuickRedirect, false, "addWidget(BaseWidget)",
                arrayOf<Class<*>>(BaseWidget::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addWidget(widget)
    }

    override fun addController(controller: BaseController) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(controller), this, changeQuickRedirect, false, "addController(BaseController)",
                arrayOf<Class<*>>(BaseController::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addController(controller)
    }

    override fun addDomainController(controller: BaseController) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(controller), this, changeQuickRedirect, false, "addDomainController(BaseController)",
                arrayOf<Class<*>>(BaseController::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addDomainController(controller)
    }

    override fun addWindow(window: BaseWindow) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(window), this, changeQuickRedirect, false, "addWindow(BaseWindow)",
                arrayOf<Class<*>>(BaseWindow::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addWindow(window)
    }

    override fun addAdWidget(ad: IDebugAdapter) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(ad), this, changeQuickRedirect, false, "addAdWidget(IDebugAdapter)",
                arrayOf<Class<*>>(IDebugAdapter::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addAdWidget(ad)
    }

    override fun filterDebugEntry(activityName: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName), this, changeQuickRedirect, false, "filterDebugEntry(String)",
                arrayOf<Class<*>>(String::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.filterDebugEntry(activityName)
    }

    /**
     * These two are not forwarded. They return fixed Default instances whatever system was
     * injected, and unlike the other overrides they make no PatchProxy check.
     */
    override fun testUtil(): IDebugTestUtil = IDebugTestUtil.Default

    override fun entranceManager(): IDebugEntrance = IDebugEntrance.Default

    override fun showJsonFormatDialog(context: Context, obj: Any) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, obj), this, changeQuickRedirect, false, "showJsonFormatDialog(Context,Object)",
                arrayOf<Class<*>>(Context::class.java, Any::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.showJsonFormatDialog(context, obj)
    }

    override fun showStackTrace(tag: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(tag), this, changeQuickRedirect, false, "showStackTrace(String)",
                arrayOf<Class<*>>(String::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.showStackTrace(tag)
    }

    /**
     * Single-log convenience overload. For example, addTraceLog("net", "timeout") reaches the
     * system as addTraceLog("net", ["timeout"]). Its proxy signature string is separate from the
     * array version's.
     */
    fun addTraceLog(tag: String?, log: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(tag, log), this, changeQuickRedirect, false, "addTraceLog(String,String)",
                arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addTraceLog(tag, arrayOf(log))
    }

    /**
     * A null logs array is passed through unchanged, so the injected system decides how to treat
     * it.
     */
    override fun addTraceLog(tag: String?, logs: Array<out String>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(tag, logs), this, changeQuickRedirect, false, "addTraceLog(String,String[])",
                arrayOf<Class<*>>(String::class.java, Array<String>::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        system?.addTraceLog(tag, logs)
    }

    override fun setDebugIds(ids: List<String>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(ids), this, changeQuickRedirect, false, "setDebugIds(List)",
                arrayOf<Class<*>>(List::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This is the only call routed to config rather than system, so it works even if no
        // IDebugSystem was injected.
        config?.setDebugIds(ids)
    }

    /**
     * A supported redirect may return its own WidgetGroup. Otherwise every call builds a fresh
     * group, so two calls with the same name give independent groups, and nothing here registers
     * the group with the system.
     */
    fun createWidgetGroup(name: String): WidgetGroup {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(name), this, changeQuickRedirect, false, "createWidgetGroup(String)",
            arrayOf<Class<*>>(String::class.java), WidgetGroup::class.java
        )
        if (result.isSupported) {
            return result.result as WidgetGroup
        }
        return WidgetGroup(name)
    }

    /**
     * Builder whose methods return a WidgetGroup for chaining, e.g.
     * createWidgetGroup("Net").setDescribe("calls").addWidget(w).
     */
    class WidgetGroup(val name: String) {

        /**
         * Assigned from name at construction, so it is non-null for every instance created here.
         */
        val group: PageWidgetGroup? = PageWidgetGroup(name)

        fun setDescribe(describe: String): WidgetGroup {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(describe), this, changeQuickRedirect, false, "setDescribe(String)",
                arrayOf<Class<*>>(String::class.java), WidgetGroup::class.java
            )
            // A redirect returns its own result, which may be a different WidgetGroup, so callers
            // should keep chaining on the returned value rather than the original receiver.
            if (result.isSupported) {
                return result.result as WidgetGroup
            }
            group?.describe = describe
            return this
        }

        /**
         * Widgets are added to the underlying PageWidgetGroup in call order.
         */
        fun addWidget(widget: BaseWidget): WidgetGroup {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(widget), this, changeQuickRedirect, false, "addWidget(BaseWidget)",
                arrayOf<Class<*>>(BaseWidget::class.java), WidgetGroup::class.java
            )
            if (result.isSupported) {
                return result.result as WidgetGroup
            }
            group?.addWidget(widget)
            return this
        }

        /**
         * This field is separate from DS's own changeQuickRedirect, and it is the one
         * WidgetGroup's methods pass to PatchProxy.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}

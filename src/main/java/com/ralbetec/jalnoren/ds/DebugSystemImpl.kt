/*
 * Implements IDebugSystem as a singleton that mostly appends registered pages, widgets,
 * controllers, windows, ad adapters, app info and filtered activity names to the shared
 * collections held by DebugSystemConfig, where other code reads them. It also hands out the
 * DebugTestUtil and DebugEntranceManager singletons, shows a JSON dialog, dumps the current stack
 * to the log and forwards trace logs to TraceLogManager. The init block seeds the filter list the
 * first time the object is touched.
 */
package com.ralbetec.jalnoren.ds

import android.content.Context

import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.base.base.BaseController
import com.ralbetec.jalnoren.ds.base.base.BasePage
import com.ralbetec.jalnoren.ds.base.base.BaseWidget
import com.ralbetec.jalnoren.ds.base.base.BaseWindow
import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter
import com.ralbetec.jalnoren.ds.base.base.IDebugEntrance
import com.ralbetec.jalnoren.ds.base.base.IDebugSystem
import com.ralbetec.jalnoren.ds.base.base.IDebugTestUtil
import com.ralbetec.jalnoren.ds.dialog.JsonFormatDialog
import com.ralbetec.jalnoren.ds.manager.DebugEntranceManager
import com.ralbetec.jalnoren.ds.manager.TraceLogManager
import com.ralbetec.jalnoren.ds.utils.DebugTestUtil

/**
 * 功能说明：debugSystem的能力导出实现类
 *
 */
object DebugSystemImpl : IDebugSystem {

    /**
     * Runs once, on first access to the object (for example, when DebugSystemHelper passes it to
     * DS.injection), so these splash, agreement and video activities are in the filter list before
     * any caller adds more.
     */
    init {
        filterDebugEntry("com.ralbetec.jalnoren.SplashAct")
        filterDebugEntry("com.jalnoren.plugin.videoview.activity.SplashImageActivity")
        filterDebugEntry("com.ralbetec.jalnoren.agreement.core.activity.AgreementConfirmationActivity")
        filterDebugEntry("com.ralbetec.jalnoren.agreement.core.activity.AgreementPermissionConfirmationActivity")
        filterDebugEntry("com.jalnoren.plugin.videoview.activity.LandscapeBoxVideoActivity")
    }

    /**
     * 功能说明：debugSystem的基础信息入口
     *
     */
    override fun addAppInfo(key: String, value: String) {
        // A repeated key overwrites the earlier value.
        DebugSystemConfig.appInfoStr[key] = value
    }

    /**
     * 功能说明：debugSystem的页面入口
     *
     */
    override fun addPage(page: BasePage) {
        DebugSystemConfig.pages.add(page)
        // Logs the running page count at error level, one line for each page added.
        LogUtil.e("DsHomeWidgetDialog", "addPage pages:" + DebugSystemConfig.pages.size)
    }


    /**
     * 功能说明：debugSystem的入口
     *
     *
     */
    override fun addWidget(widget: BaseWidget) {
        DebugSystemConfig.widgets.add(widget)
    }

    /**
     * 功能说明：debugSystem的入口
     *
     *
     */
    override fun addController(controller: BaseController) {
        DebugSystemConfig.controllers.add(controller)
    }

    /**
     * 功能说明：debugSystem的入口,域入口
     *
     *
     */
    override fun addDomainController(controller: BaseController) {
        DebugSystemConfig.domainControllers.add(controller)
    }

    /**
     * 功能说明：debugSystem的入口
     *
     *
     */
    override fun addWindow(window: BaseWindow) {
        DebugSystemConfig.windows.add(window)
    }

    /**
     * 功能说明：debugSystem的入口
     *
     *
     */
    override fun addAdWidget(ad: IDebugAdapter) {
        DebugSystemConfig.ads.add(ad)
    }

    override fun filterDebugEntry(activityName: String) {
        DebugSystemConfig.filterDebugEntrys.add(activityName)
    }

    /**
     * 功能说明：debug测试工具类的能力
     *
     */
    override fun testUtil(): IDebugTestUtil {
        return DebugTestUtil
    }

    override fun entranceManager(): IDebugEntrance {
        return DebugEntranceManager
    }

    /**
     * A new dialog is created on each call.
     */
    override fun showJsonFormatDialog(context: Context, obj: Any) {
        JsonFormatDialog(context, obj).show()
    }

    /**
     * The dump is printed top frame first, each frame on its own line at error level under the
     * given tag, and its first frames are getStackTrace and this method itself.
     */
    override fun showStackTrace(tag: String?) {
        //找到当前线程的堆栈信息打印
        val stackTraceElements = Thread.currentThread().stackTrace
        for (stackTraceElement in stackTraceElements) {
            LogUtil.e(tag, stackTraceElement.toString())
        }
    }

    override fun addTraceLog(tag: String?, logs: Array<out String>?) {
        TraceLogManager.addTraceLog(tag, logs)
    }
}

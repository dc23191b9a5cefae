/*
 * Sets up the parent-center module and the entry points around it. init wraps this object's
 * private module class around the app context and registers it with BBModuleManager. The module
 * then sends each home-page lifecycle event to every entry that ViewMgr iterates, and opens
 * ParentCenterActivity on request. An optional ad callback can step in before the app exits.
 */
package com.ralbetec.jalnoren.pc.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.ralbetec.android.base.BBModuleManager
import com.ralbetec.android.base.ModuleExistException
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.log.ILogMessage
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.BaseViewCreator
import com.ralbetec.jalnoren.pc.core.helper.LogHelper
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenter
import com.ralbetec.jalnoren.pc.core.manager.ViewMgr
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity
import com.ralbetec.jalnoren.pc.main.callback.MainAdCallback
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

object ParentCenterImpl {
    /**
     * Stays null until initAdCallBack is called; while it is null, showExitInsert runs its exit
     * action directly.
     */
    private var adCallback: MainAdCallback? = null

    @Throws(ModuleExistException::class)
    fun init() {
        val context = BBHelper.getAppContext()
        // A new module instance is built on every call, but it is dropped if its name is already
        // registered, so the first registered instance remains in use.
        val module = ParentCenterModules(context)
        // Register the module only once (checkModule throws for an unregistered name in a debug build)
        if (!BBModuleManager.listModules().contains(module.moduleName)) {
            BBModuleManager.addModule(
                module.moduleName,
                module
            )
        }
    }

    fun initAdCallBack(adCallback: MainAdCallback) {
        this.adCallback = adCallback
    }

    fun resetOrder(id: Int, index: Int) {
        ViewMgr.setOrder(id, index)
    }

    fun showExitInsert(onExit: () -> Unit) {
        // If a callback is set, it is handed onExit and controls when that runs; with no callback,
        // onExit runs immediately.
        adCallback?.showExitInsert(onExit) ?: onExit()
    }

    private class ParentCenterModules(context: Context) :
        BaseAppModule<IParentCenter>(context),
        IParentCenter {
        override fun getModuleName(): String {
            return "SDK_PARENT_CENTER_BASE"
        }

        override fun desc(): String {
            return "家长中心基础SDK"
        }

        override fun getModuleImpl(): IParentCenter {
            // Returns itself, so the registered module and its implementation are the same object.
            return this
        }

        override fun isSupport(): Boolean {
            return ViewMgr.isSupport()
        }

        override fun isInParentCenter(): Boolean {
            return ParentCenterActivity.isInParentCenter
        }

        override fun onHomePageCreate(activity: Activity, savedInstanceState: Bundle?) {
            super.onHomePageCreate(activity, savedInstanceState)
            // The base-class handling runs first, then each ViewMgr entry; the safe call skips
            // null entries.
            ViewMgr.forEach {
                it?.onHomePageCreate(activity)
            }
        }

        override fun onHomePageResume(activity: Activity) {
            super.onHomePageResume(activity)
            ViewMgr.forEach {
                it?.onHomePageResume(activity)
            }
        }

        override fun onHomePagePause(activity: Activity) {
            super.onHomePagePause(activity)
            ViewMgr.forEach {
                it?.onHomePagePause(activity)
            }
        }

        override fun onHomePageDestroy(activity: Activity) {
            super.onHomePageDestroy(activity)
            ViewMgr.forEach {
                it?.onHomePageDestroy(activity)
            }
        }

        override fun showParentCenter(activity: Activity, info: EnterInfo) {
            LogHelper.i(object : ILogMessage {
                override fun getMessage(): String {
                    // The JSON is built inside getMessage, so the info is serialized only when the
                    // logger asks for the message.
                    return "showParentCenter,EnterInfo: " + JsonUtil.toJson(info)
                }
            })
            // The activity starts from a task posted with a 40 ms delay, so this method returns
            // before ParentCenterActivity is launched.
            HandlerUtil.postTaskDelay({
                ParentCenterActivity.toActivity(activity, info)
            }, 40L)
        }

        override fun addFragment(info: BaseMenuUnit) {
            // Units and creators added here go into ViewMgr, the same registry whose entries
            // receive the lifecycle events above.
            ViewMgr.addFragment(info)
        }

        override fun addView(iViewCreator: BaseViewCreator) {
            ViewMgr.addViewCreator(iViewCreator)
        }
    }
}

/*
 * Provides the startup-screen module: initSDK registers a start process with SPLASH priority that,
 * when run, either overlays a view on the main activity or launches a separate startup Activity,
 * depending on AppGlobal.preLoadEngine. The overlay path keeps a lazily created MainStartupSystem
 * in mStartupSystem, which the home-page lifecycle callbacks create, forward resume, pause and
 * destroy to, and then clear. addStartupView marks the process started under TAG, and
 * removeStartupView marks it done under the same TAG once the view leaves the decor view.
 * Hot-start state such as payment suppression, the refresh flag and the interval threshold is
 * delegated to HotLoadingLogic.
 */
package com.jalnoren.plugin.startupview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.jalnoren.app.App
import com.jalnoren.app.AppGlobal
import com.jalnoren.base.AppModule
import com.jalnoren.base.constants.StartProcessPriority
import com.jalnoren.managers.MainViewActivatingManager
import com.jalnoren.managers.SchemeManager
import com.jalnoren.plugin.startupview.managers.HotLoadingLogic
import com.jalnoren.plugin.startupview.managers.MainStartupSystem
import com.jalnoren.plugin.startupview.managers.StartupHelper
import com.jalnoren.plugin.startupview.ui.LandscapeStartupActivity
import com.jalnoren.plugin.startupview.ui.PortraitStartupActivity
import com.jalnoren.plugins.interfaces.IStartupView
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.baseservice.ScreenFoldManager
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager
import com.ralbetec.jalnoren.baseservice.template.IStartProcess

/**
 * Description：开屏组件，包含动画、启动项等
 */
class PluginStartupView(context: Context) : AppModule<IStartupView>(context), IStartupView,
    ScreenFoldManager.OnScreenFoldListen {
    /** 开屏管理系统 **/
    private var mStartupSystem: MainStartupSystem? = null

    override fun initSDK() {
        super.initSDK()
        //增加启动项
        StartProcessManager.getInstance().addProcess(object : IStartProcess {
            override fun getPriority(): Int {
                return StartProcessPriority.SPLASH
            }

            override fun getTag(): String {
                return PluginStartupView.getTag()
            }

            // Both branches report true: with engine preloading the splash is drawn as a view
            // inside the main activity, otherwise a full startup Activity with page type 1 is
            // launched.
            override fun startProcess(activity: Activity, bundle: Bundle): Boolean {
                //如果开启引擎预加载
                if (AppGlobal.preLoadEngine) {
                    addStartupView()
                } else {
                    showStartupActivity()
                }
                return true
            }

            override fun stopProcess() {
            }

        })
    }

    override fun addStartupView() {
        BBLogUtil.startupFlow(
            "PluginStartupView#addStartupView " +
                    "开始添加开屏"
        )
        //标记进入其他场景
        MainViewActivatingManager.intoOtherScene("版权页面")

        // Builds the system on demand in case addStartupView runs before onHomePageCreate.
        if (mStartupSystem == null) {
            initStartupSystem()
        }
        // Without a main activity the method stops here, after the scene switch and system
        // creation but before markStart, so no view is added and no start is marked.
        val activity = App.get()?.mainActivity ?: return
        //标记开屏开始
        StartProcessManager.getInstance().markStart(TAG)

        StartupHelper.initData()

        //创建开屏界面
        mStartupSystem?.createView(activity)
        //显示开屏界面
        val startupView = mStartupSystem?.startupView
        if (startupView != null) {
            activity.window?.let {
                BBLogUtil.startupFlow(
                    "PluginStartupView#addStartupView，" +
                            "添加开屏成功"
                )
                (it.decorView as ViewGroup).addView(startupView)
            }
        }

        mStartupSystem?.removeView()
    }

    /**
     * 移除开屏
     */
    override fun removeStartupView() {
        if (mStartupSystem == null) {
            initStartupSystem()
        }
        BBLogUtil.startupFlow(
            "PluginStartupView#removeStartupView，" +
                    "开始移除开屏"
        )
        if (mStartupSystem == null) {
            initStartupSystem()
        }
        // The removal is posted through UIUtil.postTaskSafely, so mStartupSystem is read when the
        // task runs; if onHomePageDestroy has cleared it by then, the task does nothing.
        UIUtil.postTaskSafely {
            mStartupSystem?.let {
                it.onActivityDestroy()
                //移除开屏
                val view = it.startupView
                if (null != view) {
                    App.get()?.mainActivity?.let { mainActivity ->
                        mainActivity.window?.let { window ->
                            BBLogUtil.startupFlow(
                                "PluginStartupView#removeStartupView，" +
                                        "移除开屏成功"
                            )
                            (window.decorView as ViewGroup).removeView(view)
                            view.destroyDrawingCache()
                            // markDone is reached only when the startup view, the main activity
                            // and its window all exist, and it passes the activity's intent
                            // extras, which may be null.
                            StartProcessManager.getInstance()
                                .markDone(TAG, mainActivity, mainActivity.intent?.extras)
                        }
                    }
                }
            }
        }

    }

    /**
     * 显示启动Activity
     */
    override fun showStartupActivity() {
        // Nothing happens when there is no current activity; orientation picks the portrait or
        // landscape screen, and page type 1 here differs from the 2 sent by
        // showHotStartupActivity.
        App.get().curAct?.let {
            if (App.get().isScreenVertical) {
                val intent = Intent(it, PortraitStartupActivity::class.java)
                intent.putExtra("KEY_PAGE_TYPE", 1)
                it.startActivity(intent)
            } else {
                val intent = Intent(it, LandscapeStartupActivity::class.java)
                intent.putExtra("KEY_PAGE_TYPE", 1)
                it.startActivity(intent)
            }
            // Passing 0, 0 turns off the enter and exit animations, so the startup screen appears
            // without a transition.
            it.overridePendingTransition(0, 0)
        }
    }

    /**
     * 显示热启动Activity
     */
    override fun showHotStartupActivity() {
        App.get().curAct?.let {
            if (App.get().isScreenVertical) {
                val intent = Intent(it, PortraitStartupActivity::class.java)
                intent.putExtra("KEY_PAGE_TYPE", 2)
                it.startActivity(intent)
            } else {
                val intent = Intent(it, LandscapeStartupActivity::class.java)
                intent.putExtra("KEY_PAGE_TYPE", 2)
                it.startActivity(intent)
            }
            it.overridePendingTransition(0, 0)
        }
    }

    override fun setDisableHotLoadingInPay(disableHotLoadingInPay: Boolean) {
        HotLoadingLogic.isInPayment = disableHotLoadingInPay
    }

    /***
     * 设置是否需要刷新数据
     * @param isNeedRefreshData 是否需要刷新数据
     */
    override fun setNeedRefreshData(isNeedRefreshData: Boolean) {
        HotLoadingLogic.isNeedRefreshData = isNeedRefreshData
    }

    /***
     * 是否需要刷新数据
     */
    override fun isNeedRefreshData(): Boolean {
        return HotLoadingLogic.isNeedRefreshData
    }

    /***
     * 上报开屏次数
     */
    override fun reportEventAppHotLoadingTimes(adType: Int) {
        // Reports with the companion mStartUpType, which is 1 until setStartUpType changes it,
        // together with the caller's adType.
        StartupHelper.reportStartup(mStartUpType, adType)
    }

    /***
     * 是否处于开屏Activity中
     */
    override fun isInActivityStartup(): Boolean {
        return HotLoadingLogic.isForbidStartUp
    }

    /***
     * 更新热启动开屏间隔时长
     * @param time 热启动开屏间隔时长
     */
    override fun updateHotLoadSplashIntervalTime(time: Long) {
        HotLoadingLogic.setShortThreshold(time)
    }

    override fun getModuleName(): String {
        return "StartupView"
    }

    override fun getModuleImpl(): IStartupView {
        return this
    }

    override fun desc(): String {
        return "StartupView"
    }

    override fun onAppForeground() {
        super.onAppForeground()
        HotLoadingLogic.onForeground()
    }

    override fun onAppBackground() {
        super.onAppBackground()
        // The no-ad splash flag on SchemeManager is reset each time the app goes to the
        // background, before HotLoadingLogic is told about it.
        SchemeManager.get().isSplashNoAd = false
        HotLoadingLogic.onBackground()
    }

    /**
     * 初始化开屏管理系统
     */
    private fun initStartupSystem() {
        BBLogUtil.startupFlow("PluginStartupView#initStartupSystem")
        if (mStartupSystem == null) {
            BBLogUtil.startupFlow(
                "PluginStartupView#initStartupSystem，" +
                        "创建 MainStartupSystem"
            )
            // Every system is created with the shared StartupCloseListener.instance as its close
            // callback.
            mStartupSystem = MainStartupSystem(StartupCloseListener.instance)
        }
    }

    /**
     * Fold changes are passed on only while a system exists; with none, the change is dropped.
     */
    override fun onFoldChange(isChangeToPad: Boolean) {
        mStartupSystem?.onPadModeChanged(isChangeToPad);
    }

    override fun onHomePageCreate() {
        super.onHomePageCreate()
        HotLoadingLogic.registerDebugPage()
        //开屏初始化
        initStartupSystem()
    }

    override fun onHomePageResume() {
        super.onHomePageResume()
        mStartupSystem?.onActivityResume()
    }

    override fun onHomePagePause() {
        super.onHomePagePause()
        mStartupSystem?.onActivityPause()
    }

    override fun onHomePageDestroy() {
        super.onHomePageDestroy()
        BBLogUtil.startupFlow("PluginStartupView#onHomePageDestroy")
        mStartupSystem?.onActivityDestroy()
        // Cleared after destroy so that the next onHomePageCreate or addStartupView builds a fresh
        // system instead of reusing the destroyed one.
        mStartupSystem = null
    }

    companion object {
        /**
         * setTag can change TAG, and markStart, markDone and getTag read it at each call, so a
         * change between adding and removing the view makes them use different tags.
         */
        private var TAG = "PluginStartupView_TAG"
        private var mStartUpType = 1

        fun getTag(): String {
            return TAG
        }

        fun setTag(tag: String) {
            TAG = tag
        }

        /** 开屏类型 **/
        fun getStartUpType(): Int {
            return mStartUpType
        }

        fun setStartUpType(startupType: Int) {
            mStartUpType = startupType
        }
    }

}

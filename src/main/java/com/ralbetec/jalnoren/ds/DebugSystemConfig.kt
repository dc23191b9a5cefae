/*
 * A singleton registry for the debug system. Other code adds pages, controllers, widgets, windows
 * and adapters to its public mutable lists, and its getters turn those lists into adapter lists
 * for the debug screens. The label list and the app-info controller list are filled on first read
 * and then reused. Every manifest meta-data lookup goes through appMetaData, and the channel,
 * release-time and branch getters build on it, falling back to fixed placeholder labels when a
 * value is missing. showWidgetDialog keeps at most one home widget dialog on screen by tracking it
 * in widgetDialog and clearing that field on dismiss.
 */
package com.ralbetec.jalnoren.ds

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.jalnoren.baseservice.bean.AppStartInfo
import com.ralbetec.jalnoren.ds.base.base.BaseController
import com.ralbetec.jalnoren.ds.base.base.BasePage
import com.ralbetec.jalnoren.ds.base.base.BaseWidget
import com.ralbetec.jalnoren.ds.base.base.BaseWindow
import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter
import com.ralbetec.jalnoren.ds.base.base.IDebugConfig
import com.ralbetec.jalnoren.ds.base.controller.ControllerMessages
import com.ralbetec.jalnoren.ds.base.controller.ControllerModule
import com.ralbetec.jalnoren.ds.base.controller.ControllerSwitch
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.dialog.DsHomeWidgetDialog
import com.ralbetec.jalnoren.ds.ui.adapter.LabelAdapter.LabelData
import com.ralbetec.jalnoren.ds.utils.DeviceInfoUtils
import com.ralbetec.jalnoren.ds.utils.DsBuildConfigUtil
import com.ralbetec.jalnoren.ds.utils.DsSpUtil
import java.text.SimpleDateFormat

/**
 * Implements IDebugConfig, and setDebugIds is the only override shown. All state lives in this
 * single object, so every caller reads and writes the same lists.
 */
object DebugSystemConfig : IDebugConfig {
    /**
     * Stored exactly as given by setDebugIds, and null is accepted.
     */
    var ids: List<String>? = null
    var widgetDialog: DsHomeWidgetDialog? = null
    /**
     * Extra key/value pairs merged last into the first app-info controller's messages on every
     * read. Because the target map is a LinkedHashMap, a key that matches a built-in entry
     * replaces that entry's value but keeps its earlier position.
     */
    var appInfoStr: MutableMap<String, String> = LinkedHashMap<String, String>()
    /**
     * Cache filled once by appInfoList. While it is non-empty, the controllers inside it are never
     * rebuilt.
     */
    var settingList: MutableList<BaseController> = ArrayList()
    var pages: MutableList<BasePage> = ArrayList()
    /**
     * Registered controllers that appConfigList appends after its own debug-entry switch.
     */
    var controllers: MutableList<BaseController> = ArrayList()
    var widgets: MutableList<BaseWidget> = ArrayList()
    var domainControllers: MutableList<BaseController> = ArrayList()
    var windows: MutableList<BaseWindow> = ArrayList()
    var labels: MutableList<LabelData> = ArrayList()
    var ads: MutableList<IDebugAdapter> = ArrayList()

    val filterDebugEntrys: MutableList<String> = ArrayList()

    /**
     * Debug features are limited unless this is a debug app.
     */
    fun isLimitingDebug(): Boolean {
        return !BBHelper.isDebugApp()
    }

    /**
     * Adds the eight fixed labels only when the list is empty. If a caller adds labels before the
     * first read, no defaults are added. If a caller clears the list, the next read refills it.
     */
    val labelList: MutableList<LabelData> get() {
        if (labels.isEmpty()) {
            labels.add(LabelData("\u5e94\u7528\u65e5\u5fd7"))
            labels.add(LabelData("\u7f51\u7edc\u65e5\u5fd7"))
            labels.add(LabelData("\u7edf\u8ba1\u65e5\u5fd7"))
            labels.add(LabelData("\u5e7f\u544a\u65e5\u5fd7"))
            labels.add(LabelData("\u8def\u7531\u65e5\u5fd7"))
            labels.add(LabelData("\u9875\u9762\u65e5\u5fd7"))
            labels.add(LabelData("\u6e38\u620f\u65e5\u5fd7"))
            labels.add(LabelData("\u542f\u52a8\u65e5\u5fd7"))
        }
        return labels
    }

    /**
     * Builds a new list on each call by walking pages in order. Only a PageWidgetGroup whose
     * quick-action flag in DsSpUtil is true contributes, and it adds all its widgets. Every other
     * page type is skipped.
     */
    fun getQuickActionList(): List<IDebugAdapter> {
        val list: MutableList<IDebugAdapter> = ArrayList<IDebugAdapter>()
        for (page in pages) {
            if (page is PageWidgetGroup) {
                val group = page
                if (DsSpUtil.getQuickAction(group)) {
                    list.addAll(group.widgets)
                }
            }
        }
        return list
    }

    /**
     * The seven message controllers are created only while settingList is empty, so the first read
     * builds them and later reads reuse them. Each call still returns a new list holding those
     * same controllers. Their messages getters recompute their maps on every read.
     */
    val appInfoList: List<IDebugAdapter> get() {
        val list: MutableList<IDebugAdapter> = ArrayList<IDebugAdapter>()
        if (settingList!!.size == 0) {
            var appName: String? = ""
            // If the package lookup throws, appName stays empty, so the title becomes just a space
            // followed by the fixed suffix.
            try {
                val pckMan = appContext.packageManager
                val wrlPak = pckMan.getPackageInfo(appContext.packageName, 0)
                appName = wrlPak.applicationInfo
                    .loadLabel(appContext.packageManager).toString()
            } catch (e: java.lang.Exception) {
            }
            settingList!!.add(object :
                ControllerMessages("\u5e94\u7528\u4fe1\u606f", appName + " \u5e94\u7528\u914d\u7f6e\u4fe1\u606f") {
                // Makes this first controller start expanded. The others keep the
                // ControllerMessages default.
                init {
                    isUnfold = true
                }

                // Recomputed on each read rather than cached, so it reflects the current channel,
                // start info and appInfoStr.
                override val messages: Map<String, String?> get() {
                    val map = LinkedHashMap<String, String>()
                    val pckMan = appContext.packageManager
                    val wrlPak = pckMan.getPackageInfo(appContext.packageName, 0)
                    map["\u5e94\u7528\u540d\u79f0"] = wrlPak.applicationInfo
                        .loadLabel(appContext.packageManager).toString()
                    map["\u5e94\u7528\u5305\u540d"] = appContext.packageName.toString()
                    val chalStrTemp = getChannel()
                    // A missing channel is shown as an empty string rather than null.
                    val channelstr: String = if (chalStrTemp == null) "" else chalStrTemp
                    map["\u5e94\u7528\u6e20\u9053"] = channelstr
                    map["\u7248\u672c\u53f7"] = wrlPak.versionName
                    try {
                        val applicationInfo = BBHelper.getAppContext().applicationInfo
                        map["targetSdkVersion"] = "" + applicationInfo.targetSdkVersion
                        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older
                        // devices skip that entry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            map["minSdkVersion"] = "" + applicationInfo.minSdkVersion
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // If anything in this block throws, the remaining start entries are skipped,
                    // but entries already added stay in the map.
                    try {
                        val format =
                            SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                        val appStartInfo: AppStartInfo = BBAppHelper.getAppStartInfo()
                        map["\u5e94\u7528\u542f\u52a8\u65f6\u95f4"] = format.format(appStartInfo.appStartTime)
                        map["\u4e0a\u4e00\u6b21\u542f\u52a8\u65f6\u95f4"] = format.format(appStartInfo.lastStartTime)
                        map["\u9996\u6b21\u542f\u52a8\u65f6\u95f4"] = format.format(appStartInfo.firstStartTime)
                        map["\u9996\u6b21\u5b89\u88c5\u7248\u672c"] = appStartInfo.firstStartVersionCode.toString()
                        map["\u4e0a\u4e00\u4e2a\u7248\u672c"] = appStartInfo.lastVersionCode.toString()
                        map["\u5f53\u524d\u7248\u672c"] = BBAppHelper.getVersionCode().toString()
                        map["\u5f53\u524d\u7248\u672c\u542f\u52a8\u6b21\u6570"] = appStartInfo.curVersionAppStartCount.toString()
                        map["\u5e94\u7528\u542f\u52a8\u6b21\u6570"] = appStartInfo.appStartCount.toString()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Runs after the built-in entries so that registered pairs can override them.
                    for ((key, value) in DebugSystemConfig.appInfoStr) {
                        map[key] = value
                    }
                    return map
                }
            })
            settingList!!.add(object : ControllerMessages("\u8bbe\u5907\u4fe1\u606f", Build.MODEL + " \u8bbe\u5907\u8be6\u7ec6\u4fe1\u606f") {
                override val messages: Map<String, String?> get() {
                    return DeviceInfoUtils.getDeviceAllInfo(appContext)
                }
            })
            settingList!!.add(object :
                ControllerMessages("\u7ec4\u4ef6\u5217\u8868", "\u5e94\u7528\u7684\u7ec4\u4ef6\u5217\u8868") {
                override val messages: Map<String, String?> get() {
                    val map: MutableMap<String, String> = LinkedHashMap<String, String>()
                    // Module names are sorted alphabetically and mapped to empty values, so only
                    // the keys carry information.
                    val allWidget = ModuleManager.listModules()
                    allWidget.sortBy { it }
                    for (clazzStr in allWidget) {
                        map[clazzStr] = ""
                    }
                    return map
                }
            })
            settingList!!.add(object : ControllerMessages("MetaData", "Mainfest \u6e05\u5355\u6587\u4ef6\u4e2dmeta-data\u7684\u6240\u6709\u4fe1\u606f") {
                override val messages: Map<String, String?> get() {
                    val map = LinkedHashMap<String, String>()
                    // appMetaData is null when the lookup fails, and an empty map is then
                    // returned.
                    val bundle = appMetaData
                    if (bundle != null) {
                        val keyArr = bundle.keySet().toTypedArray()
                        keyArr.sortBy { it }
                        for (key in keyArr) {
                            val o = bundle[key]
                            // Each value is stringified whatever its type, and a null value
                            // becomes the text null.
                            map[key] = o.toString()
                        }
                    }
                    return map
                }
            })
            settingList!!.add(object : ControllerMessages("Permissions", "Mainfest \u6e05\u5355\u6587\u4ef6\u4e2d\u5199\u5165\u7684\u6743\u9650\u4fe1\u606f") {
                override val messages: Map<String, String?> get() {
                    val map = LinkedHashMap<String, String>()
                    val manager = appContext.packageManager
                    val name = appContext.packageName
                    if (manager != null) {
                        try {
                            // Without the GET_PERMISSIONS flag, requestedPermissions would not be
                            // filled in. The names are sorted before they are added.
                            val info = manager.getPackageInfo(name, PackageManager.GET_PERMISSIONS)
                            if (info != null) {
                                val permissions = info.requestedPermissions
                                if (permissions != null) {
                                    permissions.sortBy { it }
                                    for (permission in permissions) {
                                        map[permission] = ""
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    return map
                }
            })
            settingList!!.add(object : ControllerMessages("activities", "Mainfest \u6e05\u5355\u6587\u4ef6\u4e2d\u6240\u6709Activity\u4fe1\u606f") {
                override val messages: Map<String, String?> get() {
                    val map = LinkedHashMap<String, String>()
                    val manager = appContext.packageManager
                    val name = appContext.packageName
                    if (manager != null) {
                        try {
                            // The GET_ACTIVITIES flag fills info.activities. The entries are
                            // sorted by class name, which is then used as the key.
                            val info = manager.getPackageInfo(name, PackageManager.GET_ACTIVITIES)
                            if (info != null) {
                                val activities = info.activities
                                if (activities != null) {
                                    activities.sortBy { it.name }
                                    for (permission in activities) {
                                        map[permission.name] = ""
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    return map
                }
            })
            settingList!!.add(object : ControllerMessages("receivers", "Mainfest \u6e05\u5355\u6587\u4ef6\u4e2d\u6240\u6709receiver\u4fe1\u606f") {
                override val messages: Map<String, String?> get() {
                    val map = LinkedHashMap<String, String>()
                    val manager = appContext.packageManager
                    val name = appContext.packageName
                    if (manager != null) {
                        try {
                            // Receivers are listed in the order PackageManager returns them,
                            // without sorting.
                            val info = manager.getPackageInfo(name, PackageManager.GET_RECEIVERS)
                            if (info != null) {
                                val receivers = info.receivers
                                if (receivers != null) {
                                    for (permission in receivers) {
                                        map[permission.name] = ""
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    return map
                }
            })
        }
        list.addAll(settingList!!)
        return list
    }

    /**
     * Creates a new switch object on every call and puts it first, followed by all registered
     * controllers.
     */
    val appConfigList: List<IDebugAdapter> get() {
        val list: MutableList<IDebugAdapter> = ArrayList<IDebugAdapter>()
        list.add(object :
            ControllerSwitch("\u8c03\u8bd5\u5165\u53e3", "\u8c03\u8bd5\u5165\u53e3\u662f\u5426\u53ef\u89c1") {
            // Reads the persisted visibility on each access, so the switch reflects changes made
            // elsewhere.
            override val value: Boolean get() {
                return DsSpUtil.isDebugVisibility()
            }

            // Writes the new state straight to DsSpUtil, and nothing is cached here.
            override fun changeSwitch(enabled: Boolean) {
                DsSpUtil.setDebugVisibility(enabled)
            }
        })
        list.addAll(controllers!!)
        return list
    }

    /**
     * Returns null when the package manager is null or getApplicationInfo throws. It can also
     * return null when the manifest declares no meta-data at all.
     */
    val appMetaData: Bundle?
        get() {
            var appInfo: ApplicationInfo? = null
            try {
                val packageManager = appContext.packageManager ?: return null
                appInfo = packageManager.getApplicationInfo(appContext.packageName,
                    PackageManager.GET_META_DATA)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return appInfo?.metaData
        }

    /**
     * Creates one ControllerModule per module name and sorts them by key. This differs from the
     * module-list message controller, which shows only the sorted names.
     */
    fun getModules(): List<IDebugAdapter> {
        val list: MutableList<ControllerModule> = ArrayList()
        val modules = ModuleManager.listModules()
        for (key in modules) {
            val page = ControllerModule(key)
            list.add(page)
        }
        list.sortBy { it.key }
        return list
    }

    fun getChannel(): String? {
        // Null when meta-data is unavailable or the channel key is absent.
        return appMetaData?.getString("UMENG_CHANNEL")
    }

    /**
     * Tries three sources in order: DsBuildConfigUtil by package name, then the RELEASE_TIME
     * meta-data, then a fixed placeholder. For example, if the first returns "" and the meta-data
     * has no key, the placeholder is returned. So the result is non-empty in each case.
     */
    fun getReleaseTime(): String? {
        var time = DsBuildConfigUtil.getReleaseTime(appContext.packageName)
        if (time.isNullOrEmpty()) {
            time = appMetaData?.getString("RELEASE_TIME")
            if(TextUtils.isEmpty(time)) {
                time = "\u672a\u77e5\u65f6\u95f4"
            }
        }
        return time
    }

    /**
     * Uses FAST_BRANCH from meta-data. TextUtils.isEmpty treats null and empty alike, so either
     * case yields the placeholder label.
     */
    fun getFastBranch(): String? {
        var time = appMetaData?.getString("FAST_BRANCH")
        if(TextUtils.isEmpty(time)) {
            time = "\u672a\u77e5\u5206\u652f"
        }
        return time
    }

    fun showWidgetDialog(context: Context) {
        // Returns early when a tracked dialog is still showing, which keeps repeated taps from
        // stacking dialogs.
        if (DebugSystemConfig.widgetDialog != null && DebugSystemConfig.widgetDialog!!.isShowing) {
            return
        }
        val dia = DsHomeWidgetDialog(context)
        // Clearing the field on dismiss lets the next call create a fresh dialog instead of
        // hitting the guard.
        dia.setOnDismissListener(DialogInterface.OnDismissListener { DebugSystemConfig.widgetDialog = null })
        dia.show()
        // Assigned after show, so the field holds the dialog that is currently displayed.
        DebugSystemConfig.widgetDialog = dia
    }

    override fun setDebugIds(ids: List<String>?) {
        DebugSystemConfig.ids = ids
    }

    /**
     * Delegates to BBHelper on every read, so no Context is held by this object.
     */
    val appContext: Context
        get() {
            return BBHelper.getAppContext()
        }
}

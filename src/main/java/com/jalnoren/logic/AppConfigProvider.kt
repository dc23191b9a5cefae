/*
 * Collects app configuration for reporting. It starts from BBAppHelper's map, adds CPU count,
 * battery and language, and can turn the result into JSON.
 */
package com.jalnoren.logic

import com.jalnoren.managers.CrashExtraInfoManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.android.base.util.LanguageUtil

class AppConfigProvider {
    fun getAppConfigJson(): String {
        return JsonUtil.toJson(getAppConfig2())
    }

    fun getAppConfig2(): Map<String, Any?> {
        val appInfo: MutableMap<String, Any?> = BBAppHelper.getAppConfigMap()
        // These puts replace any entries with the same key that BBAppHelper's map already holds.
        appInfo["availableProcessors"] = Runtime.getRuntime().availableProcessors()
        appInfo["battery"] = CrashExtraInfoManager.battery
        appInfo["language"] = LanguageUtil.getLanguage()
        return appInfo
    }
}

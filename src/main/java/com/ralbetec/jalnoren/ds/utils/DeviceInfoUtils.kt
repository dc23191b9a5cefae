package com.ralbetec.jalnoren.ds.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 设备详细信息
 */
object DeviceInfoUtils {
    fun getDeviceAllInfo(context: Context): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["设备品牌"] = Build.BRAND
        map["设备型号"] = Build.MODEL
        map["设备厂商"] = Build.MANUFACTURER
        map["产品名称"] = Build.PRODUCT
        map["系统版本"] = Build.VERSION.RELEASE
        map["SDK版本"] = Build.VERSION.SDK_INT.toString()
        map["CPU架构"] = Build.SUPPORTED_ABIS.joinToString()
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealMetrics(metrics)
        map["屏幕分辨率"] = "${metrics.widthPixels}x${metrics.heightPixels}"
        map["屏幕密度"] = "${metrics.density} (${metrics.densityDpi}dpi)"
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            map["总内存"] = "${memoryInfo.totalMem / 1024 / 1024}MB"
            map["可用内存"] = "${memoryInfo.availMem / 1024 / 1024}MB"
        }
        return map
    }
}

/*
 * Shared utilities: a fast-click check backed by one process-wide timestamp, tablet detection from
 * the screen layout size, formatting of millisecond timestamps, opening a URL with a VIEW intent,
 * and a no-network toast. Methods that need a Context take the application context from BBHelper.
 * Without one, they return false or do nothing. Each method first lets PatchProxy take the call
 * and returns the patch's result when it does.
 */
package com.ralbetec.jalnoren.pc.core.helper

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 通用帮助类
 */
object CommonHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Time of the last accepted click, shared by every caller in the process.
     */
    private var mLastClickTime: Long = 0

    /**
     * 距上次点击1~800毫秒内的点击视为快速点击
     */
    fun isFastClick(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            "isFastClick()",
            arrayOfNulls<Class<*>?>(0),
            Boolean::class.javaPrimitiveType ?: Boolean::class.java
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            val curTimeStamp = System.currentTimeMillis()
            val result = curTimeStamp - mLastClickTime
            // Example: last accepted click at 10000, now 10500, difference 500, so this returns
            // true without storing the time. A rapid burst is therefore measured from the first
            // accepted click. Now 10800 gives 800, so it returns false and stores the time; a
            // difference of 0 also counts as not fast.
            if (1 <= result && result < 800) {
                return true
            }
            mLastClickTime = curTimeStamp
            false
        }
    }

    /**
     * 判断当前设备是不是平板设备
     * @return true:平板,false:手机
     */
    fun isTablet(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            "isTablet()",
            arrayOfNulls<Class<*>?>(0),
            Boolean::class.javaPrimitiveType ?: Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val context = BBHelper.getAppContext() ?: return false
        // Infix and binds tighter than >=, so the masked size is compared: LARGE and XLARGE
        // layouts count as tablets, SMALL and NORMAL do not.
        return context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * 将毫秒时间戳字符串按指定格式转换为日期，失败时返回空字符串
     */
    fun millsToDate(format: String, s: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(format, s),
            this,
            changeQuickRedirect,
            false,
            "millsToDate(String,String)",
            arrayOf<Class<*>?>(String::class.java, String::class.java),
            String::class.java
        )
        return if (result.isSupported) {
            result.result as String
        } else {
            try {
                // s must be a decimal millisecond count; a non-numeric s or an invalid pattern
                // throws, which is caught so the method returns "". The format uses the default
                // locale and time zone.
                SimpleDateFormat(format).format(Date(s.toLong()))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                ""
            }
        }
    }

    /**
     * 根据发送的网址地址，打开对应的浏览器进行浏览
     *
     * @param url 要浏览的网页地址
     */
    fun openBrowser(url: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(url),
                this,
                changeQuickRedirect,
                false,
                "openBrowser(String)",
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val context = BBHelper.getAppContext() ?: return
        try {
            // An empty URL does nothing; parse or launch failures are only printed.
            if (url.isNotEmpty()) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                // NEW_TASK is needed because the start comes from the application context, not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.parse(url)
                intent.data = uri
                // If no app can handle the URI, the exception is caught and printed.
                context.startActivity(intent)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun showNoNetToast() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                "showNoNetToast()",
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val context = BBHelper.getAppContext() ?: return
        // Shown as a long toast with the module's no-network string; nothing happens when no app
        // context is available.
        ToastUtil.showToastLong(context.getString(R.string.pc_common_no_net))
    }
}

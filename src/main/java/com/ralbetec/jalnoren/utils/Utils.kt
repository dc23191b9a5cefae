/*
 * Process-wide holder for the application context, plus debug-only logging; init must run before
 * getContext, because reading the lateinit field earlier throws.
 */
package com.ralbetec.jalnoren.utils

import android.content.Context
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.utils.core.InnerLog

object Utils {
    private lateinit var mContext: Context

    fun setLogTag(tag: String) {
        InnerLog.setTag(tag)
    }

    /**
     * 初始化
     *
     */
    fun init(context: Context) {
        mContext = context
        BBPathUtil.init()
    }

    /**
     * 获取上下文
     */
    fun getContext(): Context {
        return Utils.mContext
    }

    /**
     * 日志输出，支持二级TAG
     */
    fun log(tag: String, message: String, vararg secondTags: String) {
        if (BBHelper.isDebug()) {
            var allTag = ""
            for (secondTag in secondTags)
                // Each second-level tag is bracketed and put in front of the message, so tags "x"
                // and "y" with "msg" log "「x」「y」msg"; nothing is logged outside debug builds.
                allTag += "「$secondTag」"
            LogUtil.d(tag, allTag + message)
        }
    }


}

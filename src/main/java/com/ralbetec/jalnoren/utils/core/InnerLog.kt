/*
 * Wraps LogUtil for debug builds only: each method checks BBHelper.isDebug() first and logs
 * nothing otherwise, using one shared tag that setTag can replace.
 */
package com.ralbetec.jalnoren.utils.core

import android.text.TextUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

object InnerLog {

    private var TAG = "bb_utils"

    fun setTag(tag: String) {
        TAG = tag
    }

    fun log(message: String, vararg secondTags: String) {
        if (BBHelper.isDebug()) {
            var tags = ""
            for (t in secondTags) {
                // For example, secondTags "a" and "b" put "「a」「b」" before the message.
                tags += "「${t}」"
            }
            LogUtil.d(TAG, tags + message)
        }
    }

    /**
     * Being inline, msgFunc runs only when debug is on; it logs under the caller's tag, not TAG.
     */
    inline fun logFun(tag: String, msgFunc: () -> String, vararg secondTags: String) {
        if (BBHelper.isDebug()) {
            var tags = ""
            for (t in secondTags) {
                tags += "「${t}」"
            }
            LogUtil.d(tag, tags + msgFunc.invoke())
        }
    }

    fun e(msg: String?) {
        if (BBHelper.isDebug() && !TextUtils.isEmpty(msg)) {
            LogUtil.e(TAG, msg)
        }
    }

    /**
     * A non-empty tag adds a header line first; the throwable is logged either way.
     */
    fun e(tr: Throwable?, tag: String? = "") {
        if (BBHelper.isDebug()) {
            if (!TextUtils.isEmpty(tag)) {
                LogUtil.e(TAG, "「${tag}」功能出现奔溃——————>")
            }
            LogUtil.e(TAG, tr)
        }
    }

}

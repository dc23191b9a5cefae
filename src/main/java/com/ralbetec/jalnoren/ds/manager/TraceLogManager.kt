/*
 * Collects trace log strings in memory, echoing each batch to the log as JSON, and shows
 * everything collected so far in a JSON format dialog.
 */
package com.ralbetec.jalnoren.ds.manager

import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.dialog.JsonFormatDialog

/**
 * Description:Trace埋点日志输出与展示
 */
object TraceLogManager {

    private val traceLogList = mutableListOf<String>()

    @Synchronized
    fun addTraceLog(tag: String?, logs: Array<out String>?) {
        // Null or empty batches are ignored.
        if (logs.isNullOrEmpty()) {
            return
        }
        LogUtil.e("TraceLog", "tag:$tag logs:${GsonUtils.toJson(logs)}")
        traceLogList.addAll(logs)
    }

    fun showTraceLogJsonFormatDialog() {
        JsonFormatDialog(BBHelper.getAppContext(), traceLogList).show()
    }


}

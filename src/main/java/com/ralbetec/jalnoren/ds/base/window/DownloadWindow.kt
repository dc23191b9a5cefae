/*
 * Keeps the download widgets shown in a window and merges each fresh list from getWidgetDownloads
 * into it. Widgets that have disappeared are kept but flagged remove. update writes new sizes to
 * the matching widget and runs its own refresh callback. The listener set through setOnRefreshRun
 * fires after every refreshList.
 */
package com.ralbetec.jalnoren.ds.base.window

import com.ralbetec.jalnoren.ds.base.base.BaseWindow
import com.ralbetec.jalnoren.ds.base.widget.WidgetDownload

/**
 * 下载项目列表
 */
abstract class DownloadWindow(name: String) : BaseWindow(name) {

    private var onRefreshRun: (() -> Unit)? = null

    var list: MutableList<WidgetDownload> = mutableListOf()

    abstract fun getWidgetDownloads(): MutableList<WidgetDownload>

    /**
     * Example: if the old list holds a and b and the fresh list holds b and c, the result is b, c,
     * a, with a.remove set to true.
     */
    fun refreshList() {
        val widgetDownloads = getWidgetDownloads()
        val ids = mutableListOf<String>()
        widgetDownloads.forEach {
            // Throws if any fresh widget has a null id.
            ids.add(it.id!!)
        }
        list.forEach {
            if (!ids.contains(it.id)) {
                it.remove = true
                widgetDownloads.add(it)
            }
        }
        list = widgetDownloads
        onRefreshRun?.invoke()
    }

    fun update(id: String, totalSize: Long, localSize: Long) {
        list.forEach {
            if (it.id == id) {
                it.totalSize = totalSize
                it.localSize = localSize
                it.runRefresh?.run()
            }
        }
    }

    fun getOnRefreshRun(): (() -> Unit)? {
        return onRefreshRun
    }

    fun setOnRefreshRun(onRefreshRun: (() -> Unit)?) {
        this.onRefreshRun = onRefreshRun
    }
}

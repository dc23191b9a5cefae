/*
 * Keeps the download list in sync with getWidgetDownloads(). refreshList rebuilds the list and
 * keeps vanished entries flagged as removed. update() pushes progress to entries with a matching
 * id. Both lock on this.
 */
package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 下载界面基类
 */
abstract class WidgetDownloadWindow(val name: String) : BaseWidget() {
    /**
     * 下载集合
     */
    var list = mutableListOf<WidgetDownload>()

    /**
     * 刷新控件
     */
    var onRefreshRun: (() -> Unit)? = null

    /**
     * 获取下载集合
     */
    abstract fun getWidgetDownloads(): MutableList<WidgetDownload>

    /**
     * 刷新列表
     */
    fun refreshList() {
        synchronized(this) {
            val widgetDownloads = getWidgetDownloads()
            val ids = mutableListOf<String>()
            widgetDownloads.forEach {
                // Every returned entry must have a non-null id, or !! throws.
                ids.add(it.id!!)
            }
            // Old entries missing from the new result are appended with remove set; for example,
            // old [a,b] and new [b] give [b, a(removed)].
            list.forEach {
                if (!ids.contains(it.id)) {
                    it.remove = true
                    widgetDownloads.add(it)
                }
            }
            list = widgetDownloads
            onRefreshRun?.invoke()
        }
    }

    /**
     * 更新下载进度
     * @param id String
     * @param totalSize Long
     * @param localSize Long
     */
    fun update(id: String, totalSize: Long, localSize: Long) {
        synchronized(this) {
            list.forEach {
                if (it.id == id) {
                    it.totalSize = totalSize
                    it.localSize = localSize
                    it.runRefresh?.run()
                }
            }
        }
    }
}

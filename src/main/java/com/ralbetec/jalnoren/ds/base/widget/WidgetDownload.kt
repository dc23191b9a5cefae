package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 下载项
 *
 * @property id 下载标识
 */
open class WidgetDownload(var id: String?) : BaseWidget() {
    /** 总大小 */
    var totalSize: Long = 0

    /** 已下载大小 */
    var localSize: Long = 0

    /** 已不在下载集合中 */
    var remove: Boolean = false

    /** 进度变化时执行 */
    var runRefresh: Runnable? = null
}

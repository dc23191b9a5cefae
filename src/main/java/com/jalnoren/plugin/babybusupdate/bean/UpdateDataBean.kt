package com.jalnoren.plugin.babybusupdate.bean

/**
 * 应用更新提示数据（远程配置 matrix_JalnoRen_Update），保存为 JSON，下次启动时比较是否是同一次更新。
 * image 先是图片地址，下载时换成本地路径；folderPath 是图片所在目录。
 */
class UpdateDataBean {

    /** 更新提示图片：图片地址，下载后为本地路径 */
    var image: String = ""

    /** 更新提示图片所在目录 */
    var folderPath: String = ""

    /** 是否有更新 */
    var isUpdate: Boolean = false

    /** 是否强制更新 */
    var isForce: Boolean = false

    /** 要跳转应用市场的应用 */
    var appKey: String = ""
}

/*
 * Builds local storage paths for downloaded files and classifies or splits URL strings. The two
 * root paths are mutable companion properties that start empty, and init fills them from the
 * application context. init must therefore run before getSelfRootPath and the paths built from it
 * give real locations, and BBHelper.isDebug decides which root is used. getDownloadFilePath chains
 * getSelfFullPath and getFileName into root/secondary/fileName. getUrlSourceType and getUrlSuffix
 * only inspect strings and never touch the file system.
 */
package com.ralbetec.jalnoren.utils

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.base.BBHelper

/**
 * @desc : 文件路径处理工具类
 */
class BBPathUtil {
    companion object {
        /**
         * When set, each accessor and method first hands its call to PatchProxy.proxy and returns
         * its result if isSupported.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Empty until init runs; it then holds the app's external files directory with a trailing
         * slash.
         */
        var SDCARD_SELF_PATH: String = "" //SD卡存储路径
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                    "getSDCARD_SELF_PATH()", arrayOf<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false,
                        "setSDCARD_SELF_PATH(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        /**
         * Empty until init runs; it then holds the internal files directory as an absolute path
         * without a trailing slash.
         */
        var SELF_PATH: String = "" //私有目录存储路径
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                    "getSELF_PATH()", arrayOf<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false,
                        "setSELF_PATH(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }

        // 模块内文件下载到Assets目录的规则下，需要用到如下标识
        // 文件标识
        /**
         * 模块内文件下载到Assets目录的规则下，需要用到如下标识
         * 文件标识 bb_image
         */
        const val bb_image = "bb_image"

        /**
         * 模块内文件下载到Assets目录的规则下，需要用到如下标识
         * 文件标识 bb_audio
         */
        const val bb_audio = "bb_audio"

        /**
         * 模块内文件下载到Assets目录的规则下，需要用到如下标识
         * 文件标识 bb_video
         */
        const val bb_video = "bb_video"


        /**
         * 初始化 SDCARD_SELF_PATH 和 SELF_PATH
         */
        fun init() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "init()",
                    arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            // getExternalFilesDir(null) gives the app's own external files directory; the string
            // template turns that File into its path and appends "/".
            SDCARD_SELF_PATH = "${BBHelper.getAppContext().getExternalFilesDir(null)}/"
            SELF_PATH = BBHelper.getAppContext().filesDir.absolutePath

        }

        /**
         * 获取根路径
         *
         * 测试环境：SDCARD_SELF_PATH（外部私有目录）
         * 正式环境：SELF_PATH（内部files目录）
         *
         */
        fun getSelfRootPath(): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                "getSelfRootPath()", arrayOf<Class<*>>(), String::class.java)
            // Debug builds use the external root and all others the internal one; for example, a
            // release build with SELF_PATH "/data/x/files" returns that string.
            return if (result.isSupported) {
                result.result as String
            } else if (BBHelper.isDebug()) SDCARD_SELF_PATH else SELF_PATH
        }

        /**
         * 获取全路径
         *
         * @param downloadSelfSecondary 自定义次级目录
         */
        fun getSelfFullPath(downloadSelfSecondary: String): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(downloadSelfSecondary), this,
                changeQuickRedirect, false, "getSelfFullPath(String)", arrayOf<Class<*>>(String::class.java),
                String::class.java)
            // Example: root "/data/x/files" and "img" give "/data/x/files/img"; an empty secondary
            // leaves a trailing "/".
            return if (result.isSupported) {
                result.result as String
            } else getSelfRootPath() + "/" + downloadSelfSecondary
        }

        /**
         * 获取下载文件的全路径
         *
         * 路径：根路径/自定义次级目录/文件名
         *
         * @param downloadSelfSecondary 自定义次级目录
         * @param servicePath           服务器返回的文件路径
         */
        fun getDownloadFilePath(downloadSelfSecondary: String, servicePath: String?): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(downloadSelfSecondary, servicePath), this,
                changeQuickRedirect, false, "getDownloadFilePath(String,String)",
                arrayOf<Class<*>>(String::class.java, String::class.java), String::class.java)
            return if (result.isSupported) {
                result.result as String
            } else if (servicePath == null || servicePath.isEmpty()) {
                ""
            } else getSelfFullPath(downloadSelfSecondary) + "/" + getFileName(servicePath)
        }

        /**
         * 根据URL判断来源，storage=本地存储，network=网络下载，assets=Assets目录
         *
         */
        fun getUrlSourceType(url: String): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false,
                "getUrlSourceType(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
            if (result.isSupported) {
                return result.result as String
            }

            return if (TextUtils.isEmpty(url)) {
                ""
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                "network"
            } else if (url.startsWith("file:///android_asset/")) {
                "assets"
            } else "storage"
        }




        /**
         * 根据路径获取文件名（最后一个/之后的部分）
         *
         * @param path 地址字符串
         */
        fun getFileName(path: String?): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false,
                "getFileName(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
            if (result.isSupported) {
                return result.result as String
            }

            // Null and empty input both return "".
            if (path == null || path.isEmpty()) {
                return ""
            }
            val stringBuilder = StringBuilder(path)
            // Finds the last "/" to split at; a path without one is returned whole.
            val index = stringBuilder.lastIndexOf("/")
            // Example: "a/b/c.png" has its last slash at index 3 and yields "c.png"; "a/b/" has
            // its last slash at the end, so the whole "a/b/" comes back rather than "".
            return if (index < 0) {
                path
            } else if (stringBuilder.length <= index + 1) {
                path
            } else {
                stringBuilder.substring(index + 1)
            }
        }

        fun getUrlSuffix(urlString: String?): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(urlString), this, changeQuickRedirect, false,
                "getUrlSuffix(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
            if (result.isSupported) {
                return result.result as String
            }
            // Passes urlString, possibly null, unchanged to UriUtils.getUrlSuffix.
            return UriUtils.getUrlSuffix(urlString)
        }
    }
}

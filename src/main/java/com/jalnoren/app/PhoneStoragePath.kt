/*
 * Builds local file paths under the app's own storage root, which switches on App.get().debug,
 * plus a second-level folder name such as those in SelfSecondaryFolder. getSelfFullPath joins the
 * root and the folder. getDownloadFilePath appends StringUtil.getFileName of a server path to that
 * folder, and createRandomFile appends a timestamp-based name and creates the folder if it is
 * missing.
 */
package com.jalnoren.app

import com.jalnoren.utils.StringUtil
import com.jalnoren.utils.TimeUtil
import java.io.File

/**
 * 手机存储路径
 */
object PhoneStoragePath {
    /**
     * 获取下载的文件的本地路径
     */
    fun getDownloadFilePath(
        downloadSelfSecondary: String,
        servicePath: String?
    ): String {
        // A null or empty servicePath gives "" instead of a path, so callers must check for an
        // empty result.
        return if (servicePath.isNullOrEmpty()) {
            ""
        } else {
            getSelfFullPath(downloadSelfSecondary) + "/" + StringUtil.getFileName(
                servicePath!!
            )
        }
    }

    /**
     * 创建随机文件名
     */
    fun createRandomFile(
        downloadSelfSecondary: String,
        fileType: String
    ): String {
        // The name is the fourteen digits from pattern yyyyMMddHHmmss followed by fileType as
        // given, so fileType must carry its own dot. Two calls in the same second with the same
        // folder and type return the same path.
        val fileName: String =
            TimeUtil.getCurrentTime("yyyyMMddHHmmss") + fileType
        val path: String = getSelfFullPath(downloadSelfSecondary) + "/" + fileName
        val file = File(path)
        // Only the missing directories are created. The file itself is not created; only its path
        // is returned.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return file.path
    }

    /**
     * 应用内部二级文件夹名字
     */
    object SelfSecondaryFolder {
        /**
         * 待定：图片
         */
        const val bb_image: String = "bb_image"

        /**
         * 待定：音频
         */
        const val bb_audio: String = "bb_audio"

        /**
         * 待定：视频
         */
        const val bb_video: String = "bb_video"

        /**
         * 首页：轮播图路径的二级目录
         */
        const val bb_home_bg: String = "bb_home_bg"

        /**
         * 首页：广告路径的二级目录
         */
        const val bb_ad: String = "bb_ad"

        /**
         * 首页：顶部菜单路径的二级目录
         */
        const val bb_home_top_menu: String = "bb_home_top_menu"

        /**
         * 首页：顶部菜单：会员
         */
        const val bb_home_top_vip: String = "bb_home_top_vip"

        /**
         * 首页：顶部菜单：家长中心
         */
        const val bb_home_top_pc: String = "bb_home_top_pc"
    }

    /**
     * 获取应用内部应用目录，调试模式下使用SD卡目录
     */
    fun getSelfRootPath(): String {
        // The same folder name resolves to a different directory depending on this flag.
        return if (App.get().debug) C.Path.SDCARD_SELF_PATH else C.Path.SELF_PATH
    }

    /**
     * @param downloadSelfSecondary 下载的文件类型
     * @return 获取某一内部资源目录
     */
    fun getSelfFullPath(downloadSelfSecondary: String): String {
        return getSelfRootPath() + "/" + downloadSelfSecondary
    }

}

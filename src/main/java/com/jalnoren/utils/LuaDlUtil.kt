package com.jalnoren.utils

import com.jalnoren.plugins.pao.BaseDownloadManagerPao
import com.ralbetec.jalnoren.download.core.DownloadInfo
import com.ralbetec.jalnoren.download.template.BaseDownloadTask
import com.ralbetec.jalnoren.download.template.DownloadListener
import com.ralbetec.jalnoren.pc.core.utils.SpUtil

/**
 * 游戏脚本（Lua）发起的文件下载：进度写入 SpUtil 的键值存储（Cocos2dxPrefsFile）的 spKey，
 * 0-100，完成为 100，失败为 -1
 */
object LuaDlUtil {
    const val PROGRESS_FAILED = -1
    const val PROGRESS_DONE = 100

    /**
     * 下载 url 到 filePath；appKey 与 isInstallation 标明下载的是哪个应用的安装包（只下载，安装功能已移除，见 apk/installApk）
     */
    fun downloadFile(url: String, filePath: String, spKey: String, appKey: String, isInstallation: Boolean) {
        BBLogUtil.d("LuaDlUtil downloadFile $url -> $filePath ($spKey, $appKey, isInstallation=$isInstallation)")
        SpUtil.putInt(spKey, 0)
        BaseDownloadManagerPao.startSimpleDownload(url, filePath, false, object : DownloadListener() {
            override fun onProgress(task: BaseDownloadTask?, downloadInfo: DownloadInfo?) {
                val progress = downloadInfo?.progress ?: return
                SpUtil.putInt(spKey, progress.coerceIn(0, PROGRESS_DONE - 1))
            }

            override fun onFailed(task: BaseDownloadTask?, downloadInfo: DownloadInfo?, code: Int, errorMsg: String?) {
                BBLogUtil.e("LuaDlUtil download failed $url: $code $errorMsg")
                SpUtil.putInt(spKey, PROGRESS_FAILED)
            }

            override fun onCompleted(task: BaseDownloadTask?, downloadInfo: DownloadInfo?) {
                SpUtil.putInt(spKey, PROGRESS_DONE)
            }
        })
    }

    fun pauseDownloadFile(filePath: String) {
        BaseDownloadManagerPao.pauseByFilePath(filePath)
    }

    /**
     * 取消下载并删除文件，清除进度
     */
    fun cancelDownloadFile(filePath: String, spKey: String) {
        BaseDownloadManagerPao.cancelByFilePath(filePath, true)
        SpUtil.remove(spKey)
    }
}

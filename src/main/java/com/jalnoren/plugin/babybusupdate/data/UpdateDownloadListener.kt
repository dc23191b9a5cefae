/*
 * Receives the outcome of the image download that UpdateDataManager.downloadImage starts, and
 * saves the bean whose image already points to the local file.
 */
package com.jalnoren.plugin.babybusupdate.data

import com.jalnoren.plugin.babybusupdate.bean.UpdateDataBean
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.download.core.DownloadInfo
import com.ralbetec.jalnoren.download.template.BaseDownloadTask
import com.ralbetec.jalnoren.download.template.DownloadListener

/**
 * Description:下载的监听事件
 */
class UpdateDownloadListener(private val data: UpdateDataBean) : DownloadListener() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The folder now exists, so persistData stores its real modification stamp, and later checks
     * see the image as unchanged.
     */
    override fun onCompleted(downloadTask: BaseDownloadTask?, downloadInfo: DownloadInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(downloadTask, downloadInfo), this, changeQuickRedirect, false, "onCompleted(BaseDownloadTask,DownloadInfo)", arrayOf<Class<*>>(BaseDownloadTask::class.java, DownloadInfo::class.java), Void.TYPE).isSupported) {
            return
        }
        UpdateDataManager.persistData(data)
    }

    /**
     * saveData stores the marker instead of a stamp, so the next checkUpdate retries the download
     * and hasUpdate treats the image as missing.
     */
    override fun onFailed(downloadTask: BaseDownloadTask?, downloadInfo: DownloadInfo?, errorCode: Int, errorMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(downloadTask, downloadInfo, errorCode, errorMsg), this, changeQuickRedirect, false, "onFailed(BaseDownloadTask,DownloadInfo,int,String)", arrayOf<Class<*>>(BaseDownloadTask::class.java, DownloadInfo::class.java, Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        UpdateDataManager.saveData(data)
    }
}

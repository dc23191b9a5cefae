/*
 * Caches a rating sound effect under the app's files directory and plays it, keeping two pieces of
 * shared state: whether the local copy is ready and the id of the sound now playing. downloadAudio
 * marks the sound as ready when the file already exists; otherwise it wipes the cache directory
 * and starts a download whose listener sets the flag on completion. playAudio then plays the local
 * file when the flag is set, or passes the URL itself otherwise, and stores the returned id.
 * pause, resume and stop act on that id, and stop clears it so playAudio can start again.
 */
package com.jalnoren.plugin.rate.manager

import com.jalnoren.app.App
import com.jalnoren.plugins.pao.DownloadManagerPao
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.MediaPlayerUtil
import com.ralbetec.jalnoren.download.core.DownloadInfo
import com.ralbetec.jalnoren.download.template.BaseDownloadTask
import com.ralbetec.jalnoren.download.template.DownloadListener

object RateSoundManager {

    private const val cacheDir = "rateCache/"
    /**
     * Becomes true when the file already exists or the download completes, and is reset only
     * through setDownloaded; while true, downloadAudio returns at once.
     */
    private var downloaded = false
    /**
     * A value of -1 means nothing is playing; playAudio does nothing while it holds any other
     * value, and only stop returns it to -1.
     */
    private var soundId = -1

    fun isDownloaded(): Boolean {
        return downloaded
    }

    @JvmStatic
    fun setDownloaded(downloaded: Boolean) {
        this.downloaded = downloaded
    }

    /**
     * 下载音效
     */
    fun downloadAudio(url: String) {
        if (downloaded) return
        val filePath = getLocalPath(url)
        ensureCacheDir()
        //是否存在
        val fileExist = BBFileUtil.checkFile(filePath)
        // An existing file counts as fully downloaded without any size or content check.
        if (fileExist) {
            BBLogUtil.rate("评价音频已经存在 = $filePath")
            downloaded = true
            return
        }
        //清理缓存
        clearCache()
        //下载
        DownloadManagerPao.startSimpleDownload(url, filePath, false, RateDownloadListener())
    }

    /**
     * 下载前先清理缓存目录
     */
    private fun clearCache() {
        // The whole directory is removed, so at most the file about to be downloaded stays cached.
        BBFileUtil.removeDirectory(App.get().filesDir.absolutePath + "/" + cacheDir)
    }

    private fun getLocalPath(url: String): String {
        return App.get().filesDir.absolutePath + "/" + cacheDir + getFileName(url)
    }

    /**
     * 播放音频
     */
    fun playAudio(url: String) {
        if (soundId != -1) return
        // The local path is used only after the flag is set, so a download still in progress is
        // never read from disk.
        soundId = if (isDownloaded()) {
            MediaPlayerUtil.getInstance().playSound(getLocalPath(url), false)
        } else {
            MediaPlayerUtil.getInstance().playSound(url, false)
        }
    }

    /**
     * 暂停音频
     */
    fun pause() {
        if (soundId == -1) return
        MediaPlayerUtil.getInstance().pauseSound(soundId)
    }

    /**
     * 恢复播放
     */
    fun resume() {
        if (soundId == -1) return
        MediaPlayerUtil.getInstance().resumeSound(soundId)
    }

    /**
     * 停止播放
     */
    fun stop() {
        if (soundId == -1) return
        MediaPlayerUtil.getInstance().stopSound(soundId)
        soundId = -1
    }

    private fun ensureCacheDir() {
        if (!BBFileUtil.checkFileInFilesDir(RateSoundManager.cacheDir)) {
            BBFileUtil.createFileToFilesDir(RateSoundManager.cacheDir)
        }
    }

    private fun getFileName(url: String): String {
        // For "a/b/c.mp3" lastIndexOf returns 3 and the name is "c.mp3"; with no slash it returns
        // -1, so the whole string is kept.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    internal class RateDownloadListener : DownloadListener() {

        override fun onCompleted(downloadTask: BaseDownloadTask, downloadInfo: DownloadInfo) {
            BBLogUtil.rate("评价音频下载 onCompleted")
            // Uses setDownloaded so that later playAudio calls switch to the cached file.
            setDownloaded(true)
        }

        override fun onFailed(
            downloadTask: BaseDownloadTask,
            downloadInfo: DownloadInfo,
            errorCode: Int,
            errorMsg: String
        ) {
            // A failure leaves the flag false, so playback keeps using the URL and the next
            // downloadAudio call tries again.
            BBLogUtil.rate("巴士车图标 onFailed = $errorCode,$errorMsg")
        }
    }
}

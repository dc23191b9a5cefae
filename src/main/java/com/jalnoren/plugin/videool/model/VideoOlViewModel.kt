/*
 * Drives online video playback: it picks a repository by video type, loads a list, turns the
 * chosen item into a playable URL or cached file, and downloads that item once both item and info
 * are known. Control runs from startPlayback to loadVideoList or playByIndex, then through
 * fetchVideoInfo into urlLiveData and infoLiveData. autoPlayIfReady then calls downloadVideo, and
 * the listener saves the file and re-emits the list when the download completes. switchVideoType
 * must run before any loading because repository is lateinit. interceptWelcomeMv only changes
 * videoType and albumId, so switchVideoType has to follow it for the change to take effect.
 */
package com.jalnoren.plugin.videool.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnoren.app.App
import com.jalnoren.listeners.VerifyListener
import com.jalnoren.plugin.downloadmanager.helper.VideoDownloadHelper
import com.jalnoren.plugin.videool.PluginVideoOl
import com.jalnoren.plugin.videool.VideoLogger
import com.jalnoren.plugin.videool.bean.VideoOlInfoBean
import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.manager.PlayResult
import com.jalnoren.plugin.videool.manager.VideoOlCache
import com.jalnoren.plugin.videool.manager.VideoVerifier
import com.jalnoren.plugin.videool.repository.AlbumVideoRepository
import com.jalnoren.plugin.videool.repository.CollectVideoRepository
import com.jalnoren.plugin.videool.repository.OttAlbumRepository
import com.jalnoren.plugin.videool.repository.VideoOlRepository
import com.jalnoren.plugin.videool.repository.VideoTagRepository
import com.jalnoren.plugin.videool.util.SoundPlayer
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.engine.EngineManager
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.download.DownloadManager
import com.ralbetec.jalnoren.download.core.DownloadInfo
import com.ralbetec.jalnoren.download.template.BaseDownloadTask
import com.ralbetec.jalnoren.download.template.DownloadListener
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import java.io.File
import kotlinx.coroutines.launch

class VideoOlViewModel : ViewModel() {

    /**
     * Selects the repository class in switchVideoType, and interceptWelcomeMv can change it to
     * TYPE_ALBUM.
     */
    var videoType: Int = VideoTypeDef.TYPE_DEFAULT
    // 是否欢迎片逻辑，默认不是
    var welcomeVideoPending: Boolean = false
    // 当前视频是否尚未触发下载，默认是
    var autoPlayPending: Boolean = true
    // 是否自动播放，默认不是
    var autoPlay: Boolean = false
    /**
     * Passed to VideoTagRepository and to the fallback CollectVideoRepository, but not to the
     * TYPE_DEFAULT one.
     */
    var subjectId: String? = null
    // 视频列表渠道id
    var channelId: String? = null
    /**
     * Assigned only by switchVideoType; reading it first, as loadVideoList and playByIndex do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: VideoOlRepository

    // 视频列表
    val videoListLiveData = MutableLiveData<List<VideoOlItemBean>>()

    // 单视频播放地址
    val urlLiveData = MutableLiveData<String>()
    // 播放开始、错误等状态
    val stateLiveData = MutableLiveData<PlayResult>()

    // 单视频信息
    var itemLiveData = MutableLiveData<VideoOlItemBean>()
    // 单视频播放位置
    var indexLiveData = MutableLiveData<Int>()
    // 单视频详细信息
    var infoLiveData = MutableLiveData<VideoOlInfoBean>()
    // 状态：0 空闲，1 就绪
    var statusLiveData = MutableLiveData<Int>()

    /**
     * Used by the OTT and album repositories, and filled from remote config by interceptWelcomeMv.
     */
    var albumId: String? = null
    var sourceTag: String? = null

    // 清空视频信息后播放对应index的视频
    fun playIndexFromList(index: Int) {
        // Clearing the info first means fetchVideoInfo receives null as the previous info for the
        // new item.
        infoLiveData.value = null
        playByIndex(index, true)
    }

    // 播放前验证
    fun startPlayback() {
        // Defaults to 0 when no index has been chosen yet, and playByIndex clamps it again.
        val index = indexLiveData.value ?: 0
        if (!NetUtil.isNetActive()) {
            // 断网显示暂无网络
            SoundPlayer.getInstance().playNoWifiSound(App.get())
        } else if (NetUtil.isUseTraffic() && !VideoVerifier.isVerified()) {
            // 使用流量时，弹出验证
            VideoVerifier.startVerify(9004, object : VerifyListener {
                // After verification, the existing list is reused if it has items, and otherwise
                // it is fetched; a failed verification does nothing.
                override fun verifySuccessful() {
                    if (videoListLiveData.value?.isNotEmpty() == true) {
                        playByIndex(index, false)
                    } else {
                        loadVideoList()
                    }
                }

                override fun verifyFailure(isLock: Boolean) {
                }
            })
        } else {
            if (videoListLiveData.value?.isNotEmpty() == true) {
                playByIndex(index, false)
            } else {
                loadVideoList()
            }
        }
    }

    // 获取视频列表
    fun loadVideoList() {
        // Posts success up front so that an earlier error state is cleared before the fetch.
        stateLiveData.postValue(PlayResult.PlaySuccess())
        viewModelScope.launch {
            // 欢迎片使用学科宣传页
            val tabName = if (welcomeVideoPending) "学科宣传页" else "默认播放页面"
            val videoList = repository.fetchVideoItems(tabName)
            // A non-empty list is published and played from playIndex with the cache preferred; an
            // empty one plays a no-network or error sound and posts an error.
            repository.loadVideoList(videoList) { list, playIndex, _ ->
                if (list.isNotEmpty()) {
                    videoListLiveData.value = list
                    playIndexFromList(playIndex)
                } else {
                    if (!NetUtil.isNetActive()) {
                        // 断网显示暂无网络
                        SoundPlayer.getInstance().playNoWifiSound(App.get())
                    } else {
                        SoundPlayer.getInstance().playErrorSound(App.get())
                    }
                    stateLiveData.postValue(PlayResult.PlayError(""))
                }
            }
            // 缓存视频列表
            if (videoList != null && videoList.isNotEmpty()) {
                VideoOlCache.getInstance().saveList(repository.cacheKey, videoList)
            }
        }
    }

    // 根据index播放视频
    fun playByIndex(index: Int, isSafePlay: Boolean) {
        VideoLogger.log { "playByIndex index:$index useCache:$isSafePlay" }
        val list = videoListLiveData.value
        if (list == null || list.size == 0) {
            return
        }
        // Out-of-range indexes fall back to the first item, for example index 5 in a 3-item list
        // or index -1 both play item 0.
        var safePosition = index
        if (safePosition < 0 || safePosition >= list.size) {
            safePosition = 0
        }
        stateLiveData.value = PlayResult.PlaySuccess()
        val item = list[safePosition]
        indexLiveData.value = safePosition
        itemLiveData.value = item
        // Resets the saved playback position of this item to 0 each time it is selected.
        VideoOlCache.getInstance().saveLastPosition(repository.cacheKey, item.id, 0L)
        // 优先取缓存
        if (isSafePlay) {
            val cacheFile = VideoOlCache.getInstance().getFilePath(item)
            if (!TextUtils.isEmpty(cacheFile) && File(cacheFile).exists()) {
                VideoLogger.log { "cache filePath:$cacheFile" }
                urlLiveData.value = cacheFile
                VideoOlCache.getInstance().saveFile(item)
                return
            }
        }
        // Errors here leave item and index already updated, so a retry via playCurrent replays the
        // same item.
        if (!NetUtil.isNetActive()) {
            // 断网显示错误状态
            stateLiveData.value = PlayResult.PlayError("")
        } else if (NetUtil.isUseTraffic() && !VideoVerifier.isVerified()) {
            // 使用流量时，弹出验证
            stateLiveData.value = PlayResult.PlayError("")
            // On success this retries with the clamped index and the same cache preference.
            VideoVerifier.startVerify(9003, object : VerifyListener {
                override fun verifySuccessful() {
                    playByIndex(safePosition, isSafePlay)
                }

                override fun verifyFailure(isLock: Boolean) {
                }
            })
        } else {
            viewModelScope.launch {
                // Receives the current info, which is null when the call came through
                // playIndexFromList.
                val videoInfo = repository.fetchVideoInfo(item, infoLiveData.value)
                if (videoInfo != null) {
                    // Re-arms the one-shot download so that autoPlayIfReady will fetch this new
                    // item.
                    autoPlayPending = true
                    infoLiveData.value = videoInfo
                    urlLiveData.value = videoInfo.url
                    VideoLogger.log { "getVideoInfo ${JsonUtil.toJson(videoInfo)}" }
                } else {
                    VideoLogger.log { "getVideoInfo error" }
                    stateLiveData.value = PlayResult.PlayError("")
                }
            }
        }
    }

    // 欢迎片播放前判断是否播放指定专辑
    fun interceptWelcomeMv() {
        PluginVideoOl.log("interceptWelcomeMV")
        if (videoType != VideoTypeDef.TYPE_ALBUM) {
            PluginVideoOl.log("interceptWelcomeMV not VideoAlbum")
            // The album override applies only when the type is not already an album, the home page
            // is showing and the config holds a non-empty albumId.
            if (EngineManager.isHomePageShow()) {
                PluginVideoOl.log("interceptWelcomeMV isInWelcomePage")
                val subjectId = ConfigManager.getInstance().getConfig(
                    "matrix_Welcome_Mv_Subject_Promotion_Video", "albumId", ""
                )
                if (!TextUtils.isEmpty(subjectId)) {
                    PluginVideoOl.log("interceptWelcomeMV albumId:$subjectId")
                    this.videoType = VideoTypeDef.TYPE_ALBUM
                    this.albumId = subjectId
                    welcomeVideoPending = true
                }
            }
        }
    }

    fun switchVideoType(type: Int) {
        this.videoType = type
        // TYPE_DEFAULT builds the collection repository from the app package name, while unknown
        // types use subjectId instead.
        repository = when (type) {
            VideoTypeDef.TYPE_TAG -> VideoTagRepository(subjectId, sourceTag)
            VideoTypeDef.TYPE_DEFAULT -> CollectVideoRepository(
                BBHelper.getPackageName(), channelId
            )
            VideoTypeDef.TYPE_OTT_ALBUM -> OttAlbumRepository(albumId)
            VideoTypeDef.TYPE_ALBUM -> AlbumVideoRepository(albumId)
            else -> CollectVideoRepository(subjectId, channelId)
        }
    }

    /**
     * Ready corresponds to STATE_LOADING (1), matching the field comment's 1 for ready.
     */
    fun isStatusReady(): Boolean {
        return statusLiveData.value == PlayStateDef.STATE_LOADING
    }

    fun isStatusNone(): Boolean {
        return statusLiveData.value == PlayStateDef.STATE_IDLE
    }

    /**
     * Posts only when the value differs, which avoids redundant observer notifications.
     */
    fun postStatusReady() {
        if (!isStatusReady()) {
            statusLiveData.postValue(PlayStateDef.STATE_LOADING)
        }
    }

    fun postStatusNone() {
        if (!isStatusNone()) {
            statusLiveData.postValue(PlayStateDef.STATE_IDLE)
        }
    }

    fun playCurrent() {
        playByIndex(indexLiveData.value ?: 0, false)
    }

    fun autoPlayIfReady() {
        // Clears the flag before downloading, so repeated calls do nothing until playByIndex loads
        // new info.
        if (autoPlayPending) {
            val videoItem = itemLiveData.value
            val videoInfo = infoLiveData.value
            if (videoItem != null && videoInfo != null) {
                autoPlayPending = false
                downloadVideo(videoItem, videoInfo)
            }
        }
    }

    /**
     * 下载视频
     */
    private fun downloadVideo(videoItem: VideoOlItemBean, videoInfo: VideoOlInfoBean) {
        val url = videoInfo.url
        val key = "" + videoItem.id
        // Skips the download when the url and key pair is already downloading or finished.
        if (!VideoDownloadHelper.isDownloadOrDownloaded(url, key)) {
            val downloadConfig = VideoDownloadHelper.createDownloadConfig(url, key)
            DownloadManager.download(downloadConfig, VideoDownloadListener(videoItem, this))
        }
    }

    /**
     * Keeps the item and view model so that completion can mark the file cached and refresh
     * observers.
     */
    private class VideoDownloadListener(
        private val videoItem: VideoOlItemBean,
        private val viewModel: VideoOlViewModel
    ) : DownloadListener() {
        companion object {
            private fun refresh(videoItem: VideoOlItemBean, viewModel: VideoOlViewModel) {
                VideoOlCache.getInstance().saveFile(videoItem)
                // Re-setting the same list notifies observers so that they can re-check the cached
                // state of the items.
                viewModel.videoListLiveData.setValue(viewModel.videoListLiveData.value)
            }
        }

        override fun onCompleted(downloadTask: BaseDownloadTask, downloadInfo: DownloadInfo) {
            // refresh uses setValue, which LiveData requires on the main thread, so it is posted
            // through HandlerUtil rather than run inside the callback.
            HandlerUtil.post(Runnable { refresh(videoItem, viewModel) })
        }
    }

    /**
     * 状态
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PlayStateDef {
        companion object {
            /**
             * Values held by statusLiveData.
             */
            const val STATE_IDLE: Int = 0
            const val STATE_LOADING: Int = 1
        }
    }

    /**
     * 视频类型
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class VideoTypeDef {
        companion object {
            /**
             * Values of videoType, mapped to repositories in switchVideoType.
             */
            const val TYPE_TAG: Int = 0
            const val TYPE_DEFAULT: Int = 1
            const val TYPE_OTT_ALBUM: Int = 2
            const val TYPE_ALBUM: Int = 3
        }
    }
}

/*
 * Resolves the URL for full-screen playback from a VideoData and publishes it through LiveData.
 * initVideoData must run first. For remote sources it sorts data.url into remoteUrl or playUrl,
 * and for local sources it builds a VideoTagRepository. playUrl() then takes one of three routes:
 * it emits playUrl at once, or emits remoteUrl after a network check and optional verification, or
 * loads a list from the repository and passes its first item to selectItem, which fetches that
 * item's info and emits its url. Failures on each route post PlayError to stateLiveData.
 */
package com.jalnoren.plugin.videool.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnoren.app.App
import com.jalnoren.listeners.VerifyListener
import com.jalnoren.plugin.videool.bean.VideoOlInfoBean
import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.manager.PlayResult
import com.jalnoren.plugin.videool.manager.VideoOlCache
import com.jalnoren.plugin.videool.manager.VideoVerifier
import com.jalnoren.plugin.videool.repository.VideoOlRepository
import com.jalnoren.plugin.videool.repository.VideoTagRepository
import com.jalnoren.plugin.videool.util.SoundPlayer
import com.jalnoren.utils.NetUtil
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * 全屏播放数据
 */
class VideoOlFullScreenViewModel : ViewModel() {

    /**
     * Describes one video to play. sourceType decides which fields initVideoData reads: url for
     * remote sources, videoUrl and cacheKey for local ones.
     */
    class VideoData : Serializable {
        var sourceId: String? = null
        var sourceKey: String? = null
        var sourceType: Int = 0 //远程-影片来自网页 0 本地 1
        var videoUrl: String? = null
        var cacheKey: String? = null
        var url: String? = null
        var paid: Boolean = false
        var locked: Boolean = false
        var title: String? = null
        var coverUrl: String? = null
        var coverUrl2: String? = null
        var valid: Boolean = true
        var autoPlay: Boolean = false //是否自动播放单个视频
    }

    // RUNTIME: 一直存在,会被加载入内存,可通过反射获取
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SourceType {
        companion object {
            const val TYPE_REMOTE = 0
            const val TYPE_LOCAL = 1
        }
    }

    /**
     * Assigned only by initVideoData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoData: VideoData
    /**
     * Set only for local sources and null otherwise, so the repository coroutines return early
     * without emitting anything.
     */
    var repository: VideoOlRepository? = null
    var playUrl = "" //本地播放
    var remoteUrl = ""

    val urlLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<PlayResult>()
    var itemLiveData = MutableLiveData<VideoOlItemBean>()
    var infoLiveData = MutableLiveData<VideoOlInfoBean>()

    fun initVideoData(data: VideoData) {
        this.videoData = data
        // Any other sourceType value leaves both URLs empty and repository null.
        when (data.sourceType) {
            SourceType.TYPE_REMOTE ->
                data.url?.let { url ->
                    if (!TextUtils.isEmpty(url)) {
                        // A url starting with https also matches the http test, so every web
                        // address goes to remoteUrl.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            remoteUrl = url
                        } else if (url.startsWith("assets/")) {
                            playUrl =
                                "file:///android_asset/${Regex("assets/").replaceFirst(url, "")}"
                        } else {
                            playUrl = url
                        }
                    }
                }
            SourceType.TYPE_LOCAL -> {
                repository = VideoTagRepository(data.videoUrl, data.cacheKey)
            }
        }
    }

    fun playUrl() {
        // A local or asset URL is emitted synchronously and skips the network check and
        // verification.
        if (!TextUtils.isEmpty(playUrl)) {
            urlLiveData.value = playUrl
            return
        }

        if (!NetUtil.isNetActive()) {
            stateLiveData.postValue(PlayResult.PlayError(""))
            return
        }
        // PlaySuccess is posted before any URL is resolved, so a later PlayError can follow it.
        stateLiveData.postValue(PlayResult.PlaySuccess())
        if (!TextUtils.isEmpty(remoteUrl)) {
            if (VideoVerifier.needVerify()) {
                // On success the callback emits remoteUrl; on failure it posts PlayError.
                VideoVerifier.startVerify(9003,
                    object : VerifyListener {
                        override fun verifyFailure(isLock: Boolean) {
                            stateLiveData.postValue(PlayResult.PlayError(""))
                        }

                        override fun verifySuccessful() {
                            urlLiveData.value = remoteUrl
                        }
                    })
            } else {
                urlLiveData.value = remoteUrl
            }
        } else {
            // Reached when neither URL was set by initVideoData, which happens for local sources.
            viewModelScope.launch {
                val repo = repository ?: return@launch
                val list = repo.fetchVideoItems("默认播放页面")
                // Only the first item is played; totalPage and page are ignored. An empty result
                // plays a no-network or error sound before posting PlayError.
                repo.loadVideoList(list) { items, totalPage, page ->
                    if (items.isNotEmpty()) {
                        selectItem(items[0])
                    } else {
                        if (!NetUtil.isNetActive()) {
                            SoundPlayer.getInstance().playNoWifiSound(App.get())
                        } else {
                            SoundPlayer.getInstance().playErrorSound(App.get())
                        }
                        stateLiveData.postValue(PlayResult.PlayError(""))
                    }
                }
                // The list is cached under the repository's cacheKey only when it is non-empty,
                // after loadVideoList has been called.
                if (!list.isNullOrEmpty()) {
                    VideoOlCache.getInstance().saveList(repo.cacheKey, list)
                }
            }
        }
    }

    /**
     * itemLiveData is updated before verification. After a successful verification selectItem
     * calls itself, which sets the item again and re-checks needVerify before fetching info.
     */
    private fun selectItem(item: VideoOlItemBean) {
        itemLiveData.value = item
        if (VideoVerifier.needVerify()) {
            VideoVerifier.startVerify(9003,
                object : VerifyListener {
                    override fun verifyFailure(isLock: Boolean) {
                        stateLiveData.postValue(PlayResult.PlayError(""))
                    }

                    override fun verifySuccessful() {
                        selectItem(item)
                    }
                })
        } else {
            viewModelScope.launch {
                val repo = repository ?: return@launch
                // The currently shown info is passed along with the new item; a null result posts
                // PlayError and leaves the previous info in place.
                val info = repo.fetchVideoInfo(item, infoLiveData.value)
                if (null != info) {
                    infoLiveData.value = info!!
                    urlLiveData.value = info?.url
                } else {
                    stateLiveData.value = PlayResult.PlayError("")
                }
            }
        }
    }
}

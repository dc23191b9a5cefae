/*
 * Keeps a list of recommended story audios from the remote config entry "matrix_Rest_Story_Audio",
 * caches it as JSON in shared preferences, and downloads the audio files one by one.
 * initRecommendStoryData saves or clears the cache and, on WiFi, starts a download chain.
 * downloadAudioList rotates the list, requestAudioDownloadUrl asks for one item's URLs, and the
 * response and download callbacks move on to the next URL or item until the list runs out. The
 * stored index "REST_STORY_AUDIO_INDEX_969" is shared by that chain and by selectStoryAudio, which
 * reads and may advance it. requestStoryRecommend separately fills an in-memory image path.
 */
package com.jalnoren.plugin.rest.manager

import android.text.TextUtils
import com.jalnoren.app.C
import com.jalnoren.bean.WeMediaData
import com.jalnoren.interfaces.IWeMediaGetDataCallback
import com.jalnoren.plugin.rest.api.RestApiProvider
import com.jalnoren.plugin.rest.bean.AudioDownloadUrlBean
import com.jalnoren.plugin.rest.bean.StoryAudioBean
import com.jalnoren.plugin.rest.util.RestApiUrls
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import com.ralbetec.jalnoren.download.DownloadManager
import com.ralbetec.jalnoren.download.core.DownloadInfo
import com.ralbetec.jalnoren.download.template.BaseDownloadTask
import com.ralbetec.jalnoren.download.template.DownloadListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Description：推荐故事数据管理，数据来自后台配置「matrix_Rest_Story_Audio」
 */
object RecommendStoryManager {

    const val TAG = "RecommendStoryManager"

    /**
     * Each audio is saved here as its audio id plus ".mp3"; getAudioFilePath builds the same path
     * for both downloading and selection.
     */
    private var audioDirectory =
        C.Path.SDCARD_SELF_PATH + "resources/storyAudio/"
    /**
     * Held only in memory: empty until RecommendImageCallback gets a non-empty list, and empty
     * again after the process restarts.
     */
    private var imagePath: String = ""

    fun setImagePath(imagePath: String) {
        this.imagePath = imagePath
    }

    fun getImagePath(): String {
        return imagePath
    }


    /**
     * 注意：任何只生效一次，不存在动态改变的数据放到这里初始化
     */
    fun initRecommendStoryData() {
        LogUtil.e(TAG, "initRecommendStoryData")
        // An empty or null result only clears the cached list; already downloaded files and the
        // stored index stay as they are.
        val audioList =
            ConfigManager.getInstance().getAllConfig("matrix_Rest_Story_Audio",
                StoryAudioBean::class.java)
        LogUtil.e(TAG, "audioList:" + JsonUtil.toJson(audioList))
        if (audioList.isNullOrEmpty()) {
            clearLocalData()
        } else {
            // Saving runs first because it may reset the stored index to 0, and downloadAudioList
            // reads that index right after.
            saveRecommendStoryData(audioList)
            if (NetUtil.isWiFiActive()) {
                //有WiFi才请求音频地址，下载音频文件
                try {
                    downloadAudioList(audioList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                LogUtil.e(TAG, "wifi不可用,故事音频不请求地址和下载")
            }
        }
    }

    /**
     * 注意：需要动态更新的数据放到这里
     */
    fun requestStoryRecommend() {
        // Without a network the image path keeps whatever value it had before.
        if (!NetUtil.isNetActive()) {
            LogUtil.e(TAG, "无网络,不请求自媒体")
            return
        }

        BBAdSystemPao.loadRestStoryRecommend(RecommendImageCallback())
    }

    private fun saveRecommendStoryData(bean: List<StoryAudioBean>) {
        val storyAudioListJson = SpUtil.getString("REST_RECOMMEND_STORY_DATA_969", "")
        if (!TextUtils.isEmpty(storyAudioListJson)) {
            val newAudioListJson = JsonUtil.toJson(bean)
            LogUtil.i(TAG, "本地数据:$storyAudioListJson")
            LogUtil.i(TAG, "线上数据:$newAudioListJson")
            // Any difference in the serialized JSON, including a change in order, resets the index
            // so it cannot point into a different list. On the first save the cache is empty, so
            // the index is left alone.
            if (!TextUtils.equals(newAudioListJson, storyAudioListJson)) {
                SpUtil.putString("REST_STORY_AUDIO_INDEX_969", "0")
            } else {
                LogUtil.i(TAG, "和本地数据一致")
            }
        } else {
            LogUtil.i(TAG, "saveRecommendStoryData json isEmpty")
        }
        // Written whether or not the data changed.
        SpUtil.putString("REST_RECOMMEND_STORY_DATA_969", JsonUtil.toJson(bean))
    }

    fun getRecommendStoryData(): List<StoryAudioBean>? {
        val json = SpUtil.getString("REST_RECOMMEND_STORY_DATA_969", "")
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the element type for parsing. Null is returned once
            // clearLocalData has stored an empty string.
            return JsonUtil.fromJson<List<StoryAudioBean>>(json, StoryAudioListTypeToken().type)
        }
        return null
    }

    //从当前序号开始下载列表中的音频，到末尾后再从头补上
    private fun downloadAudioList(audioList: List<StoryAudioBean>) {
        val strStoryIndex = SpUtil.getString("REST_STORY_AUDIO_INDEX_969", "0")
        // toInt throws on a non-numeric value; the try in initRecommendStoryData catches it.
        var storyIndex = strStoryIndex.toInt()
        LogUtil.e(TAG, "下载音频 storyIndex $storyIndex")
        if (audioList.isEmpty()) {
            return
        }
        // An index at or past the end, for example after the list shrank, wraps back to 0.
        if (storyIndex >= audioList.size) {
            storyIndex = 0
        }
        // Rotates the list so downloads begin at the stored index: with 5 items and index 3 the
        // order is 3, 4, 0, 1, 2.
        val list = mutableListOf<StoryAudioBean>()
        for (i in storyIndex until audioList.size) {
            list.add(audioList[i])
        }
        if (storyIndex != 0) {
            for (i in 0 until storyIndex) {
                list.add(audioList[i])
            }
        }
        try {
            requestAudioDownloadUrl(list, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a single position. The next call comes from a callback, so items are fetched one
     * after another rather than in parallel, and an index past the end ends the chain.
     */
    private fun requestAudioDownloadUrl(
        audioList: List<StoryAudioBean>, index: Int
    ) {
        if (audioList.isEmpty() || index >= audioList.size) {
            LogUtil.i(TAG, "requestAudioDownloadUrl audioList is over")
            return
        }
        val url = RestApiUrls.getAudioDownUrl()
        LogUtil.i(TAG, "url:$url")
        val audio = audioList[index].audio
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where the observer continues the chain.
        RestApiProvider.getApi().getAudioDownloadUrl(url, audio,
            1, 0).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AudioUrlResponseObserver(audioList, index))
    }

    /**
     * Carries the list and the position so each callback can go on with index + 1.
     */
    class AudioUrlResponseObserver(val audioList: List<StoryAudioBean>, val index: Int) :
        BBResponseObserver<BBResponse<AudioDownloadUrlBean>>() {

        override fun onSuccess(response: Response<BBResponse<AudioDownloadUrlBean>>) {
            super.onSuccess(response)
            try {

                // Only a successful body with a non-empty urlList leads to a download. Every other
                // outcome skips to the next item, so one bad item does not stop the chain.
                if (response.body()?.isSuccess == true && null != response.body()?.data) {
                    val audioDownloadUrlBean = response.body()?.data
                    LogUtil.e("RecommendStoryManager",
                        "getRecommendStoryData onResponse " + JsonUtil.toJson(
                            audioDownloadUrlBean))
                    if (null == audioDownloadUrlBean) {
                        requestAudioDownloadUrl(audioList, index + 1)
                        LogUtil.e(TAG, "audioDownloadUrlBean is null")
                    } else {
                        if (!audioDownloadUrlBean.urlList.isNullOrEmpty()) {
                            downloadStoryAudio(audioDownloadUrlBean, audioList, index, 0)
                        } else {
                            requestAudioDownloadUrl(audioList, index + 1)
                            LogUtil.e(TAG, "downloadStoryAudio list is empty")
                        }
                    }
                } else {
                    if (null == response.body()) {
                        LogUtil.e("RecommendStoryManager", "response.body() == null")
                    } else {
                        LogUtil.e("RecommendStoryManager",
                            "response msg:" + response.body()?.resultMessage)
                        LogUtil.e("RecommendStoryManager",
                            "response code:" + response.body()?.status)
                    }
                    requestAudioDownloadUrl(audioList, index + 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e("RecommendStoryManager", "request  onSuccess and error")
                // An exception while handling the response also skips to the next item.
                requestAudioDownloadUrl(audioList, index + 1)
            }
        }

        override fun onFail(t: Response<BBResponse<AudioDownloadUrlBean>>?, e: Throwable) {
            super.onFail(t, e)
            LogUtil.e("RecommendStoryManager", "getRecommendStoryData onFailure " + e.message)
            requestAudioDownloadUrl(audioList, index + 1)
        }
    }

    /**
     * downloadIndex picks among the alternative URLs of the same item. They are tried in order,
     * and once all of them have failed, the chain moves to the next item.
     */
    private fun downloadStoryAudio(
        bean: AudioDownloadUrlBean, audioList: List<StoryAudioBean>, index: Int,
        downloadIndex: Int,
    ) {
        if (audioList.isEmpty() || index >= audioList.size) {
            LogUtil.i(TAG, "downloadStoryAudio audioList is over")
            return
        }
        val urlList = bean.urlList
        if (downloadIndex >= urlList.size) {
            LogUtil.i(TAG, "downloadStoryAudio urlList is over")
            requestAudioDownloadUrl(audioList, index + 1)
            return
        }
        // A mutable holder shared with the listener, so its log messages show the URL that was
        // actually used.
        val url = Ref.ObjectRef<String>()
        url.element = urlList[downloadIndex]
        // A preference flag replaces the URL with a fixed one.
        if (SpUtil.getBoolean("TEST_STORY_WITH_SHORT_AUDIO", false)) {
            url.element =
                " https://media.example/audio/short_story.mp3"
        }
        val audio = audioList[index].audio
        val filePath = getAudioFilePath(audio)
        // Any file already at the path counts as downloaded and is not fetched again.
        if (File(filePath).exists()) {
            LogUtil.i(TAG, "音频文件已下载:$audio")
            requestAudioDownloadUrl(audioList, index + 1)
        } else {
            LogUtil.i(TAG, "音频文件不存在，需下载:$audio")
            DownloadManager.download(url.element, filePath,
                StoryAudioDownloadListener(filePath, url, bean, audioList, index,
                    downloadIndex))
        }
    }

    class StoryAudioDownloadListener(
        val filePath: String,
        val url: Ref.ObjectRef<String>,
        val bean: AudioDownloadUrlBean,
        val audioList: List<StoryAudioBean>,
        val index: Int, val downloadIndex: Int,
    ) : DownloadListener() {

        override fun onCompleted(
            downloadTask: BaseDownloadTask, downloadInfo: DownloadInfo,
        ) {
            // A successful download moves on to the next item.
            BBLogUtil.e(TAG, filePath + " 下载成功: " + url.element)
            requestAudioDownloadUrl(audioList, index + 1)
        }

        override fun onFailed(
            baseDownload: BaseDownloadTask, downloadInfo: DownloadInfo,
            errorCode: Int, errorMsg: String,
        ) {
            BBLogUtil.e(TAG, "$filePath 下载失败: ${url.element}")
            //下载当前地址失败，请求下一个地址
            downloadStoryAudio(bean, audioList, index, downloadIndex + 1)
        }
    }


    /**
     * 从当前序号起返回第一个已下载的故事音频，isNext 时把序号推进到它之后
     */
    fun selectStoryAudio(audioList: List<StoryAudioBean>, isNext: Boolean): StoryAudioBean? {
        // Example: 4 items, stored index 2, and only item 0 on disk. Items 2 and 3 are scanned
        // with no match, then item 0 is returned, and with isNext the index becomes 1.
        val strStoryIndex = SpUtil.getString("REST_STORY_AUDIO_INDEX_969", "0")
        var index = strStoryIndex.toInt()
        if (audioList.isEmpty()) {
            return null
        }
        if (index >= audioList.size) {
            index = 0
        }
        for (i in index until audioList.size) {
            val audioBean = audioList[i]
            val audio = audioBean.audio
            val filePath = getAudioFilePath(audio)
            LogUtil.e(TAG, "故事_$i $filePath")
            if (File(filePath).exists()) {
                LogUtil.e(TAG, "返回故事_$i $filePath")
                if (isNext) {
                    // The stored value can equal the list size; the next read wraps it back to 0.
                    SpUtil.putString("REST_STORY_AUDIO_INDEX_969", (i + 1).toString())
                }
                return audioBean
            }
        }
        // Wraps around to check the items before the start index.
        if (index != 0) {
            for (i in 0 until index) {
                val audioBean = audioList[i]
                val audio = audioBean.audio
                val filePath = getAudioFilePath(audio)
                LogUtil.e(TAG, "故事_$i $filePath")
                if (File(filePath).exists()) {
                    LogUtil.e(TAG, "返回故事_$i $filePath")
                    if (isNext) {
                        SpUtil.putString("REST_STORY_AUDIO_INDEX_969", (i + 1).toString())
                    }
                    return audioBean
                }
            }
        }
        // Reached when no audio in the list has a file on disk.
        return null
    }

    private fun clearLocalData() {
        //没有音频列表数据，清空故事缓存
        SpUtil.putString("REST_RECOMMEND_STORY_DATA_969", "")
        LogUtil.i(TAG, "清空本地数据")
    }

    fun getAudioFilePath(id: String): String {
        val name = toFileName(id)
        // The id is used unchanged as the file name.
        return "$audioDirectory$name.mp3"
    }

    private fun toFileName(id: String): String {
        return id
    }

    class RecommendImageCallback : IWeMediaGetDataCallback {
        override fun success(list: MutableList<WeMediaData>?) {
            if (!list.isNullOrEmpty()) {
                // Only the first item's local image path is used; a null or empty list keeps the
                // previous path.
                setImagePath(list[0].localImagePath)
            }
            LogUtil.e("RecommendStoryManager", "imagePath:" + getImagePath())
        }

        override fun fail(code: Int, msg: String?) {
            LogUtil.e("RecommendStoryManager", "loadRestStoryRecommend fail")
        }
    }

    /**
     * The subclass keeps the List<StoryAudioBean> type argument, which would otherwise be erased
     * at runtime.
     */
    class StoryAudioListTypeToken : TypeToken<List<StoryAudioBean>>()


}

/*
 * Builds the privilege list from the "matrix_VIP_Privilege_Img" remote config, or from three
 * built-in entries, and keeps the result in the shared MemberListCache. It also decides which
 * inline video plays. refresh() parses the config, starts downloads for video files that are
 * missing, rebuilds the item views and resumes the previously active video by its config id.
 * onPause, onResume and onWindowFocusChanged record the paused and windowFocused flags and act
 * through setVideoPlaying. onExposed makes the first on-screen video current, pauses the others,
 * and plays background music when no video plays. initView and attach must run before refresh,
 * since refresh reads the lateinit fields.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.download.DownloadManager
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.MemberGlobalConfigWrap
import com.ralbetec.jalnoren.membercenter.core.bean.PrivilegeListBean
import com.ralbetec.jalnoren.membercenter.core.manager.MemberGlobalConfigListType
import com.ralbetec.jalnoren.membercenter.core.manager.MemberListCache
import com.ralbetec.jalnoren.membercenter.core.manager.PrivilegeVideoDownloadListener
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberVideoLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.PrivilegeItemView
import com.ralbetec.jalnoren.membercenter.utils.SoundManager
import com.ralbetec.jalnoren.network.util.ProjectHelper
import java.io.File

/**
 * 特权列表
 */
class PrivilegeListWidget : BaseWidget2<View>() {

    override fun getWidgetId(): Int {
        return R.id.privilegeList
    }

    /**
     * 特权列表
     */
    lateinit var privilegeListLayout: LinearLayout

    /**
     * 全屏
     */
    lateinit var fullScreenView: RelativeLayout

    /**
     * Null entries are skipped when the views are built. After refresh this holds the same list
     * object as MemberListCache.cache.
     */
    var privileges: ArrayList<PrivilegeListBean?> = ArrayList()

    /**
     * 缓存的子view
     */
    val itemViews: ArrayList<View> = ArrayList()

    /**
     * Holds only the items that have a memberVideoLayout, and onExposed scans only these. Like
     * itemViews, it is cleared and refilled on every refresh.
     */
    val videoItems: ArrayList<PrivilegeItemView> = ArrayList()

    lateinit var context: Context

    /**
     * The one video this widget treats as active: setVideoPlaying acts only on it, and onExposed
     * replaces it, or clears it to null when no video is visible.
     */
    var currentVideoLayout: MemberVideoLayout? = null
    /**
     * A video is resumed only while paused is false and windowFocused is true.
     */
    var paused: Boolean = false
    var windowFocused: Boolean = false

    override fun initView(view: View) {
        context = view.context
        privilegeListLayout = view.findViewById(R.id.privilegeList)
    }

    override fun attach(view: ViewGroup) {
        super.attach(view)
        fullScreenView = view.findViewById(R.id.rlFullScreenView)
        // Tapping the full-screen overlay returns the player to its inline place.
        fullScreenView.setOnClickListener { v -> exitFullScreen(v) }
    }

    /**
     * Moves bbPlayView from tempContainer back into parentRl at index 0, clears playViewMoved and
     * hides the container. Exceptions raised while moving the views are printed and swallowed.
     */
    private fun exitFullScreen(view: View) {
        try {
            currentVideoLayout?.let {
                it.playViewMoved = false
                it.tempContainer?.removeView(it.binding.bbPlayView)
                it.binding.parentRl.addView(it.binding.bbPlayView, 0)
                it.tempContainer?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun refresh() {
        // A null or empty cache is replaced with a fresh list, so the later cache calls have a
        // list to work on.
        MemberListCache.cache.let {
            if (it.isNullOrEmpty())
                MemberListCache.cache = ArrayList()
        }
        val newPrivilegeList = ArrayList<PrivilegeListBean>()
        val config = ConfigManager.getInstance().getFullConfigList("matrix_VIP_Privilege_Img")
        val log = "权益图配置:$config"
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(log, "特权图")
        }
        if (!TextUtils.isEmpty(config)) {
            // Each wrapper's data field is itself JSON, parsed into a PrivilegeListBean that takes
            // the wrapper's configID.
            val data = JsonUtil.fromJson<List<MemberGlobalConfigWrap>>(config, MemberGlobalConfigListType().type)
            for (wrap in data) {
                val bean = JsonUtil.fromJson(wrap.data, PrivilegeListBean::class.java).apply {
                    configID = wrap.configID
                }
                newPrivilegeList.add(bean)
                val videoUrl = bean.video
                // Entries without a video URL need no download. A download starts when
                // localVideoPath is empty or names a file that does not exist.
                if (TextUtils.isEmpty(videoUrl)) {
                    continue
                }
                val filePath = bean.localVideoPath
                if (TextUtils.isEmpty(filePath)) {
                    DownloadManager.download(videoUrl, bean.localVideoPath, PrivilegeVideoDownloadListener(bean))
                } else {
                    val file = File(filePath)
                    if (!file.exists()) {
                        DownloadManager.download(videoUrl, bean.localVideoPath, PrivilegeVideoDownloadListener(bean))
                    }
                }
            }
        }
        // The cache is replaced only when the config yields at least one entry; otherwise the
        // previous contents stay.
        if (!newPrivilegeList.isEmpty()) {
            MemberListCache.cache?.clear()
            MemberListCache.cache?.addAll(newPrivilegeList)
        }
        // If the cache is still empty, three built-in entries with local drawables and fixed
        // width/height values are added.
        if (MemberListCache.cache?.isEmpty() == true) {
            MemberListCache.cache?.add(PrivilegeListBean().apply {
                localImageResId = R.drawable.member_icon_product_system
                localImageW = 1624
                localImageH = 1010
                tag = "专属福利"
                title = "SVIP尊享特权"
            })
            MemberListCache.cache?.add(PrivilegeListBean().apply {
                localImageResId = R.drawable.member_ic_default_privilege
                localImageW = 1624
                localImageH = 940
                tag = "更多特权"
                title = "更多特权"
            })
            MemberListCache.cache?.add(PrivilegeListBean().apply {
                localImageResId = R.drawable.member_icon_jalnoren_content
                localImageW = 1624
                localImageH = 720
                tag = "品牌介绍"
                title = "小鹿乐园快乐启蒙"
            })
        }
        privileges = MemberListCache.cache

        // Every refresh discards and rebuilds all item views.
        privilegeListLayout.removeAllViews()
        itemViews.clear()
        videoItems.clear()
        // -1 means no video was active before this refresh.
        var pid: Long = -1
        // 页面重新加载，保存正在播放的那个Item的Id
        currentVideoLayout?.let {
            it.videoPlayLogic?.playPause()
            pid = it.getConfigId()
            currentVideoLayout = null
        }
        for (i in privileges.indices) {
            privileges[i]?.let {
                val privilegeItemView = PrivilegeItemView(context)
                privilegeItemView.setData(it)
                privilegeListLayout.addView(privilegeItemView)
                itemViews.add(privilegeItemView)

                // Only items that have a video layout get the full-screen view and join
                // videoItems.
                privilegeItemView.memberVideoLayout?.apply {
                    setFullScreenView(fullScreenView)
                    videoItems.add(privilegeItemView)
                    if (pid != -1L) {
                        if (pid == getConfigId()) {
                            currentVideoLayout = privilegeItemView.memberVideoLayout
                            if (!paused && windowFocused) {
                                startPlay()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * true resumes the current video through videoPlayLogic.onResume, passing whether it is on
     * screen and not paused by the user; with no videoPlayLogic yet, it calls startPlay instead.
     * false pauses it. With no current video, nothing happens.
     */
    fun setVideoPlaying(playing: Boolean) {
        if (currentVideoLayout == null) return
        if (playing)
            currentVideoLayout?.apply {
                val isPlay = isVisibleOnScreen() && !isUserPaused
                videoPlayLogic?.onResume(isPlay)
                if (videoPlayLogic == null) startPlay()
            }
        else
            currentVideoLayout?.apply {
                videoPlayLogic?.onPause()
            }
    }

    /**
     * One Rect is reused for every visibility check in onExposed.
     */
    val visibleRect = Rect()

    override fun onPause() {
        paused = true
        setVideoPlaying(false)
    }

    override fun onResume() {
        paused = false
        // Without window focus, resuming waits for onWindowFocusChanged.
        if (windowFocused) {
            setVideoPlaying(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        this.windowFocused = hasFocus
        // While paused, a focus change is only recorded; onResume uses it later.
        if (paused) {
            return
        }
        setVideoPlaying(hasFocus)
    }

    override fun onExposed(pos: Int) {
        // 设置item是否可见
        for (i in 0 until itemViews.size) {
            (itemViews[i] as PrivilegeItemView).apply {
                if (getGlobalVisibleRect(visibleRect)) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        var firstItem: MemberVideoLayout? = null
        var isPlaying = false
        for (videoItem in videoItems) {
            val item = videoItem.memberVideoLayout ?: continue
            if (item.isVisibleOnScreen() && firstItem == null) {
                // If the first visible video is already current, its state is kept and the scan
                // stops, so later items are not paused in this pass.
                if (currentVideoLayout == item) {
                    firstItem = item
                    isPlaying = item.isPlaying
                    item.setUIEnabled(true)
                    break
                }
                // 如果上次视频已经初始化了，把上个视频暂停
                currentVideoLayout?.apply {
                    setUIEnabled(false)
                    videoPlayLogic?.playPause()
                }
                // 首次可见时上报视频播放
                if (!item.hasRecordedPlay) {
                    item.hasRecordedPlay = true
                    val videoName = item.getVideoName().orEmpty()
                    var appName = ""
                    try {
                        val labelRes = BBHelper.getApplication().applicationContext.packageManager
                                .getPackageInfo(BBHelper.getApplication().packageName, 0).applicationInfo!!.labelRes
                        appName = BBHelper.getApplication().resources.getString(labelRes)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AnalysisManager.aiolos().recordEvent("C5EE1D4C5_F411_E583_A583_1428045DB6B5",
                            "${ProjectHelper.getChCode()}_$appName", videoName)
                }
                item.setUIEnabled(true)
                // isPlaying takes startPlay's result when the video was not already playing.
                isPlaying = if (!item.isPlaying) item.startPlay() else true
                firstItem = item
            } else {
                // Videos that are off screen, or that come after the chosen one, are disabled and
                // paused.
                item.setUIEnabled(false)
                item.videoPlayLogic?.playPause()
            }
        }

        // Background music plays only when no video is playing and the page is not paused.
        if (!isPlaying) {
            if (!paused) {
                SoundManager.playBgm()
            }
        }
        currentVideoLayout = firstItem
    }

}

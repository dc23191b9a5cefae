/*
 * Runs a rest screen that shows a background, reports an exposure event and plays story audio,
 * then may lay a story-recommendation image over the screen. initData stores the rest resources,
 * and every later step reads them, so they must be set before initView runs. initView binds the
 * views and applies the background. If there is no story audio it ends the rest at once through
 * finishRest, which plays rest audio via RestAudioUtil. Otherwise StoryPlayer plays the story, and
 * its prepared callback decides whether to add the StoryAppView overlay.
 */
package com.jalnoren.plugin.rest.activity

import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.plugin.rest.R
import com.jalnoren.plugin.rest.databinding.ActNewRestBinding
import com.jalnoren.plugin.rest.manager.RecommendStoryManager
import com.jalnoren.plugin.rest.manager.RestDataManager
import com.jalnoren.plugin.rest.manager.StoryPlayer
import com.jalnoren.plugin.rest.util.RestAudioUtil
import com.jalnoren.plugin.rest.view.StoryAppView
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.ApkUtil
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.google.gson.Gson
import java.io.File

class NormalRestActivity : BaseRestActivity() {
    private lateinit var binding: ActNewRestBinding
    private var storyView: StoryAppView? = null

    /**
     * Created on first use; the same instance is released in onPause and onDestroy.
     */
    private val restHelperLazy by lazy { RestAudioUtil() }

    private fun getRestHelper() = restHelperLazy

    private fun reportExposure() {
        getRestResources()?.let {
            // Only types 0 and 1 send an event; any other restType reports nothing.
            when (it.restType) {
                0 -> { //白天休息
                    UmengAnalytics.get().sendEventWithMap("EB5977922E5D93C98A2B695EED559456", "白日休息页面", "曝光")
                }

                1 -> { //夜间休息
                    UmengAnalytics.get().sendEventWithMap("EB5977922E5D93C98A2B695EED559456", "夜间休息页面", "曝光")
                }
            }
        }
    }

    override fun getParentCenterEnTrySuperView(): View = binding.alRestTime

    override fun getCountDownTextView(): AutoStrokeTextView = binding.tvRestTime

    override fun initContentView(): View {
        binding = ActNewRestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setRestResources(RestDataManager.buildRestData(this, false))
        // When the TEST_STORY_CLOSE preference is true, the story audio is dropped, so initView
        // ends the rest straight away through closeIfNoStoryAudio.
        if (SpUtil.getBoolean("TEST_STORY_CLOSE", false)) {
            getRestResources()?.storyAudioBean = null
        }
    }

    override fun initView() {
        super.initView()
        enableAdVerify()
        bindBackView(binding.ivRestBack)
        bindParentCenterEntry(binding.ivRestParentcenter, binding.ivRestParentcenterSupperApp)
        bindBackgroundClick(binding.ivBg)
        // The background and its exposure report come before the close check, so they still happen
        // when the rest ends immediately.
        applyBackground()
        scheduleBannerAd()
        closeIfNoStoryAudio()
        playStoryAudio()
    }

    /**
     * 绑定背景点击事件
     */
    private fun bindBackgroundClick(view: View) {
        view.setOnClickListener {
            // Fast repeat taps, and taps while story or recommendation audio plays, are ignored,
            // so a background tap cannot cut the audio short.
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            if (StoryPlayer.isStoryPlaying || StoryPlayer.isStoryPlaying || StoryPlayer.isRecommendPlaying()) return@setOnClickListener
            finishRest()
        }
    }

    /**
     * 没有故事音频时调用 finishRest
     */
    private fun closeIfNoStoryAudio() {
        if (getRestResources()?.storyAudioBean == null) finishRest()
    }

    /**
     * 播放故事音频
     */
    private fun playStoryAudio() {
        if (getRestResources() == null) return
        getRestResources()?.let {
            if (it.storyAudioBean != null) {
                logDebug("storyAudioBean ${Gson().toJson(getRestResources()?.storyAudioBean)}")
                val storyAudioBean = getRestResources()!!.storyAudioBean!!
                val audio = storyAudioBean.audio
                val audioFilePath = RecommendStoryManager.getAudioFilePath(audio)
                // Category "2" picks the children-song clip; every other category uses the story
                // clip.
                var recommendAudioId = R.raw.recommend_story
                if (getRestResources()!!.storyAudioBean!!.category == "2") {
                    recommendAudioId = R.raw.recommend_children_song
                }
                // Channel mc_006 and super-app builds skip the recommendation request, but the
                // story still plays below.
                if (!("mc_006" == App.get()
                        .METADATA.getString("MARKET_CHANNELS_SORT")) && !ApkUtil.isSuperApp4U3D()
                ) {
                    RecommendStoryManager.requestStoryRecommend()
                }
                StoryPlayer.playStory(this, recommendAudioId, audioFilePath) { player -> onStoryAudioPrepared(this, player) }
            }
        }
    }

    /**
     * 点击故事推荐
     */
    private fun onStoryRecommendClick(view: View) {
        BBAdSystemPao.clickRestStoryRecommend()
    }

    /**
     * 故事音频回调，条件满足时展示故事推荐
     */
    private fun onStoryAudioPrepared(context: NormalRestActivity, player: MediaPlayer) {
        try {
            // The overlay needs at least 5 seconds left on the countdown and an active network.
            // For example, with 4 seconds left nothing is added.
            if (getCountDownSecond() >= 5 && NetUtil.isNetActive()) {
                val imagePath = RecommendStoryManager.getImagePath()
                if (TextUtils.isEmpty(imagePath)) {
                    logDebug("imagePath is empty")
                    return
                }
                val file = File(imagePath)
                logDebug("fileName $imagePath exists${file.exists()}")
                // A missing image file leaves the screen unchanged and plays no recommendation
                // audio.
                if (!file.exists()) return
                storyView = StoryAppView(context, file, ::onStoryRecommendClick)
                // The overlay fills the root layout on top of the existing views.
                binding.rootLayout.addView(storyView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                StoryPlayer.playRecommend(context)
            }
        } catch (exception: Exception) {
            // Errors are printed and not rethrown, so a failure here does not end the activity.
            exception.printStackTrace()
        }
    }

    /**
     * With null resources nothing plays; otherwise the helper plays the rest audio for the current
     * resources.
     */
    private fun finishRest() {
        getRestResources()?.let {
            getRestHelper().playRestAudio(it, this)
        }
    }

    /**
     * 回收背景图片的内存
     */
    private fun recycleBackground() {
        // The view's references are cleared before the bitmap is recycled, so the view never draws
        // a recycled bitmap.
        binding.ivBg.background = null
        binding.ivBg.setImageDrawable(null)
        getRestResources()?.let { restDataBean ->
            restDataBean.restBgBitmap?.let {
                it.recycle()
                // Nulling the field stops a second call from recycling the same bitmap again.
                restDataBean.restBgBitmap = null
            }
        }
    }

    /**
     * 设置背景图片并上报曝光
     */
    private fun applyBackground() {
        getRestResources()?.let { restDataBean ->
            val restBgBitmap = restDataBean.restBgBitmap
            // With no bitmap, a plain white background is shown.
            if (restBgBitmap == null) binding.ivBg.setBackgroundColor(Color.WHITE)
            else binding.ivBg.setImageBitmap(restBgBitmap)
            reportExposure()
        }
    }

    override fun getParentCenterEnTryView(): View = binding.ivRestParentcenter

    override fun onDestroy() {
        super.onDestroy()
        getRestHelper().release()
        // storyView exists only if the overlay was added, hence the null-safe call.
        storyView?.release()
    }

    override fun onPause() {
        super.onPause()
        getRestHelper().release()
    }

    override fun exitRest(isManualClose: Boolean) {
        super.exitRest(isManualClose)
        // Runs after the base exit logic, so the background bitmap is freed only once the rest has
        // been exited.
        recycleBackground()
    }
}

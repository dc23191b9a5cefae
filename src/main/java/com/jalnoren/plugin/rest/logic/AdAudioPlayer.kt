/*
 * Plays a carousel of audio ads on the rest page. showAd puts an item's view into the frame,
 * refreshes the cover, title and blurred backdrop, and releases the old sound. It then plays
 * either the item's hint audio (on first entry) or the ad audio directly. Sound callbacks drive
 * what follows: playStart marks prepared and spins the cover, playComplete moves to the next item
 * or stops once the next index is 0, and playError moves on without wrapping. The flags prepared,
 * ended, userPaused and resumePending together decide what onPause2, onResume and the play button
 * do.
 */
package com.jalnoren.plugin.rest.logic

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.rest.R
import com.jalnoren.plugin.rest.databinding.RestAdAudioBinding
import com.jalnoren.plugins.pao.RestPao
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.ImageBlurUtil
import com.jalnoren.utils.deviceutils.DeviceUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.utils.BBCollectionUtil
import com.ralbetec.jalnoren.utils.audio.BBSoundHelp
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 休息页中音频广告的展示与播放逻辑。
 */
class AdAudioPlayer : BaseRestLogic() {

    /**
     * Assigned only in createView; the view code below reads it, so createView must run before
     * initViews or any playback call.
     */
    private lateinit var audioBinding: RestAdAudioBinding

    /**
     * Set only by updatePlayIcon; the play button reads it to choose between pausing and resuming.
     */
    private var isPlaying = false
    /**
     * Set when the user pauses with the button, which keeps onResume from resuming; resetPlayback
     * and a button resume clear it.
     */
    private var userPaused = false
    /**
     * Created lazily by startRotation and reused, so pausing and resuming keep the cover's current
     * angle; onFinish cancels and drops it.
     */
    private var rotateAnimator: ObjectAnimator? = null

    override fun createView(): View {
        audioBinding = RestAdAudioBinding.inflate(LayoutInflater.from(activity))
        return audioBinding.root
    }

    /**
     * Starts the current item's ad audio, but only for a switchable list. Controls are enabled
     * before the path check, so the next button still works for an item without a local file.
     */
    override fun startPlayback() {
        if (!switchable) return
        setControlsEnabled(true)
        val localMediaPath = currentItem?.localMediaPath
        if (localMediaPath.isNullOrEmpty()) {
            log("播放地址为空")
            return
        }
        // Cleared before playing so that onResume does not treat a fresh start as a finished list.
        ended = false
        BBSoundHelp.play(currentItem?.localMediaPath ?: "", object : BBSoundHelp.IPlaySoundListener {
            override fun playComplete() {
                log("ad_audio, playComplete")
                // A next index of 0 is read as the carousel having run through: ended is set and
                // playback only resets. Any other index shows and plays that item, e.g. 2 calls
                // showAd(2, false); -1 changes nothing.
                val index = BBCollectionUtil.getNextPosition(itemList, RestPao.playPosition)
                if (index == -1) return
                if (index == 0) {
                    ended = true
                    resetPlayback()
                } else {
                    showAd(index, false)
                }
            }

            override fun playError() {
                log("ad_audio, playError")
                // Unlike playComplete, an error resets first and skips both -1 and 0, so a failing
                // item whose next index is 0 leaves the player stopped without setting ended.
                resetPlayback()
                val index = BBCollectionUtil.getNextPosition(itemList, RestPao.playPosition)
                log("ad_audio, playError，切换到下一首,index=$index")
                if (index == -1 || index == 0) return
                showAd(index, false)
            }

            override fun playStart() {
                log("ad_audio, playStart")
                // prepared is what onPause2 and the play button check to choose pause/resume over
                // a fresh start.
                prepared = true
                updatePlayIcon(true)
            }
        })
    }

    override fun onPause2() {
        // prepared turns true only in playStart. A pause before the sound has started releases
        // it and flags resumePending, so onResume plays it again from the beginning instead of
        // resuming.
        if (prepared) {
            // Pauses the sound and the rotation but leaves userPaused unchanged, so onResume
            // resumes it.
            togglePlayback(false)
        } else {
            BBSoundHelp.release()
            releaseSound()
            resumePending = true
        }
    }

    /**
     * Once ended is set nothing restarts. A pending start replays from the beginning; otherwise a
     * prepared sound resumes unless the user paused it with the button.
     */
    override fun onResume() {
        if (ended) return
        if (resumePending) {
            resumePending = false
            startPlayback()
        } else if (prepared && !userPaused) {
            togglePlayback(true)
        }
    }

    override fun initViews() {
        log("sc w = ${App.getPhoneConf().height}")
        // The operation area is sized to 46% of the phone config height, e.g. a height of 1080
        // gives 496.8.
        val resultW = App.getPhoneConf().height * 0.46f
        log("resultW = $resultW")
        BBCommonHelp.adapterViewMarginPadding(
            audioBinding.operationParent,
            resultW,
            LayoutUtil.getUnitSize(208)
        )
        bindClickListeners()
        // With a single item the next button is hidden and the play button gets different margins.
        updatePlayButtonLayout(itemList.size == 1)
        // Controls stay disabled until startPlayback runs, which on first entry happens only after
        // the hint audio completes.
        setControlsEnabled(false)
        // A switchable list reopens at the saved RestPao.playPosition, otherwise at item 0;
        // isFirstEnter true routes through the hint audio.
        showAd(if (switchable) RestPao.playPosition else 0, true)
        // Notch devices place the operation guideline at 54% of the height instead of 55%.
        if (DeviceUtil.isNotchScreenSizeDevice()) {
            audioBinding.operationGuideline.setGuidelinePercent(0.54f)
        } else {
            audioBinding.operationGuideline.setGuidelinePercent(0.55f)
        }
    }

    // region private

    private fun bindClickListeners() {
        BBAnimatorUtil.setClickScale(audioBinding.playOrPauseIv)
        audioBinding.playOrPauseIv.setOnClickListener { v: View ->
            if (ClickUtils.isFastDoubleClick(
                    v,
                    100
                )
            ) return@setOnClickListener
            // Before playStart has fired, a tap starts the audio from scratch; afterwards it flips
            // play/pause. userPaused is read after the toggle, so it becomes true on a pause and
            // false on a resume.
            if (prepared) {
                togglePlayback(!isPlaying)
                userPaused = !isPlaying
            } else {
                startPlayback()
            }
        }
        BBAnimatorUtil.setClickScale(audioBinding.nextIv)
        // Next shows the following item and plays its ad audio at once, without the hint.
        audioBinding.nextIv.setOnClickListener { v: View ->
            if (ClickUtils.isFastDoubleClick(v)) return@setOnClickListener
            if (BBCollectionUtil.isEmpty(itemList)) return@setOnClickListener
            val index = BBCollectionUtil.getNextPosition(itemList, RestPao.playPosition)
            if (index == -1) return@setOnClickListener
            showAd(index, false)
        }
    }

    /**
     * An empty list or invalid index leaves the current ad in place. The position and view are set
     * before updateAdView reads currentItem, and resetPlayback releases the old sound before any
     * new one plays.
     */
    private fun showAd(index: Int, isFirstEnter: Boolean) {
        if (BBCollectionUtil.isEmpty(itemList)) return
        if (!BBCollectionUtil.checkIndex(itemList, index)) return
        RestPao.playPosition = index
        currentItem = itemList[index]
        audioBinding.adFl.removeAllViews()
        audioBinding.adFl.addView(currentItem?.view)
        updateAdView()
        ended = false
        resetPlayback()
        if (isFirstEnter) {
            playHintAudio(currentItem!!)
        } else {
            startPlayback()
        }
    }

    /**
     * A missing hint file or a hint playback error falls back to playDefaultSound; only a
     * completed hint starts the ad audio.
     */
    private fun playHintAudio(bean: AdCarouselBean) {
        if (!BBFileUtil.checkFile(bean.localHintAudioPath)) {
            log("HintAudio, 文件不存在")
            playDefaultSound()
            return
        }
        log("adAudio HintAudio, path=${bean.localHintAudioPath}")
        bean.localHintAudioPath?.let {
            BBSoundHelp.play(it, object : BBSoundHelp.IPlaySoundListener {
                override fun playComplete() {
                    log("HintAudio, playComplete")
                    startPlayback()
                }

                override fun playError() {
                    log("HintAudio, playError")
                    playDefaultSound()
                }

                override fun playStart() {
                    log("HintAudio, playStart")
                }
            })
        }
    }

    /**
     * Icon and rotation change first, then the sound; isPlaying is updated inside updatePlayIcon.
     */
    private fun togglePlayback(isPlay: Boolean) {
        updatePlayIcon(isPlay)
        if (isPlay) {
            // Resuming clears ended so onResume does not treat the list as finished.
            ended = false
            BBSoundHelp.resume()
        } else {
            BBSoundHelp.pause()
        }
    }

    /**
     * The only place isPlaying changes, so the icon, the rotation and the play button's toggle
     * stay in step.
     */
    private fun updatePlayIcon(isPlay: Boolean) {
        isPlaying = isPlay
        if (isPlaying) {
            startRotation()
            audioBinding.playOrPauseIv.setImageResource(R.drawable.rest_ad_audio_pause)
        } else {
            pauseRotation()
            audioBinding.playOrPauseIv.setImageResource(R.drawable.rest_ad_audio_play)
        }
    }

    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(
                audioBinding.audioCoverIv,
                View.ROTATION,
                0f,
                360f
            ).apply {
                // One turn per 5000 ms, linear and repeating, so the cover spins at a steady 72
                // degrees per second.
                duration = 5000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.let {
            // A paused animator resumes from its current angle, one not running starts from 0, and
            // a running one is left alone.
            when {
                it.isPaused -> {
                    it.resume()
                }

                !it.isRunning -> {
                    it.start()
                }
            }
        }
    }

    private fun pauseRotation() {
        // Only a running animator is paused; before the first start this does nothing.
        rotateAnimator?.takeIf { it.isRunning }?.pause()
    }

    private fun setControlsEnabled(enable: Boolean) {
        if (enable) {
            audioBinding.playOrPauseIv.isEnabled = true
            audioBinding.nextIv.isEnabled = true
        } else {
            audioBinding.playOrPauseIv.isEnabled = false
            audioBinding.nextIv.isEnabled = false
        }
    }

    private fun updateAdView() {
        // A non-switchable list hides the whole control area and sets no cover, title or blur.
        val switchable = switchable
        if (!switchable) {
            audioBinding.operationParent.visibility = View.GONE
            return
        } else {
            audioBinding.operationParent.visibility = View.VISIBLE
        }
        val imageView = audioBinding.audioCoverIv
        imageView.visibility = View.VISIBLE
        val config: ImageLoadConfig = ImageLoadConfig.Builder()
            .setPlaceHolderResId(R.drawable.icon_default_seat)
            .setErrorResId(R.drawable.icon_default_seat)
            .build()
        imageView.secondLogTag = ""
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        imageView.setViewRadius(65f)
        imageView.show(currentItem?.mediaCover, config, "bb_ad")
        audioBinding.audioTitle.text = currentItem?.mediaTitle

        // The old backdrop is cleared first so the previous ad's blur is not shown while the new
        // one is built.
        audioBinding.blurView.setImageDrawable(null)
        log("blurView 开始")
        currentItem?.view?.let {
            val viewTreeObserver = it.getViewTreeObserver()
            // Waits for the newly added ad view to lay out before capturing it.
            viewTreeObserver.addOnGlobalLayoutListener(BlurLayoutListener(it, this))
        }
    }

    /**
     * Returns to the not-started state: prepared and userPaused cleared, icon and rotation paused,
     * sound released. It runs for every new item, after the list ends and on playback errors.
     */
    private fun resetPlayback() {
        prepared = false
        userPaused = false
        updatePlayIcon(false)
        BBSoundHelp.release()
    }

    /**
     * The margins passed are 87 on both sides for a lone play button and 29 on the left when next
     * is shown.
     */
    private fun updatePlayButtonLayout(isOne: Boolean) {
        if (isOne) {
            audioBinding.nextIv.visibility = View.GONE
            BBCommonHelp.adapterViewForAutoLayout(
                audioBinding.playOrPauseIv,
                0f,
                0f,
                RectF(87f, 0f, 87f, 0f)
            )
        } else {
            audioBinding.nextIv.visibility = View.VISIBLE
            BBCommonHelp.adapterViewForAutoLayout(
                audioBinding.playOrPauseIv,
                0f,
                0f,
                RectF(29f, 0f, 0f, 0f)
            )
        }
    }

    /**
     * Cancels the rotation and drops the animator so it no longer holds the cover view.
     */
    override fun onFinish() {
        super.onFinish()
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    //endregion private

    /**
     * 模糊图片的监听类。
     *
     * @property viewGroup 要监听布局的ViewGroup
     */
    private class BlurLayoutListener internal constructor(
        private val viewGroup: ViewGroup,
        private val player: AdAudioPlayer
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * 布局完成后移除监听，并延迟执行模糊处理。
         */
        override fun onGlobalLayout() {
            // 移除监听器，避免重复执行
            viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // 延迟执行模糊处理，保证布局已稳定
            viewGroup.postDelayed({
                captureBlurredBackground(viewGroup, player)
            }, 65)
        }

        companion object {
            /**
             * 捕获并模糊背景图像。
             *
             * @param viewGroup 包含要模糊的背景视图的ViewGroup。
             * @param player 提供绑定和日志功能的AdAudioPlayer实例。
             */
            private fun captureBlurredBackground(viewGroup: ViewGroup, player: AdAudioPlayer) {
                // 开启绘制缓存，并获取模糊图像视图的位置及尺寸
                viewGroup.setDrawingCacheEnabled(true)
                viewGroup.buildDrawingCache()

                val location = IntArray(2)
                val binding = getBinding(player)
                // The blur view's screen coordinates become the source rectangle inside the ad
                // view's drawing cache; e.g. a blur view at (0, 300) sized 1080x600 copies cache
                // rows 300 to 900.
                binding.blurView.getLocationOnScreen(location)

                val left = location[0]
                val top = location[1]
                val w = binding.blurView.getWidth()
                val h = binding.blurView.getHeight()

                // 捕获背景图像
                val captureBitmap = captureBitmap(player, viewGroup, left, top, w, h)

                // 记录模糊视图的位置和尺寸信息
                player.log("blurView 屏幕left=" + location[0] + " ， 屏幕right=" + location[1] + " ，w=" + binding.blurView.getWidth() + " , h=" + binding.blurView.getHeight())

                // 销毁绘制缓存以释放内存
                viewGroup.destroyDrawingCache()

                // 在后台线程中模糊图像
                ThreadManager.run {
                    // The pixels are already copied into captureBitmap, so the cache can be
                    // destroyed first and only the blur runs on the ThreadManager thread.
                    blurAndShow(captureBitmap, player)
                }
            }

            /**
             * 对提供的位图应用模糊效果并在UI上显示。
             *
             * @param captureBitmap 要模糊的原始位图。
             * @param player 提供绑定和日志功能的AdAudioPlayer实例。
             */
            private fun blurAndShow(captureBitmap: Bitmap, player: AdAudioPlayer) {
                val binding = getBinding(player)
                // Blurs with radius 20 at the blur view's size; the result goes back to the UI
                // thread through post.
                val blurBitmap = ImageBlurUtil.blurBitmap(
                    captureBitmap,
                    binding.blurView.getWidth(),
                    binding.blurView.getHeight(),
                    20f
                )

                // 在UI上显示模糊后的图像
                binding.blurView.post {
                    applyBlur(player, blurBitmap)
                }
            }

            /**
             * 在UI上应用并显示模糊后的位图。
             *
             * @param player 提供绑定和日志功能的AdAudioPlayer实例。
             * @param blurBitmap 模糊处理后的位图。
             */
            private fun applyBlur(player: AdAudioPlayer, blurBitmap: Bitmap) {
                player.log("blurView 高斯模糊图生成好了")
                getBinding(player).blurView.setImageBitmap(blurBitmap)
            }
        }
    }

    private companion object {
        /**
         * Lets the nested listener's companion reach the private binding.
         */
        fun getBinding(player: AdAudioPlayer): RestAdAudioBinding {
            return player.audioBinding
        }

        /**
         * A width or height of 0 makes Bitmap.createBitmap throw, so the blur view must be laid
         * out with a size first.
         */
        fun captureBitmap(
            player: AdAudioPlayer,
            view: View,
            x: Int,
            y: Int,
            width: Int,
            height: Int
        ): Bitmap {
            // 创建与指定区域相同大小的位图
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // srcRect selects the region in the drawing cache and dstRect covers the whole new
            // bitmap, so the copy is one to one at the same size.
            val srcRect = Rect(x, y, x + width, y + height)
            val dstRect = Rect(0, 0, width, height)
            canvas.drawBitmap(view.getDrawingCache(), srcRect, dstRect, null)
            return bitmap
        }
    }
}

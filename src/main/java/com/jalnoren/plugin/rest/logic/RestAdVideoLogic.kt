/*
 * Plays a list of ad videos in a carousel, with a hint sound before the first one. initViews wires
 * the next button, sizes the video area, creates the player once and loads the item at
 * RestPao.playPosition. The first load plays the item's hint audio, and playback starts when that
 * audio completes. Later loads start playback at once. The player listener moves to the next item
 * on end or error. onPause2 and onResume use prepared and resumePending to start playback that was
 * interrupted before it began. RestPao.playPosition is the shared current index, and every item
 * switch writes to it.
 */
package com.jalnoren.plugin.rest.logic

import android.view.LayoutInflater
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.rest.databinding.RestAdVideoBinding
import com.jalnoren.plugins.pao.RestPao
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.BBFileUtil
import com.ralbetec.jalnoren.autolayout.video.BBVideoConfig
import com.ralbetec.jalnoren.autolayout.video.BBVideoOperationView
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlayLogic
import com.ralbetec.jalnoren.autolayout.video.BBVideoView
import com.ralbetec.jalnoren.utils.BBCollectionUtil
import com.ralbetec.jalnoren.utils.audio.BBSoundHelp

class RestAdVideoLogic : BaseRestLogic() {

    /**
     * Set in createView, so createView must run before initViews.
     */
    private lateinit var binding: RestAdVideoBinding
    /**
     * Null before initPlayer and after onFinish; every call uses ?. so it does nothing in those
     * states.
     */
    private var videoLogic: BBVideoPlayLogic? = null

    override fun createView(): View {
        binding = RestAdVideoBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun initViews() {
        binding.operationParent.setNextClick {
            if (BBCollectionUtil.isEmpty(itemList)) {
                return@setNextClick
            }

            val nextPosition = BBCollectionUtil.getNextPosition(itemList, RestPao.playPosition)
            // A result of -1 means there is no next position, so the tap does nothing.
            if (nextPosition == -1) {
                return@setNextClick
            }
            loadItem(nextPosition, false)
        }

        if (App.getPhoneConf().isTableSizeDevice) {
            BBCommonHelp.adapterViewForAutoLayout(binding.videoParent, 1322f, 791f)
        } else {
            BBCommonHelp.adapterViewForAutoLayout(binding.videoParent, 1248f, 742f)
        }

        binding.bbPlayView.setRoundCorner(44)
        // A single item switches the controls to their one-item layout.
        binding.operationParent.setLayoutMode(itemList.size == 1)
        // The controls stay disabled until startPlayback marks the item prepared.
        binding.operationParent.setEnable(false)
        initPlayer()
        loadItem(RestPao.playPosition, true)
    }

    override fun startPlayback() {
        prepared = true
        binding.operationParent.setEnable(true)
        // prepared is set and the controls are enabled even when the path is empty, so a later
        // pause does not queue a resume.
        if (currentItem?.localMediaPath.isNullOrEmpty()) {
            log("播放地址为空")
            return
        }
        videoLogic?.play()
    }

    fun pausePlayback() {
        videoLogic?.playPause()
    }

    override fun onResume() {
        videoLogic?.onResume(!ended)
        // A pause that came before playback was ever prepared is made up for here by starting
        // playback once.
        if (resumePending) {
            resumePending = false
            startPlayback()
        }
    }

    override fun onPause2() {
        // If the app pauses while the hint audio is still playing, playback has not started yet,
        // so onResume is asked to start it.
        if (!prepared) {
            resumePending = true
        }
        videoLogic?.onPause()
        BBSoundHelp.release()
        releaseSound()
    }

    override fun onFinish() {
        super.onFinish()
        videoLogic?.onDestroy()
        videoLogic = null
    }

    private fun initPlayer() {
        // The guard makes sure only one player is created per instance.
        if (videoLogic != null) return

        videoLogic = object : BBVideoPlayLogic(activity) {
            override fun getBBPlayView(): BBVideoView = binding.bbPlayView
            override fun getLoading(): View? = null
            override fun getErrorView(): View? = null
            override fun getPlayOperationView(): BBVideoOperationView = binding.operationParent
        }.apply {
            mIPlayListener = object : BBVideoPlayLogic.IPlayListener {
                override fun onReadyCheck(): Boolean = true

                override fun onStart() {
                }

                override fun onPlay() {
                    ended = false
                }

                override fun onPause(isPauseByUser: Boolean) {
                }

                override fun onLoading() {
                }

                override fun onEnd() {
                    val nextPosition = BBCollectionUtil.getNextPosition(itemList, RestPao.playPosition)
                    // Example with three items: from 0 or 1 the next item loads and plays. From 2
                    // the next position is 0, so the video seeks back and ended is set, which lets
                    // onFinish reset the shared position.
                    if (nextPosition != -1) {
                        if (nextPosition != 0) {
                            loadItem(nextPosition, false)
                        } else {
                            videoLogic?.seekTo(0)
                            ended = true
                        }
                    }
                }

                override fun onError(msg: String) {
                    log("ad_video, onError")
                    val nextPosition = BBCollectionUtil.getNextPosition(itemList, RestPao.playPosition)
                    log("ad_video, onError，切换到下一首,index=$nextPosition")
                    // An error on the item before a wrap to 0 does not restart the list.
                    if (nextPosition != -1 && nextPosition != 0) {
                        loadItem(nextPosition, false)
                    }
                }
            }
        }

        BBVideoConfig().apply {
            isResumePlay = true
            isPauseByUserContinuePlay = false
            isShowFirstFrame = true
            isOperationAlwaysShow = true
            mClickVideoType = 0
            mPlayMode = 1
        }.also {
            videoLogic?.init(it)
        }
    }

    /**
     * Invalid positions are ignored. The shared index is written before the view and URL are
     * swapped, and isFirstEnter picks between the hint audio and starting at once.
     */
    private fun loadItem(position: Int, isFirstEnter: Boolean) {
        if (BBCollectionUtil.isEmpty(itemList)) {
            return
        }
        if (!BBCollectionUtil.checkIndex(itemList, position)) {
            return
        }

        ended = false
        RestPao.playPosition = position
        currentItem = itemList[position]
        binding.adFrameLayout.removeAllViews()
        binding.adFrameLayout.addView(currentItem?.view)
        videoLogic?.setPlayUrl(currentItem?.localMediaPath.orEmpty())
        if (isFirstEnter) {
            // currentItem was just assigned from the list, so it is not null here.
            playHintAudio(currentItem!!)
        } else {
            startPlayback()
        }
    }

    private fun playHintAudio(
        bean: AdCarouselBean,
    ) {
        // A missing hint file falls back to the default sound.
        if (!BBFileUtil.checkFile(bean.localHintAudioPath)) {
            log("HintAudio, 文件不存在")
            playDefaultSound()
            return
        }

        log("HintAudio, path=${bean.localHintAudioPath}")
        bean.localHintAudioPath?.let {
            BBSoundHelp.play(it, object : BBSoundHelp.IPlaySoundListener {
                override fun playStart() {
                    log("HintAudio, playStart")
                }

                override fun playComplete() {
                    log("HintAudio, playComplete")
                    // Playback starts only after the hint audio finishes.
                    startPlayback()
                }

                override fun playError() {
                    log("HintAudio, playError")
                    // A hint audio error falls back to the default sound.
                    playDefaultSound()
                }
            })
        }
    }

}

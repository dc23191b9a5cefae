/*
 * Shows the rest screen's ad carousel and ties each page to its hint audio. initViews wires the
 * banner so that each page change applies that page's own loop interval and calls selectPage.
 * selectPage stops the current sound, plays hint audio only the first time an index is shown, and
 * reports every activation. The set of shown indices lives inside initViews and is shared only
 * through the listener closure and the single-image call. Clicking a page always restarts its hint
 * audio with the default fallback, and the lifecycle hooks start, stop and destroy the banner and
 * release sound on pause.
 */
package com.jalnoren.plugin.rest.logic

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.rest.R
import com.jalnoren.plugin.rest.adapter.AdCarouselAdapter
import com.jalnoren.plugin.rest.databinding.RestAdImageBinding
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.utils.BBFileUtil
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.DrawableIndicator
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.Indicator
import com.ralbetec.jalnoren.autolayout.vpbannerbase.listener.OnPageChangeListener
import com.ralbetec.jalnoren.utils.BBCollectionUtil
import com.ralbetec.jalnoren.utils.audio.BBSoundHelp

/**
 * @Desc 广告轮播图样式
 */
class RestAdBanner : BaseRestLogic() {

    /** viewBinding */
    private lateinit var mBinding: RestAdImageBinding

    override fun createView(): View {
        mBinding = RestAdImageBinding.inflate(LayoutInflater.from(activity))
        return mBinding.root
    }

    override fun initViews() {
        // Indices already exposed; an index is added once and stays until initViews runs again, so
        // each page's hint audio plays at most once.
        val set = LinkedHashSet<Int>()

        mBinding.adBanner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // 轮播图切换 且 未曝光过 时曝光接口
                log("onPageSelected position=$position")
                selectPage(set, position)
                // Each item carries its own intervalTime, which becomes the loop time for the next
                // advance; start then restarts the timer so the new interval applies.
                val intervalTime = itemList[position].intervalTime
                log("onPageSelected time=$intervalTime")
                mBinding.adBanner.setLoopTime(intervalTime)
                mBinding.adBanner.start()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 轮播图滑动中
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 轮播图滑动状态改变
                log("onPageScrollStateChanged state=$state")
            }

        })

        mBinding.adBanner.setIndicatorNormalWidth(28)
        mBinding.adBanner.setIndicatorSelectedWidth(55)
        mBinding.adBanner.setIndicatorHeight(12)
        mBinding.adBanner.setIndicatorSpace(14)
        mBinding.adBanner.setIndicator(createIndicator())
        mBinding.adBanner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 54))
        val adAdapter = AdCarouselAdapter(itemList)
        // Releasing first keeps two clips from overlapping; passing true means a missing hint file
        // still yields the default sound.
        adAdapter.setOnBannerListener { bean, _ ->
            // banner点击
            // 停止播放音频 && 播放hintAudio音频
            BBSoundHelp.release()
            playHintAudio(bean, true)
        }
        mBinding.adBanner.setAdapter(adAdapter)
        mBinding.adBanner.setScrollTime(300)
        mBinding.adBanner.setTouchSlop(0)

        // 只有一张图片时，onPageSelected 不会触发，需要手动处理
        if (itemList.size == 1) {
            // 手动触发onPageSelected，以便处理单张图片的情况
            selectPage(set, 0)
        }
    }

    override fun onResume() {
        //开始自动轮播
        mBinding.adBanner.start()
    }

    override fun onPause2() {
        // Activity.onPause 停止轮播 停止音频
        mBinding.adBanner.stop()
        BBSoundHelp.release()
        releaseSound()
    }

    override fun onFinish() {
        mBinding.adBanner.onDestroy(activity)
    }

    /**
     * 选择轮播图
     */
    private fun selectPage(set: MutableSet<Int>, index: Int) {
        // An out-of-range index returns before the release, so whatever audio is playing keeps
        // going.
        if (!BBCollectionUtil.checkIndex(itemList, index)) return
        BBSoundHelp.release()
        val bean = itemList[index]
        // 第一次曝光 && 第一张或滚动到当前页面
        if (tryMarkShown(set, index)) {
            playHintAudio(bean, index == 0)
        }
        AdBasePao.onRestBannerActivate(bean.view)
    }

    /**
     * 标记已曝光
     * @return 是否第一次曝光
     */
    private fun tryMarkShown(set: MutableSet<Int>, index: Int): Boolean {
        // Returns true only on the first call for a given index; later calls leave the set
        // unchanged.
        if (set.contains(index)) return false
        set.add(index)
        return true
    }

    /**
     * 播放引导音频
     * @param bean 轮播图数据
     * @param isPlayDefault 是否播放默认音频
     */
    private fun playHintAudio(bean: AdCarouselBean, isPlayDefault: Boolean) {
        // 本地hintAudio音频路径
        if (!BBFileUtil.checkFile(bean.localHintAudioPath)) {
            // 若文件不存在，则播放默认音频
            log("adImage hintAudio is empty")
            // A missing local hint file falls back to the default sound when isPlayDefault is
            // set.
            if (isPlayDefault) playDefaultSound()
            return
        }
        log("adImage hintAudio path=${bean.localHintAudioPath}")
        bean.localHintAudioPath?.let { audioPath ->
            BBSoundHelp.play(audioPath, object : BBSoundHelp.IPlaySoundListener {
                override fun playStart() {
                    log("adImage hintAudio playStart")
                }

                override fun playComplete() {
                    log("adImage hintAudio playComplete")
                }

                override fun playError() {
                    log("adImage hintAudio playError")
                    // This fallback runs regardless of isPlayDefault, so a file that exists but
                    // fails to play always gives the default sound.
                    playDefaultSound()
                }

            })
        }
    }

    /**
     * 创建指示器
     */
    private fun createIndicator(): Indicator {
        val selectedDrawable = ShapeBuilder.create().gradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            R.color.rest_recommend_banner_indicator_select_start,
            R.color.rest_recommend_banner_indicator_select_middle,
            R.color.rest_recommend_banner_indicator_select_end
        ).radius(6f).build()

        val normalDrawable = ShapeBuilder.create().solid(R.color.rest_recommend_banner_indicator_normal)
            .radius(6f).build()

        // Built from the banner's indicatorConfig, which already holds the width, height and
        // spacing set just before createIndicator is called.
        val drawableHIndicator = DrawableIndicator(activity, mBinding.adBanner.indicatorConfig)
        drawableHIndicator.setNormalBitmap(normalDrawable)
        drawableHIndicator.setSelectedBitmap(selectedDrawable)

        return drawableHIndicator
    }

    /**
     * 开始播放
     */
    override fun startPlayback() {

    }
}

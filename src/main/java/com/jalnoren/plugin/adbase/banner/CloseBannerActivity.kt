/*
 * Shows the screen a user reaches by closing a banner, offering three exits: dismiss, go VIP to
 * remove ads, or close the ad. Each choice, and the screen's own exposure, records an analytics
 * event, and repeated fast taps are filtered per view. Dismissing only finishes. Closing the ad
 * also sets a result. The VIP button opens a verification dialog whose success leads to the member
 * center.
 */
package com.jalnoren.plugin.adbase.banner

import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.databinding.AdbaseActivityCloseBannerBinding
import com.jalnoren.plugins.pao.MemberCenterPao
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.base.proxy.AnalysisManager

/**
 * 关闭广告界面
 */
class CloseBannerActivity : BaseAppActivity() {
    /**
     * Built lazily on first access; initContentView and initView both read this same binding.
     */
    private val mBinding by lazy { AdbaseActivityCloseBannerBinding.inflate(layoutInflater) }
    override fun initContentView(): View {
        return mBinding.root
    }


    override fun setScreenRotation() {

    }

    override fun initView() {
        AnalysisManager.recordEvent(BANNER_CLOSE_BUTTON, "弹窗曝光")
        mBinding.closeFl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(mBinding.closeFl)) {
                return@setOnClickListener
            }
            AnalysisManager.recordEvent(BANNER_CLOSE_BUTTON, "关闭点击")
            finish()
        }

        // Created once per screen; the success listener below captures it, so the exposure event
        // and the member-center navigation share one trace object.
        val data = AdVipTraceManager.createDataByBannerEnter()
        data.sendExploreEvent()
        ShapeBuilder.create()
            .solid(R.color.adbase_close_banner_vip_btn_bg)
            .radius(53f)
            .build(mBinding.vipLL)
        // Returning true consumes ACTION_DOWN, so the later UP or CANCEL reaches this listener. UP
        // and CANCEL share one branch to restore the scale, but only UP runs the VIP flow.
        mBinding.vipLL.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.scaleX = 0.9f
                    view.scaleY = 0.9f
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.scaleX = 1f
                    view.scaleY = 1f
                    if (event.action == MotionEvent.ACTION_CANCEL) {
                        return@setOnTouchListener true
                    }
                    // Returning false here skips the VIP flow, but the scale has already been
                    // restored above.
                    if (ClickUtils.isFastDoubleClick(mBinding.vipLL)) {
                        return@setOnTouchListener false
                    }
                    AnalysisManager.recordEvent(BANNER_CLOSE_BUTTON, "VIP免广告点击")
                    BaseVerifyManager.verify()
                        .setTitleKind(7)
                        .setRequestVoice(false)
                        .setRequestCode(275).setPlace("付费去广告")
                        .addSuccessListener {
                            // Runs only after verification succeeds, when this activity has
                            // already finished, so the target activity comes from App rather than
                            // this.
                            MemberCenterPao.toMemberCenter(App.get().curAct, data)
                        }
                        .show(App.get().currentAct)
                    // Finishes right after showing the dialog without waiting for the verification
                    // outcome.
                    finish()
                }
            }

            true
        }
        mBinding.closeBannerTv.paint?.apply {
            // This adds the underline flag to the existing flag set.
            flags = flags or Paint.UNDERLINE_TEXT_FLAG
        }
        mBinding.closeBannerTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(mBinding.closeBannerTv)) {
                return@setOnClickListener
            }
            AnalysisManager.recordEvent(BANNER_CLOSE_BUTTON, "关闭广告点击")
            // Only this exit sets a result, so the caller can tell it apart from the plain
            // dismiss.
            setResult(1)
            finish()
        }
    }

    companion object {
        /**
         * Every recordEvent call here uses this key; the second argument names the action.
         */
        const val BANNER_CLOSE_BUTTON: String = "cc5d2f7ec6804f36b7c6f7bceb5c9f74"
    }
}

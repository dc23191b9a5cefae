/*
 * Shows a dialog-styled screen with two buttons, picking a landscape or portrait layout and
 * rounding its backgrounds and buttons in code. Each button sets result code 1 with a boolean
 * extra and records an analytics event. The screen then fades out and finishes. The views are
 * looked up lazily, so they resolve only after initContentView's layout is in place. Back presses
 * are ignored, so only the buttons close the screen.
 */
package com.jalnoren.plugin.verify.activity

import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil
import com.jalnoren.plugin.verify.R

/**
 * Description：流量验证弹窗设置
 */
class FlowRemindSettingActivity : BaseAppActivity() {
    /**
     * Resolved on first access, so both layout variants must contain all five ids or setupShapes
     * fails.
     */
    private val grayBgFrame by lazy { findViewById<FrameLayout>(R.id.grayBgFl) }
    private val whiteBgLayout by lazy { findViewById<LinearLayout>(R.id.whiteBgLL) }
    private val needVerifyText by lazy { findViewById<TextView>(R.id.needVerifyTv) }
    private val firstNeedVerifyText by lazy { findViewById<TextView>(R.id.firstNeedVerifyTv) }
    private val parentLayout by lazy { findViewById<RelativeLayout>(R.id.parentCl) }

    override fun initContentView(): View {
        // The layout is chosen by orientation, so landscape and portrait get different files. A
        // null parent means no parent layout params are applied here.
        return View.inflate(
            this,
            if (isOrientationLandscape()) {
                R.layout.activity_flow_remind_setting_lanscape
            } else {
                R.layout.activity_flow_remind_setting_portrait
            },
            null
        )
    }

    override fun initListener() {
        //需流量验证
        needVerifyText.setOnClickListener {
            // This is the "needed every time" choice: result code 1 with the extra set to true.
            finishWithNeedFlag(1, true)
            AiolosAnalytics.get()
                .recordEvent("LEB771099_C20D_9609_E7A2_71912D3BC5BB", getString(R.string.flow_verify_setting_need_verify_button))
        }

        //仅首次
        firstNeedVerifyText.setOnClickListener {
            // Uses the same result code 1 as the other button, so only the false extra tells the
            // caller this choice apart.
            finishWithNeedFlag(1, false)
            AiolosAnalytics.get()
                .recordEvent(
                    "LEB771099_C20D_9609_E7A2_71912D3BC5BB",
                    getString(R.string.flow_verify_setting_first_need_verify_button)
                )
        }
    }

    override fun initView() {
        super.initView()

        AiolosAnalytics.get()
            .recordEvent("K677EE17F_B9D3_B7BF_C148_A9F0E39F3473")

        // Runs after super.initView(), by which point the lazy views can resolve against the
        // inflated layout.
        setupShapes()
    }

    /**
     * 设置输出效果
     */
    private fun setupShapes() {
        ShapeBuilder.create()
            .radius(80f)
            .solid(R.color.dialog_gray_bg)
            .build(grayBgFrame)

        ShapeBuilder.create()
            .radius(80f)
            .solid(R.color.white)
            .build(whiteBgLayout)

        // The corner radius depends on orientation: 62.5 in landscape, 58 in portrait.
        ShapeBuilder.create()
            .radius(if (isOrientationLandscape()) 62.5f else 58f)
            .solid(R.color.white)
            .stroke(3f, R.color.dialog_button_stroke_line)
            .build(needVerifyText)

        ShapeBuilder.create()
            .radius(if (isOrientationLandscape()) 62.5f else 58f)
            .solid(R.color.dialog_button_solid)
            .build(firstNeedVerifyText)
    }

    /**
     * 结束[Activity]，只回传状态
     *
     * @param resultCode 回传的状态
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        fadeOutAndFinish()
    }

    /**
     * 点击事件结束[Activity]，回传是否需要流量验证
     *
     * @param resultCode 回传的状态
     * @param isNeed 是否需要流量验证
     */
    private fun finishWithNeedFlag(resultCode: Int, isNeed: Boolean) {
        // The caller must read this same extra key; a missing extra would leave the choice
        // unknown.
        setResult(resultCode, Intent().apply { putExtra("IS_NEED_FLOW_VERIFY", isNeed) })
        fadeOutAndFinish()
    }

    /**
     * 关闭当前窗口
     */
    private fun fadeOutAndFinish() {
        UIUtil.luckGameTouch(500)
        // takeIf yields null on notched devices (or when the view is absent), so the elvis branch
        // finishes at once without a fade.
        parentLayout?.takeIf { !NotchScreenUtil.hasNotch(applicationContext) }
            ?.run {
                //透明度从1变为0
                AlphaAnimation(1f, 0f).apply {
                    duration = 200
                    // Keeps the view at zero alpha after the animation ends, so it does not flash
                    // back before finish takes effect.
                    fillAfter = true
                    setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            // Finishing only here delays the close by the 200 ms fade; the result
                            // set earlier is delivered then.
                            finish()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(this)
                }
            } ?: run {
            finish()
        }
    }

    /**
     * super is not called, so the back key never closes the screen and a result is always set by a
     * button.
     */
    override fun onBackPressed() {
        //屏蔽返回键
    }
}

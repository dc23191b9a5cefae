/*
 * Shows a guide bubble that grows out of an anchor view, and can shrink away or pulse. setType
 * must be called first: it chooses the background and text colour, and it sets whether the bubble
 * sits above or below the anchor, its horizontal offset and its scale pivot. startShowAnimotion
 * then places the bubble at the anchor and scales it from its current scale up to 1.
 * stopShowAnimotion scales it back to 0 and hides it. startBreathAnimation pulses it around scale
 * 1. All of these cancel whatever animation is running first, so only one animation affects the
 * bubble at a time.
 */
package com.ralbetec.jalnoren.account.core.weiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.account.core.R
import com.ralbetec.jalnoren.account.core.databinding.AccountViewPrivateGuideBinding
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class AgreementGuideLayout
constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * 背景的类型
     */
    @IntDef(
        BgType.DEEP_BLUE_TOP,
        BgType.DEEP_BLUE_BOTTOM,
        BgType.BLUE_TOP,
        BgType.BLUE_BOTTOM,
        BgType.WHITE_TOP,
        BgType.WHITE_BOTTOM,
        BgType.RED_TOP,
        BgType.RED_BOTTOM
    )
    // SOURCE retention, so the constants are only checked when the code is compiled; at runtime
    // setType receives a plain Int.
    @Retention(AnnotationRetention.SOURCE)
    annotation class BgType {
        companion object {
            const val DEEP_BLUE_TOP = 7   //深蓝色顶部
            const val DEEP_BLUE_BOTTOM = 8   //深蓝色底部
            const val BLUE_TOP = 1   //浅蓝色顶部
            const val BLUE_BOTTOM = 2   //浅蓝色底部
            const val WHITE_TOP = 3  //白色顶部
            const val WHITE_BOTTOM = 4  //白色底部
            const val RED_TOP = 5  //红色顶部
            const val RED_BOTTOM = 6  //红色底部
        }
    }

    // The layout is inflated and attached to this view, so parentRl and its children become its
    // content.
    private val binding: AccountViewPrivateGuideBinding =
        AccountViewPrivateGuideBinding.inflate(LayoutInflater.from(context), this, true)

    // Both offsets are set by setType and read by translationView. offsetY is never assigned in
    // the code shown.
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    // Set to true for the *_BOTTOM types. When true, the bubble is placed above the anchor instead
    // of below it.
    private var isPositionTop = false
    private var scalePivotX: Float = 0f
    private var scalePivotY: Float = 0f
    // Holds either the grow or the shrink animation, whichever started last, so the next call can
    // cancel it.
    private var showAnimation: Animator? = null
    private var breathAnimator: Animator? = null

    // Child clipping is turned off so the bubble is not cut off when it scales past 1 during the
    // pulse. It starts at scale 0, so it stays invisible until it is shown.
    init {
        clipToPadding = false
        clipChildren = false
        binding.parentRl.scaleX = 0f
        binding.parentRl.scaleY = 0f
    }

    /**
     * 设置背景的类型
     */
    fun setType(@BgType bgType: Int) {
        // For example, with U = unit2Px(112f), offsetX is -U and pivotX is U. The point U pixels
        // in from the bubble's left edge is placed over the anchor's centre, and the bubble grows
        // out from that same point.
        this.offsetX = -LayoutUtil.unit2Px(112f)

        binding.parentRl.pivotX = LayoutUtil.unit2Px(112f).toFloat()
        isPositionTop =
            bgType == BgType.BLUE_BOTTOM
                    || bgType == BgType.WHITE_BOTTOM
                    || bgType == BgType.RED_BOTTOM
                    || bgType == BgType.DEEP_BLUE_BOTTOM
        // Bubbles above the anchor grow from 118 units down, near their bottom edge. Bubbles below
        // it grow from the top edge (0).
        binding.parentRl.pivotY = if (isPositionTop)
            LayoutUtil.unit2Px(128f - 10f).toFloat()
        else 0f

        // A value outside the BgType constants matches no branch. The image and colour are left
        // unchanged, but the offsets and pivot above are still applied.
        when (bgType) {
            BgType.BLUE_TOP -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_blue_top)
                binding.titleTv.setTextColor(Color.WHITE)
            }
            BgType.WHITE_TOP -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_white_top)
                binding.titleTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.account_private_guide_blue_text_color
                    )
                )
            }
            BgType.RED_TOP -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_red_top)
                binding.titleTv.setTextColor(Color.WHITE)
            }
            BgType.BLUE_BOTTOM -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_blue_bottom)
                binding.titleTv.setTextColor(Color.WHITE)
            }
            BgType.WHITE_BOTTOM -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_white_bottom)

                binding.titleTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.account_private_guide_blue_text_color
                    )
                )
            }
            BgType.RED_BOTTOM -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_red_bottom)
                binding.titleTv.setTextColor(Color.WHITE)
            }
            BgType.DEEP_BLUE_TOP -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_deep_blue_top)
                binding.titleTv.setTextColor(Color.WHITE)
            }
            BgType.DEEP_BLUE_BOTTOM -> {
                binding.bgIv.setImageResource(R.drawable.account_ic_private_guide_deep_blue_bottom)
                binding.titleTv.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * 移动位置
     */
    fun translationView(view: View) {
        // view.x and view.y are relative to the anchor's own parent, so the result is only right
        // when both views share a coordinate space.
        translationX = view.x + offsetX + view.width/2
        translationY = view.y
        if (isPositionTop) {
            // This uses this view's measured height, which is 0 before layout. If called too
            // early, the bubble ends up only 10 units above the anchor.
            translationY =
                (translationY - (height + LayoutUtil.unit2Px(10f))).toFloat()
        } else {
            // The bubble's top is placed 10 units above the anchor's bottom edge, so the two
            // overlap slightly.
            translationY =
                (translationY + (view.height - LayoutUtil.unit2Px(10f))).toFloat()
        }
        LogUtil.e("AgreementGuideLayout translationView translationX:$translationX translationY$translationY width${width} height${height}")
    }

    /**
     * 开始动画显示
     */
    fun startShowAnimotion(view: View) {
        translationView(view)
        // When a running shrink is cancelled, its end listener sets GONE. That happens before the
        // new set's start listener sets VISIBLE, so this order leaves the bubble visible.
        showAnimation?.cancel()
        breathAnimator?.cancel()

        // Starting from the current scale lets a show begin smoothly even if it interrupts a
        // shrink halfway.
        val scaleX =
            ObjectAnimator.ofFloat(binding.parentRl, "scaleX", binding.parentRl.scaleX, 1.0f)
        val scaleY =
            ObjectAnimator.ofFloat(binding.parentRl, "scaleY", binding.parentRl.scaleY, 1.0f)

        val animotionSet = AnimatorSet()
        animotionSet.playTogether(scaleX, scaleY)
        animotionSet.duration = 500
        animotionSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.parentRl.visibility = VISIBLE
            }
        })
        animotionSet.start()

        showAnimation = animotionSet
    }

    /**
     * 停止显示动画，并且结束掉
     */
    fun stopShowAnimotion() {
        LogUtil.e("AgreementGuideLayout stopShowAnimotion")
        showAnimation?.cancel()
        breathAnimator?.cancel()

        val scaleX =
            ObjectAnimator.ofFloat(binding.parentRl, "scaleX", binding.parentRl.scaleX, 0f)
        val scaleY =
            ObjectAnimator.ofFloat(binding.parentRl, "scaleY", binding.parentRl.scaleY, 0f)

        val animotionSet = AnimatorSet()
        animotionSet.playTogether(scaleX, scaleY)
        animotionSet.duration = 500
        animotionSet.addListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.parentRl.visibility = GONE
            }
        })
        animotionSet.start()

        // The shrink is stored in showAnimation, so a later start or stop can cancel it.
        showAnimation = animotionSet
    }

    /**
     * 开始呼吸动画
     */
    fun startBreathAnimation() {
        ToastUtil.showToastShort("请先同意隐私政策")
        showAnimation?.cancel()
        breathAnimator?.cancel()

        // Each child goes 1 → 1.08 → 1 and then repeats once. The set's 1300 ms applies to each
        // run, so the pulse lasts about 2600 ms in all.
        val scaleX =
            ObjectAnimator.ofFloat(binding.parentRl, "scaleX", 1f, 1.08f, 1f)
        scaleX.repeatCount = 1
        val scaleY =
            ObjectAnimator.ofFloat(binding.parentRl, "scaleY", 1f, 1.08f, 1f)
        scaleY.repeatCount = 1
        val animotionSet = AnimatorSet()
        animotionSet.playTogether(scaleX, scaleY)
        animotionSet.duration = 1300
        animotionSet.interpolator = BraetheInterpolator()

        animotionSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.parentRl.visibility = VISIBLE
            }

        })

        breathAnimator = animotionSet
        breathAnimator?.start()
    }


    /**
     * 停止呼吸动画，并且结束掉
     */
    fun stopBreathAnimation() {
        LogUtil.e("AgreementGuideLayout stopBreathAnimation")
        // A cancelled pulse leaves the bubble at whatever scale it reached; it is not reset to 1.
        breathAnimator?.cancel()
    }

    /**
     * 不再显示
     */
    public override fun onDetachedFromWindow() {
        LogUtil.e("AgreementGuideLayout onDetachedFromWindow")
        // Both animators are cancelled and released, so none keep running or hold references to
        // this view after it leaves the window.
        showAnimation?.cancel()
        breathAnimator?.cancel()
        showAnimation = null
        breathAnimator = null
        super.onDetachedFromWindow()
    }

}

/*
 * A card layout with two alternative content groups, filled in by one setData call. setData sets
 * the background and the underlined pay hint and hides both groups. It then fills and shows only
 * the group chosen by the card type: the "more" group for SVIP_OPEN_10_MORE, the other group for
 * the remaining two types. Each call rewrites the fields it touches, so the same card can be
 * refilled with a different type.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ralbetec.jalnoren.pc.account.R
import com.ralbetec.jalnoren.pc.account.databinding.ViewVipCardBinding
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class VipCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoRelativeLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout at construction.
     */
    private val binding: ViewVipCardBinding =
        ViewVipCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only SVIP_OPEN_10_MORE selects its own group; the other two values render identically in
     * setData.
     */
    enum class CardUiType {
        SVIP_DEFAUTL,
        SVIP_OPEN_10_MORE,
        SVIP_OPEN_10_LESS;
    }

    /**
     * Every argument has a default; colorText1 colours the centre title, colorLeftRight the side
     * titles, and text3 with colorText3 fills the pay hint.
     */
    fun setData(
        type: CardUiType = CardUiType.SVIP_DEFAUTL,
        @DrawableRes imgBg: Int = R.drawable.pc_account_bg_svip_default,
        titleLeft: String = "解锁",
        titleCenter: String = "200+款APP",
        titleRight: String = "通用特权",
        @ColorInt colorText2: Int = Color.parseColor("#A76816"),
        @ColorInt colorText3: Int = Color.parseColor("#FD5458"),
        @ColorInt colorLeftRight: Int = Color.parseColor("#674625"),
        text2: String = "",
        @ColorInt colorText1: Int = Color.parseColor("#FD5458"),
        text3: String = "立即续费",
        text4: String = "加入会员",
        closeListener: (() -> Unit)? = null
    ) {
        binding.container.setBackgroundResource(imgBg)
        //子布局
        binding.containerUnOpen.visibility = View.GONE
        // Both groups are hidden first, so after the when block only the group for this type is
        // visible, even if an earlier call showed the other one.
        binding.container10More.visibility = View.GONE
        //监听
        binding.root.setOnClickListener {
            // The listener is replaced on every call; with a null closeListener a click does nothing.
            closeListener?.invoke()
        }
        // Assigning flags replaces any flags already on the paint with just underline and
        // anti-alias.
        binding.tvHintPay.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvHintPay.text = text3
        binding.tvHintPay.setTextColor(colorText3)
        //区分不同的状态
        when (type) {
            CardUiType.SVIP_OPEN_10_MORE -> {
                // An empty title hides its view (isVisible false means GONE) and leaves its old
                // text in place, e.g. titleLeft "" hides titleLeftMore.
                binding.titleLeftMore.isVisible =
                    if (titleLeft.isEmpty()) {
                        false
                    } else {
                        binding.titleLeftMore.text = titleLeft
                        true
                    };
                binding.titleRightMore.isVisible = if (titleRight.isEmpty()) {
                    false
                } else {
                    binding.titleRightMore.text = titleRight
                    true
                };
                // The time hint and colorText2 are used only by this type.
                binding.tvHintTime.text = text2
                binding.tvHintTime.setTextColor(colorText2)
                binding.titleCenterMore.text = titleCenter
                binding.titleCenterMore.setTextColor(colorText1)
                binding.container10More.visibility = View.VISIBLE
                binding.titleLeftMore.setTextColor(colorLeftRight)
                binding.titleRightMore.setTextColor(colorLeftRight)
            }
            // Both types share one layout; text2 and colorText2 are ignored here, and
            // text4 is used only here.
            CardUiType.SVIP_DEFAUTL, CardUiType.SVIP_OPEN_10_LESS -> {
                binding.titleLeft.isVisible =
                    if (titleLeft.isEmpty()) {
                        false
                    } else {
                        binding.titleLeft.text = titleLeft
                        true
                    };
                binding.titleRight.isVisible = if (titleRight.isEmpty()) {
                    false
                } else {
                    binding.titleRight.text = titleRight
                    true
                };
                binding.titleLeft.setTextColor(colorLeftRight)
                binding.titleRight.setTextColor(colorLeftRight)

                binding.titleCenter.text = titleCenter
                binding.titleCenter.setTextColor(colorText1)
                binding.btnOpenVip.text = text4
                binding.containerUnOpen.visibility = View.VISIBLE
            }
        }

    }
}

/*
 * Shows a titled line of purchased item names joined by a separator, tinted by membership, with a
 * "more" control that is visible only while the text view reports ellipsis. The binding is
 * inflated during construction, initView connects the more click to the caller's
 * moreClickFunction, and setAlreadyPurchaseList later fills in the colors and text.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.pc.account.R
import com.ralbetec.jalnoren.pc.account.databinding.ViewAlreadyPurchaseBinding
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout

class AlreadyPurchaseLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AutoLinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout; this initializer
     * runs before the init block, so initView can use the binding.
     */
    private val binding =
        ViewAlreadyPurchaseBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the owner; while it is null, a click on "more" only plays the sound.
     */
    var moreClickFunction: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        binding.alreadyPurchaseMoreLl.setOnClickListener {
            // Throttled clicks return before the sound plays.
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            BBSoundUtil.get().playClickSound()

            moreClickFunction?.invoke()
        }
        binding.alreadyPurchaseTv.ellipsisFunction = {
            if (it) {
                binding.alreadyPurchaseMoreLl.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the control's space, so the row does not shift when the text
                // stops being ellipsized.
                binding.alreadyPurchaseMoreLl.visibility = View.INVISIBLE
            }
        }
    }

    fun setAlreadyPurchaseList(isMember: Boolean, list: List<String>) {
        //设置颜色
        if (isMember) {
            binding.titleTv.setTextColor(MyAccountFragment.COLOR_TEXT_VIP)
            binding.alreadyPurchaseTv.setTextColor(MyAccountFragment.COLOR_TEXT_VIP)
            binding.tvMore.setTextColor(COLOR_TEXT_MORE)
            binding.vMore.setBackgroundResource(R.drawable.pc_icon_more_gold)
        } else {
            binding.titleTv.setTextColor(MyAccountFragment.COLOR_TEXT_NORMAL)
            binding.alreadyPurchaseTv.setTextColor(COLOR_TEXT_NORMAL)
            binding.tvMore.setTextColor(COLOR_TEXT_NORMAL)
            binding.vMore.setBackgroundResource(R.drawable.pc_icon_more_blue)
        }
        //设置已购买
        if (list.isEmpty()) {
            binding.alreadyPurchaseTv.text = ""
            return
        }
        val result = StringBuilder()
        // For example, ["A","B","C"] becomes "A、B、C".
        for (i in list.indices) {
            result.append(list[i])
            //最后一项不加顿号
            if (i != list.size - 1) {
                result.append("、")
            }
        }
        binding.alreadyPurchaseTv.text = result.toString()
    }

    companion object {
        val COLOR_TEXT_NORMAL = Color.parseColor("#5AC2F2")
        val COLOR_TEXT_MORE = Color.parseColor("#FFF19A28")
    }
}

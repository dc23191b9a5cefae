/*
 * Payment method row with an availability flag. setCanPay greys out the icon and name when payment
 * is unavailable and blocks selection changes until it is enabled. Otherwise it mirrors
 * PayMethodLayout: attributes set the initial icon and name, setPayMethodType maps codes to labels
 * and icons, and the type code is stored.
 */
package com.ralbetec.jalnoren.business.pay.widget

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodType
import com.ralbetec.jalnoren.business.pay.databinding.PayMethodBBinding

/**
 * 支付方式
 */
class PayMethodLayoutB constructor(
    context: Context
) : RelativeLayout(context) {
    /**
     * False by default, so setSelected has no effect until setCanPay(true) is called.
     */
    private var canPay = false
    private var payMethodType = 0
    private val binding =
        PayMethodBBinding.a(LayoutInflater.from(getContext()), this)

    init {
        applyAttributes(context)
    }

    /**
     * Reads only the icon and name; theme values apply since no AttributeSet is passed.
     */
    private fun applyAttributes(context: Context) {
        val attributes = context.obtainStyledAttributes(
            null,
            R.styleable.PayMethodLayoutB
        )

        val icon = attributes.getResourceId(R.styleable.PayMethodLayoutB_bpay_method_icon, 0)
        val name = attributes.getString(R.styleable.PayMethodLayoutB_bpay_method_name)
        attributes.recycle()

        binding.iconView.setImageResource(icon)
        binding.nameText.text = name
    }

    fun setShowCheck(showCheck: Boolean) {
    }

    override fun setSelected(selected: Boolean) {
        // The selected state is left as it is, so a row already selected stays selected after
        // setCanPay(false).
        if (!canPay) {
            return
        }
        super.setSelected(selected)
        binding.rootLayout.isSelected = selected
    }

    private fun setIcon(@DrawableRes resId: Int) {
        binding.iconView.setImageResource(resId)
    }

    private fun setName(name: String?) {
        binding.nameText.text = name
    }

    /**
     * Same code mapping as PayMethodLayout, except the Alipay label is shorter; unknown codes are
     * stored and nothing else changes.
     */
    fun setPayMethodType(@PayMethodType type: Int) {
        payMethodType = type
        when (type) {
            1 -> {
                setName("支付宝")
                setIcon(R.mipmap.paybusiness_ic_pay_ali)
            }
            2 -> {
                setName("微信支付")
                setIcon(R.mipmap.paybusiness_ic_pay_wechat)
            }
            3 -> {
                setName("扫码支付")
                setIcon(R.mipmap.paybusiness_ic_pay_qrcode)
            }
            4 -> {
                setName("小米支付")
                setIcon(R.mipmap.paybusiness_ic_pay_mi)
            }
            5 -> {
                setName("联想支付")
                setIcon(R.mipmap.paybusiness_ic_pay_qrcode)
            }
        }
    }

    val mPayMethodType: Int
        get() = payMethodType

    /**
     * Changes only the stored code, not the label or icon.
     */
    fun setMPayMethodType(payMethodType: Int) {
        this.payMethodType = payMethodType
    }

    fun setCanPay(canPay: Boolean) {
        // The flag must be set before any setSelected call that should take effect.
        this.canPay = canPay
        if (!canPay) {
            // Zero saturation turns the icon grayscale, and the name turns light grey; enabling
            // the row removes the filter and restores the dark grey text.
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val filter = ColorMatrixColorFilter(cm)
            binding.iconView.colorFilter = filter
            binding.nameText.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.iconView.colorFilter = null
            binding.nameText.setTextColor(Color.parseColor("#333333"))
        }
    }
}

/*
 * Row view for one payment method: an icon, a name and a check mark. Its look is set from styled
 * attributes when the view is built, then changed by setPayMethodType or the single setters.
 * Selection is copied to the bound root layout, and the type code is stored for callers to read
 * back.
 */
package com.ralbetec.jalnoren.business.pay.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodType
import com.ralbetec.jalnoren.business.pay.databinding.PayMethodBinding
import com.superdo.magina.autolayout.AutoLayout

/**
 * 支付方式
 */
class PayMethodLayout constructor(
    context: Context
) : RelativeLayout(context) {
    /**
     * Last type code set; 0 until setPayMethodType or setMPayMethodType is called.
     */
    private var payMethodType = 0
    private val binding =
        PayMethodBinding.a(LayoutInflater.from(getContext()), this)

    init {
        applyAttributes(context)
    }

    private fun applyAttributes(context: Context) {
        // With a null AttributeSet only theme values for these attributes are found; otherwise the
        // defaults below apply.
        val attributes = context.obtainStyledAttributes(
            null,
            R.styleable.PayMethodLayout
        )
        // A missing icon gives resource 0, which leaves the icon view empty.
        val icon = attributes.getResourceId(R.styleable.PayMethodLayout_pay_method_icon, 0)
        val name = attributes.getString(R.styleable.PayMethodLayout_pay_method_name)
        val showCheck =
            attributes.getBoolean(R.styleable.PayMethodLayout_pay_method_show_check, true)
        val center = attributes.getBoolean(R.styleable.PayMethodLayout_pay_method_center, false)
        attributes.recycle()

        binding.iconView.setImageResource(icon)
        binding.nameText.text = name
        if (showCheck) {
            binding.selectedIconView.visibility = VISIBLE
        } else {
            binding.selectedIconView.visibility = GONE
        }
        // Centering shifts the icon by 186 AutoLayout units; for example a unit size of 0.5 gives
        // a left margin of 93 px. The cast works because the icon sits in a RelativeLayout.
        if (center) {
            (binding.iconView.layoutParams as LayoutParams)
                .leftMargin = (AutoLayout.getUnitSize() * 186).toInt()
            binding.iconView.requestLayout()
        }
    }

    fun setShowCheck(showCheck: Boolean) {
        if (showCheck) {
            binding.selectedIconView.visibility = VISIBLE
        } else {
            binding.selectedIconView.visibility = GONE
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection is copied to the bound row so its selected-state drawables follow this view.
        binding.rootLayout.isSelected = selected
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.iconView.setImageResource(resId)
    }

    fun setName(name: String) {
        binding.nameText.text = name
    }

    /**
     * Maps type codes 1 to 5 to a label and icon; code 5 reuses the QR code icon. An unknown code
     * is still stored but leaves the label and icon unchanged.
     */
    fun setPayMethodType(@PayMethodType type: Int) {
        payMethodType = type
        when (type) {
            1 -> {
                setName("支付宝支付")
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
            else -> {
            }
        }
    }

    val mPayMethodType: Int
        get() = payMethodType

    /**
     * Stores a type code without touching the label or icon, unlike setPayMethodType.
     */
    fun setMPayMethodType(payMethodType: Int) {
        this.payMethodType = payMethodType
    }
}

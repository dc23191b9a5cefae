package com.ralbetec.jalnoren.business.pay.dialog

import android.graphics.Color
import android.view.View
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.business.pay.base.BaseBindingAdapter
import com.ralbetec.jalnoren.business.pay.base.BindingViewHolder
import com.ralbetec.jalnoren.business.pay.databinding.PayDialogItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 优惠券选择弹窗的列表：面额、名称、门槛与有效期，选中的券打勾，不可用的券置灰
 */
class CouponDialogAdapter(val owner: CouponSelectDialog, coupons: List<DiscountCouponResultBean>) :
    BaseBindingAdapter<DiscountCouponResultBean, PayDialogItemBinding>(coupons) {

    fun bindItem(holder: BindingViewHolder<PayDialogItemBinding>, item: DiscountCouponResultBean) {
        val binding = holder.binding
        val usable = owner.isUsable(item)
        binding.priceText.text = "￥" + item.voucherValue
        binding.titleText.text = item.voucherName
        binding.subtitleText.text = "满" + item.restrictValue + "元可用"
        binding.descriptionText.text = "有效期至" + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(item.endDate))
        binding.titleText.setTextColor(Color.parseColor(if (usable) "#333333" else "#999999"))
        binding.priceText.setTextColor(Color.parseColor(if (usable) "#FF6054" else "#999999"))
        val selected = owner.selectedCoupon?.userVoucherID == item.userVoucherID
        binding.imageView.visibility = if (selected) View.VISIBLE else View.GONE
        binding.actionText.text = if (usable) "" else "不可用"
        binding.contentLayout.setOnClickListener { owner.onCouponClicked(item) }
    }
}

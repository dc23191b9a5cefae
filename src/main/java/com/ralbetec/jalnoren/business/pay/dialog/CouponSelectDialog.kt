package com.ralbetec.jalnoren.business.pay.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.databinding.CouponListBinding
import java.math.BigDecimal

/**
 * 优惠券选择弹窗：列出优惠券，价格满足使用门槛的可选；再点已选的一张为不使用；确定后把所选（或 null）交给回调
 */
class CouponSelectDialog(
    context: Activity,
    coupons: List<DiscountCouponResultBean>,
    selected: DiscountCouponResultBean?,
    private val price: String?,
    private val onSelected: (DiscountCouponResultBean?) -> Unit
) : BaseDialog(context, R.style.Common_Dialog) {

    private val binding = CouponListBinding.a(LayoutInflater.from(context))

    /**
     * 当前选中的优惠券，null 为不使用
     */
    var selectedCoupon: DiscountCouponResultBean? = selected
        private set

    val adapter = CouponDialogAdapter(this, coupons)

    init {
        setContentView(binding.root)
        binding.couponRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.couponRecyclerView.adapter = adapter
        binding.confirmText.setOnClickListener {
            onSelected(selectedCoupon)
            dismiss()
        }
    }

    /**
     * 状态 -1、5、10 的券不可用；门槛（restrictValue）高于价格的券也不可用
     */
    fun isUsable(coupon: DiscountCouponResultBean): Boolean {
        if (coupon.status == -1 || coupon.status == 5 || coupon.status == 10) return false
        val priceValue = price?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return (coupon.restrictValue ?: BigDecimal.ZERO) <= priceValue
    }

    /**
     * 点选一张券：可用的券选中，再点已选的券取消选择
     */
    fun onCouponClicked(coupon: DiscountCouponResultBean) {
        if (!isUsable(coupon)) return
        selectedCoupon = if (selectedCoupon?.userVoucherID == coupon.userVoucherID) null else coupon
        adapter.notifyDataSetChanged()
    }
}

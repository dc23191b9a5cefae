/*
 * Tablet pay-method screen that adds coupon handling. When data finishes loading, it fetches the
 * product's coupon list once and reuses it afterwards. It preselects the coupon whose id matches
 * the product's best voucher id and shows the discounted price. The chosen coupon is kept in
 * selectedCoupon, read from PayState on setup and written back on restore. It is sent as
 * userVoucherId in the pay request and reported to analytics after success. The extra action opens
 * a dialog for picking another coupon, which refreshes the price view.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import android.graphics.Color
import android.view.View
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.dialog.CouponSelectDialog
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayBean
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * 支付方法页（有优惠券支付方式）
 */
open class TabletPayMethodCouponActivity : TabletPayMethodActivity() {
    companion object {

        /**
         * Rebuilds the price and coupon labels from the activity's state. With a coupon,
         * finalPrice is price minus voucherValue: 30 minus 5 gives 25. Without a coupon, the label
         * depends first on couponLoading and then on whether the list is null or empty. Since
         * price is parsed with BigDecimal here, it must be a decimal string when a coupon is
         * selected.
         */
        @JvmStatic
        fun refreshCouponView(activity: TabletPayMethodCouponActivity) {
            activity.binding.tvPayPrice.text = activity.productInfo.price
            val coupon = activity.selectedCoupon
            if (coupon != null) {
                activity.binding.tvCoupon.text = "-￥" + coupon.voucherValue
                val finalPrice = BigDecimal(activity.productInfo.price).subtract(coupon.voucherValue)
                activity.finalPrice = finalPrice.toString()
                // A negative result is shown as "0", while finalPrice keeps the negative value: 3
                // minus 5 stores "-2" but displays "0".
                if (finalPrice.toDouble() <= 0) {
                    activity.binding.tvPayPrice.text = "0"
                } else {
                    activity.binding.tvPayPrice.text = finalPrice.toString()
                }
                activity.binding.couponArrow.visibility = View.VISIBLE
                activity.binding.tvCoupon.setTextColor(Color.parseColor("#FF6054"))
            } else {
                // couponLoading is checked first, so it overrides the empty-list and
                // no-usable-coupon messages.
                if (activity.couponLoading) {
                    activity.binding.tvCoupon.setTextColor(Color.parseColor("#FF6054"))
                    activity.binding.tvCoupon.text = "有可用优惠券"
                    activity.binding.couponArrow.visibility = View.VISIBLE
                } else if (activity.coupons.isNullOrEmpty()) {
                    activity.binding.tvCoupon.setTextColor(Color.parseColor("#666666"))
                    activity.binding.tvCoupon.text = "暂无优惠券"
                    activity.binding.couponArrow.visibility = View.GONE
                } else {
                    activity.binding.tvCoupon.setTextColor(Color.parseColor("#666666"))
                    activity.binding.tvCoupon.text = "暂无可用优惠券"
                    activity.binding.couponArrow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Null means not loaded yet; onLoadFinished requests the list only in that case and reuses it
     * otherwise.
     */
    var coupons: MutableList<DiscountCouponResultBean>? = null // 优惠券列表
    var selectedCoupon: DiscountCouponResultBean? = null // 用户已选择的优惠券
    var couponLoading = false // 为 true 时提示有可用优惠券

    /**
     * Super runs first, then the coupon saved in PayState becomes the current selection.
     */
    override fun initPayData() {
        super.initPayData()

        /// 用于恢复之前已选优惠券
        selectedCoupon = PayState.couponInfo
    }

    /**
     * Counterpart of initPayData that saves the current choice, including null, back to PayState;
     * it is final so subclasses cannot skip it.
     */
    final override fun restorePayState() {
        super.restorePayState()
        PayState.couponInfo = selectedCoupon
    }

    /**
     * 加载数据完成
     */
    final override fun onLoadFinished(funLoadEd: () -> Unit) {
        // The coupon and price rows become visible and the original price is shown before any
        // coupon result arrives.
        binding.couponLayout.visibility = View.VISIBLE
        binding.priceLayout.visibility = View.VISIBLE
        binding.tvOriginalPrice.text = getString(R.string.price_name) + productInfo.price
        val productId = productInfo.packageID
        val isBase = productInfo.isBase
        val price = productInfo.price

        // 优惠券列表加载完成后，选中最佳优惠券并刷新优惠券view和总价格
        val loadVoucherList: (DiscountCouponResultBean?) -> Unit = {
            BasePayActivity.log("loadCoupons:loadVipVoucherList")
            if (productInfo.mBestUserVoucherID != -1L) {
                // The search runs only when the best voucher id is not -1. If no item matches, the
                // earlier selection stays; if several match, the last one wins.
                val list = coupons
                if (list != null) {
                    for (item in list) {
                        if (item.userVoucherID == productInfo.mBestUserVoucherID) {
                            selectedCoupon = item
                        }
                    }
                }
            }

            refreshCouponView(this)
            BasePayActivity.log("loadCoupons:loadVipVoucherList2")

            funLoadEd.invoke()
        }

        // With a cached list, the callback runs at once with null and no request is made.
        if (coupons != null) {
            loadVoucherList.invoke(null)
        } else {
            // A null price is treated as 0 for the value passed to the callback.
            val mbestVoucherPrice = BigDecimal(price ?: "0")
            // Cleared before the request starts.
            couponLoading = false
            // 加载优惠券列表
            val presenter = DiscountCouponPersonalCenterPresenter(this)
            presenter.vipVoucherList(productId, isBase,
                    CouponListCallback(this, loadVoucherList, mbestVoucherPrice))
        }
    }

    override fun onPaySuccess(payOrderInfoBean: BBPayOrderInfo) {
        super.onPaySuccess(payOrderInfoBean)
        // 上报优惠券打点
        val productName = productInfo.productName
        val coupon = selectedCoupon
        // Only a selected coupon with a nonzero id is reported, using the product name and the id
        // as text.
        if (coupon != null && coupon.userVoucherID != 0L) {
            AnalysisManager.recordEvent("V2F999AD0_0A94_5F17_3135_840CEE403AF8", productName, "" + coupon.userVoucherID)
        }
    }

    /**
     * Adds the selected coupon's id to the parent's bean; without a selection, the bean stays as
     * the parent built it.
     */
    final override fun buildPayBean(type: PayType?, curPayChannelList: ArrayList<PayChannel>?): PayBean {
        val originPayBean = super.buildPayBean(type, curPayChannelList)
        if (selectedCoupon != null) {
            originPayBean.userVoucherId = selectedCoupon!!.userVoucherID.toString()
        }

        return originPayBean
    }

    /**
     * Does nothing when the list is null or empty, so the dialog never opens without items.
     */
    final override fun onExtraAction() {
        // 触发显示优惠券选择列表
        val list = coupons
        if (list.isNullOrEmpty()) {
            return
        }

        // 加载到优惠券
        val dialog = CouponSelectDialog(this, list, selectedCoupon, productInfo.price) { bean ->
                // 选择优惠券回调
                selectedCoupon = bean
                // Recomputes the labels and finalPrice for the newly chosen coupon.
                refreshCouponView(this)
        }
        dialog.show()
    }
}

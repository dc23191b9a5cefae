/*
 * Adds coupon support to the payment page. loadCoupons fetches the user's vouchers for the current
 * package once, marks whether any is usable at the current price, and then runs the caller's
 * completion callback. The chosen coupon is held in selectedCoupon. The save and restore hooks
 * copy it to and from PayState.couponInfo, it is attached to the outgoing PayBean as a user
 * voucher id, and it is reported to AnalysisManager after a successful payment. updateCouponView
 * is the one place that redraws the real price, finalPrice and the coupon text, and it runs after
 * loading and after every pick in the coupon dialog.
 */
package com.ralbetec.jalnoren.business.pay.activity

import android.graphics.Color
import android.view.View
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.dialog.CouponSelectDialog
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.business.pay.utils.logDebug
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayBean
import java.math.BigDecimal
import okhttp3.Call

/**
 * 支持优惠券的支付页面
 */
open class PayMethodCouponActivity : PayMethodActivity() {
    /**
     * Stays null until the voucher request succeeds; a non-null value, even an empty list, makes
     * later loadCoupons calls skip the request.
     */
    var coupons: List<DiscountCouponResultBean>? = null
    /**
     * Null means no coupon is applied, and updateCouponView then shows the undiscounted price.
     */
    var selectedCoupon: DiscountCouponResultBean? = null
    /**
     * True when at least one fetched coupon has status 0 and a threshold not above the price; it
     * is only recomputed when the list is fetched.
     */
    var hasUseCoupon = false

    override fun restoreSelectedCoupon() {
        super.restoreSelectedCoupon()
        // Picks up the coupon last stored by saveSelectedCoupon.
        selectedCoupon = PayState.couponInfo
    }

    final override fun saveSelectedCoupon() {
        super.saveSelectedCoupon()
        PayState.couponInfo = selectedCoupon
    }

    final override fun loadCoupons(onCompleted: () -> Unit) {
        // 显示价格与“我的优惠券”相关视图
        binding().llCoupons.visibility = View.VISIBLE
        binding().llPriceNoCoupon.visibility = View.VISIBLE
        binding().tvPriceNoCoupon.text = getString(R.string.price_name) + payModel().price

        binding().llCoupon.setVisibility(View.VISIBLE)

        val voucherKey = payModel().packageID
        val isChild = payModel().isBase
        val price = payModel().price

        // 选择优惠券、刷新界面并通知加载完成
        val selectAndRefreshAfterLoad: (DiscountCouponResultBean?) -> Unit = { selected ->
            if (!retryPay) {
                // Every caller passes null, so outside a retry each load clears the selection,
                // while during a retry the restored coupon is kept.
                selectedCoupon = selected
            }
            PayMethodCouponActivity.updateCouponView(this)
            onCompleted()
        }

        // A cached list skips the network call, and hasUseCoupon keeps the value from the earlier
        // fetch.
        if (coupons != null) {
            // 已加载：直接走统一的选择+刷新+完成回调
            selectAndRefreshAfterLoad(null)
        } else {
            // 未加载：请求优惠券后，统一走 selectAndRefreshAfterLoad(...)
            val bigDecimalPrice = BigDecimal(price ?: "0")
            hasUseCoupon = false
            DiscountCouponPersonalCenterPresenter(this)
                .vipVoucherList(voucherKey, isChild, object : VoucherListener {
                    override fun onGetVoucherList(voucherList: MutableList<DiscountCouponResultBean>?) {
                        this@PayMethodCouponActivity.coupons = voucherList
                        // Both branches redraw once here and again inside
                        // selectAndRefreshAfterLoad, after the selection has been set.
                        if (coupons != null && coupons?.isNotEmpty() == true) {
                            // 计算价格与校验是否有可用优惠券
                            for (item in coupons.orEmpty()) {
                                // A missing restrictValue counts as 0. With price 30, a coupon with
                                // restrictValue 20 is usable and one with restrictValue 50 is not.
                                if (item != null && item.status == 0 && bigDecimalPrice >= (item.restrictValue ?: BigDecimal.ZERO)) {
                                    hasUseCoupon = true
                                }
                            }
                            // 刷新优惠券文案
                            PayMethodCouponActivity.updateCouponView(this@PayMethodCouponActivity)
                            // 统一完成回调
                            selectAndRefreshAfterLoad(null)
                        } else {
                            hasUseCoupon = false
                            PayMethodCouponActivity.updateCouponView(this@PayMethodCouponActivity)
                            // 统一最后动作
                            selectAndRefreshAfterLoad(null)
                        }
                    }

                    // On failure coupons stays null, so the page shows the no-coupon text and the
                    // next loadCoupons sends the request again.
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        // 失败时刷新文案并完成
                        PayMethodCouponActivity.updateCouponView(this@PayMethodCouponActivity)
                        selectAndRefreshAfterLoad(null)
                    }
                })
        }
    }

    override fun onPaySucceeded(info: BBPayOrderInfo) {
        super.onPaySucceeded(info)
        val productName: String? = payModel().productName
        // 优惠券数据
        if (selectedCoupon == null) return
        // The event is recorded only for a non-zero voucher id; with no coupon, or an id of 0,
        // nothing is sent.
        if (0L != selectedCoupon?.getUserVoucherID()) {
            AnalysisManager.recordEvent(
                "V2F999AD0_0A94_5F17_3135_840CEE403AF8",
                productName,
                StringBuilder().append("").append(selectedCoupon?.getUserVoucherID()).toString()
            )
            return
        }
    }

    final override fun buildPayBean(type: PayType, payModels: ArrayList<*>?): PayBean? {
        val payBean = super.buildPayBean(type, payModels)
        // Without a selected coupon the bean from the parent is returned untouched; otherwise the
        // voucher id goes in as text.
        if (selectedCoupon != null) {
            payBean?.setUserVoucherId(selectedCoupon?.getUserVoucherID().toString())
        }
        return payBean
    }

    final override fun showCouponDialog() {
        val couponList = coupons
        // The dialog opens only after a successful load that returned at least one coupon. The
        // dialog receives the current choice and the price, and it hands back the new choice,
        // which may be null.
        if (couponList.isNullOrEmpty()) {
            return
        } else {
            CouponSelectDialog(this, couponList, selectedCoupon, payModel().price, { couponResultBean ->

                // null 表示不使用
                this@PayMethodCouponActivity.selectedCoupon = couponResultBean

                // 刷新价格与状态
                PayMethodCouponActivity.updateCouponView(this@PayMethodCouponActivity)
            }).show()
        }
    }

    companion object {
        /** 根据所选优惠券刷新实付价格与优惠券文案 */
        @JvmStatic
        fun updateCouponView(act: PayMethodCouponActivity) {
            // Starts from the full price, and the coupon branch below overwrites it.
            act.binding().tvRealPrice.text = act.payModel().price
            val coupon = act.selectedCoupon
            // The branches are checked in order: a selected coupon wins, then any usable coupon,
            // then a missing or empty list, and last a list with nothing usable.
            if (coupon != null) {
                act.binding().tvCouponDesc.text = "-￥" + coupon.getVoucherValue()

                val bigDecimalPrice = BigDecimal(act.payModel().price)
                // Price 30 with a voucher of 10 gives 20. A voucher of 40 gives -10, which is
                // clamped to 0 both on screen and in finalPrice.
                val result = bigDecimalPrice.subtract(
                    coupon.getVoucherValue()
                )
                logDebug("updateCoupon$result")
                if (result.toDouble() <= 0) {
                    act.binding().tvRealPrice.text = "0"
                    act.finalPrice = "0"

                } else {
                    act.binding().tvRealPrice.text = result.toString()
                    act.finalPrice = result.toString()
                    logDebug("updateCoupon  finalPrie:${act.finalPrice}")
                }
                act.binding().couponEntry.visibility = View.VISIBLE
                act.binding().tvCouponDesc.setTextColor(Color.parseColor("#FF6054"))
            } else if (act.hasUseCoupon) {
                act.binding().tvCouponDesc.setTextColor(Color.parseColor("#FF6054"))
                act.binding().tvCouponDesc.text = "有可用优惠券"
                act.binding().couponEntry.visibility = View.VISIBLE
            } else if (act.coupons.isNullOrEmpty()) {
                act.binding().tvCouponDesc.setTextColor(Color.parseColor("#666666"))
                act.binding().tvCouponDesc.setText("暂无优惠券")
                // The entry is hidden only when there are no coupons at all; with only unusable
                // coupons it stays visible.
                act.binding().couponEntry.visibility = View.GONE
            } else {
                act.binding().tvCouponDesc.setTextColor(Color.parseColor("#666666"))
                act.binding().tvCouponDesc.setText("暂无可用优惠券")
                act.binding().couponEntry.visibility = View.VISIBLE
            }
        }
    }
}

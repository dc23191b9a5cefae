package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import android.content.Context
import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's coupons of one kind: loaded from the account service, kept filtered in couponList,
 * and told to the registered update listeners. CouponManager2 is the member centre's loader;
 * the coupon dialog keeps one helper per page.
 */
abstract class CouponManager {

    var couponList: ArrayList<DiscountCouponResultBean>? = null

    val updateListeners = CopyOnWriteArrayList<CouponUpdateListener>()

    /** True from a request until its answer. */
    var loading = false

    open val couponType: CouponType
        get() = getSortType()

    open fun getSortType(): CouponType = CouponType.Voucher

    /** The vouchers of the answer that this manager keeps, in the order it shows them. */
    abstract fun filterVouchers(couponData2Bean: DiscountCouponBean): ArrayList<DiscountCouponResultBean>

    fun addListener(listener: CouponUpdateListener) {
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener)
        }
    }

    /** Asks the account service for the user's coupons; the answer comes to handleCouponResult. */
    fun loadCoupons() {
        log("loadCoupons $couponType")
        loading = true
        updateListeners.forEach { it.onLoadCouponStart() }
        DiscountCouponPersonalCenterPresenter(null).getVoucherResultList(CouponLoadCallback(this))
    }

    /** Takes coupons already fetched elsewhere as if they were this manager's answer. */
    fun loadCouponsOfBean(bean: DiscountCouponBean) {
        handleCouponResult(bean)
    }

    fun handleCouponResult(bean: DiscountCouponBean) {
        loading = false
        val list = filterVouchers(bean)
        couponList = list
        log("优惠卷加载成功 ${list.size}")
        // onLoadCouponSuccess passes on to onUpdate unless a listener overrides it, so each
        // listener hears the answer once.
        updateListeners.forEach { it.onLoadCouponSuccess(list) }
    }

    /** Tells every listener that the kept coupons changed. */
    fun notifyListeners() {
        updateListeners.forEach { it.onUpdate() }
    }

    /** Ends the pending request after a failed answer. */
    fun reset() {
        loading = false
    }

    /** Drops the kept coupons and loads them again (after a sign-out in the member centre). */
    fun refresh() {
        couponList = null
        loadCoupons()
    }

    /**
     * Once no listener is left, no load is awaited; the kept coupons stay, as "my coupons"
     * (CouponListFragment) shows them and loads none itself.
     */
    fun release() {
        if (updateListeners.isEmpty()) {
            loading = false
        }
    }

    /** True when the package is bought with one of the kept coupons. */
    fun isCouponPackage(bean: VipPackageInfoBean): Boolean {
        val list = couponList ?: return false
        return list.any { it.userVoucherID == bean.userVoucherID }
    }

    enum class CouponType {
        Voucher, VoucherById
    }

    /** What a coupon view hears of the loads; each hook it does not override passes on to onUpdate. */
    interface CouponUpdateListener {
        fun onUpdate() {
            log("coupons updated")
        }

        fun onLoadCouponStart() {
            log("coupons loading")
        }

        fun onLoadCouponSuccess(p: List<DiscountCouponResultBean>) {
            onUpdate()
        }

        fun onLoadCouponError(entity: ErrorEntity) {
            onUpdate()
        }

        fun onLoadError(error: ErrorEntity) {
            onLoadCouponError(error)
        }

        fun onLoaded(bean: DiscountCouponBean) {
            onUpdate()
        }

        fun onError(error: ErrorEntity) {
            onLoadCouponError(error)
        }

        fun onToast(msg: String) {
            log("coupon toast $msg")
        }
    }

    companion object {
        private const val SP_NAME = "member_coupon_dialog"
        private const val KEY_DAY = "shown_type_day"
        private const val KEY_TYPE = "shown_type"

        @JvmField
        val repository: CouponManager = CouponManager2

        val loader: CouponManager
            get() = CouponManager2

        val couponLoader: CouponManager
            get() = CouponManager2

        @JvmStatic
        fun log(content: String?) {
            CouponManager2.log(content)
        }

        private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

        /** True when another VIP dialog type than this one was shown today. */
        @JvmStatic
        fun hasOtherTypeShownToday(type: Int, location: String?): Boolean {
            val sp = BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            if (sp.getString(KEY_DAY, "") != today()) {
                return false
            }
            val shownType = sp.getInt(KEY_TYPE, type)
            log("hasOtherTypeShownToday $location shown:$shownType asked:$type")
            return shownType != type
        }

        /** Records the VIP dialog type shown today. */
        @JvmStatic
        fun recordShownType(type: Int) {
            BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_DAY, today())
                .putInt(KEY_TYPE, type)
                .apply()
        }
    }
}

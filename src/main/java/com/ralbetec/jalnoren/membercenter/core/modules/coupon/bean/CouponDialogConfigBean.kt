/*
 * Holds a coupon dialog's config and derives values from its string fields. couponId holds a JSON
 * array of numbers, which Gson parses on first use by checkCouponId or getCouponIds into the
 * couponIds cache that both share. If the array is empty, the cache stays empty, so each call
 * parses again. position is a comma-separated list that getPositions splits. The hint getters fall
 * back to fixed text.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class CouponDialogConfigBean(
    val title: String? = "",
    val position: String? = "",
    val impression: Int? = 0,
    val dailyImpression: Int? = 0,
    val bottomHint: String? = "",
    val couponId: String? = ""
) {

    // couponId（JSON数组）解析后的缓存
    private var couponIds: List<Long> = emptyList()

    /**
     * Returns true only if id is in the parsed list. Any parse exception is caught and gives
     * false.
     */
    fun checkCouponId(id: Long): Boolean {
        return try {
            if (couponIds.isEmpty()) {
                couponIds = Gson().fromJson<List<Long>>(
                    this.couponId ?: "[]",
                    object : TypeToken<List<Long>>() {}.type
                )
            }
            couponIds.contains(id)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Joins the ids with a comma after each one: [3,7] gives "3,7,". On a parse exception it
     * returns the empty string.
     */
    fun getCouponIds(): String {
        var ids = ""
        return try {
            if (couponIds.isEmpty()) {
                couponIds = Gson().fromJson<List<Long>>(
                    this.couponId ?: "[]",
                    object : TypeToken<List<Long>>() {}.type
                )
            }
            // map is used only for its side effect of appending to ids.
            couponIds.map { ids += "$it," }
            ids
        } catch (e: Exception) {
            e.printStackTrace()
            ids
        }
    }

    fun getButtonHint(): String {
        if (bottomHint.isNullOrEmpty()) {
            return "关闭后可在“会员中心-优惠券”中查询"
        }
        // The null-or-empty check lets bottomHint smart-cast to a non-null String here.
        return bottomHint
    }

    fun getButtonHintForSingle(): String {
        if (bottomHint.isNullOrEmpty()) {
            return "领取后可在“会员中心-优惠券”中查询"
        }
        return bottomHint
    }

    fun getPositions(): List<String> {
        return try {
            // "HomePage,PaySuccess" gives ["HomePage","PaySuccess"]. A null position gives an
            // empty list, but an empty string gives [""].
            position?.split(",") ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    companion object{
        const val POSITION_HOME_PAGE = "HomePage"
        const val POSITION_OPEN_VIP_PAGE = "OpenVipPage"
        const val POSITION_CLOSE_VIP_PAGE = "CloseVipPage"
        const val POSITION_PAY_SUCCESS = "PaySuccess"
        const val POSITION_PAY_CANCELED = "PayCanceled"
        const val POSITION_OPEN_PC = "ParentCenterPage"
    }

}

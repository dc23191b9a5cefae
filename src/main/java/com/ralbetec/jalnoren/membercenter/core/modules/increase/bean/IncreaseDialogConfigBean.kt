/*
 * Holds the settings of one dialog (title, total and daily display counts, bottom text and a day
 * count) as a data class. Its equals, hashCode and toString are written out by hand so that each
 * can first be routed through PatchProxy. The companion adds string keys naming screen positions.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class IncreaseDialogConfigBean(
    val title: String? = "",//活动弹窗标题
    val impression: Int? = 0,//累计弹窗次数
    val dailyImpression: Int? = 0,//每天弹窗次数
    val bottomHint: String? = "",//底部文案
    val days: Int? = 0,//天数
) {
    override fun equals(other: Any?): Boolean {
        // PatchProxy reads the static changeQuickRedirect. When a patch handles equals, its answer
        // is returned and the field comparison below is skipped. hashCode and toString use the
        // same gate.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false,
            "equals(Object)", arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true

        if (other !is IncreaseDialogConfigBean) return false

        // Fields are compared with ==, so two nulls count as equal, but a null and the default ""
        // or 0 do not.
        if (title != other.title) return false
        if (impression != other.impression) return false
        if (dailyImpression != other.dailyImpression) return false
        if (bottomHint != other.bottomHint) return false
        if (days != other.days) return false

        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
            "hashCode()", arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        // Uses the same fields as equals, with a 31 multiplier and 0 for null, so objects that are
        // equal also hash alike. With every field at its default ("" and 0), each step adds 0 and
        // the hash is 0.
        var hash = title?.hashCode() ?: 0
        hash = 31 * hash + (impression?.hashCode() ?: 0)
        hash = 31 * hash + (dailyImpression?.hashCode() ?: 0)
        hash = 31 * hash + (bottomHint?.hashCode() ?: 0)
        hash = 31 * hash + (days?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
            "toString()", arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "IncreaseDialogConfigBean(title=$title, impression=$impression, dailyImpression=$dailyImpression, bottomHint=$bottomHint, days=$days)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /*** 关闭VIP开通页Position */
        const val POSITION_CLOSE_VIP_PAGE = "CloseVipPage"
        /*** 进入VIP开通页Position */
        const val POSITION_OPEN_VIP_PAGE = "OpenVipPage"
        /*** 打开家长中心Position */
        const val POSITION_OPEN_PC = "ParentCenterPage"
        /*** 支付取消Position */
        const val POSITION_PAY_CANCELED = "PayCanceled"
        /*** 支付成功Position */
        const val POSITION_PAY_SUCCESS = "PaySuccess"
        /*** 首页Position */
        const val POSITION_HOME_PAGE = "HomePage"
    }
}

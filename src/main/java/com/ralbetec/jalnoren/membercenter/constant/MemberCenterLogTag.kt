/*
 * Logging helper for the member center: one object holds a main debug tag, an exception tag and
 * Chinese secondary-tag constants. The message overloads of showLog write only in debug builds.
 * Exception stack traces and the current stack are written as warnings in every build.
 */
package com.ralbetec.jalnoren.membercenter.constant

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

object MemberCenterLogTag {

    /**
     * A var, so other code can replace the tag used by both debug showLog overloads.
     */
    var tag = "bb_mc_tag"
    private var tag_exception = "member-exception"

    const val dialog_chain = "弹窗链"
    const val user_info = "用户信息"
    const val vip_info = "会员信息"
    const val coupon = "优惠券"
    const val pay = "支付"
    const val coupon_dialog = "优惠券弹窗"
    const val member_increase_dialog = "会员加赠弹窗"
    const val member_expire_dialog = "会员续费弹窗"
    const val end_envelope_dialog = "结束红包弹窗"
    const val coupon_overdue_dialog = "优惠券过期弹窗"
    const val user_group_dialog = "用户分群弹窗"
    const val meal = "套餐"
    /**
     * Writes one warning per frame of the calling thread's stack, as class.method(), line n.
     */
    fun logStackTrace() {
        val stackTrace = Thread.currentThread().stackTrace
        for (element in stackTrace) {
            LogUtil.w(element.className + "." + element.methodName + "(), line " + element.lineNumber)
        }
    }

    fun showLog(e: Exception){
        try {
            // Any failure while logging is swallowed, so reporting an exception never throws.
            LogUtil.w(tag_exception, e.stackTrace.contentToString())
        }catch (e1: Exception){

        }
    }

    /**
     * Each secondary tag is wrapped in 「」 and put before the message. For example, tags pay and
     * meal with message ok give 「pay」「meal」ok; with no tags, the message is logged alone.
     */
    fun showLog(message: String, vararg secondTags: String) {
        if (BBHelper.isDebug()) {
            var secondTagStr = ""
            for (string in secondTags) {
                secondTagStr += "「$string」"
            }
            LogUtil.d(tag, "$secondTagStr$message")
        }
    }


    /**
     * The lambda runs only in debug builds, so the message is never built otherwise.
     */
    fun showLog(msgFunc: () -> String) {
        if (BBHelper.isDebug()) {
            LogUtil.d(tag, msgFunc())
        }
    }

    const val HOME_DIALOG_CHAIN = "home_dialog_chain_tag"

}

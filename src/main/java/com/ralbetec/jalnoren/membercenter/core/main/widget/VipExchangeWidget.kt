/*
 * Turns the VIP redeem entry into a rounded gradient button and sends taps toward the redeem page.
 * A tap that passes the fast-click check plays a sound and tracks an event. Online and logged in,
 * it opens the redeem page; online and logged out, it starts a login whose
 * MemberRedeemLoginListener holds this widget. Offline, it stores a retry callback on
 * WarningActivity and opens that page; the callback repeats the same login-or-redeem choice. Every
 * path reaches the activity by casting to MemberCenterActivity.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.ui.activity.WarningActivity
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil

class VipExchangeWidget : BaseWidget2<View>() {

    override fun getWidgetId(): Int {
        return R.id.llVipExchange
    }

    override fun initView(contentView: View) {
        // The background is built in code: radius 80, a top-to-bottom gradient between two colors,
        // and a 0.5 stroke, applied to the content view itself.
        ShapeBuilder.create()
            .radius(80f)
            .gradient(
                GradientDrawable.Orientation.TOP_BOTTOM,
                R.color.member_exchange_vip_bg_top,
                R.color.member_exchange_vip_bg_bottom
            )
            .stroke(0.5f, R.color.member_exchange_vip_bg_stroke)
            .build(contentView)
        contentView.setOnClickListener { view ->
            if (ScreenHelper.isFastClick(view)) {
                // Returning before the sound and tracking means rapid repeat taps are neither
                // heard nor counted.
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            AiolosEventTracker.trackValueEvent("兑换VIP","入口点击")
            if (NetUtil.isNetActive()) {
                if (AccountManager.getUserData().isLogin) {
                    val mActivity = (activity as MemberCenterActivity).activity
                    val pageJumpImpl = MemberPageJumpHelper.pageJumpImpl
                    pageJumpImpl?.toRedeemVipActivity(mActivity)
                } else {
                    // Style 2 and the analytics label mark a login started from this entry; the
                    // listener receives this widget.
                    AccountManager.login()
                        .setStyle(2)
                        .setAnalytics(LoginAnalyticsBean("VIP兑换入口"))
                        .setListener(MemberRedeemLoginListener(this))
                        .start((activity as MemberCenterActivity).activity)
                }
            } else {
                //无网络时打开提示页，重试后继续兑换流程
                val hostActivity = (activity as MemberCenterActivity).activity
                // retryCallback is a single static slot, so this assignment replaces any earlier
                // callback. Login state is checked again when the retry runs, not at tap time.
                WarningActivity.retryCallback = {
                    if (AccountManager.getUserData().isLogin) {
                        val pageJumpImpl = MemberPageJumpHelper.pageJumpImpl
                        pageJumpImpl?.toRedeemVipActivity((activity as MemberCenterActivity).activity)
                    } else {
                        AccountManager.login()
                            .setStyle(2)
                            .setAnalytics(LoginAnalyticsBean("VIP兑换入口"))
                            .setListener(MemberRedeemLoginListener(this))
                            .start((activity as MemberCenterActivity).activity)
                    }
                }
                val warningIntent = Intent(hostActivity, WarningActivity::class.java)
                hostActivity.startActivity(warningIntent)
            }
        }
    }

    /**
     * Nothing to refresh; the entry's look and behavior are fixed at init.
     */
    override fun refresh() {

    }
}

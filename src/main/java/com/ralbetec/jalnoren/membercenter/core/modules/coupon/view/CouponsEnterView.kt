/*
 * Shows a member-center entry for coupons with a badge counting unused coupons, and opens the
 * coupon list or the login flow when tapped. For non-union members the init inflates the layout
 * and registers a listener with CouponManager2 that recounts the badge on the UI thread at each
 * update; union members get a hidden view with nothing registered. Detaching unregisters that
 * listener and calls CouponManager2.release(). Offline taps go through WarningActivity, whose
 * retry callback reuses openCouponList.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.ui.activity.WarningActivity
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

open class CouponsEnterView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? =null, defStyle: Int = 0) : AutoRelativeLayout(ctx, attrs, defStyle) {

    private lateinit var countText: AutoTextView
    private var updateListener : CouponManager.CouponUpdateListener? = null
    init {
        // On this hidden path countText stays uninitialized and updateListener stays null, so no
        // later code may read countText here.
        if (MemberStateUtils.isUnionMember()) {
            this.visibility = View.GONE
        } else {
            View.inflate(ctx, R.layout.member_layout_coupon_enter, this)
            this.setOnClickListener { v -> onEnterClick(ctx,v) }
            countText = findViewById(R.id.tvCouponCount)
            updateListener = object : CouponManager.CouponUpdateListener {
                override fun onUpdate() {
                    // Counts coupons CouponStatus treats as unused and changes the views on the UI
                    // thread: e.g. 3 coupons with 2 unused show "2", while zero hides the badge.
                    HandlerUtil.runOnUiThread {
                        val list = CouponManager2.couponList ?: emptyList()
                        var size = 0
                        for (coupon in list) {
                            if (CouponStatus.isUnused(coupon)) {
                                size++
                            }
                        }
                        if (size > 0) {
                            countText.text = size.toString()
                            countText.visibility = View.VISIBLE
                        } else {
                            countText.visibility = View.GONE
                        }
                    }
                }
            }
            updateListener?.let { CouponManager2.addListener(it) }
        }
    }

    /**
     * Retry path for offline taps: needs an Activity context, then opens MyCouponListActivity when
     * logged in, or otherwise starts login style 2 with CouponLoginListener.
     */
    private fun openCouponList() {
        val context = context
        if (context !is Activity)
            return
        if (AccountManager.getUserData().isLogin) {
            context.startActivity(Intent(context, MyCouponListActivity::class.java))
        } else {
            AccountManager.login().setStyle(2).setAnalytics(LoginAnalyticsManager.createLoginAnalytics("会员中心-优惠券")).setListener(CouponLoginListener(context)).start(context)
        }
    }

    override fun onDetachedFromWindow() {
        updateListener?.let {
            CouponManager2.updateListeners.remove(it)
        }
        // release() runs even for union members, whose init registered no listener.
        CouponManager2.release()
        super.onDetachedFromWindow()
    }

    private fun onEnterClick(context: Context, v: View) {
        // A rejected fast tap returns before the sound and tracking, so it plays no sound and
        // records no event.
        if (ScreenHelper.isFastClick(v)) return
        BBSoundUtil.get().playClickSound()
        AiolosEventTracker.trackValueEvent("优惠券", "入口点击")
        // The online path repeats openCouponList inline; offline, openCouponList is stored as the
        // retry callback before WarningActivity is shown.
        if (NetUtil.isNetActive()) {
            val context = getContext()
            if (context !is Activity)
                return
            if (AccountManager.getUserData().isLogin) {
                context.startActivity(Intent(context, MyCouponListActivity::class.java))
            } else {
                AccountManager.login().setStyle(2).setAnalytics(LoginAnalyticsManager.createLoginAnalytics("会员中心-优惠券")).setListener(CouponLoginListener(context)).start(context)
            }
        } else {
            if (context !is Activity) return
            WarningActivity.retryCallback = { openCouponList() }
            context.startActivity(Intent(context, WarningActivity::class.java))
        }

    }
}

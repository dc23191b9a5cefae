/*
 * Shows the member-center user header in one of two layouts and starts login when the header is
 * tapped. initView keeps the view in boundView and sends its clicks to onLoginClick. onAttached
 * and refresh both pick bindUserLayout or bindAppLayout by the runtime type of boundView. Each
 * bind reads login and membership flags from AccountManager, puts the layout into a logged-out,
 * SVIP, VIP, overdue or no-VIP state, and installs a refresh handler that resyncs account data and
 * rebinds the same layout. MemberCenterState.initialized is shared state: the login listener holds
 * it true while login runs, and onLoginClick ignores taps during that time.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterState
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager
import com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo.MemberUserLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo.MemberUserLayoutApp
import com.ralbetec.jalnoren.membercenter.helper.MemberCustomServiceHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import jonathanfinerty.once.Once
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MemberInfoWidget : BaseWidget2<View>() {

    /**
     * Set only by initView; while it is null, or holds a view of neither layout type, onAttached
     * and refresh do nothing.
     */
    @JvmField
    var boundView: View? = null


    /**
     * Returns layMemberUser only when isHomelandApp() is false and the package name is non-empty
     * and lacks the voicerecognition package string; every other case, including an empty package
     * name, gets layMemberUserApp.
     */
    override fun getWidgetId(): Int {
        if (!MemberStateUtils.isHomelandApp()) {
            val packageName = BBHelper.getApplication().packageName
            if (TextUtils.isEmpty(packageName) || !packageName.contains("com.ralbetec.jalnoren.voicerecognition")) {
                return R.id.layMemberUser
            }
        }
        return R.id.layMemberUserApp
    }

    /**
     * Uses the same dispatch as refresh, so attaching draws the current account state.
     */
    override fun onAttached() {
        val view = boundView
        if (view is MemberUserLayout) {
            bindUserLayout(view)
        } else if (view is MemberUserLayoutApp) {
            bindAppLayout(view)
        }
    }

    override fun refresh() {
        val view = boundView
        if (view is MemberUserLayout) {
            bindUserLayout(view)
        } else if (view is MemberUserLayoutApp) {
            bindAppLayout(view)
        }
    }

    private fun onLoginClick(v: View) {
        // Drops a tap if this view id was marked done within the last 800 ms, then marks the
        // current tap, so rapid repeat taps are ignored.
        if (Once.beenDone(800L, v.id.toString())) {
            return
        }
        Once.markDone(v.id.toString())
        // initialized stays true from the listener's onStart until success, cancel or onEnd, so
        // taps while a login flow is running do nothing.
        if (MemberCenterState.getInstance().initialized) {
            return
        }
        // A tap from a logged-in user does nothing; only a logged-out tap plays the sound and
        // opens login.
        if (!AccountManager.getUserData().isLogin) {
            BBSoundUtil.get().playClickSound()
            AccountManager.login()
                .setQrWchatScene("vip_center_pay")
                .setAnalytics(LoginAnalyticsBean("会员中心登录入口"))
                .setStyle(2)
                .setListener(object : ILoginListener() {
                    // clickUserLogin is raised for the length of this login and lowered again in
                    // onEnd.
                    override fun onStart() {
                        val payChainManager = PayChainManager.getInstance()
                        LogUtil.d("MemberCenterLogTag", "setClickUserLogin: true")
                        payChainManager.clickUserLogin = true
                        MemberCenterState.getInstance().initialized = true
                    }

                    // success and cancel only release the initialized guard; onEnd also clears
                    // clickUserLogin.
                    override fun success() {
                        MemberCenterState.getInstance().initialized = false
                    }

                    override fun cancel() {
                        MemberCenterState.getInstance().initialized = false
                    }

                    override fun onEnd() {
                        val payChainManager = PayChainManager.getInstance()
                        LogUtil.d("MemberCenterLogTag", "setClickUserLogin: false")
                        payChainManager.clickUserLogin = false
                        MemberCenterState.getInstance().initialized = false
                    }
                })
                .start((activity as MemberCenterActivity).getActivity())
        }
    }




    /**
     * Binds the app layout from the SVIP flags and the app VIP flags, and a forever app member
     * counts as an app member. The SVIP and app VIP states are applied one after the other, so a
     * single call may apply several layout states in order.
     */
    @SuppressLint("SetTextI18n")
    fun bindAppLayout(layout: MemberUserLayoutApp) {
        try {
            if (AccountManager.getUserData().isLogin){
                val phone = AccountManager.getUserData().phone
                val isForever = AccountManager.getMemberData().isAppForeverMember
                val isOverDue = AccountManager.getMemberData().isSuperMembersOverdue
                val isMember = AccountManager.getMemberData().isSuperMembers
                val isProductMember = AccountManager.getMemberData().isAppMembers || isForever
                val isProductOverDue = AccountManager.getMemberData().isAppMembersOverdue
                logDebug("Account state isMember:$isMember isForever:$isForever isProductMember:$isProductMember isOverDue:$isOverDue isProductOverDue:$isProductOverDue")
                //设置刷新点击事件看能不能刷新用户信息~
                layout.setRefreshEvent { v: View? ->
                    logDebug("refresh user info")
                    AccountManager.accountCore
                        .synAccountData({
                            logDebug("refresh user info success")
                            bindAppLayout(layout)
                            ToastUtil.showToastShort("已是最新信息")
                        }) { ToastUtil.showToastShort("网络异常，无法刷新") }
                }
                if (isMember) {
                    val vipEndTime = AccountManager.getMemberData().superVipEndTime
                    // The end time is read as epoch milliseconds and formatted as yyyy/MM/dd,
                    // which gives text like "SVIP yyyy/MM/dd到期".
                    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                    val date = Date(vipEndTime)
                    val result = "SVIP " + sdf.format(date) + "到期"
                    layout.setSvip(phone, result)
                } else if (isOverDue) {
                    layout.setVipOverdue(phone)
                }
                if (isProductMember) {
                    val appVipEndTime = AccountManager.getMemberData().appVipEndTime
                    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                    val date = Date(appVipEndTime)
                    val result = "VIP " + sdf.format(date) + "到期"
                    layout.setVip(isForever, phone, result)
                    // After setVip, the VIP info stays visible only for an active SVIP that is not
                    // also flagged overdue. For example, isMember=false hides it, and so does
                    // isOverDue=true.
                    if (isOverDue || !isMember) {
                        layout.hideVipInfo()
                    }
                } else if (isProductOverDue) {
                    if (!isMember) {
                        layout.showOverdueVip()
                    }
                    if (!isMember && !isOverDue) {
                        layout.hideVipInfo()
                    }
                }
                // This runs only when all four flags are false, so no earlier branch has changed
                // the layout in that case.
                if (!isMember && !isProductMember && !isProductOverDue && !isOverDue) {
                    logDebug("app setNoVip ")
                    layout.setNoVip(phone)
                }
            }else{
                //未登录
                layout.goldenDrawable=MemberUserLayout.GoldenDrawable()
                layout.binding.layoutNoLogin.background=layout.goldenDrawable
                layout.binding.layoutLogin.visibility = View.GONE
                layout.binding.layoutNoLogin.visibility =View.VISIBLE
                //清空请客服未读消息
                MemberCustomServiceHelper.clearUnreadCount()
            }

        }catch (e:Exception){
            // Any exception stops the bind partway and is only printed, so the states already
            // applied remain on screen.
            e.printStackTrace()
        }
    }


    /**
     * Binds the other layout from the general membership flags isMembers, isMembersOverdue and
     * vipEndTime. The SVIP state is drawn directly through the binding, while the overdue and
     * no-VIP states go through layout methods. Unlike bindAppLayout, this method has no try/catch.
     */
    @SuppressLint("SetTextI18n")
    fun bindUserLayout(layout: MemberUserLayout) {
        val isLogin = AccountManager.getUserData().isLogin
        if (isLogin) {
            // The handler is installed before the state is drawn. ScreenHelper.isFastClick filters
            // rapid taps before the sound and the account resync, and a successful resync rebinds
            // this layout.
            layout.setRefreshEvent { v: View? ->
                if (ScreenHelper.isFastClick(v)) {
                    return@setRefreshEvent
                }
                BBSoundUtil.get().playClickSound()
                logDebug("refresh user info")
                AccountManager.accountCore
                    .synAccountData({
                        logDebug("refresh user info success")
                        bindUserLayout(layout)
                        ToastUtil.showToastShort("已是最新信息")
                    }) { ToastUtil.showToastShort("网络异常，无法刷新") }
            }
            val phone = AccountManager.getUserData().phone
            if (AccountManager.getMemberData().isMembers) { // 是SVip
                val vipEndTime = AccountManager.getMemberData().vipEndTime
                val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                val date = Date(vipEndTime)
                logDebug("setVip")
                val result = "SVIP " + sdf.format(date) + "到期"
                // The drawable is created once and reused on later binds; the logged-out branch
                // replaces it with a new one.
                if (layout.goldenDrawable == null) {
                    layout.goldenDrawable = MemberUserLayout.GoldenDrawable()
                }
                layout.binding.layoutLogin.setBackground(layout.goldenDrawable)
                // 11 位手机号只显示前三位和后四位
                var displayPhone = phone
                // Only numbers of exactly 11 characters are masked, so "12345678901" becomes
                // "123****8901"; null, empty or other lengths are shown unchanged.
                if (!phone.isNullOrEmpty() && phone.length == 11) {
                    displayPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11)
                }
                layout.binding.tvPhone.text = displayPhone
                layout.binding.tvDes.text = result
                layout.binding.tvDes.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        R.color.member_user_vip
                    )
                )
                layout.binding.ivVipIcon.setBackgroundResource(R.drawable.member_ic_svip_50_55)
                // Both containers and the icon are set explicitly, so a layout last bound in
                // another state switches to the logged-in SVIP view.
                layout.binding.layoutNoLogin.visibility = View.GONE
                layout.binding.layoutLogin.visibility = View.VISIBLE
                layout.binding.ivVipIcon.visibility = View.VISIBLE
            } else if (AccountManager.getMemberData().isMembersOverdue) {
                logDebug("setVipOverdue")
                layout.setVipOverdue(phone)
            } else {
                logDebug("setNoVip")
                layout.setNoVip(phone)
            }
        } else {
            // Same logged-out drawing as in bindAppLayout.
            layout.goldenDrawable = MemberUserLayout.GoldenDrawable()
            layout.binding.layoutNoLogin.background = layout.goldenDrawable
            layout.binding.layoutLogin.visibility = View.GONE
            layout.binding.layoutNoLogin.visibility = View.VISIBLE
            //清空请客服未读消息
            MemberCustomServiceHelper.clearUnreadCount()
        }
    }

    /**
     * Keeps the view for later binds, forces it visible, and sends every tap on the whole view to
     * onLoginClick.
     */
    override fun initView(view: View) {
        boundView = view
        view.visibility = View.VISIBLE
        view.setOnClickListener { onLoginClick(it) }
    }

    /**
     * Logs only when BBHelper.isDebug() is true, under this widget's fixed labels.
     */
    fun logDebug(msg: String) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(msg, "会员信息", "account_widget")
        }
    }

}

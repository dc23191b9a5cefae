/*
 * Builds the parent-center "My account" menu unit and acts as a static bridge between account
 * screens and host-app callbacks. The companion's init overloads all funnel into the four-argument
 * version, which stores the callbacks in companion fields, registers a new AccountUnit with
 * ParentCenterMgr and adds three Matrix config keys. The unit's lifecycle hooks drive
 * AccountManager: they load and sync account data on create, push analytics fields on resume, and
 * submit data and possibly resync user info on finish. The remaining companion methods forward to
 * the stored callbacks and fall back to false, null or 0 while none is set, so init must run
 * before they return anything useful. Every method first runs a Robust PatchProxy check that can
 * replace its body.
 */
package com.ralbetec.jalnoren.pc.account

import android.content.Context
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.pc.account.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.account.bean.OtherVipCardBean
import com.ralbetec.jalnoren.pc.account.callback.AccountInitCallback
import com.ralbetec.jalnoren.pc.account.callback.AccountRecommendBannerCallback
import com.ralbetec.jalnoren.pc.account.callback.AccountViewSetCallback
import com.ralbetec.jalnoren.pc.account.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.pc.account.widget.BabyInfoFragment
import com.ralbetec.jalnoren.pc.account.widget.MyAccountFragment
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 家长中心“我的账号”菜单
 */
class AccountUnit<T : BaseFragment<*>> : BaseMenuUnit {
    /***宝宝信息页面的布局索引*/
    private var babyInfoLayoutTag //跳转Tag
            : String? = null

    /**
     * Tabs are added in a fixed order: the account tab first, then one baby-info tab, under the
     * title "我的账号" passed to BaseMenuUnit.
     */
    constructor(customBabyInfoFragmentInfo: TabFragmentInfo<T>?) : super("我的账号") {
        addTabInfo(
            TabFragmentInfo(
                R.string.pc_account_tab_my,
                "accountCenter",
                MyAccountFragment::class.java
            )
        )
        // A supplied custom tab replaces the default BabyInfoFragment tab rather than joining it,
        // so this constructor always adds exactly two tabs; whatever addTabInfo returns for the
        // second one is kept in babyInfoLayoutTag.
        babyInfoLayoutTag = if (customBabyInfoFragmentInfo != null) {
            addTabInfo(customBabyInfoFragmentInfo)
        } else {
            addTabInfo(
                TabFragmentInfo(
                    R.string.pc_account_tab_baby_info,
                    "myBaby",
                    BabyInfoFragment::class.java
                )
            )
        }
    }

    /**
     * The icon, message, title and menu-ID getters return fixed resources, and every AccountUnit
     * reports menu ID 0.
     */
    override fun getIconResID(): Int {
        return R.drawable.pc_account_rb
    }

    override fun getMenuID(): Int {
        return 0
    }

    override fun getMessageResId(): Int {
        return R.drawable.pc_account_mail
    }

    override fun getTitleResID(): Int {
        return R.string.pc_account_rb
    }

    /**
     * PatchProxy.proxy reports isSupported only when changeQuickRedirect holds a patch that claims
     * this method, identified by the name string and parameter classes given here; the patch has
     * then already run, so the original body is skipped.
     */
    override fun onMainCreate(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, "onMainCreate(Context)",
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onMainCreate(context)
        // The refresh flag is cleared on entry and read again in onMainFinish, so a refresh seen
        // at finish can only come from this parent-center session.
        AccountManager.accountCore.initAccountData()
        AccountManager.accountCore.synAccountData()
        AccountManager.business.refreshUserInfoBusiness.cleanRefreshState()
        ContactQrcodeManager.initData()
        // initCallback stays null until init has run, so the host's onParentCenterCreate is
        // skipped on that path; when set, it is called after the QR data is initialised.
        if (initCallback != null) {
            initCallback!!.onParentCenterCreate(context)
        }
        // An expired login only produces a short toast here; the user is not logged out or
        // redirected.
        if (AccountManager.accountCore.isLogHasExpired(true)) {
            ToastUtil.showToastShort("当前设备的登录状态已过期，如有需要请重新登录")
        }
    }

    override fun onMainFinish(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, "onMainFinish(Context)",
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onMainFinish(context)
        AccountManager.accountCore.submitAccountData()
        // All three conditions must hold, for example a logged-in non-member with the refresh flag
        // set triggers synUserInfo with the reason "退出家长中心", while a member or a logged-out user
        // skips it.
        if (!AccountManager.getMemberData().isMembers && AccountManager.getUserData().isLogin && AccountManager.business.refreshUserInfoBusiness.isRefreshUserInfo()) {
            AccountManager.accountCore.synUserInfo("退出家长中心")
        }
        // The flag is cleared after the check whether or not the sync ran, so the next session
        // starts without a pending refresh.
        AccountManager.business.refreshUserInfoBusiness.cleanRefreshState()
    }

    override fun onMainResume(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, "onMainResume(Context)",
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onMainResume(context)
        // Both "uco" and "pho" receive the user phone and "uct" receives the fixed value "4";
        // nothing is reset when the user is not logged in, so earlier values stay in place.
        if (LoginManager.isLogin()) {
            AiolosAnalysisManager.getInstance().setCS("uco", LoginManager.getUserPhone())
            AiolosAnalysisManager.getInstance().setCS("uct", "4")
            AiolosAnalysisManager.getInstance().setCS("pho", LoginManager.getUserPhone())
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /***
         * 对外暴露的初始化
         * @param callback  初始化回调
         */
        fun init(callback: AccountInitCallback) {
            if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false,
                    "init(AccountInitCallback)",
                    arrayOf<Class<*>>(AccountInitCallback::class.java), Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Each shorter overload passes null for its missing arguments, so every init path ends
            // in the four-argument version and only that one stores the callbacks.
            init(callback, null, null, null)
        }

        /***
         * 对外暴露的初始化
         * @param callback  初始化回调
         * @param accountRecommendBannerCallback  初始化回调
         */
        fun init(
            callback: AccountInitCallback,
            accountRecommendBannerCallback: AccountRecommendBannerCallback?
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(callback, accountRecommendBannerCallback), this,
                    changeQuickRedirect, false, "init(AccountInitCallback,AccountRecommendBannerCallback)",
                    arrayOf<Class<*>>(AccountInitCallback::class.java, AccountRecommendBannerCallback::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            init(callback, accountRecommendBannerCallback, null, null)
        }

        /***
         * 对外暴露的初始化
         * @param callback  初始化回调
         * @param accountRecommendBannerCallback  初始化回调
         * @param accountViewSetCallback  视图设置回调
         */
        fun init(
            callback: AccountInitCallback,
            accountRecommendBannerCallback: AccountRecommendBannerCallback?,
            accountViewSetCallback: AccountViewSetCallback?
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(callback, accountRecommendBannerCallback, accountViewSetCallback), this,
                    changeQuickRedirect, false,
                    "init(AccountInitCallback,AccountRecommendBannerCallback,AccountViewSetCallback)",
                    arrayOf<Class<*>>(
                        AccountInitCallback::class.java,
                        AccountRecommendBannerCallback::class.java,
                        AccountViewSetCallback::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                return
            }
            init(callback, accountRecommendBannerCallback, accountViewSetCallback, null)
        }

        /***
         * 对外暴露的初始化
         * @param callback  初始化回调
         * @param accountRecommendBannerCallback  初始化回调
         * @param accountViewSetCallback  视图设置回调
         * @param customBabyInfoFragmentClass  自定义宝宝信息Fragment
         */
        @Suppress("UNCHECKED_CAST")
        fun init(
            callback: AccountInitCallback,
            accountRecommendBannerCallback: AccountRecommendBannerCallback?,
            accountViewSetCallback: AccountViewSetCallback?,
            customBabyInfoFragmentClass: TabFragmentInfo<*>?
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        callback,
                        accountRecommendBannerCallback,
                        accountViewSetCallback,
                        customBabyInfoFragmentClass
                    ), this, changeQuickRedirect, false,
                    "init(AccountInitCallback,AccountRecommendBannerCallback,AccountViewSetCallback,BaseMenuUnit\$TabFragmentInfo)",
                    arrayOf<Class<*>>(
                        AccountInitCallback::class.java,
                        AccountRecommendBannerCallback::class.java,
                        AccountViewSetCallback::class.java,
                        TabFragmentInfo::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Calling init again overwrites all three callbacks, and absent optional ones become
            // null. Each call also builds a new AccountUnit and passes it to
            // ParentCenterMgr.addFragment.
            initCallback = callback
            mAccountRecommendBannerCallback = accountRecommendBannerCallback
            mAccountViewSetCallback = accountViewSetCallback
            // The cast is unchecked because generics are erased, so a TabFragmentInfo of any
            // fragment type is accepted here without a runtime check.
            ParentCenterMgr.addFragment(
                AccountUnit(
                    customBabyInfoFragmentClass as TabFragmentInfo<BaseFragment<*>>?
                )
            )
            // The three Matrix config keys are registered after the unit, on every init call.
            ConfigManager.addMatrixConfigKey("Matrix_PC_QRCode")
            ConfigManager.addMatrixConfigKey("Matrix_VIP_PC_Enter_Text")
            ConfigManager.addMatrixConfigKey("Matrix_PC_Equity_Info_Config")
        }

        /***
         * 是否支持VIP
         */
        fun isSupportVip(): Boolean {
                // Non-void methods return the patch's result when it is supported; it is cast
                // directly to the declared return type.
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "isSupportVip()", arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // Without initCallback this returns false, which also makes
                // onMemberCenterEnterClick ignore clicks.
                return initCallback != null && initCallback!!.isSupportVip()
            }

        /***
         * 获取账号头像
         * @return 账号头像
         */
        fun getAccountAvatar(): Int? {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "getAccountAvatar()", arrayOf<Class<*>>(), Int::class.javaObjectType)
                if (result.isSupported) {
                    return result.result as Int?
                }
                // Returns null both when no callback is set and when the callback itself returns
                // null, so callers cannot tell those two cases apart.
                return if (initCallback != null) initCallback!!.getAccountAvatar() else null
            }

        /***
         * 默认的联系二维码数据
         * @return 默认的联系二维码数据
         */
        @Suppress("UNCHECKED_CAST")
        fun getDefaultQrcodeData(): List<ContactQrcodeBean>? {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "getDefaultQrcodeData()", arrayOf<Class<*>>(), List::class.java)
                if (result.isSupported) {
                    return result.result as List<ContactQrcodeBean>?
                }
                // Returns null when init has not run; otherwise it returns whatever the host
                // callback gives, which may also be null.
                return if (initCallback != null) initCallback!!.getDefaultQrcodeData() else null
            }

        /***
         * 其他会员卡片配置
         * @return 其他会员卡片配置
         */
        fun getOtherVipConfigBean(): OtherVipCardBean? {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "getOtherVipConfigBean()", arrayOf<Class<*>>(), OtherVipCardBean::class.java)
                if (result.isSupported) {
                    return result.result as OtherVipCardBean?
                }
                return if (initCallback != null) initCallback!!.getOtherVipConfigBean() else null
            }

        /***
         * 对外暴露的显示特权H5介绍
         *  @param url H5地址
         *  @param isLandspace 是否横屏
         */
        fun getPrivilegeH5Url(url: String?, isLandspace: Boolean) {
            // The boolean is placed in the argument array as a boxed byte (1 or 0), while the
            // declared parameter type stays boolean.
            if (PatchProxy.proxy(arrayOf<Any?>(url, java.lang.Byte.valueOf(if (isLandspace) 1.toByte() else 0.toByte())), this,
                    changeQuickRedirect, false, "getPrivilegeH5Url(String,boolean)",
                    arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE), Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The URL is passed to the host callback unchanged, including null; without a callback
            // the call does nothing.
            if (initCallback != null) {
                initCallback!!.getPrivilegeH5Url(url, isLandspace)
            }
        }

        /***
         * 对外暴露的登录前的提示
         * @return 登录前的提示
         */
        fun getUnLoginHint(): String? {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "getUnLoginHint()", arrayOf<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String?
                }
                // This reads the view-set callback rather than initCallback, so it returns null
                // whenever init was called without an AccountViewSetCallback, even after a full
                // init.
                return if (mAccountViewSetCallback != null) mAccountViewSetCallback!!.unLoginHint() else null
            }

        /***
         * 对外暴露的显示设置Banner
         * @param fragment Fragment
         * @param recommendBannerRl AutoRelativeLayout
         */
        fun showRecommendBanner(fragment: Fragment, recommendBannerRl: AutoRelativeLayout) {
            if (PatchProxy.proxy(arrayOf<Any>(fragment, recommendBannerRl), this, changeQuickRedirect, false,
                    "showRecommendBanner(Fragment,AutoRelativeLayout)",
                    arrayOf<Class<*>>(Fragment::class.java, AutoRelativeLayout::class.java), Void.TYPE).isSupported) {
                return
            }
            // This does not consult isSupportRecommendBanner; it only needs the banner callback to
            // be set, and otherwise leaves the layout untouched.
            if (mAccountRecommendBannerCallback != null) {
                mAccountRecommendBannerCallback!!.showRecommendBanner(fragment, recommendBannerRl)
            }
        }

        /***
         * 对外暴露的显示自动续费页面
         */
        fun showAutoRenewView() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "showAutoRenewView()",
                    arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            if (initCallback != null) {
                initCallback!!.showAutoRenewView()
            }
        }

        /***
         * 对外是否支持推荐Banner
         * @return 对外是否支持推荐Banner
         */
        fun isSupportRecommendBanner(): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "isSupportRecommendBanner()", arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // Returns false when init was called without a banner callback.
                return if (mAccountRecommendBannerCallback != null) mAccountRecommendBannerCallback!!.isSupportRecommendBanner() else false
            }

        /***
         * 登录成功的推荐弹窗
         */
        fun showLoginSuccessRecommend() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "showLoginSuccessRecommend()",
                    arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            // Without initCallback the login-success recommendation is silently skipped.
            if (initCallback != null) {
                initCallback!!.showLoginSuccessRecommend()
            }
        }

        /***
         * 在应用内消费的VIP数据进行处理
         * @param inAppList  应用内消费的VIP
         * @return      处理后的VIP集合
         */
        @Suppress(names = ["UNCHECKED_CAST"])
        fun handleInAppData(inAppList: List<InAppOrderBean>): List<InAppOrderBean> {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(inAppList), this, changeQuickRedirect, false,
                "handleInAppData(List)", arrayOf<Class<*>>(List::class.java), List::class.java)
            if (result.isSupported) {
                return result.result as List<InAppOrderBean>
            }
            // With no callback the same list object is returned. If the callback returns null, the
            // input list is used instead, so the result is never null: for example, a three-order
            // input with a null callback result comes back as those same three orders.
            var newInAppList = inAppList
            if (initCallback != null) {
                newInAppList = initCallback!!.handleInAppData(inAppList) ?: inAppList
            }
            return newInAppList
        }

        /***
         * 是否支持自动扣费订阅
         * @return 是否支持自动扣费订阅
         */
        fun isSupportAutoRenew(): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                    "isSupportAutoRenew()", arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // Returns false when no init callback has been stored.
                return if (initCallback != null) initCallback!!.isSupportAutoRenew() else false
            }

        /***
         * 会员中心入口点击
         */
        fun onMemberCenterEnterClick(from: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(from)), this, changeQuickRedirect, false,
                    "onMemberCenterEnterClick(int)", arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            // Clicks are dropped unless isSupportVip is true, which already needs initCallback;
            // the second null check repeats that guard before forwarding the from value.
            if (!isSupportVip()) {
                return
            }
            if (initCallback != null) {
                initCallback!!.onMemberCenterEnterClick(from)
            }
        }

        /***
         * 会员中心入口曝光
         */
        fun onMemberCenterEnterExplore() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "onMemberCenterEnterExplore()",
                    arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            // Unlike the click handler, exposure events are forwarded without checking
            // isSupportVip.
            if (initCallback != null) {
                initCallback!!.onMemberCenterEnterExplore()
            }
        }

        /***
         * 支持三方会员体系
         */
        fun thirdAccountSystemType(): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                "thirdAccountSystemType()", arrayOf<Class<*>>(), Integer.TYPE)
            if (result.isSupported) {
                return result.result as Int
            }
            // Returns 0 when init has not run; any other value comes only from the host callback.
            return if (initCallback != null) initCallback!!.thirdAccountSystemType() else 0
        }

        /**
         * These companion fields are shared by every AccountUnit in the process and are written
         * only by the four-argument init; each getter above reads them at call time.
         */
        private var initCallback: AccountInitCallback? = null
        private var mAccountRecommendBannerCallback: AccountRecommendBannerCallback? = null
        private var mAccountViewSetCallback: AccountViewSetCallback? = null
    }
}

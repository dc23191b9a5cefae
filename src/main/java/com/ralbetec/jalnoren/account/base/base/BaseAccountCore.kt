/*
 * Defines the core account contract: initialising, clearing, syncing, submitting and refreshing
 * login. Each operation reports through optional success and failure callbacks. The business and
 * accountData properties expose the paired service and data holders. Each callback-taking
 * operation has a no-argument overload that forwards nulls. The configuration toggles and
 * extension queries are open, with empty or fixed-result bodies, so subclasses override only what
 * they support. DEFAULT makes every operation a no-op and points at BaseBusiness.DEFAULT and
 * BaseAccountData.DEFAULT.
 */
package com.ralbetec.jalnoren.account.base.base

abstract class BaseAccountCore {


    /**
     * 同时只能存在一个
     */
    object DEFAULT : BaseAccountCore() {
        /**
         * Read through a getter on every access, but it always yields the single
         * BaseBusiness.DEFAULT object, so DEFAULT holds no fields of its own.
         */
        override val business: BaseBusiness
            get() = BaseBusiness.DEFAULT
        /**
         * Same getter pattern, giving BaseAccountData.DEFAULT.
         */
        override val accountData: BaseAccountData
            get() = BaseAccountData.DEFAULT

        /**
         * Neither callback is ever invoked, so code that waits on funSuccess or funFail receives
         * no reply while DEFAULT is the active core.
         */
        override fun clearUserData(funSuccess: (() -> Unit)?, funFail: ((msg: String) -> Unit)?) {
            // DO NOTHING
        }

        /**
         * Login refresh does nothing here and reports no result.
         */
        override fun loginRefres(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
            // DO NOTHING
        }

        override fun initAccountData() {
            // DO NOTHING
        }

        override fun synAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
            // DO NOTHING
        }

        /**
         * source is ignored along with both callbacks.
         */
        override fun synUserInfo(
            source: String?,
            funSuccess: (() -> Unit)?,
            funFail: (() -> Unit)?
        ) {
            // DO NOTHING
        }

        /**
         * Repeats the base class's empty body.
         */
        override fun initLogoutInterceptor() {

        }

        override fun submitAccountData(
            funSuccess: (() -> Unit)?,
            funFail: (() -> Unit)?
        ) {

        }
    }

    //*********************************************************************************************
    //*********************************************************************************************
    //************************************参数(包括业务和数据)*****************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     * 这里整合数据和业务
     */
    abstract val business: BaseBusiness
    /**
     * Paired with business; subclasses supply both, and DEFAULT returns the DEFAULT holders.
     */
    abstract val accountData: BaseAccountData

    //*********************************************************************************************
    //*********************************************************************************************
    //****************************************核心方法***********************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     * 初始化数据
     */
    abstract fun initAccountData()


    /**
     * Open hook with an empty body; only subclasses that override it act on enable.
     */
    open fun noLoginToast(enable: Boolean) {

    }

    /**
     * 清楚数据
     */
    abstract fun clearUserData(
        funSuccess: (() -> Unit)? = null,
        funFail: ((msg: String) -> Unit)? = null
    )

    /**
     * A call with no arguments binds to this overload rather than the defaulted abstract one,
     * since Kotlin prefers the candidate that needs no default values; in both cases the
     * implementation receives two nulls.
     */
    fun clearUserData() {
        clearUserData(null, null)
    }

    /**
     * 初始化logout监听器
     */
    open fun initLogoutInterceptor() {

    }

    /**
     * 同步数据
     */
    abstract fun synAccountData(
        funSuccess: (() -> Unit)? = null,
        funFail: (() -> Unit)? = null
    )

    /**
     * Same shortcut as clearUserData(): forwards null for both callbacks.
     */
    fun synAccountData() {
        synAccountData(null, null)
    }

    /**
     * 同步用户到本地
     */
    abstract fun synUserInfo(
        source: String?,
        funSuccess: (() -> Unit)?,
        funFail: (() -> Unit)?
    )

    /**
     * The abstract synUserInfo declares no default parameters, so these two overloads are the only
     * short forms; this one passes a null source.
     */
    fun synUserInfo() {
        synUserInfo(null, null, null)
    }

    fun synUserInfo(source: String?) {
        synUserInfo(source, null, null)
    }

    /**
     * 提交更新后的账户资料
     */
    abstract fun submitAccountData(
        funSuccess: (() -> Unit)? = null,
        funFail: (() -> Unit)? = null
    )

    /**
     * Forwards null callbacks, so the caller learns nothing about whether the submission
     * succeeded.
     */
    fun submitAccountData() {
        submitAccountData(null, null)
    }

    /**
     * 刷新登录的有效期时间
     */
    abstract fun loginRefres(
        funSuccess: (() -> Unit)?,
        funFail: (() -> Unit)?
    )

    /**
     * The abstract loginRefres has no defaults, so a bare call needs this overload, which passes
     * no callbacks.
     */
    fun loginRefres() {
        loginRefres(null, null)
    }

    //*********************************************************************************************
    //*********************************************************************************************
    //****************************************配置方法***********************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     *是否对数据配置进行屏蔽
     * true 不请求配置，直接返回默认值,false或者未设置，则同意配置请求
     */
    open fun disableRestConfig(isDisable: Boolean) {

    }

    //*********************************************************************************************
    //*********************************************************************************************
    //****************************************宝宝信息相关*******************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     *是否对宝宝信息进行屏蔽
     * true 不进行宝宝信息的初始化,false或者未设置
     */
    open fun disableBabyInfo(isDisable: Boolean) {

    }

    //*********************************************************************************************
    //*********************************************************************************************
    //****************************************支付相关***********************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     * 是否开启应用内购买
     */
    open fun enableInAppPurchasing(isEnable: Boolean) {

    }


    //*********************************************************************************************
    //*********************************************************************************************
    //****************************************登录有效期相关************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     * 加载临时优惠卷信息
     */
    open fun loadGainCoupon(
        funSuccess: (() -> Unit)?,
        funFull: ((msg: String) -> Unit)?
    ) {

    }

    /**
     * Because the two-argument loadGainCoupon is open with an empty body, this call does nothing
     * unless a subclass overrides it.
     */
    fun loadGainCoupon() {
        loadGainCoupon(null, null)
    }

    /**
     * 通过token签名登录
     */
    open fun loginByTokenSign(token: String?, funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {

    }
    //*********************************************************************************************
    //*********************************************************************************************
    //******************************************扩展******************************************
    //*********************************************************************************************
    //*********************************************************************************************
    /**
     * 是否开启登录过期提示
     */
    open fun enableLoginHasExpiredToast(enable: Boolean) {

    }

    /**
     * 登录是否已过期
     */
    open fun isLogHasExpired(cleanState: Boolean): Boolean {
        // The base answer is never expired; cleanState is not read here.
        return false
    }
    /**
     * Returns an empty tip, matching the not-expired default above.
     */
    open fun getLoginHasExpiredTip(cleanState: Boolean) :String {
        return ""
    }
}

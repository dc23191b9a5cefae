package com.ralbetec.jalnoren.account.base.base

/**
 * 帐号本地存储数据模块：用户、会员、宝宝、内购订单和第三方帐号数据的统一入口
 */
abstract class BaseAccountData {

    /**
     * 帐号父信息
     */
    abstract fun getUserData(): BaseUserData<*>

    /**
     * 会员信息
     */
    abstract fun getMemberData(): BaseMemberData<*>

    /**
     * 宝宝信息
     */
    abstract fun getBabyData(): BaseBabyData

    /**
     * 应用内购买订单
     */
    abstract fun getInAppOrderData(): BaseInAppOrderData

    /**
     * 第三方帐号绑定信息
     */
    abstract fun getThirdAccountData(): BaseThirdAccount

    /**
     * Hands out the DEFAULT of each data module, until an account core with its own data is
     * injected.
     */
    object DEFAULT : BaseAccountData() {
        override fun getUserData(): BaseUserData<*> = BaseUserData.DEFAULT

        override fun getMemberData(): BaseMemberData<*> = BaseMemberData.DEFAULT

        override fun getBabyData(): BaseBabyData = BaseBabyData.DEFAULT

        override fun getInAppOrderData(): BaseInAppOrderData = BaseInAppOrderData.DEFAULT

        override fun getThirdAccountData(): BaseThirdAccount = BaseThirdAccount.DEFAULT
    }
}

/*
 * Reports whether the current user has bound each of five third-party platform accounts, one
 * abstract flag per platform. A subclass supplies the real binding state.
 */
package com.ralbetec.jalnoren.account.base.base

abstract class BaseThirdAccount {
    /**
     * 是否绑定华为账号
     */
    abstract val isBindHuaweiAccount: Boolean

    /**
     * 是否绑定小米账号
     */
    abstract val isBindXiaomiAccount: Boolean

    /**
     * 是否绑定vivo账号
     */
    abstract val isBindVivoAccount: Boolean

    /**
     * 是否绑定荣耀账号
     */
    abstract val isBindHonorAccount: Boolean


    /**
     * 是否绑定联想账号
     */
    abstract val isBindLenovoAccount: Boolean

    /**
     * DEFAULT reports all five bindings as false, for use when no account source is present.
     */
    object DEFAULT : BaseThirdAccount() {
        override val isBindHuaweiAccount: Boolean
            get() = false
        override val isBindXiaomiAccount: Boolean
            get() = false
        override val isBindVivoAccount: Boolean
            get() = false
        override val isBindHonorAccount: Boolean
            get() = false
        override val isBindLenovoAccount: Boolean
            get() = false
    }
}

/*
 * Groups the account feature services behind one abstract holder, with one property per business
 * interface. Core code reaches each service through a single BaseBusiness reference, such as
 * BaseAccountCore.business. DEFAULT maps every property to that interface's own DEFAULT object
 * through a getter, so it keeps no stored fields. Swapping in a real implementation means
 * subclassing BaseBusiness rather than changing DEFAULT, since DEFAULT is a singleton object.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.interfaces.business.IBabyInfoBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IChangePhoneBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IInterceptorBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.ILoginBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IMoreBabyInfoBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IPasswordBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IRefreshUserInfoBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IShareSignBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.ISmsCodeBusiness
import com.ralbetec.jalnoren.account.base.interfaces.business.IThirdAccountBusiness

/**
 * 账户和第三方业务逻辑
 */
abstract class BaseBusiness {

    /**
     * Every getter returns the matching interface's DEFAULT object on each read, so this object
     * stores nothing and always answers with the same instances.
     */
    object DEFAULT : BaseBusiness() {
        override val loginBusiness: ILoginBusiness
            get() = ILoginBusiness.DEFAULT

        override val babyInfoBusiness: IBabyInfoBusiness
            get() = IBabyInfoBusiness.DEFAULT
        override val moreBabyInfoBusiness: IMoreBabyInfoBusiness
            get() = IMoreBabyInfoBusiness.DEFAULT
        override val passwordBusiness: IPasswordBusiness
            get() = IPasswordBusiness.DEFAULT

        override val changePhoneBusiness: IChangePhoneBusiness
            get() = IChangePhoneBusiness.DEFAULT

        override val smsCodeBusiness: ISmsCodeBusiness
            get() = ISmsCodeBusiness.DEFAULT

        override val thirdAccountBusiness: IThirdAccountBusiness
            get() = IThirdAccountBusiness.DEFAULT

        override val refreshUserInfoBusiness: IRefreshUserInfoBusiness
            get() = IRefreshUserInfoBusiness.DEFAULT

        override val interceptorBusiness: IInterceptorBusiness
            get() = IInterceptorBusiness.DEFAULT

        override val shareSignBusiness: IShareSignBusiness
            get() = IShareSignBusiness.DEFAULT
    }

    /**
     * 登录相关业务
     */
    abstract val loginBusiness: ILoginBusiness

    /**
     * 宝宝信息相关
     */
    abstract val babyInfoBusiness: IBabyInfoBusiness
    /**
     * Typed separately from babyInfoBusiness; each property is abstract, so a concrete subclass
     * must supply all ten, whether or not it supports the feature.
     */
    abstract val moreBabyInfoBusiness: IMoreBabyInfoBusiness
    abstract val passwordBusiness: IPasswordBusiness
    abstract val changePhoneBusiness: IChangePhoneBusiness

    abstract val smsCodeBusiness: ISmsCodeBusiness

    abstract val thirdAccountBusiness: IThirdAccountBusiness

    abstract val refreshUserInfoBusiness: IRefreshUserInfoBusiness

    abstract val interceptorBusiness: IInterceptorBusiness

    abstract val shareSignBusiness: IShareSignBusiness

}

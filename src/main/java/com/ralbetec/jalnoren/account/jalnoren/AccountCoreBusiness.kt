/*
 * Supplies the account core's business implementations by extending BaseBusiness and overriding
 * ten business properties, each typed as its interface. Every override is a getter with no backing
 * field that returns a singleton object. So each read hands back the same shared instance, and
 * callers reaching these through BaseBusiness never create or own the implementations.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.ralbetec.jalnoren.account.jalnoren.business.BabyInfoBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.ChangePhoneBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.InterceptorBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.MoreBabyInfoBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.PasswordBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.RefreshUserInfoBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.ShareSignBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.SmsCodeBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness
import com.ralbetec.jalnoren.account.base.base.BaseBusiness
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
 * SDK-Account-Core 模块的业务集合
 */
object AccountCoreBusiness : BaseBusiness() {
    /**
     * A custom getter instead of an initializer means this singleton stores no reference of its
     * own and simply resolves the object on every read.
     */
    override val loginBusiness: ILoginBusiness get(){
        return LoginBusiness
    }

    /**
     * Callers see only the interface type, so swapping the returned object for another
     * implementation of IBabyInfoBusiness needs no change elsewhere.
     */
    override val babyInfoBusiness: IBabyInfoBusiness get(){
        return BabyInfoBusiness
    }

    override val moreBabyInfoBusiness: IMoreBabyInfoBusiness get(){
        return MoreBabyInfoBusiness
    }

    override val passwordBusiness: IPasswordBusiness get(){
        return PasswordBusiness
    }

    override val changePhoneBusiness: IChangePhoneBusiness get(){
        return ChangePhoneBusiness
    }

    override val smsCodeBusiness: ISmsCodeBusiness get(){
        return SmsCodeBusiness
    }

    /**
     * Like every getter here, it has no side effects, so reading it repeatedly or from several
     * threads always yields the same object.
     */
    override val thirdAccountBusiness: IThirdAccountBusiness get(){
        return ThirdAccountBusiness
    }

    override val refreshUserInfoBusiness: IRefreshUserInfoBusiness get(){
        return RefreshUserInfoBusiness
    }

    override val interceptorBusiness: IInterceptorBusiness get(){
        return InterceptorBusiness
    }

    /**
     * The last of the ten overrides; adding a business property to BaseBusiness would need a
     * matching getter here.
     */
    override val shareSignBusiness: IShareSignBusiness get(){
        return ShareSignBusiness
    }
}

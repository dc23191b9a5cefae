/*
 * Reports which third-party accounts are bound and which vendor login module is usable. Binding
 * checks look up a numeric type code, as a string key, in
 * ThirdAccountBusiness.thirdLoginDetailInfoMap. The login helpers probe the AccountManager modules
 * in one fixed order, huaweiLogin, xiaomiLogin, honorLogin, lenovoLogin, vivoLogin. The first
 * available module decides each result, so the helpers agree with one another when several are
 * available.
 */
package com.ralbetec.jalnoren.account.jalnoren.data

import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.base.BaseThirdAccount
import com.ralbetec.jalnoren.account.base.interfaces.module.IThirdAccountModule

/**
 * 第三方账号相关
 *
 */
object AccountThirdAccount : BaseThirdAccount() {

    override val isBindHuaweiAccount: Boolean get(){
        // Each code passed here matches the one getThirdLoginTypeMode returns for the same module,
        // so a reported mode can be checked against these properties.
        return isBindingAccount(7)
    }

    override val isBindXiaomiAccount: Boolean get(){
        return isBindingAccount(11)
    }

    override val isBindHonorAccount: Boolean get(){
        return isBindingAccount(33)
    }

    override val isBindLenovoAccount: Boolean get(){
        return isBindingAccount(32)
    }

    override val isBindVivoAccount: Boolean get(){
        return isBindingAccount(34)
    }

    /**
     * 判断是否绑定账号
     */
    private fun isBindingAccount(type: Int): Boolean {
        // A null map means no bindings are known, so every check returns false.
        ThirdAccountBusiness.thirdLoginDetailInfoMap?.let {
            return it.containsKey(type.toString())
        }
        return false
    }

    /**
     * Returns a code that getLoginMethodTag understands: 5 to 9 for the first available module, or
     * 0 when none is available.
     */
    fun getLoginMethod(): Int {
        return when {
            AccountManager.huaweiLogin.isAvailable() ->
                5

            AccountManager.xiaomiLogin.isAvailable() ->
                6

            AccountManager.honorLogin.isAvailable() ->
                7

            AccountManager.lenovoLogin.isAvailable() ->
                8

            AccountManager.vivoLogin.isAvailable() ->
                9

            else -> 0
        }
    }
    
    fun getLoginMethodTag(loginMethod: Int): String {
        // Codes outside 1 to 10 fall to the else label, so a 0 from getLoginMethod gives the
        // unknown tag.
        return when (loginMethod) {
            1 -> "账号密码"
            2 -> "手机验证码"
            3 -> "扫码登录"
            4 -> "一键登录"
            5 -> "华为帐号登录"
            6 -> "小米帐号登录"
            7 -> "荣耀帐号登录"
            8 -> "联想帐号登录"
            9 -> "Vivo帐号登录"
            10 -> "示例应用账号同步登录"
            else -> "未知"
        }
    }

    /**
     * 平台统一登录类型
     */
    fun getThirdLoginTypeMode(): Int {
        return when {
            AccountManager.huaweiLogin.isAvailable() ->
                7

            AccountManager.xiaomiLogin.isAvailable() ->
                11

            AccountManager.honorLogin.isAvailable() ->
                33

            AccountManager.lenovoLogin.isAvailable() ->
                32

            AccountManager.vivoLogin.isAvailable() ->
                34

            else -> 0
        }
    }

    /**
     * 可用的渠道登录
     */
    fun getThirdAccountModule(): IThirdAccountModule? {
        if (AccountManager.huaweiLogin.isAvailable()) {
            return AccountManager.huaweiLogin
        } else if (AccountManager.xiaomiLogin.isAvailable()) {
            return AccountManager.xiaomiLogin
        } else if (AccountManager.honorLogin.isAvailable()) {
            return AccountManager.honorLogin
        } else if (AccountManager.lenovoLogin.isAvailable()) {
            return AccountManager.lenovoLogin
        } else if (AccountManager.vivoLogin.isAvailable()) {
            return AccountManager.vivoLogin
        }
        return null
    }

    /**
     * 是否有匹配的第三方登录模块
     */
    fun isAvailable(): Boolean {
        // Covers the same modules as getThirdAccountModule, so true here means that method returns
        // non-null.
        return AccountManager.huaweiLogin.isAvailable()
                || AccountManager.xiaomiLogin.isAvailable()
                || AccountManager.honorLogin.isAvailable()
                || AccountManager.lenovoLogin.isAvailable()
                || AccountManager.vivoLogin.isAvailable()
    }

    /**
     * 华为、荣耀、联想、vivo 登录需要显示loading
     */
    fun isShowLoading(): Boolean {
        // xiaomiLogin is left out, so when it is the only available module this is false while
        // isAvailable is true.
        return AccountManager.huaweiLogin.isAvailable()
                || AccountManager.honorLogin.isAvailable()
                || AccountManager.lenovoLogin.isAvailable()
                || AccountManager.vivoLogin.isAvailable()
    }
}

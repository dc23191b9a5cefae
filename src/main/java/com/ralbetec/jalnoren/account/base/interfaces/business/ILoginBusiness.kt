/*
 * Declares the login flows a module supplies: password, SMS code, third-party binding, token-based
 * automatic login and logout. Every outcome is delivered through callbacks. DEFAULT fails every
 * call with a fixed message, so a missing implementation shows up as a login failure.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description： ("登录业务")
 */
interface ILoginBusiness {

    /**
     * Besides success and failure there is a third outcome, funEquipmentLimit; DEFAULT never calls
     * it.
     */
    fun login(phone: String, password: String, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit, funEquipmentLimit: () -> Unit)

    fun smsLogin(phone: String, code: String, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit)

    fun bindThirdLogin(phone: String, code: String, userCode: String?, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit)

    /**
     * funFail also carries isTokenValid, so a caller can tell a rejected token apart from other
     * failures.
     */
    fun autoLogin(token: String, funSuccess: () -> Unit, funFail: (isTokenValid: Boolean, warmTips: String) -> Unit)

    fun autoBindThirdLogin(token: String, userCode: String?, funSuccess: () -> Unit, funFail: (isTokenValid: Boolean, warmTips: String) -> Unit)


    fun logout(funSuccess: (() -> Unit)?, funFail: ((warmTips: String) -> Unit)?)


    object DEFAULT : ILoginBusiness {
        override fun login(phone: String, password: String, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit, funEquipmentLimit: () -> Unit) {
            funFail("未实现")
        }

        override fun smsLogin(phone: String, code: String, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit) {
            funFail("未实现")
        }

        override fun bindThirdLogin(phone: String, code: String, userCode: String?, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit) {
            funFail("未实现")
        }

        override fun autoLogin(token: String, funSuccess: () -> Unit, funFail: (isTokenValid: Boolean, warmTips: String) -> Unit) {
            funFail(false, "未实现")
        }

        // Unlike autoLogin, the default here reports the token as valid (true), so callers branch
        // differently on the two defaults.
        override fun autoBindThirdLogin(token: String, userCode: String?, funSuccess: () -> Unit, funFail: (isTokenValid: Boolean, warmTips: String) -> Unit) {
            funFail(true, "未实现")
        }


        // Logout's callbacks are nullable, unlike the login methods, so it may be fired without
        // any result handling.
        override fun logout(funSuccess: (() -> Unit)?, funFail: ((warmTips: String) -> Unit)?) {
            funFail?.invoke("未实现")
        }


    }
}

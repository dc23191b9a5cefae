/*
 * Chooses one vendor login entry view to show. Providers are checked in a fixed order (huawei,
 * xiaomi, honor, lenovo, vivo), and the first whose isAvailable() returns true decides which
 * LoginMethodView factory is called with the given click listener.
 */
package com.ralbetec.jalnoren.account.babybusui.manager

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.account.babybusui.login.general.LoginMethodView
import com.ralbetec.jalnoren.account.base.AccountManager

object ThirdLoginUIManager {
    /**
     * Returns null when no provider reports itself available, so callers must cope with having no
     * third-party option.
     */
    fun createLoginMethodView(context: Context, onClickListener: View.OnClickListener): LoginMethodView? {
        if (AccountManager.huaweiLogin.isAvailable()) {
            return LoginMethodView.createHuawei(context, onClickListener)
        } else if (AccountManager.xiaomiLogin.isAvailable()) {
            return LoginMethodView.createXiaomi(context, onClickListener)
        } else if (AccountManager.honorLogin.isAvailable()) {
            return LoginMethodView.createHonor(context, onClickListener)
        } else if (AccountManager.lenovoLogin.isAvailable()) {
            return LoginMethodView.createLenovo(context, onClickListener)
        } else if (AccountManager.vivoLogin.isAvailable()) {
            return LoginMethodView.createLenovo(context, onClickListener)
        }
        return null
    }
}

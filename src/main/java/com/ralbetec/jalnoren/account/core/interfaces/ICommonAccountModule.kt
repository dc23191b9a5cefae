/*
 * Declares what an account module offers on top of IAccountModule: binding and unbinding
 * third-party accounts, opening password, phone and logout dialogs for a Context, checking the
 * user and text content, claiming a coupon and querying login expiry. Asynchronous outcomes come
 * back through funSuccess and funFail lambdas rather than return values, and checkUser adds a
 * separate funAccountOverdue path.
 */
package com.ralbetec.jalnoren.account.core.interfaces

import android.app.Activity
import android.content.Context
import com.ralbetec.jalnoren.account.core.bean.LoginInfoBean

/**
 * 通用账号体系接口
 */
interface ICommonAccountModule : IAccountModule {
    fun isIndependent(): Boolean

    //账号体系选择独立模式还是共享
    fun isAccountEach(cleanState: Boolean): Boolean

    //解绑第三方账号
    fun unBindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (String) -> Unit)

    //绑定第三方账号
    fun bindThirdAccount(activity: Activity, funSuccess: () -> Unit, funFail: (String) -> Unit)

    //设置密码
    fun getSetupPasswordDialog(context: Context)

    //修改密码
    fun getModifyPasswordDialog(context: Context)

    //设置密码
    fun getMemberSetupPasswordDialog(context: Context)

    //修改密码
    fun getMemberModifyPasswordDialog(context: Context)

    //修改绑定手机号
    fun getChangePhoneDialog(context: Context)

    //修改绑定手机号
    fun getMemberChangePhoneDialog(context: Context)

    //退出登录弹窗
    fun getLogoutDialog(context: Context)

    //检验用户，有效登录态和账号异常
    fun checkUser(
        funSuccess: (LoginInfoBean) -> Unit,
        funFail: (String) -> Unit,
        funAccountOverdue: (String) -> Unit
    )

    //文本内容校验
    fun checkContent(content: String, funSuccess: () -> Unit, funFail: (String) -> Unit)

    //领取优惠券
    fun gainCoupon()

    //判断登录是否过期
    fun isLogHasExpired(cleanState: Boolean): Boolean
}

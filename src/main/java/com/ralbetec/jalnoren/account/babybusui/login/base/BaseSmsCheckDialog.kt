package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context

/**
 * 功能描述：手机号校验弹窗
 */
public abstract class BaseSmsCheckDialog (context: Context) : BaseAccountDialog(context) {
}

package com.ralbetec.jalnoren.account.base.interfaces.module

import android.app.Activity
import com.ralbetec.jalnoren.account.base.interfaces.IThirdAccountCheckLinstener

/**
 * 联运入口的接口封装，OPPO，VIVO等等，可以用 BaseVivoLoginModule等类继承后实现这里的方法
 */
interface IThirdAccountModule {
    //可用
    fun isAvailable(): Boolean
    //推迟自动联运登录
    fun thirdAccountCheck(activity: Activity,callback: IThirdAccountCheckLinstener)
    //供外部调用的退出
    fun logout()
}

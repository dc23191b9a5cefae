/*
 * Abstract base that a Xiaomi login module extends to implement IThirdAccountModule, with a
 * built-in fallback object.
 */
package com.ralbetec.jalnoren.account.base.interfaces.module

import android.app.Activity
import com.ralbetec.jalnoren.account.base.interfaces.IThirdAccountCheckLinstener

/**
 * 第三方小米联运登陆集成
 */
abstract class BaseXiaomiLoginModule  : IThirdAccountModule {

    /**
     * Fallback that reports itself unavailable, never invokes the check callback, and does nothing
     * on logout.
     */
    object DEFAULT : BaseXiaomiLoginModule() {
        //可用
        override fun isAvailable(): Boolean = false

        //推迟自动联运登录
        override fun thirdAccountCheck(activity: Activity, callback: IThirdAccountCheckLinstener) {}

        //供外部调用的退出
        override fun logout() {}
    }
}

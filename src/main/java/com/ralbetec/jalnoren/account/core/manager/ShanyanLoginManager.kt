package com.ralbetec.jalnoren.account.core.manager

import android.content.Context
import com.ralbetec.jalnoren.account.base.bean.OneKeyLoginInfoBean
import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginListener
import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginModule
import com.ralbetec.jalnoren.account.core.listener.IShanyanLoginAuthCallback
import com.ralbetec.jalnoren.base.ModuleManager

/**
 * 一键登录模块的入口：shanyan 组件注册后 init() 取得模块；没有模块时按“一键登录不可用”应答
 */
object ShanyanLoginManager {

    private const val MODULE_NAME = "shanyanLogin"

    private var module: IShanyanLoginModule? = null

    /**
     * 没有一键登录模块时使用：取不到号码，授权失败
     */
    private val UNAVAILABLE = object : IShanyanLoginModule {
        override fun getPhoneInfo(): String? = null

        override fun getAutoLoginInfo(): OneKeyLoginInfoBean? = null

        override fun checkPhoneNumber(phone: String?) {}

        override fun autoLogin(context: Context?, type: Int, isBind: Boolean, linstener: IShanyanLoginListener) {
            linstener.swith()
        }

        override fun loginAuth(callback: IShanyanLoginAuthCallback) {
            callback.onFail("一键登录不可用")
        }
    }

    @JvmStatic
    fun init() {
        module = ModuleManager.getModule(MODULE_NAME) as? IShanyanLoginModule
    }

    @JvmStatic
    fun get(): IShanyanLoginModule = module ?: UNAVAILABLE

    /**
     * 一键登录模块已注册，且取到了本机号码
     */
    @JvmStatic
    fun isAvailable(): Boolean = module != null && get().autoLoginInfo != null
}
